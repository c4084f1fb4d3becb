/*
 * Shared callback that records sharing as submitted by writing submitted_sharing as true into the
 * "snap_edit" preferences through PreferenceWriter.
 */
package app.base;

import ixvelio.app.remove.IxveLioApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MarkSharingSubmitted extends Lambda implements Function0 {
    public static final MarkSharingSubmitted INSTANCE = new MarkSharingSubmitted();

    public MarkSharingSubmitted() {
        super(0);
    }

    @Override
    public Object invoke() {
        IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
        if (ixveLioApplication != null) {
            PreferenceWriter.savePreference(ixveLioApplication, "snap_edit", 0, "submitted_sharing", true);
            return Unit.INSTANCE;
        }
        // Reached only when the application singleton is not yet set; it throws, so nothing is
        // written.
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }
}
