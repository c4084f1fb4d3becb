package app.removebg.editor;

import android.view.View;

import app.databinding.EditorBinding;
import app.base.BaseActivity;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * Coroutine body that ends a loading state: hides the activity's loading indicator and the view
 * that blocks input.
 */
@vi.e_2(
   c = "ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment$hideLoading$1",
   f = "RemoveBackgroundMainEditorFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class HideLoadingCoroutine extends vi.h_2 implements bj.p {
   public final RemoveBackgroundMainEditorFragment fragment;

   public HideLoadingCoroutine(RemoveBackgroundMainEditorFragment fragment, ti.d_2<? super HideLoadingCoroutine> completion) {
      super(2, (ti.d_2)completion);
      this.fragment = fragment;
   }

   @Override
   public Object m(Object scope, Object continuation) {
      mj.g0_2 coroutineScope = (mj.g0_2)scope;
      ti.d_2 completion = (ti.d_2)continuation;
      HideLoadingCoroutine coroutine = new HideLoadingCoroutine(this.fragment, completion);
      pi.l_2 unit = pi.l_2.a;
      // Runs the body at once with a fresh instance; nothing here suspends.
      coroutine.r(unit);
      return unit;
   }

   @Override
   public final ti.d_2<pi.l_2> o(Object value, ti.d_2<?> completion) {
      return (ti.d_2<pi.l_2>)(ti.d_2)new HideLoadingCoroutine(this.fragment, (ti.d_2)completion);
   }

   @Override
   public final Object r(Object result) {
      // Rethrows a failure passed in as the result before any UI work.
      gh.c_2.d(result);
      androidx.fragment.app.s_2 activity = this.fragment.f();
      BaseActivity baseActivity = null;
      // Loading is hidden only when the host is a BaseActivity; otherwise only the block view is
      // hidden.
      if (activity instanceof BaseActivity) {
         baseActivity = (BaseActivity)activity;
      }

      if (baseActivity != null) {
         baseActivity.hideLoading();
      }

      EditorBinding binding = this.fragment.binding;
      z.e_2.c(binding);
      View blockView = binding.blockView;
      z.e_2.f(blockView, "binding.blockView");
      // Hides the block view so the editor takes touches again.
      blockView.setVisibility(8);
      return pi.l_2.a;
   }
}
