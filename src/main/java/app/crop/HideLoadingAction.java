/*
 * Coroutine body that closes the loading dialog of the activity hosting the crop fragment. m is
 * the invoke entry point: it builds a fresh instance tied to the given continuation and runs r
 * directly with Unit. o builds the instance used when the coroutine is started. r holds the actual
 * work and never suspends.
 */
package app.crop;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ixvelio.app.remove.screen.removebg.crop.CropImageFragment;

@DebugMetadata(c = "ixvelio.app.remove.screen.removebg.crop.CropImageFragment$hideLoading$1", f = "CropImageFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingAction extends vi.h_2 implements bj.p<Object, Object, Object> {

    public final CropImageFragment fragment;

    public HideLoadingAction(CropImageFragment fragment, Continuation<? super HideLoadingAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object m(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        HideLoadingAction action = new HideLoadingAction(this.fragment, continuation);
        Unit unit = Unit.INSTANCE;
        action.r(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> o(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HideLoadingAction(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object r(Object obj) {
        BaseActivity baseActivity;
        // If resumed with a failed Result, the stored exception is rethrown here before any UI
        // work.
        kotlin.ResultKt.throwOnFailure(obj);
        FragmentActivity activity = this.fragment.getActivity();
        // When the fragment is detached, or its activity is not a BaseActivity, nothing is hidden
        // and the coroutine still ends normally.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            baseActivity.hideLoading();
        }
        return Unit.INSTANCE;
    }
}
