/*
 * Coroutine body that shows a loading state on the edit-background fragment. It turns an optional
 * string resource into a message and asks a hosting BaseActivity to show its loading fragment. It
 * then makes the binding's blockView visible. invoke builds a fresh copy through create and runs
 * it at once. invokeSuspend has no suspension points, so it finishes in one pass.
 */
package app.photo;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.base.BaseActivity;
import databinding.FragmentEditBackgroundBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

@DebugMetadata(c = "ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment$showLoading$1", f = "EditBackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditBackgroundFragment fragment;

    // Optional string resource id for the message. Null gives an empty message.
    public final Integer number;

    public ShowLoadingContinuation(Integer num, EditBackgroundFragment editBackgroundFragment, Continuation<? super ShowLoadingContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.number = num;
        this.fragment = editBackgroundFragment;
    }


    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // Each call creates a new instance with the same number and fragment, so no instance is
        // reused across runs.
        return ((ShowLoadingContinuation) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowLoadingContinuation(number, fragment, (Continuation) continuation);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the result it was resumed with holds a failure. Otherwise that value is
        // unused.
        ResultKt.throwOnFailure(obj);
        Integer num = number;
        String message = num != null ? fragment.getString(num.intValue()) : null;
        if (message == null) {
            message = "";
        }
        FragmentActivity activity = fragment.getActivity();
        // If the host is not a BaseActivity, the loading fragment is skipped, but blockView is
        // still shown.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.showLoadingFragment(message);
        }

        FragmentEditBackgroundBinding binding = fragment.getBinding();

        // A null binding throws a NullPointerException here, possibly after the loading fragment
        // is already up.
        Intrinsics.checkNotNull(binding);

        View bnd = binding.blockView;
        Intrinsics.checkNotNullExpressionValue(bnd, "binding.blockView");


        // Nothing in this class hides blockView again.
        bnd.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
