/*
 * Builds the image picker grid from a paged stream of SnapImage items, putting header rows ahead
 * of the paged image models. addModels decides, per picker type, whether to show a
 * suggested-images section by comparing a saved-image counter in shared preferences against a
 * remote threshold. It then adds an album header and either an empty-state tile or, for some
 * types, a camera tile. buildItemModel turns each loaded image into a tappable model and each
 * unloaded slot into a loading placeholder. The static click handlers forward taps to the
 * ImagePickerListener, and gallery and suggestion taps are also logged as analytics events.
 */
package ixvelio.app.remove.screen.picker;

import androidx.core.os.BundleKt;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.paging3.PagingDataEpoxyController;
import com.airbnb.epoxy.s_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import lists.ImmutableLists;

import androidx.paging.PagingData;

import java.util.ArrayList;
import java.util.List;

import spans.AlbumSectionSpanSize;
import spans.EmptySpanSize;
import spans.SuggestionSectionSpanSize;

import handlers.CameraClickListener;
import handlers.ImageClickListener;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import dispatch.SliderLayout;

import app.epoxy.CameraEpoxyModel;
import epoxy.CameraModel;
import app.epoxy.EmptyEpoxyModel;
import epoxy.EmptyModel;
import app.epoxy.ImageEpoxyModel;
import app.epoxy.LoadingEpoxyModel;
import app.epoxy.SectionEpoxyModel;
import app.epoxy.SnapImageEpoxyModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.google.firebase.FirebaseApp;

import app.billing.subscription.RemoteConfigRepository;

import tracking.AnalyticsHolder;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import actions.EmptyClickListener;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;

import app.model.SnapAlbum;
import app.model.SnapImage;

public final class ImagePickerController extends PagingDataEpoxyController<SnapImage> {

    /**
     * These are five immutable lists of three raw resource ids each, filled in the static block;
     * the picker type selects one of them for the suggestion section.
     */
    private static final List<Integer> animeSamples;
    /**
     * Each span-size method below returns the same literal 3.
     */
    private static final int FULL_ROW_SPAN_COUNT = 3;
    private static final List<Integer> sampleImages;
    private static final List<Integer> enhanceSample;
    private static final List<Integer> restyleSamples;
    private static final List<Integer> removeBgSamples;
    public static final Companion Companion;

    /**
     * Holds no state; its single instance is created in the static block with a null marker.
     */
    public final static class Companion {
        public Companion(final DefaultConstructorMarker marker) {
        }
    }
   
    /**
     * Selects the saved-count preference key, the sample list and whether a camera tile appears;
     * any value other than the four named cases falls to the restyle branch in both switches.
     */
    private final String type;
    private final Context context;
    /**
     * The constructor requires this to be non-null, so the click handlers call it without a null
     * check.
     */
    private final ImagePickerListener listener;
    /**
     * Null means no album is chosen: the album header then shows the all-photos string and an
     * empty subtitle.
     */
    private SnapAlbum album;
    /**
     * Size of the last list handed to addModels, counting the paged models only and not the header
     * or tile rows added there.
     */
    private int itemCount;
    
    public ImagePickerController(final String type, final Context context, final ImagePickerListener listener) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.type = type;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns 3 whatever the three arguments are, as do the two methods after it.
     */
    public static int getSectionSpanSize(final int n, final int n2, final int n3) {
        return 3;

    }

    public static int getAlbumSectionSpanSize(final int n, final int n2, final int n3) {
        return 3;

    }

    public static int getEmptySpanSize(final int n, final int n2, final int n3) {
        return 3;

    }
    /**
     * Wraps the paged models with extra rows before passing them to the superclass, in this order:
     * suggestion header and samples (optional), album header, empty or camera tile (optional),
     * then the paged models.
     */
    @Override
    public void addModels(final List<? extends EpoxyModel<?>> list) {
        Intrinsics.checkNotNullParameter(list, "models");
        // This is recorded before the extra rows are added, so 40 paged models plus up to six
        // added rows still gives an itemCount of 40.
        this.itemCount = list.size();
        final ArrayList<EpoxyModel<?>> list2 = new ArrayList<EpoxyModel<?>>();
        final String type = this.type;
        int savedCount;
        // Reads how many images were saved for this picker type from the snap_edit preferences,
        // defaulting to 0; unknown types use the restyle counter. Each branch throws if the
        // application instance has not been set.
        switch (type) {
            case "enhance_image": {
                final Context instance = IxveLioApplication.instance;
                if (instance == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                savedCount = instance.getSharedPreferences("snap_edit", 0).getInt("SAVED_ENHANCE_IMAGE_COUNT", 0);
                break;
            }
            case "anime": {
                final Context instance2 = IxveLioApplication.instance;
                if (instance2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                savedCount = instance2.getSharedPreferences("snap_edit", 0).getInt("SAVED_ANIME_IMAGE_COUNT", 0);
                break;
            }
            case "remove_background": {
                final Context instance3 = IxveLioApplication.instance;
                if (instance3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                savedCount = instance3.getSharedPreferences("snap_edit", 0).getInt("SAVED_REMOVE_BG_IMAGE_COUNT", 0);
                break;
            }
            case "remove_object": {
                final Context instance4 = IxveLioApplication.instance;
                if (instance4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                savedCount = instance4.getSharedPreferences("snap_edit", 0).getInt("SAVED_REMOVE_IMAGE_COUNT", 0);
                break;
            }
            default: {
                final Context instance5 = IxveLioApplication.instance;
                if (instance5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                savedCount = instance5.getSharedPreferences("snap_edit", 0).getInt("SAVED_RESTYLE_IMAGE_COUNT", 0);
                break;
            }
        }
        // A null remote value falls back to 3. With a threshold of 3, saved counts 0 to 2 show the
        // suggestion section and a count of 3 or more hides it.
        final Integer hiddenThreshold = RemoteConfigRepository.instance.getFetchConfig().getHideSuggestionImagesAfterSaved();
        final int intValue = (hiddenThreshold != null) ? hiddenThreshold : 3;
        if (savedCount < intValue) {
            final SectionEpoxyModel sectionEpoxyModel = new SectionEpoxyModel();
            sectionEpoxyModel.u("SUGGESTION_IMAGE_ID");
            final String string = this.context.getString(R.string.image_picker_section_suggested_images);
            sectionEpoxyModel.y();
            sectionEpoxyModel.title = string;
            sectionEpoxyModel.y();
            sectionEpoxyModel.iconRes = R.drawable.ic_star_24dp;
            sectionEpoxyModel.y();
            sectionEpoxyModel.subtitle = "";
            sectionEpoxyModel.h = SuggestionSectionSpanSize.INSTANCE;
            list2.add(sectionEpoxyModel);
            final String type2 = this.type;
            final Iterable<Integer> samples;
            // Mirrors the counter switch, so each type's samples go with its own counter and
            // unknown types again fall to restyle.
            switch (type2) {
                case "enhance_image":
                    samples = ImagePickerController.enhanceSample;
                    break;
                case "anime":
                    samples = ImagePickerController.animeSamples;
                    break;
                case "remove_background":
                    samples = ImagePickerController.removeBgSamples;
                    break;
                case "remove_object":
                    samples = ImagePickerController.sampleImages;
                    break;
                default:
                    samples = ImagePickerController.restyleSamples;
                    break;
            }
            final ArrayList<Uri> sampleUris = new ArrayList<Uri>(CollectionsKt.collectionSizeOrDefault(samples, 10));
            for (final Integer next : samples) {
                final int intValue2 = next.intValue();
                sampleUris.add(new Uri.Builder().scheme("android.resource").authority("ixvelio.app.remove").appendEncodedPath(String.valueOf(intValue2)).build());
            }
            int n = 0;
            for (final Uri uri : sampleUris) {
                final int n2 = n + 1;
                // Guards the indexed loop against overflow; with three samples, the index only
                // runs 0 to 2.
                if (n < 0) {
                    ImmutableLists.throwIndexOverflow();
                    throw null;
                }
                final SnapImageEpoxyModel snapImageEpoxyModel = new SnapImageEpoxyModel();
                snapImageEpoxyModel.v("SnapImageModelView", uri.toString());
                snapImageEpoxyModel.y();
                snapImageEpoxyModel.imageUri = uri;
                // The sample's index is captured here along with the controller, so the first
                // sample carries 0, the second 1 and the third 2.
                final SliderLayout suggestedClickListener = new SliderLayout(this, n);
                snapImageEpoxyModel.y();
                snapImageEpoxyModel.clickListener = new WrappedEpoxyModelClickListener<>(suggestedClickListener);
                list2.add(snapImageEpoxyModel);
                n = n2;
            }
        }
        // The album header is added whether or not the suggestion section was.
        final SectionEpoxyModel sectionEpoxyModel2 = new SectionEpoxyModel();
        sectionEpoxyModel2.u("SELECTED_ALBUM_IMAGE_ID");
        final SnapAlbum album = this.album;
        String albumTitle;
        // A missing album and a null album name both fall back to the all-photos string.
        if (album == null || (albumTitle = album.albumName) == null) {
            albumTitle = this.context.getString(R.string.image_picker_section_all_photos);
            Intrinsics.checkNotNullExpressionValue(albumTitle, "context.getString(R.stri\u2026icker_section_all_photos)");
        }
        sectionEpoxyModel2.y();
        sectionEpoxyModel2.title = albumTitle;
        sectionEpoxyModel2.y();
        sectionEpoxyModel2.iconRes = -1;
        final SnapAlbum album2 = this.album;
        // The subtitle is the album's imageCount as text, so 128 becomes "128"; with no album it
        // is the empty string.
        final String albumCount = (album2 != null) ? Integer.valueOf(album2.imageCount).toString() : null;
        final String s2 = (albumCount == null) ? "" : albumCount;
        sectionEpoxyModel2.y();
        sectionEpoxyModel2.subtitle = s2;
        sectionEpoxyModel2.h = AlbumSectionSpanSize.INSTANCE;
        list2.add(sectionEpoxyModel2);
        // An empty paged list yields only the empty-state tile, so no camera tile appears then,
        // even for types that normally show one.
        if (list.isEmpty()) {
            final EmptyEpoxyModel emptyEpoxyModel = new EmptyEpoxyModel();
            emptyEpoxyModel.u("EmptyImageEpoxyModel");
            emptyEpoxyModel.h = EmptySpanSize.INSTANCE;
            final EmptyClickListener emptyClickListener = new EmptyClickListener(this, 5);
            emptyEpoxyModel.y();
            emptyEpoxyModel.clickListener = new WrappedEpoxyModelClickListener<>(emptyClickListener);
            list2.add(emptyEpoxyModel);
        }
        else if (Intrinsics.areEqual(this.type, "remove_object") || Intrinsics.areEqual(this.type, "restyle") || Intrinsics.areEqual(this.type, "anime") || Intrinsics.areEqual(this.type, "remove_background")) {
            final CameraEpoxyModel cameraEpoxyModel = new CameraEpoxyModel();
            cameraEpoxyModel.u("CameraModelView");
            final CameraClickListener cameraClickListener = new CameraClickListener(this, 6);
            cameraEpoxyModel.y();
            cameraEpoxyModel.clickListener = new WrappedEpoxyModelClickListener<>(cameraClickListener);
            list2.add(cameraEpoxyModel);
        }
        // Paged models keep their original order after the added rows.
        list2.addAll(list);
        super.addModels(CollectionsKt.toList(list2));
    }
    
    public final SnapAlbum getAlbum() {
        return this.album;
    }
    
    public final int getItemCount() {
        return this.itemCount;
    }
    
    public final void setAlbum(final SnapAlbum album) {
        this.album = album;
    }
    
    /**
     * Forwards to the paging superclass, returning the coroutine suspension marker unchanged when
     * the call suspends and Unit otherwise.
     */
    @Override
    public Object submitData(final PagingData<SnapImage> pagingData, final Continuation<? super Unit> continuation) {
        final Object submitData = super.submitData(pagingData, continuation);
        if (submitData == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return submitData;
        }
        return Unit.INSTANCE;
    }
    
    /**
     * A non-null image becomes a tappable model with a long id computed from its id, while a null
     * slot, which is an item not loaded yet, becomes a loading placeholder.
     */
    @Override
    public EpoxyModel<?> buildItemModel(final int n, final SnapImage image) {
        s_2 itemModel;
        if (image != null) {
            final SnapImageEpoxyModel snapImageEpoxyModel = new SnapImageEpoxyModel();
            itemModel = snapImageEpoxyModel;
            final Uri uri = image.uri;
            itemModel.y();
            snapImageEpoxyModel.imageUri = uri;
            final Number[] elements = new Number[1];
            final int i = 0;
            elements[i] = image.id;
            final int length = elements.length;
            // Worked example for an id whose hashCode is 1: 1 ^ (1 << 21) = 2097153, the >>> 35
            // step leaves it unchanged, and 2097153 ^ (2097153 << 4) = 35651601, which is added to
            // 0 * 31.
            long n2 = 0L;
            int j = i;
            // Same id hashing as the epoxy model id(Number...) overload
            while (j < length) {
                final Number n3 = elements[j];
                // A null id contributes 0, and 0 stays 0 through the mixing, so a null id yields
                // 0.
                final long n4 = (n3 == null) ? 0L : n3.hashCode();
                final long n5 = n2 * 31L;
                final long n6 = n4 ^ n4 << 21;
                final long n7 = n6 ^ n6 >>> 35;
                n2 = n5 + (n7 ^ n7 << 4);
                ++j;
            }
            snapImageEpoxyModel.t(n2);
            final ImageClickListener imageClickListener = new ImageClickListener(this, 5);
            itemModel.y();
            snapImageEpoxyModel.clickListener = new WrappedEpoxyModelClickListener<>(imageClickListener);
        }
        else {
            itemModel = new LoadingEpoxyModel();
            itemModel.u("LoadingEpoxyModel");
        }
        return itemModel;
    }
    
    static {
        // Each sample list holds exactly three raw resources, which fixes the suggestion section
        // at three images.
        Companion = new Companion(null);
        sampleImages = ImmutableLists.listOf(new Integer[]{R.raw.ixvelio_demo_1, R.raw.ixvelio_demo_2, R.raw.ixvelio_demo_3});
        enhanceSample = ImmutableLists.listOf(new Integer[]{R.raw.ixvelio_enhance_demo_1, R.raw.ixvelio_enhance_demo_2, R.raw.ixvelio_enhance_demo_3});
        restyleSamples = ImmutableLists.listOf(new Integer[]{R.raw.restyle_demo_1, R.raw.restyle_demo_2, R.raw.restyle_demo_3});
        animeSamples = ImmutableLists.listOf(new Integer[]{R.raw.anime_demo_1, R.raw.anime_demo_2, R.raw.anime_demo_3});
        removeBgSamples = ImmutableLists.listOf(new Integer[]{R.raw.remove_bg_demo_1, R.raw.remove_bg_demo_2, R.raw.remove_bg_demo_3});
    }

    /**
     * Gallery tap: passes the image URI on with fromSuggestion false, then logs
     * IMAGE_PICKER_GALLERY with an empty bundle.
     */
    public static final void onItemClicked(final ImagePickerController imagePickerController, final SnapImageEpoxyModel snapImageEpoxyModel, final ImageEpoxyModel.ImageHolder imageHolder, final View view, final int n) {
        Intrinsics.checkNotNullParameter(imagePickerController, "this$0");
        final ImagePickerListener listener = imagePickerController.listener;
        final Uri imageUri = snapImageEpoxyModel.imageUri;
        Intrinsics.checkNotNullExpressionValue(imageUri, "model.imageUri()");
        listener.onImagePicked(imageUri, false);
        final Bundle bundle = new Bundle();
        // Creates the shared analytics instance on first use; the second null check inside the
        // lock stops two threads that both saw null from each creating one.
        if (AnalyticsHolder.analytics == null) {
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.analytics == null) {
                    final FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    firebaseApp.getApplicationContext();
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                }
            }
        }
        final FirebaseAnalytics analytics = AnalyticsHolder.analytics;
        Intrinsics.checkNotNull(analytics);
        analytics.a.d((String)null, "IMAGE_PICKER_GALLERY", bundle, false, true, null);
    }

    /**
     * Camera tile tap: asks the listener to start a pick, the same call the empty tile makes.
     */
    public static final void onCameraClicked(final ImagePickerController imagePickerController, final CameraEpoxyModel cameraEpoxyModel, final CameraModel.CameraHolder cameraHolder, final View view, final int n) {
        Intrinsics.checkNotNullParameter(imagePickerController, "this$0");
        imagePickerController.listener.onRequestPick();
    }

    /**
     * Empty-state tap: makes the same listener call as the camera tile and logs nothing.
     */
    public static final void onEmptyClicked(final ImagePickerController imagePickerController, final EmptyEpoxyModel emptyEpoxyModel, final EmptyModel.EmptyHolder emptyHolder, final View view, final int n) {
        Intrinsics.checkNotNullParameter(imagePickerController, "this$0");
        imagePickerController.listener.onRequestPick();
    }

    /**
     * Suggestion tap: n is the sample index captured when the model was built. The URI goes on
     * with fromSuggestion true, and n is logged as the position parameter, so tapping the second
     * sample logs position "1".
     */
    public static final void onSuggestedImageClicked(final ImagePickerController imagePickerController, final int n, final SnapImageEpoxyModel snapImageEpoxyModel, final ImageEpoxyModel.ImageHolder imageHolder, final View view, final int n2) {
        Intrinsics.checkNotNullParameter(imagePickerController, "this$0");
        final ImagePickerListener listener = imagePickerController.listener;
        final Uri imageUri = snapImageEpoxyModel.imageUri;
        Intrinsics.checkNotNullExpressionValue(imageUri, "model.imageUri()");
        listener.onImagePicked(imageUri, true);
        final Bundle bundle = new Bundle();
        final Pair[] array = new Pair[1];
        final String string = String.valueOf(n);
        array[0] = new Pair("position", string);
        bundle.putAll(BundleKt.bundleOf(array));
        // Uses the same lazy, lock-guarded analytics setup as onItemClicked.
        if (AnalyticsHolder.analytics == null) {
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.analytics == null) {
                    final FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    firebaseApp.getApplicationContext();
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                }
            }
        }
        final FirebaseAnalytics analytics = AnalyticsHolder.analytics;
        Intrinsics.checkNotNull(analytics);
        analytics.a.d((String)null, "IMAGE_PICKER_SUGGESTED_IMAGE", bundle, false, true, null);
    }

    /**
     * onImagePicked receives the chosen URI and whether it came from the suggestion samples;
     * onRequestPick is called by the camera and empty-tile handlers.
     */
    public interface ImagePickerListener
    {
        void onImagePicked(final Uri uri, final boolean fromSuggestion);

        void onRequestPick();
    }
}
