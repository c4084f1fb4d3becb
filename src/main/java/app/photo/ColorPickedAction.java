/*
 * Callback that takes a picked color's hex digits, adds a "#" prefix and passes the result to the
 * view model as a custom color.
 */
package app.photo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

public final class ColorPickedAction extends Lambda<Unit> implements Function1<String, Unit> {

    public final EditBackgroundFragment fragment;

    @Override
    public Unit invoke(String colorHex) {
        Intrinsics.checkNotNullParameter(colorHex, "colorHex");
        // For example, "FF0000" is stored as "#FF0000". A null argument has already thrown above.
        fragment.getViewModel().addCustomColor("#" + colorHex);
        return Unit.INSTANCE;
    }

    public ColorPickedAction(EditBackgroundFragment fragment) {
        // An arity of 1 matches Function1's single argument.
        super(1);
        this.fragment = fragment;
    }
}
