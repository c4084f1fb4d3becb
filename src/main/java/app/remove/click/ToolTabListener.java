/*
 * Turns a tab selection in BottomToolsView into a tool switch in RemoveObjectActivity. The tab
 * position picks a ToolMode that is stored on the view; if the view has a tool listener, its
 * activity is updated by the mode's ordinal. Ordinal 0 shows the object-detection panel and starts
 * an AI scan unless objects were already detected. Ordinal 1 shows the editor, and 2 shows the
 * one-touch state and starts a one-touch scan while isOneTouchScanned() is false. Each branch
 * leaves one of the three panels visible and marks the mode with selectTool; updateToolState and
 * updateActionBar follow.
 */
package app.remove.click;

import ixvelio.app.remove.IxveLioApplication;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import databinding.ActivityBinding;

import y6.ActivityToolListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tab order must match ToolMode order, because the tab position is used as an index into the
 * modes.
 */
public final class ToolTabListener implements TabLayout.OnTabSelectedListener {
    public final BottomToolsView view;

    public ToolTabListener(BottomToolsView view) {
        this.view = view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Null tabs are ignored, as are tabs with a negative position, which TabLayout uses for a
        // detached tab.
        if (tab != null) {
            int index = tab.getPosition();
            if (index >= 0) {
                // values()[i].ordinal() equals i, so position 1 stores the second mode and later
                // takes the ordinal 1 branch. A position past the last mode throws
                // ArrayIndexOutOfBoundsException.
                view.selectedTool = BottomToolsView.ToolMode.values()[index];
                BottomToolsView toolsView = view;
                // Without a listener the mode is still stored on the view, but the activity is not
                // updated.
                BottomToolsView.OnToolSelectedListener listener = toolsView.toolSelectedListener;
                if (listener != null) {
                    BottomToolsView.ToolMode tool = toolsView.selectedTool;
                    // The listener must be an ActivityToolListener whose activity is a
                    // RemoveObjectActivity, or this cast throws ClassCastException.
                    RemoveObjectActivity activity = (RemoveObjectActivity) ((ActivityToolListener) listener).activity;
                    int flag = RemoveObjectActivity.DEFAULT_FLAG;
                    // Both checks throw if the activity or the selected mode is null.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(tool, "tool");
                    int ordinal = tool.ordinal();
                    // Used in place of a null session id so the session_id key is always present
                    // in the analytics bundle.
                    String empty = "";
                    // Ordinals above 2 match no branch and go straight to the state and action bar
                    // refresh below.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                // One-touch mode: show the one-touch state and scan objects once
                                ActivityBinding binding = activity.binding;
                                // Each read of the binding repeats this check, which throws
                                // UninitializedPropertyAccessException if the activity has not set
                                // it yet. Tab events must therefore not arrive before the activity
                                // binds its views.
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View vObjectDetect = binding.vObjectDetect;
                                Intrinsics.checkNotNullExpressionValue(vObjectDetect, "binding.vObjectDetect");
                                // Hides the other two panels before showing the one-touch state,
                                // leaving exactly one of the three visible.
                                vObjectDetect.setVisibility(View.GONE);
                                ActivityBinding binding2 = activity.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View vEditor = binding2.vEditor;
                                Intrinsics.checkNotNullExpressionValue(vEditor, "binding.vEditor");
                                vEditor.setVisibility(View.GONE);
                                ActivityBinding binding3 = activity.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View oneTouchStateView = binding3.oneTouchStateView;
                                Intrinsics.checkNotNullExpressionValue(oneTouchStateView, "binding.oneTouchStateView");
                                oneTouchStateView.setVisibility(View.VISIBLE);
                                ActivityBinding binding4 = activity.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding4.bottomTools.selectTool(BottomToolsView.ToolMode.ONE_TOUCH);
                                // The loading popup, scan and launch event happen only while
                                // isOneTouchScanned() is false; otherwise the mode switches
                                // without a new scan.
                                if (!activity.getViewModel().isOneTouchScanned()) {
                                    String string = activity.getString(R.string.popup_loading_scan_objects);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_loading_scan_objects)");
                                    // The loading message comes from
                                    // R.string.popup_loading_scan_objects, the same one the auto
                                    // branch uses.
                                    activity.showLoading(string);
                                    activity.getViewModel().startOneTouchScan();
                                    Bundle bundle = new Bundle();
                                    // Unlike the manual and auto events, this one is logged with
                                    // an empty bundle and no session id.
                                    FirebaseAnalytics.getInstance(IxveLioApplication.instance).measurement.logEvent(null, "EDITOR_1TOUCH_LAUNCH", bundle, false, true, null);
                                }
                            }
                        } else {
                            // Manual mode: show the editor
                            String sessionId = activity.getSessionId();
                            new Bundle();
                            Bundle bundle = new Bundle();
                            bundle.putString("session_id", sessionId != null ? sessionId : empty);
                            // The click is logged before any panel changes.
                            FirebaseAnalytics.getInstance(IxveLioApplication.instance).measurement.logEvent(null, "EDITOR_CLICK_MANUAL", bundle, false, true, null);
                            ActivityBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Marks MANUAL on the activity's bottom tools first, then shows the
                            // editor and hides the other two panels.
                            binding.bottomTools.selectTool(BottomToolsView.ToolMode.MANUAL);
                            ActivityBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View vObjectDetect = binding2.vObjectDetect;
                            Intrinsics.checkNotNullExpressionValue(vObjectDetect, "binding.vObjectDetect");
                            vObjectDetect.setVisibility(View.GONE);
                            ActivityBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View vEditor = binding3.vEditor;
                            Intrinsics.checkNotNullExpressionValue(vEditor, "binding.vEditor");
                            vEditor.setVisibility(View.VISIBLE);
                            ActivityBinding binding4 = activity.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View oneTouchStateView = binding4.oneTouchStateView;
                            Intrinsics.checkNotNullExpressionValue(oneTouchStateView, "binding.oneTouchStateView");
                            oneTouchStateView.setVisibility(View.GONE);
                        }
                    } else {
                        // Auto mode: detect objects once and show them
                        String sessionId = activity.getSessionId();
                        new Bundle();
                        Bundle bundle = new Bundle();
                        bundle.putString("session_id", sessionId != null ? sessionId : empty);
                        FirebaseAnalytics.getInstance(IxveLioApplication.instance).measurement.logEvent(null, "EDITOR_CLICK_AUTO_AI", bundle, false, true, null);
                        // Detection starts only while getObjectsDetected() is false. The loading
                        // popup is shown and the detection panel is put in its loading state
                        // before startAIScan is called.
                        if (!activity.getViewModel().getObjectsDetected()) {
                            String string = activity.getString(R.string.popup_loading_scan_objects);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_loading_scan_objects)");
                            activity.showLoading(string);
                            ActivityBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.vObjectDetect.setLoadingVisibility(true);
                            activity.getViewModel().startAIScan();
                        }
                        // The detection panel is shown whether or not a scan was started on this
                        // selection.
                        ActivityBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View vObjectDetect = binding.vObjectDetect;
                        Intrinsics.checkNotNullExpressionValue(vObjectDetect, "binding.vObjectDetect");
                        vObjectDetect.setVisibility(View.VISIBLE);
                        ActivityBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View vEditor = binding2.vEditor;
                        Intrinsics.checkNotNullExpressionValue(vEditor, "binding.vEditor");
                        vEditor.setVisibility(View.GONE);
                        ActivityBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View oneTouchStateView = binding3.oneTouchStateView;
                        Intrinsics.checkNotNullExpressionValue(oneTouchStateView, "binding.oneTouchStateView");
                        oneTouchStateView.setVisibility(View.GONE);
                        ActivityBinding binding4 = activity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Here AUTO is marked after the panels change, the reverse of the manual
                        // branch.
                        binding4.bottomTools.selectTool(BottomToolsView.ToolMode.AUTO);
                    }
                    // Runs after every branch, and also for ordinals with no branch, once the
                    // listener and activity are present.
                    activity.updateToolState();
                    activity.updateActionBar();
                }
            }
        }
    }

    /**
     * Unselecting does nothing; reselecting the current tab does not reach onTabSelected, so it
     * neither logs nor starts a scan again.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
