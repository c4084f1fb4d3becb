/*
 * Handles a click on one row of a c_2.e_2 list: a row whose index differs from f passes its e
 * entry to c_2.b, and every click dismisses K0.
 */
package app.ui.actions;

import android.view.View;

import androidx.media3.ui.c_2;

public final class TrackOptionClickListener implements View.OnClickListener {

    public final c_2.e_2 option;
    public final int index;

    public TrackOptionClickListener(c_2.e_2 option, int index) {
        this.option = option;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        c_2.e_2 adapter = this.option;
        int variableIndex = this.index;
        if (variableIndex != adapter.f) {
            c_2.b(adapter.this$0, adapter.e[variableIndex]);
        }
        adapter.this$0.K0.dismiss();
    }
}
