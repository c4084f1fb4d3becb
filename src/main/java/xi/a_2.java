/*
 * Attaches one throwable to another as suppressed. Throwable.addSuppressed is used when the
 * runtime SDK level is at least 19 or unknown, and the superclass handles it otherwise. The level
 * is read by reflection once, when a_3 is initialised.
 */
package xi;

public class a_2 extends wi.a_2 {

    public static final class a_3 {
        public static final Integer a = getSdkInt();

         /**
          * Returns null when the Build class is absent, the field is not an Integer, or its value
          * is not positive, as on a plain JVM.
          */
         private static Integer getSdkInt() {
             Integer sdkVersion = null;

             try {
                 final Object field = Class
                         .forName("android.os.Build$VERSION")
                         .getField("SDK_INT")
                         .get(null);

                 if (field instanceof Integer) {
                     sdkVersion = (Integer) field;
                 }
             } catch (Throwable t) { /* not available */ }

             if (sdkVersion != null && sdkVersion > 0) {
                 return sdkVersion;
             } else {
                 return null;
             }
         }

    }

    @Override
    public void a(Throwable throwable, Throwable cause) {
        final Integer sdkInt = a_3.a;
        // A null level counts as 19 or above, so addSuppressed is also used off Android.
        final boolean sdkInt19 = sdkInt == null || sdkInt >= 19;

        if (sdkInt19) {
            throwable.addSuppressed(cause);
        } else {
            super.a(throwable, cause);
        }
    }
}
