/*
 * Bridges one captured target to several callback interfaces, with kind used only to split
 * activity results. Kind 2 treats the result as a Boolean for a CropImageActivity, and every other
 * kind reads a picker result into a BaseActivity's view model. The other callbacks forward to the
 * target: a tri-state check, storing a deferred provider's value, a listener call and an Epoxy
 * click.
 */
package app.handlers;

import app.base.BaseActivity;
import app.epoxy.CameraEpoxyModel;
import app.epoxy.CameraEpoxyModel_;
import ixvelio.app.remove.screen.picker.ImagePickerController;
import u1.n_2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.canhub.cropper.CropImageActivity;

public final class ResultHandler implements n1.l_2.a_2, u1.s_2.g_2, androidx.activity.result.ActivityResultCallback, com.google.firebase.inject.Deferred.DeferredHandler, com.airbnb.epoxy.OnModelClickListener {
    /**
     * Only onActivityResult reads this field, and any value other than 2 takes the picker path.
     */
    public final int kind;
    public final Object target;

    public ResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int d(Object o) {
        // Maps e() returning true to 1 and false to 0, and a thrown u1.s_2.c_2 to -1, so callers
        // see three outcomes.
        try {
            return ((n_2) o).e((l1.t_2) this.target) ? 1 : 0;
        } catch (u1.s_2.c_2 unused) {
            return -1;
        }
    }

    /**
     * Runs once the deferred dependency is available and stores its value into the target's b
     * holder.
     */
    @Override
    public final void handle(com.google.firebase.inject.Provider deferred) {
        ((qd.c_2) this.target).b.set((qd.a_2) deferred.get());
    }

    @Override
    public final void b(Object obj) {
        ((l1.q0_2.d_2) obj).F((m1.b_2) this.target);
    }

    @Override
    public final void onClick(com.airbnb.epoxy.EpoxyModel model, Object itemHolder, View itemView, int position) {
        ImagePickerController.onItemClicked((ImagePickerController) this.target, (CameraEpoxyModel_) model, (CameraEpoxyModel.Holder) itemHolder, itemView, position);
    }

    @Override
    public final void onActivityResult(Object obj) {
        BaseActivity baseActivity;
        switch (this.kind) {
            case 2:
                CropImageActivity cropImageActivity = (CropImageActivity) this.target;
                Boolean bool = (Boolean) obj;
                // A true result passes the activity's Y field to J, and false passes null.
                cropImageActivity.J(bool.booleanValue() ? cropImageActivity.Y : null);
                break;
            default:
                baseActivity = (BaseActivity) this.target;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                // Same flow as the other picker callbacks, except that a picked URI goes to
                // handleSelectedImage and the sample flag is set before it.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        baseActivity.isSampleImage = intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
                    }
                    Intent intent2 = result.getData();
                    if (intent2 != null) {
                        Uri data2 = intent2.getData();
                        if (data2 != null) {
                            baseActivity.getViewModel().handleSelectedImage(data2);
                        }
                    }
                } else {
                    baseActivity.getViewModel().handlePickCancelled();
                }
        }
    }
}
