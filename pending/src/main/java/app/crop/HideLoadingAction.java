package app.crop;

import androidx.fragment.app.s_2;

import app.base.BaseActivity;

import ixvelio.app.remove.screen.removebg.crop.CropImageFragment;

/**
 * Coroutine body that hides the host activity's loading indicator.
 */
@vi.e_2(c = "ixvelio.app.remove.screen.removebg.crop.CropImageFragment$hideLoading$1", f = "CropImageFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingAction extends vi.h_2 implements bj.p {

    public final CropImageFragment fragment;

    public HideLoadingAction(CropImageFragment fragment, ti.d_2<? super HideLoadingAction> continuation) {
        super(2, (ti.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object m(Object obj, Object obj2) {
        ti.d_2 continuation = (ti.d_2) obj2;
        // Builds a fresh instance bound to the given continuation and runs its body at once.
        HideLoadingAction action = new HideLoadingAction(this.fragment, continuation);
        pi.l_2 unit = pi.l_2.a;
        action.r(unit);
        return unit;
    }

    @Override
    public final ti.d_2<pi.l_2> o(Object obj, ti.d_2<?> continuation) {
        return (ti.d_2<pi.l_2>) (ti.d_2) new HideLoadingAction(this.fragment, (ti.d_2) continuation);
    }

    @Override
    public final Object r(Object obj) {
        BaseActivity baseActivity;
        gh.c_2.d(obj);
        // The host may not be a BaseActivity, or may be detached; in both cases nothing is hidden.
        s_2 activity = this.fragment.f();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            baseActivity.hideLoading();
        }
        return pi.l_2.a;
    }
}
