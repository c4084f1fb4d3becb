package app.crop;

import androidx.fragment.app.s_2;

import app.base.BaseActivity;

import ixvelio.app.remove.screen.removebg.crop.CropImageFragment;

/**
 * Coroutine body that shows the host activity's loading indicator with an optional message.
 */
@vi.e_2(c = "ixvelio.app.remove.screen.removebg.crop.CropImageFragment$showLoading$1", f = "CropImageFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingAction extends vi.h_2 implements bj.p {

    public final Integer messageRes;

    public final CropImageFragment fragment;

    public ShowLoadingAction(Integer messageRes, CropImageFragment fragment, ti.d_2<? super ShowLoadingAction> continuation) {
        super(2, (ti.d_2) continuation);
        this.messageRes = messageRes;
        this.fragment = fragment;
    }

    @Override
    public Object m(Object obj, Object obj2) {
        ti.d_2 continuation = (ti.d_2) obj2;
        ShowLoadingAction action = new ShowLoadingAction(this.messageRes, this.fragment, continuation);
        pi.l_2 unit = pi.l_2.a;
        action.r(unit);
        return unit;
    }

    @Override
    public final ti.d_2<pi.l_2> o(Object obj, ti.d_2<?> continuation) {
        return (ti.d_2<pi.l_2>) (ti.d_2) new ShowLoadingAction(this.messageRes, this.fragment, (ti.d_2) continuation);
    }

    @Override
    public final Object r(Object obj) {
        BaseActivity baseActivity = null;
        gh.c_2.d(obj);
        Integer num = this.messageRes;
        // A null message id yields an empty string rather than skipping the indicator.
        String string = num == null ? null : this.fragment.D(num.intValue());
        if (string == null) {
            string = "";
        }
        s_2 activity = this.fragment.f();
        // Only a BaseActivity host can show loading; other hosts get nothing.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.showLoading(string);
        }
        return pi.l_2.a;
    }
}
