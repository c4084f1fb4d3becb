/*
 * `TrackerRegistry` serves several unrelated roles, chosen by constructor: a serial task queue on
 * a one-thread pool, a holder of four tracker objects, a `uf0` builder, and a holder of four
 * views. All four fields are typed `Object` and cast at each use. Each method therefore works only
 * on an instance built by the matching constructor; otherwise it throws `ClassCastException`.
 * `getInstance` keeps one shared instance of the tracker form.
 */
package app.work.constraints;

import ab.fg0;
import ab.rq1;
import ab.uf0;
import ab.vf0;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import hb.k5_2;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TrackerRegistry {

    /**
     * Set on the first `getInstance` call; later calls ignore their arguments and return this same
     * object.
     */
    public static TrackerRegistry instance;
    /**
     * Class-level `synchronized` keeps two first-time callers from creating two instances.
     */
    public synchronized static TrackerRegistry getInstance(Context context, m4.a_2 taskExecutor) {
        if (instance == null) {
            instance = new TrackerRegistry(context, taskExecutor);
        }
        return instance;
    }

    // What these fields hold depends on the constructor that was used.
    public Object queue;
    public Object currentTask;
    public Object bbq;
    public Object executor;

    public TrackerRegistry() {
        queue = new ArrayDeque<>();
        currentTask = null;
        bbq = new LinkedBlockingQueue<>();
        // One core and one maximum thread, idle threads kept for 1 second, fed from the `bbq`
        // queue.
        executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, (BlockingQueue) bbq);
    }

    // Queues a task and starts it right away when no task is running.
    public void enqueue(rq1 task){
        task.a = this;
        ((ArrayDeque) queue).add(task);
        // If a task is already current, the new one waits in the deque until `runNext` is called
        // again.
        if((rq1) currentTask == null)
            runNext();
    }

    // Tasks run one after another on a single-thread executor.
    public void runNext(){
        // `poll` returns null on an empty deque, which clears `currentTask`, so the next `enqueue`
        // starts its task at once.
        currentTask = (rq1) ((ArrayDeque) queue).poll();
        if(currentTask != null){
            ((rq1) currentTask).executeOnExecutor((ThreadPoolExecutor) executor);
        }
    }

    /**
     * Needs an instance from the `(fg0, vf0)` constructor whose `queue` and `currentTask` hold a
     * `Long` and a `String`, or null.
     */
    public uf0 build(){
        k5_2.q0((Long) queue, Long.class);
        k5_2.q0((String) currentTask, String.class);
        return new uf0((fg0) bbq, (vf0) executor, (Long) queue, (String) currentTask);
    }

    /**
     * Fills all four fields with tracker objects built from the application context, so the queue
     * methods cannot be used on this form.
     */
    public TrackerRegistry(Context context, m4.a_2 taskExecutor) {
        Context appContext = context.getApplicationContext();
        this.bbq = new h4.a_2(appContext, taskExecutor);
        this.executor = new h4.b_2(appContext, taskExecutor);
        this.queue = new h4.e_2(appContext, taskExecutor);
        this.currentTask = new h4.f_2(appContext, taskExecutor);
    }

    /**
     * `queue` and `currentTask` stay null until set elsewhere.
     */
    public TrackerRegistry(fg0 first, vf0 second){
        this.bbq = first;
        this.executor = second;
    }

    /**
     * Keeps four views in the generic fields: the layout in `bbq`, the image in `executor`, the
     * item in `queue` and the player in `currentTask`.
     */
    public TrackerRegistry(ConstraintLayout layout, ImageView supportPic , View supportItem, PlayerView playerView){
        this.bbq = layout;
        this.executor = supportPic;
        this.queue = supportItem;
        this.currentTask = playerView;
    }
}
