// Stand-in for Crashlytics' DisabledBreadcrumbSource under its R8 name sd.c_2: registering a
// handler does nothing, as in the library.
package sd;

public class c_2 implements b_2 {
    @Override
    public void e(a_2 handler) {
    }
}
