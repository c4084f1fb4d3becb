// Stand-in for com.facebook.appevents.suggestedevents.ViewOnClickListener under its R8 name n7.h_2
// (facebook-core 16.3.0 is served, but the member the copied code calls is private there): C is the
// Companion, whose c(queriedEvent, buttonText, dense) hands on to the Companion's
// processPredictedResult(String, String, float[]).
package n7;

import com.facebook.appevents.suggestedevents.ViewOnClickListener;

import java.lang.reflect.Method;

public final class h_2 {
    public static final Companion C = new Companion();

    private h_2() {
    }

    public static final class Companion {
        private Companion() {
        }

        // ViewOnClickListener.Companion.processPredictedResult(String, String, float[])
        public void c(String queriedEvent, String buttonText, float[] dense) {
            try {
                Method method = ViewOnClickListener.Companion.getClass().getDeclaredMethod(
                        "processPredictedResult", String.class, String.class, float[].class);
                method.setAccessible(true);
                method.invoke(ViewOnClickListener.Companion, queriedEvent, buttonText, dense);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
