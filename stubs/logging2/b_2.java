// Stand-in for okhttp3.logging.HttpLoggingInterceptor under its R8 name logging2.b_2. Only its
// nested Logger interface is used: a_2 is HttpLoggingInterceptor.Logger, a(String) is log(String)
// under its R8 name, and log(String) hands on to it.
package logging2;

import okhttp3.logging.HttpLoggingInterceptor;

public final class b_2 {
    private b_2() {
    }

    // HttpLoggingInterceptor.Logger
    public interface a_2 extends HttpLoggingInterceptor.Logger {
        // HttpLoggingInterceptor.Logger.log(String)
        void a(String message);

        @Override
        default void log(String message) {
            a(message);
        }
    }
}
