/*
 * After each layout pass of the observed view, decides whether a `SliderLayout` fits inside its
 * root's padded area. It posts follow-up runnables when the collapsed mode or the view width
 * changes. Posting, instead of calling directly, defers that work until after the current layout
 * pass.
 */
package app.ui.actions;

import android.view.View;

import tasks.LayoutModeRunnable;

public final class ImageLayoutListener implements View.OnLayoutChangeListener {

    public final SliderLayout sliderLayout;

    public ImageLayoutListener(SliderLayout sliderLayout) {
        this.sliderLayout = sliderLayout;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        SliderLayout slider = this.sliderLayout;
        // Available space is the root size minus its padding on both sides.
        int viewWidth = (slider.root.getWidth() - slider.root.getPaddingLeft()) - slider.root.getPaddingRight();
        int viewHeight = (slider.root.getHeight() - slider.root.getPaddingBottom()) - slider.root.getPaddingTop();
        int singlePanelWidth = SliderLayout.measureWidth(slider.container);
        int panelPadding = 0;
        // A null container contributes no padding.
        if (slider.container != null) {
            panelPadding = slider.container.getPaddingLeft() + slider.container.getPaddingRight();
        }
        // Takes the larger of the container's unpadded width and the anchor plus more-button
        // widths side by side; for example, 300 minus 20 gives 280 against 120 plus 48 gives 168,
        // so 280 wins.
        int requiredWidth = Math.max(singlePanelWidth - panelPadding, SliderLayout.measureWidth(slider.anchorView) + SliderLayout.measureWidth(slider.moreButton));
        int singlePanelHeight = SliderLayout.measureHeight(slider.container);
        int panelHeightPadding = 0;
        if (slider.container != null) {
            panelHeightPadding = slider.container.getPaddingTop() + slider.container.getPaddingBottom();
        }
        // The footer height enters the height test twice; with footer 50, container 200 and
        // padding 20, the need is 50 + 180 + 50 = 280, so a root with 280 or less collapses.
        int requiredHeight = SliderLayout.measureHeight(slider.footerContainer);
        // Collapse when the full layout does not fit into the view.
        boolean shouldCollapse = requiredWidth >= viewWidth || requiredHeight + (singlePanelHeight - panelHeightPadding) + requiredHeight >= viewHeight;

        // Work is posted only when the mode flips, so repeated layouts with the same result do
        // nothing.
        if (slider.collapsed != shouldCollapse) {
            slider.collapsed = shouldCollapse;
            view.post(new LayoutModeRunnable(slider, 1));
        }

        // Compares the view's new width with its old width.
        boolean isWidthChanged = (right - left) != (oldRight - oldLeft);
        if (!slider.collapsed && isWidthChanged) {
            view.post(new ActionRunnable(slider, 0));
        }
    }
}
