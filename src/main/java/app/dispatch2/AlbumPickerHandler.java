/*
 * One object serves three callback interfaces, and only the field's runtime type decides which of
 * them can work. then passes a finished Task's outcome on to a TaskCompletionSource: the result on
 * success, the exception otherwise. onClick passes the clicked model, its holder, the view and the
 * position to the controller's static onAlbumClicked.
 */
package app.dispatch2;

import android.view.View;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.epoxy.AlbumEpoxyModel;
import epoxy.AlbumModel;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import ixvelio.app.remove.screen.picker.AlbumPickerController;

/**
 * The single field is cast per callback: an event key in b, a task completion source in then, and
 * a controller in onClick.
 */
public final class AlbumPickerHandler implements n1.l_2.a_2, Continuation, OnModelClickListener {

    /**
     * A field of the wrong kind is accepted by the constructor and only fails with
     * ClassCastException when the mismatched callback runs.
     */
    public final Object listener;

    public AlbumPickerHandler(Object obj) {
        this.listener = obj;
    }

    @Override
    public void b(Object obj) {
        r1.b_2.a_2 callback = (r1.b_2.a_2) this.listener;
        r1.b_2 listener = (r1.b_2) obj;
        listener.P(callback);
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource taskDispatcher = (TaskCompletionSource) this.listener;
        ExecutorService executor = td.i0_2.a;

        // If the task failed without an exception, requireNonNull throws NullPointerException and
        // the completion source is left incomplete.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            taskDispatcher.setResult(result);
        } else {
            Exception error = task.getException();
            Objects.requireNonNull(error);
            taskDispatcher.setException(error);
        }

        // The forwarded value travels through the completion source; the continuation itself
        // always yields null.
        return null;
    }

    @Override
    public void onClick(EpoxyModel model, Object obj, View view, int position) {
        AlbumPickerController controller = (AlbumPickerController) this.listener;
        AlbumEpoxyModel modelClicked = (AlbumEpoxyModel) model;
        AlbumModel.AlbumHolder epoxyHolder = (AlbumModel.AlbumHolder) obj;
        AlbumPickerController.onAlbumClicked(controller, modelClicked, epoxyHolder, view, position);
    }
}
