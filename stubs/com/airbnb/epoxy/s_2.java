// Stand-in for com.airbnb.epoxy.EpoxyModelWithHolder under its R8 name s_2 (epoxy 4.6.3, served),
// with the R8-named EpoxyModel members the copied code calls; each hands on to the real member:
// h is the span size override, y() onMutation(), u/v/t the id(...) overloads, l(controller)
// addWithDebugValidation(controller), B(EpoxyHolder) the typed unbind bridge that unbind(T) hands on to.
package com.airbnb.epoxy;

public abstract class s_2<T extends EpoxyHolder> extends EpoxyModelWithHolder<T> {
    // EpoxyModel.spanSizeOverride
    public EpoxyModel.SpanSizeOverrideCallback h;

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        EpoxyModel.SpanSizeOverrideCallback override = h;
        if (override != null) {
            return override.getSpanSize(totalSpanCount, position, itemCount);
        }
        return super.getSpanSize(totalSpanCount, position, itemCount);
    }

    // EpoxyModel.onMutation()
    public final void y() {
        onMutation();
    }

    // EpoxyModel.id(CharSequence)
    public EpoxyModel<T> u(CharSequence key) {
        return id(key);
    }

    // EpoxyModel.id(CharSequence, CharSequence...)
    public EpoxyModel<T> v(CharSequence key, CharSequence otherKey) {
        return id(key, otherKey);
    }

    // EpoxyModel.id(long)
    public EpoxyModel<T> t(long id) {
        return id(id);
    }

    // EpoxyModelWithHolder.unbind(EpoxyHolder), the bridge R8 names B(p)
    public void B(EpoxyHolder holder) {
    }

    @Override
    public void unbind(T holder) {
        super.unbind(holder);
        B(holder);
    }

    // EpoxyModel.addWithDebugValidation(EpoxyController)
    public final void l(EpoxyController controller) {
        addWithDebugValidation(controller);
    }
}
