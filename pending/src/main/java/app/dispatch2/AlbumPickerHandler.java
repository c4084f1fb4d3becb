package app.dispatch2;

import android.view.View;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.epoxy.AlbumEpoxyModel;
import albums.AlbumItem;
import ixvelio.app.remove.screen.picker.AlbumPickerController;

/**
 * The single field is cast per callback: an event key in b, a task dispatcher in e, and a
 * controller in f.
 */
public final class AlbumPickerHandler implements n1.l_2.a_2, tb.a_2, com.airbnb.epoxy.j0_2 {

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
    public Object e(tb.i task) {
        tb.j_2 taskDispatcher = (tb.j_2) this.listener;
        ExecutorService executor = td.i0_2.a;

        // Passes the task's result on success, otherwise its exception. requireNonNull turns a
        // failed task without an exception into an immediate NullPointerException.
        if (task.p()) {
            Object result = task.l();
            taskDispatcher.b(result);
        } else {
            Exception error = task.k();
            Objects.requireNonNull(error);
            taskDispatcher.a(error);
        }

        return null;
    }

    @Override
    public void f(com.airbnb.epoxy.r model, Object obj, View view, int position) {
        AlbumPickerController controller = (AlbumPickerController) this.listener;
        AlbumEpoxyModel modelClicked = (AlbumEpoxyModel) model;
        AlbumItem.Holder epoxyHolder = (AlbumItem.Holder) obj;
        AlbumPickerController.onAlbumClicked(controller, modelClicked, epoxyHolder, view, position);
    }
}
