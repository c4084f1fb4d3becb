// Stands in for io.reactivex.rxjava3.disposables.Disposable under the name disposable/CompositeDisposable
// implements (the copy implements dispose only).
package disposable;

public interface Disposable {
    void dispose();
}
