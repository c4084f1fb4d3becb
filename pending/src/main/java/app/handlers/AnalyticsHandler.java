/*
 * Adapts one captured target object to several callback interfaces, and each method casts the
 * shared target field to the type that callback needs, so an instance only works for the interface
 * matching the object it was built with. The callbacks reset dropped-event rows and stamp an
 * upload time in SQLite, forward a listener or a string and bundle, match an event name against a
 * message's triggers, and route a picked image result to the activity's view model.
 */
package app.handlers;

import app.base.BaseActivity;
import app.handlers.p0_2;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import java.util.Iterator;

public final class AnalyticsHandler implements n1.l_2.a_2, j9.t_2.b_2, rd.a_2, mh.d_2, androidx.activity.result.ActivityResultCallback {

    /**
     * Held as Object and cast separately in each callback; calling a callback that doesn't match
     * the stored type throws ClassCastException.
     */
    public final Object target;

    public AnalyticsHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        j9.t_2 eventStore = (j9.t_2) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The delete runs before the timestamp update, both on the database passed in, and the
        // method returns null because there is no result.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.z.a()).execute();
        return null;
    }

    @Override
    public final void b(Object o) {
        ((l1.q0_2.d_2) o).i0(((p0_2) this.target).N);
    }

    @Override
    public final void c(String string, Bundle bundle) {
        ((pd.a_2) this.target).b.c(string, bundle);
    }

    @Override
    public final boolean i(Object obj) {
        jg.c_2 firebaseInAppMessage = (jg.c_2) obj;
        String str = (String) this.target;
        // ON_FOREGROUND matches at once when the message's I() is true; otherwise, and for every
        // other event name, the triggers are scanned.
        if (str.equals("ON_FOREGROUND") && firebaseInAppMessage.I()) {
            return true;
        }
        Iterator it = firebaseInAppMessage.L().iterator();
        while (it.hasNext()) {
            le.h_2 firebaseTrigger = (le.h_2) it.next();
            // A trigger matches when either its G() text or its F().G() equals the event name, and
            // an empty trigger list yields false.
            if (firebaseTrigger.G().toString().equals(str) || firebaseTrigger.F().G().equals(str)) {
                String.format("The event %s is contained in the list of triggers", str);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        BaseActivity baseActivity = (BaseActivity) this.target;
        // -1 is Activity.RESULT_OK; any other code, including a cancel, goes to
        // handlePickCancelled.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                baseActivity.isSampleImage = intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
            }
            Intent intent2 = result.getData();
            if (intent2 != null) {
                Uri data = intent2.getData();
                if (data != null) {
                    baseActivity.getViewModel().handlePickedImage(data);
                }
            }
        } else {
            baseActivity.getViewModel().handlePickCancelled();
        }
    }
}
