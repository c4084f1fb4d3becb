/*
 * Must be added to one RecyclerView both as an item-touch listener and as a scroll listener. Touch
 * interception records how far the active finger has moved from its origin, and the
 * idle-to-dragging scroll transition reads those deltas. It never intercepts touches, so
 * RecyclerView never routes events to onTouchEvent.
 */
package app.remove.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

// Stops a scroll that starts while the finger moves across the layout's scroll axis.
public final class TouchScrollListener extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {
   public int activePointerId = -1;
   public int deltaX;
   public int deltaY;
   public int initialX;
   public int initialY;
   public int scrollState;

   @Override
   public void onTouchEvent(RecyclerView view, MotionEvent e) {
      Intrinsics.checkNotNullParameter(e, "e");
   }

   @Override
   public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
      switch (event.getActionMasked()) {
         // On ACTION_DOWN, the first finger becomes the active pointer, and its position becomes
         // the origin, rounded by adding 0.5 before truncation (10.6 becomes 11).
         case 0:
            this.activePointerId = event.getPointerId(0);
            this.initialX = (int)(event.getX() + 0.5F);
            this.initialY = (int)(event.getY() + 0.5F);
            break;
         case 2:
            int pointerIndex = event.findPointerIndex(this.activePointerId);
            // Moves are ignored once dragging has begun, so the deltas keep their values from just
            // before the drag, which are the ones onScrollStateChanged inspects. A move whose
            // active pointer is gone (index -1) is also skipped.
            if (pointerIndex < 0 || this.scrollState == 1) {
               return false;
            }

            int x = (int)(event.getX(pointerIndex) + 0.5F);
            int y = (int)(event.getY(pointerIndex) + 0.5F);
            this.deltaX = x - this.initialX;
            this.deltaY = y - this.initialY;
            break;
         // On ACTION_POINTER_DOWN, the new finger takes over and the origin resets to its
         // position.
         case 5:
            pointerIndex = event.getActionIndex();
            this.activePointerId = event.getPointerId(pointerIndex);
            this.initialX = (int)(event.getX(pointerIndex) + 0.5F);
            this.initialY = (int)(event.getY(pointerIndex) + 0.5F);
      }

      return false;
   }

   @Override
   public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
   }

   @Override
   public void onScrollStateChanged(RecyclerView view, int newState) {
      int oldState = this.scrollState;
      this.scrollState = newState;
      if (oldState == 0 && newState == 1) {
         RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
         if (layoutManager != null) {
            boolean canScrollHorizontally = layoutManager.canScrollHorizontally();
            boolean canScrollVertically = layoutManager.canScrollVertically();
            // Stops the scroll when a horizontal-only layout sees mostly vertical movement, or
            // when a vertically scrollable layout sees mostly horizontal movement. For a vertical
            // list with origin (100,100) and last move (130,110), dx is 30 and dy is 10, so
            // stopScroll runs.
            if ((canScrollHorizontally == canScrollVertically || !canScrollHorizontally || Math.abs(this.deltaY) <= Math.abs(this.deltaX)) && (!canScrollVertically || Math.abs(this.deltaX) <= Math.abs(this.deltaY))) {
               return;
            }

            view.stopScroll();
         }
      }

   }
}
