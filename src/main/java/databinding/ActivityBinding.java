/*
 * Inflates activity_remove_object and binds its fifteen required ids through require, which throws
 * NullPointerException naming the first missing id. The constructor assigns each view to all of
 * its alias fields, so the aliases always refer to the same object and, being final, cannot be
 * reassigned. The root must be a ConstraintLayout, or bind throws ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.AiDetectedObjectsView;
import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.customview.ManualToolsView;
import ixvelio.app.remove.customview.MiniMapImageView;
import ixvelio.app.remove.screen.editor.OneTouchStateView;

/**
 * View binding of the Remove Object editor (activity_remove_object). The callers of the first
 * commit read the same views under several names: the pad is editPad, ixveLioPad, editorView,
 * drawingContainer and drawingLayout; the detected-objects panel is aiDetectedObjects,
 * vObjectDetect and objectsView; the tool tabs are bottomTools and bottomToolsView; the remove
 * button is removeButton and btnRemove. Each group of fields holds one view.
 */
public final class ActivityBinding {
    public final ConstraintLayout root;

    public final IxveLioPadView editPad;
    public final IxveLioPadView ixveLioPad;
    public final IxveLioPadView editorView;
    public final IxveLioPadView drawingContainer;
    public final IxveLioPadView drawingLayout;

    public final AiDetectedObjectsView aiDetectedObjects;
    public final AiDetectedObjectsView vObjectDetect;
    public final AiDetectedObjectsView objectsView;

    /**
     * vEditor, the manual tools panel, is bound under this one name only.
     */
    public final ManualToolsView vEditor;

    public final BottomToolsView bottomTools;
    public final BottomToolsView bottomToolsView;

    public final OneTouchStateView oneTouchStateView;

    public final MiniMapImageView miniMap;

    public final Button removeButton;
    public final Button btnRemove;

    public final ImageButton btnBack;
    public final ImageButton btnUndo;
    public final ImageButton btnRedo;
    public final ImageButton btnRevert;
    public final ImageButton compareButton;
    /**
     * btnSave is a Button, unlike the ImageButton controls above it.
     */
    public final Button btnSave;

    /**
     * ContentLoadingProgressBar delays its own show and hide, so its visibility can lag behind a
     * call for a moment.
     */
    public final ContentLoadingProgressBar loadingView;

    /**
     * Once a ViewStub is inflated it is replaced in the hierarchy, and this field then refers to a
     * detached stub.
     */
    public final ViewStub tutorialStub;

    /**
     * There is one parameter per distinct view and none per alias, so adding an alias needs only a
     * new field and an assignment.
     */
    public ActivityBinding(ConstraintLayout root, IxveLioPadView editPad, AiDetectedObjectsView aiDetectedObjects,
                           ManualToolsView vEditor, BottomToolsView bottomTools, OneTouchStateView oneTouchStateView,
                           MiniMapImageView miniMap, Button removeButton, ImageButton btnBack, ImageButton btnUndo,
                           ImageButton btnRedo, ImageButton btnRevert, ImageButton compareButton, Button btnSave,
                           ContentLoadingProgressBar loadingView, ViewStub tutorialStub) {
        this.root = root;
        this.editPad = editPad;
        // The alias assignments must stay in the constructor because every field is final.
        this.ixveLioPad = editPad;
        this.editorView = editPad;
        this.drawingContainer = editPad;
        this.drawingLayout = editPad;
        this.aiDetectedObjects = aiDetectedObjects;
        this.vObjectDetect = aiDetectedObjects;
        this.objectsView = aiDetectedObjects;
        this.vEditor = vEditor;
        this.bottomTools = bottomTools;
        this.bottomToolsView = bottomTools;
        this.oneTouchStateView = oneTouchStateView;
        this.miniMap = miniMap;
        this.removeButton = removeButton;
        this.btnRemove = removeButton;
        this.btnBack = btnBack;
        this.btnUndo = btnUndo;
        this.btnRedo = btnRedo;
        this.btnRevert = btnRevert;
        this.compareButton = compareButton;
        this.btnSave = btnSave;
        this.loadingView = loadingView;
        this.tutorialStub = tutorialStub;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the returned view the layout root; attaching is
        // done by hand below.
        View view = inflater.inflate(R.layout.activity_remove_object, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityBinding bind(View view) {
        // The arguments follow the constructor's order. A swapped pair of require calls still
        // compiles, because each type is inferred from its position, but it fails at run time with
        // ClassCastException.
        return new ActivityBinding((ConstraintLayout) view,
                require(view, R.id.editPad),
                require(view, R.id.aiDetectedObjects),
                require(view, R.id.vEditor),
                require(view, R.id.bottomTools),
                require(view, R.id.oneTouchStateView),
                require(view, R.id.miniMap),
                require(view, R.id.removeButton),
                require(view, R.id.btnBack),
                require(view, R.id.btnUndo),
                require(view, R.id.btnRedo),
                require(view, R.id.btnRevert),
                require(view, R.id.compareButton),
                require(view, R.id.btnSave),
                require(view, R.id.loadingView),
                require(view, R.id.tutorialStub));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View child = root.findViewById(id);
        if (child == null) {
            // getResourceName turns the int id into its readable name for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) child;
    }
}
