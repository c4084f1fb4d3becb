// Stand-in for io.reactivex.functions.Action (RxJava 2, renamed functions.Job by the copied code):
// a piece of work run once, which may throw.
package functions;

public interface Job {
    void run() throws Exception;
}
