// Stand-in for Crashlytics' BreadcrumbSource under its R8 name sd.b_2: e = registerBreadcrumbHandler.
package sd;

public interface b_2 {
    void e(a_2 handler);
}
