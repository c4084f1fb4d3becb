/*
 * Dismisses a dialog, then passes the error detail of the stored result event to the host
 * activity's handleResult.
 */
package app.base;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import state.ResultEvent;
import kotlin.Unit;

public final class DismissDialogAction extends Lambda<Unit> implements Function1<Dialog, Unit> {
    public final BaseActivity host;

    public final ResultEvent state;

    public DismissDialogAction(BaseActivity baseActivity, ResultEvent resultEvent) {
        super(1);
        this.host = baseActivity;
        this.state = resultEvent;
    }

    @Override
    public Unit invoke(Dialog p1) {
        Dialog it = (Dialog) p1;
        if (it != null) {
            it.dismiss();
        }
        // The stored event must be a ResultEvent.Error or this cast throws ClassCastException;
        // handleResult still runs when the dialog was null.
        this.host.handleResult(((ResultEvent.Error) this.state).detail);
        return Unit.INSTANCE;
    }
}
