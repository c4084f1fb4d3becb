/*
 * Full-screen scrim in R.color.scrim that holds a bottom sheet, whose root a SlideAnimator moves
 * from the bottom edge. The constructor inflates the sheet and requires rvServicesBottomSheet to
 * exist. It gives the sheet root its own click listener, so taps on the sheet are taken by the
 * root and never reach the scrim's listener. hide, and close through it, first notifies the
 * Callback, then animates the sheet out and sets this view GONE when the animation calls back.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyRecyclerView;

import compat.DrawableLoader;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.ui.actions.MultiActionClickListener;

import ixvelio.app.remove.R;

import app.remove.click.NoOpClickListener;
import app.remove.click.SlideAnimator;

public final class BottomSheetToolsView extends FrameLayout {

   public static final int STABILITY;

   public final SlideAnimator sheet;

   public Callback callback;

   static {
      STABILITY = 0;
   }

   public BottomSheetToolsView(Context context, AttributeSet set) {
      super(context, set);
      Intrinsics.checkNotNullParameter(context, "context");
      // Inflated with attachToRoot false and then added, so view is the layout's own root, the
      // ConstraintLayout used below.
      View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_tools_view, this, false);
      this.addView(view);
      ViewGroup root = (ConstraintLayout) view;
      // The list view is only checked for presence; no reference to it is kept.
      if ((EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.rvServicesBottomSheet) == null) {
         String message = "Missing required view with ID: "
                 .concat(view.getResources().getResourceName(R.id.rvServicesBottomSheet));
         throw new NullPointerException(message);
      }
      Object companion = SlideAnimator.Companion;
      Intrinsics.checkNotNullExpressionValue(root, "binding.rootView");
      SlideAnimator.SlideEdge edge = SlideAnimator.SlideEdge.BOTTOM;
      this.sheet = new SlideAnimator(root, edge, false, 4);
      Object lock = DrawableLoader.lock;
      this.setBackgroundColor(DrawableLoader.ColorApi.getColor(context, R.color.scrim));
      this.setOnClickListener(new MultiActionClickListener(this, 1));
      root.setOnClickListener(NoOpClickListener.INSTANCE);
   }

   /**
    * The callback is told before the animation starts, so it runs while the sheet is still sliding
    * out.
    */
   public final void hide() {
      Callback callback = this.callback;
      if (callback != null) {
         callback.onDismiss();
      }

      // Hides the whole view once the sheet animation has finished
      final class OnHidden extends Lambda implements Function1 {
         @Override
         public Object invoke(Object value) {
            ((Boolean) value).booleanValue();
            // The Boolean argument is ignored; the view becomes GONE either way.
            BottomSheetToolsView.this.setVisibility(View.GONE);
            return Unit.INSTANCE;
         }

         public OnHidden() {
            super(1);
         }
      }
      this.sheet.animateVisibility(false, new OnHidden());
   }

   /**
    * Closes the sheet: the same as hide().
    */
   public final void close() {
      hide();
   }

   /**
    * Passing null clears the callback, and hide then skips the notification.
    */
   public final void setCallback(Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
      void onDismiss();
   }
}
