/*
 * Serves two roles over one target. As a Tasks continuation, it deletes the file of a successfully
 * stored report and returns true, or returns false when the task failed. As a listener-set event,
 * it reports the target PlaybackInfo's suppression reason to a Player.Listener.
 */
package app.handlers;

import java.io.File;
import java.util.Objects;

import da.NativeAd;
import androidx.media3.common.Player;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import td.FileCleaner;
import td.StoredReport;

public final class FileDeleteCallback implements n1.l_2.a_2, Continuation, NativeAd.Listener {
    public final Object target;

    public FileDeleteCallback(Object obj) {
        this.target = obj;
    }

    @Override // Continuation
    public Object then(Task task) {
        Objects.requireNonNull((FileCleaner) this.target);
        boolean handled;
        if (task.isSuccessful()) {
            StoredReport storedReport = (StoredReport) task.getResult();
            storedReport.getReport();
            File file = storedReport.getFile();
            // The result reflects task success, not deletion: true is returned even when delete
            // fails.
            if (file.delete()) {
                file.getPath();
            } else {
                file.getPath();
            }
            handled = true;
        } else {
            task.getException();
            handled = false;
        }
        return handled;
    }

    @Override // ListenerSet.Event
    public void b(Object obj) {
        ((Player.Listener) obj).onPlaybackSuppressionReasonChanged(((PlaybackInfo) this.target).playbackSuppressionReason);
    }
}
