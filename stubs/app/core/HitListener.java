// Stand-in for Tag Manager's stored-hit callback interface, under the name the copied code uses.
package app.core;

public interface HitListener {
    void process(HitRecord hit);
}
