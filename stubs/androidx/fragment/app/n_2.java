// Stands in for androidx.fragment.app.Fragment under its R8 name n_2 (as xk/a_2 calls it): j0() is
// requireActivity().
package androidx.fragment.app;

public class n_2 extends Fragment {
    public final FragmentActivity j0() {
        return requireActivity();
    }
}
