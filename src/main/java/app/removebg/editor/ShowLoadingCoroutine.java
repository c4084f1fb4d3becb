/*
 * Coroutine body that puts the editor into its loading state. It shows the host activity's loading
 * fragment with an optional message, makes the blocking view visible and hides the retry button.
 * The message comes from an optional string resource id. The loading fragment appears only when
 * the host is a BaseActivity, but the view changes happen either way. There are no suspension
 * points, so each run finishes within one invokeSuspend call.
 */
package app.removebg.editor;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseActivity;
import editorbinding.EditorBinding;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment$showLoading$1", f = "RemoveBackgroundMainEditorFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBackgroundMainEditorFragment fragment;
    public final Integer messageResId;

    @Override // suspension.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        Integer num = this.messageResId;
        BaseActivity baseActivity = null;
        // A null id gives an empty message, so showLoadingFragment always gets a non-null string.
        String string = num != null ? this.fragment.getString(num.intValue()) : null;
        if (string == null) {
            string = "";
        }
        FragmentActivity activity = this.fragment.getActivity();
        // Any other host type is skipped without a message; the blocking view below is still
        // shown.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.showLoadingFragment(string);
        }
        EditorBinding editorBinding = this.fragment.getBinding();
        Intrinsics.checkNotNull(editorBinding);
        View blockView = editorBinding.blockView;
        Intrinsics.checkNotNullExpressionValue(blockView, "binding.blockView");
        blockView.setVisibility(0);
        EditorBinding editorBinding2 = this.fragment.getBinding();
        Intrinsics.checkNotNull(editorBinding2);
        View btnRetry = editorBinding2.btnRetry;
        Intrinsics.checkNotNullExpressionValue(btnRetry, "binding.btnRetry");
        btnRetry.setVisibility(8);
        return Unit.INSTANCE;
    }

    public ShowLoadingCoroutine(Integer num, RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation<? super ShowLoadingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.messageResId = num;
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override // suspension.ContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies both captured values into a fresh instance each time the coroutine is
        // started.
        return (Continuation<Unit>) (Continuation) new ShowLoadingCoroutine(this.messageResId, this.fragment, (Continuation) continuation);
    }

    @Override // functions.SelectionListener
    public Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; invoke builds a new instance and runs it directly, with
        // Unit as the resume value.
        return new ShowLoadingCoroutine(this.messageResId, this.fragment, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }
}
