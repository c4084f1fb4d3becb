/*
 * Epoxy controller that builds a list of tiles: one for the original image when originalImage is
 * set, followed by one for each entry in additionalFaces. A single selectedFaceId tracks the
 * selection, where IMAGE_ID marks the image tile and null marks nothing. A tile click updates the
 * selection, notifies the FaceListener, requests a rebuild so the selected flags are redrawn, and
 * logs an analytics event. The setters for faces, selection and selectable do not rebuild on their
 * own, so callers must call requestModelBuild afterwards; clear rebuilds itself.
 */
package ixvelio.app.remove.screen.enhance;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import kotlin.collections.EmptyList;

import com.airbnb.epoxy.EpoxyController;

import kotlin.Pair;

import app.remove.enhance.EnhanceImageViewModel;
import app.remove.enhance.SelectedAdditionalFace;

import faces.AdditionalFaceEpoxyModel;
import faces.AdditionalFaceEpoxyModel_;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;
import com.google.firebase.ktx.Firebase;

import ixvelio.app.remove.R;

public final class FacesController extends EpoxyController {
    /**
     * Callbacks for three click outcomes: the image tile chosen, a non-selectable face tapped, and
     * a selectable face chosen, with its id.
     */
    public interface FaceListener {
        void onImageClicked();

        void onFaceClicked();

        void onFaceSelected(int faceId);
    }

    public static final Companion Companion = new Companion(null);
    
    /**
     * Sent as the model parameter of face-click analytics events, which is its only use here.
     */
    private int selectedModel;

    private FaceListener listener;

    private final Context context;

    private String originalImage;

    private List<EnhanceImageViewModel.Face> additionalFaces = EmptyList.INSTANCE;

    /**
     * While false, handleImageClick and handleFaceClick return before changing anything or
     * logging.
     */
    private boolean selectable = true;

    /**
     * Id of the selected tile: IMAGE_ID for the original image, a face id, or null after clear.
     */
    private Integer selectedFaceId;

    /**
     * Epoxy id for the image tile; setOriginalImage replaces it with a fresh UUID, so a new image
     * gets a new model id instead of being diffed as the old one.
     */
    private String imageId = UUID.randomUUID().toString();

    /**
     * Sentinel face id for the image tile; a real face with this id would be selected together
     * with the image tile.
     */
    private static final int IMAGE_ID = -1000;

    public FacesController(Context context) {
        this.context = context;
        // The image tile starts out selected.
        selectedFaceId = IMAGE_ID;
    }

    void handleImageClick(AdditionalFaceEpoxyModel_ model,
                          AdditionalFaceEpoxyModel.Holder holder,
                          View view,
                          int position) {
        // Clicking the image while it is already selected does nothing, so the listener is not
        // called again and no event is logged.
        if (selectedFaceId != null &&  selectedFaceId == IMAGE_ID) {
            return;
        }

        if (!selectable) {
            return;
        }

        selectedFaceId = IMAGE_ID;

        if (listener != null) {
            listener.onImageClicked();
        }

        requestModelBuild();

        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_ENHANCE_CLICK_IMAGE", bundle);
    }

    void handleFaceClick(AdditionalFaceEpoxyModel_ model,
            AdditionalFaceEpoxyModel.Holder holder,
            View view,
            int position) {


        if (!selectable) {
            return;
        }

        // A face whose model is not selectable never becomes selected: the tap is reported through
        // onFaceClicked and logged, and the current selection stays.
        if (!model.selectable) {
            if (listener != null) {
                listener.onFaceClicked();
            }
            Bundle bundle = new Bundle();
            bundle.putAll(BundleKt.bundleOf(new Pair[] {
                    new Pair<>("face_id", model.faceId),
                    new Pair<>("model", selectedModel)
            }));
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_ENHANCE_CLICK_FACE", bundle);
            return;
        }

        // Re-clicking the face that is already selected does nothing.
        if (selectedFaceId != null && selectedFaceId == model.faceId) {
            return;
        }

        selectedFaceId = model.faceId;

        // onFaceSelected fires only when the id is present in the current face list, but the
        // selection changes either way.
        boolean found = false;
        for (EnhanceImageViewModel.Face face : additionalFaces) {
            if (face.getFaceId() == model.faceId) {
                found = true;
                break;
            }
        }

        if (found) {
            if (listener != null) {
                listener.onFaceSelected(model.faceId);
            }
        }

        requestModelBuild();

        Bundle bundle = new Bundle();
        bundle.putAll(BundleKt.bundleOf(new Pair[] {
                new Pair<>("face_id", model.faceId),
                new Pair<>("model", selectedModel)
        }));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_ENHANCE_CLICK_FACE", bundle);
    }

    @Override
    public void buildModels() {
        String originalImage = this.originalImage;
        // Without an original image no image tile is added, so the list holds only faces.
        if (originalImage != null) {
            new AdditionalFaceEpoxyModel_()
                    .id("AdditionalFaceEpoxyModel", imageId)
                    .bitmap(null)
                    .faceId(IMAGE_ID)
                    .originalImage(originalImage)
                    .subtitle(context.getString(R.string.editor_enhance_subtitle_image))
                    .selected(selectedFaceId != null && IMAGE_ID == selectedFaceId)
                    .selectable(true)
                    .clickListener((model, holder, view, position) ->
                            onImageModelClick(this, model, holder, view, position))
                    .addTo(this);
        }

        for (EnhanceImageViewModel.Face face : additionalFaces) {
            new AdditionalFaceEpoxyModel_()
                    .id("AdditionalFaceEpoxyModel", String.valueOf(face.getFaceId()))
                    .faceId(face.getFaceId())
                    .bitmap(face.getFaceBitmap())
                    .originalImage(null)
                    .subtitle(context.getString(R.string.editor_enhance_subtitle_face, face.getFaceId() + 1))
                    .selected(selectedFaceId != null && face.getFaceId() == selectedFaceId)
                    .selectable(face.getSelectable())
                    .clickListener((model, holder, view, position) ->
                            onFaceModelClick(this, model, holder, view, position))
                    .addTo(this);
        }
    }

    public final void clear() {
        this.additionalFaces = EmptyList.INSTANCE;
        // With null no tile is selected, so a later image click passes the already-selected check.
        selectedFaceId = null;
        requestModelBuild();
    }

    public final List<EnhanceImageViewModel.Face> getAdditionalFaces() {
        return this.additionalFaces;
    }

    public final void setAdditionalFaces(List<EnhanceImageViewModel.Face> additionalFaces) {
        Intrinsics.checkNotNullParameter(additionalFaces, "<set-?>");
        this.additionalFaces = additionalFaces;
    }

    public final String getImageId() {
        return this.imageId;
    }

    public final void setImageId(String imageId) {
        Intrinsics.checkNotNullParameter(imageId, "<set-?>");
        this.imageId = imageId;
    }

    public final FaceListener getListener() {
        return this.listener;
    }

    public final void setListener(FaceListener listener) {
        this.listener = listener;
    }

    public final String getOriginalImage() {
        return this.originalImage;
    }

    public final void setOriginalImage(String originalImage) {
        this.originalImage = originalImage;
        this.imageId = UUID.randomUUID().toString();
    }

    public final boolean getSelectable() {
        return this.selectable;
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public final Integer getSelectedFaceId() {
        return this.selectedFaceId;
    }

    public final void setSelectedFaceId(Integer selectedFaceId) {
        this.selectedFaceId = selectedFaceId;
    }

    /**
     * The selected face tile as a pad selection, or null when the image tile or nothing is
     * selected.
     */
    public final SelectedAdditionalFace getSelectedAdditionalFace() {
        Integer faceId = selectedFaceId;
        if (faceId == null || faceId == IMAGE_ID) {
            return null;
        }
        // Linear search by id; a selected id no longer in additionalFaces, for example after the
        // list was replaced, yields null.
        for (EnhanceImageViewModel.Face face : additionalFaces) {
            if (face.getFaceId() == faceId) {
                return new SelectedAdditionalFace(face);
            }
        }
        return null;
    }

    public final int getSelectedModel() {
        return this.selectedModel;
    }

    public final void setSelectedModel(int selectedModel) {
        this.selectedModel = selectedModel;
    }

    /**
     * Static bridges that the click lambdas in buildModels use to reach the instance handlers.
     */
    public static void onFaceModelClick(FacesController controller, AdditionalFaceEpoxyModel_ model,
            AdditionalFaceEpoxyModel.Holder holder, View view, int position) {
        controller.handleFaceClick(model, holder, view, position);
    }

    public static void onImageModelClick(FacesController controller, AdditionalFaceEpoxyModel_ model,
            AdditionalFaceEpoxyModel.Holder holder, View view, int position) {
        controller.handleImageClick(model, holder, view, position);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
