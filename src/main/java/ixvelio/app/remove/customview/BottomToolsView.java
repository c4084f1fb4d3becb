/*
 * TabLayout that builds one tab per ToolMode constant, in declaration order, from
 * bottom_item_tool_view, so each tab's index equals its mode's ordinal. Each tab takes its title
 * and icon from its mode, and the label view is shown only when showLabel is true. The constructor
 * then selects the tab for selectedTool and only after that attaches a ToolTabListener. selectTool
 * relies on the same mapping from ordinal to index.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;

import compat.DrawableLoader;

import ixvelio.app.remove.R;

import app.remove.click.ToolTabListener;

public final class BottomToolsView extends TabLayout {

   public ToolMode selectedTool;

   public OnToolSelectedListener toolSelectedListener;

   public BottomToolsView(Context context, AttributeSet set) {
      super(context, set);
      this.selectedTool = ToolMode.MANUAL;
      Intrinsics.checkNotNullParameter(context, "context");
      // Tab mode 1 is MODE_FIXED and gravity 0 is GRAVITY_FILL, so the tabs share the width
      // equally. Indicator gravity 3 is INDICATOR_GRAVITY_STRETCH, so the indicator drawable fills
      // the selected tab.
      this.setTabMode(1);
      this.setTabGravity(0);
      this.setSelectedTabIndicatorGravity(3);
      this.setSelectedTabIndicator(R.drawable.bg_bottom_tools_view_tab_indicator);
      // Null turns off the tab ripple.
      this.setTabRippleColor(null);
      Object lock = DrawableLoader.lock;
      this.setSelectedTabIndicatorColor(DrawableLoader.ColorApi.getColor(context, R.color.blue_100));
      ToolMode[] modes = ToolMode.values();
      int length = modes.length;
      int index = 0;

      while (index < length) {
         ToolMode mode = modes[index];
         TabLayout.Tab tab = this.newTab();
         View view = LayoutInflater.from(this.getContext()).inflate(R.layout.bottom_item_tool_view, null, false);
         // missingId names the child being looked up in the inflated item, so a failed lookup
         // reports that id.
         int missingId = R.id.icon;
         ImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
         if (icon != null) {
            missingId = R.id.label;
            View label = (ImageView) ViewBindings.findChildViewById(view, R.id.label);
            if (label != null) {
               missingId = R.id.title;
               TextView title = ViewBindings.findChildViewById(view, R.id.title);
               if (title != null) {
                  ConstraintLayout layout = (ConstraintLayout) view;
                  title.setText(mode.titleRes);
                  icon.setImageResource(mode.iconRes);
                  // 0 is VISIBLE and 8 GONE; among the constants only AUTO has showLabel set.
                  label.setVisibility(mode.showLabel ? 0 : 8);
                  Intrinsics.checkNotNullExpressionValue(layout, "inflate(LayoutInflater.f\u2026      }\n            .root");
                  tab.setCustomView(layout);
                  // Only the first tab is selected as it is added, so AUTO starts selected until
                  // the selection below moves it.
                  this.addTab(tab, this.getTabCount() == 0);
                  index++;
                  continue;
               }
            }
         }
         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // selectedTool is MANUAL here, ordinal 1, so the second tab ends up selected.
      TabLayout.Tab selectedTab = this.getTabAt(this.selectedTool.ordinal());
      if (selectedTab != null) {
         selectedTab.select();
      }

      // Added after the initial selections, so those are not reported to this listener.
      ToolTabListener listener = new ToolTabListener(this);
      this.addOnTabSelectedListener(listener);
   }

   /**
    * The ordinal is used directly as the tab index; a null tab leaves the selection unchanged, and
    * selectedTool is not updated here.
    */
   public final void selectTool(ToolMode tool) {
      TabLayout.Tab tab = this.getTabAt(tool.ordinal());
      if (tab != null) {
         tab.select();
      }
   }

   public final void setOnToolSelectedListener(OnToolSelectedListener listener) {
      this.toolSelectedListener = listener;
   }

   /**
    * Declaration order fixes the tab order, so reordering the constants reorders the tabs and
    * every ordinal lookup with them.
    */
   public static enum ToolMode {
      AUTO(R.string.editor_mode_auto, R.drawable.ic_face_id, true),
      MANUAL(R.string.remove_objects_mode_manual, R.drawable.ic_manual, false),
      ONE_TOUCH(R.string.remove_objects_mode_one_touch, R.drawable.ic_one_touch, false);

      public final int titleRes;
      public final int iconRes;
      public final boolean showLabel;

      private ToolMode(int titleRes, int iconRes, boolean showLabel) {
         this.titleRes = titleRes;
         this.iconRes = iconRes;
         this.showLabel = showLabel;
      }
   }

   public interface OnToolSelectedListener {
   }
}
