// Stand-in for the type of valnetra.Results's static lazyLoader field (R8 name loading.LazyLoader);
// no members are used.
package loading;

public class LazyLoader {
}
