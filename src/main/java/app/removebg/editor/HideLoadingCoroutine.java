/*
 * Coroutine body for the fragment's hideLoading step. It hides the host activity's loading
 * indicator when that activity is a BaseActivity, then hides the binding's blockView.
 * DebugMetadata carries the class, file and method names that Kotlin coroutine debugging reports.
 */
package app.removebg.editor;

import android.view.View;

import editorbinding.EditorBinding;
import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

@DebugMetadata(
   c = "ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment$hideLoading$1",
   f = "RemoveBackgroundMainEditorFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class HideLoadingCoroutine extends vi.h_2 implements bj.p<Object, Object, Object> {
   public final RemoveBackgroundMainEditorFragment fragment;

   public HideLoadingCoroutine(RemoveBackgroundMainEditorFragment fragment, Continuation<? super HideLoadingCoroutine> completion) {
      super(2, (Continuation)completion);
      this.fragment = fragment;
   }

   @Override
   public Object m(Object scope, Object continuation) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)scope;
      Continuation completion = (Continuation)continuation;
      // Builds a fresh instance bound to the same fragment and runs its body at once with Unit, so
      // every call repeats the whole hide sequence.
      HideLoadingCoroutine coroutine = new HideLoadingCoroutine(this.fragment, completion);
      Unit unit = Unit.INSTANCE;
      coroutine.r(unit);
      return unit;
   }

   @Override
   public final Continuation<Unit> o(Object value, Continuation<?> completion) {
      // Each call yields a new coroutine for the same fragment; the value argument is not read.
      return (Continuation<Unit>)(Continuation)new HideLoadingCoroutine(this.fragment, (Continuation)completion);
   }

   @Override
   public final Object r(Object result) {
      // Rethrows when the resumed result is a failure, so the hide steps run only after a
      // successful resume.
      kotlin.ResultKt.throwOnFailure(result);
      androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
      BaseActivity baseActivity = null;
      // getActivity() returns null for a detached fragment, and instanceof is false for null. A
      // missing or non-BaseActivity host therefore skips hideLoading but still hides blockView.
      if (activity instanceof BaseActivity) {
         baseActivity = (BaseActivity)activity;
      }

      if (baseActivity != null) {
         baseActivity.hideLoading();
      }

      EditorBinding binding = this.fragment.getBinding();
      z.e_2.c(binding);
      View blockView = binding.blockView;
      z.e_2.f(blockView, "binding.blockView");
      // 8 is View.GONE, so the block view neither shows nor takes layout space, and it stops
      // receiving touches.
      blockView.setVisibility(8);
      return Unit.INSTANCE;
   }
}
