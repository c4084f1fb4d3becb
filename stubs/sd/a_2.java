// Stand-in for Crashlytics' BreadcrumbHandler under its R8 name sd.a_2 (Crashlytics is not on the
// classpath): the copied code only passes handlers along.
package sd;

public interface a_2 {
}
