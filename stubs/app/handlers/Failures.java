// Stand-in for the R8-outlined helper that the copied code calls as Failures.raise(error) from a
// posted Runnable (a library lambda of the form () -> { throw error; }): it rethrows the error.
package app.handlers;

public final class Failures {
    private Failures() {
    }

    public static void raise(Object error) {
        Failures.<RuntimeException>rethrow((Throwable) error);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
