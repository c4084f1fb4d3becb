/*
 * Coroutine body that ends the edit-background loading state. It hides the host activity's loading
 * indicator when the host is a BaseActivity, and it hides the fragment's blockView. create and
 * invoke each build a fresh instance bound to the same fragment. invoke runs invokeSuspend at once
 * with Unit and returns Unit, since the body has no suspending call.
 */
package app.photo;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

@DebugMetadata(c = "ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment$hideLoading$1", f = "EditBackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingCoroutine extends SuspendLambda implements
    Function2<Object, Object, Object> {
  public final EditBackgroundFragment fragment;

  public HideLoadingCoroutine(EditBackgroundFragment editBackgroundFragment,
      Continuation continuation) {
    super(2, continuation);
    this.fragment = editBackgroundFragment;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new HideLoadingCoroutine(this.fragment, continuation);
  }

  @Override
  public Object invoke(Object coroutineScope, Object continuation) {
    HideLoadingCoroutine coroutine = new HideLoadingCoroutine(this.fragment, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    FragmentActivity activity = this.fragment.getActivity();
    BaseActivity baseActivity;
    // A fragment with no activity returns null here, which fails the instanceof test, so only the
    // loading call is skipped.
    if (activity instanceof BaseActivity) {
      baseActivity = (BaseActivity) activity;
    } else {
      baseActivity = null;
    }
    if (baseActivity != null) {
      baseActivity.hideLoading();
    }
    View blockView = this.fragment.getBinding().blockView;
    // GONE removes the block view from layout as well as from sight.
    blockView.setVisibility(View.GONE);
    return Unit.INSTANCE;
  }
}
