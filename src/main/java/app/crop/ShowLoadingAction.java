/*
 * Coroutine body that shows the hosting activity's loading dialog with an optional message. m runs
 * a fresh instance at once, o builds the instance used at start, and r does the work without
 * suspending. The message comes from a string resource ID and defaults to an empty string.
 */
package app.crop;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import ixvelio.app.remove.screen.removebg.crop.CropImageFragment;

@DebugMetadata(c = "ixvelio.app.remove.screen.removebg.crop.CropImageFragment$showLoading$1", f = "CropImageFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingAction extends vi.h_2 implements bj.p<Object, Object, Object> {

    // A string resource ID for the dialog text; null means the dialog shows no text.
    public final Integer messageRes;

    public final CropImageFragment fragment;

    public ShowLoadingAction(Integer messageRes, CropImageFragment fragment, Continuation<? super ShowLoadingAction> continuation) {
        super(2, (Continuation) continuation);
        this.messageRes = messageRes;
        this.fragment = fragment;
    }

    @Override
    public Object m(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        ShowLoadingAction action = new ShowLoadingAction(this.messageRes, this.fragment, continuation);
        Unit unit = Unit.INSTANCE;
        action.r(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> o(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowLoadingAction(this.messageRes, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object r(Object obj) {
        BaseActivity baseActivity = null;
        // A failed Result passed in is rethrown before the message is built.
        kotlin.ResultKt.throwOnFailure(obj);
        Integer num = this.messageRes;
        // Fragment.getString needs an attached context, so a non-null ID on a detached fragment
        // throws IllegalStateException before the activity check below.
        String string = num == null ? null : this.fragment.getString(num.intValue());
        if (string == null) {
            string = "";
        }
        FragmentActivity activity = this.fragment.getActivity();
        // With no BaseActivity host, the message is built but no dialog appears.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.showLoadingDialog(string);
        }
        return Unit.INSTANCE;
    }
}
