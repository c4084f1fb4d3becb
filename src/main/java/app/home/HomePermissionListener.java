/*
 * Reacts to a single permission request made from the home screen for a given action code. When
 * granted, it opens the screen that code's kind selects; when permanently denied, it shows the
 * permission popup; when a rationale is due, it lets the request go on.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.util.ActionKind;

import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class HomePermissionListener implements PermissionListener {
    public final HomeActivity activity;
    public final int permissionAction;

    public HomePermissionListener(int i, HomeActivity homeActivity) {
        this.permissionAction = i;
        this.activity = homeActivity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        // Kinds 0 to 4 are handled: 0 opens the photo picker, 1 shows the enhancing interstitial
        // before the enhance screen, 2 opens remove background, 3 opens effect selection, 4 opens
        // the style tool; any other kind does nothing.
        int actionType = ActionKind.kindOf(this.permissionAction);
        if (actionType == 0) {
            this.activity.openPhotoPicker();
        } else if (actionType == 1) {
            this.activity.getViewModel().showEnhancingInterstitial();
            this.activity.openEnhanceScreen();
        } else if (actionType == 2) {
            this.activity.openRemoveBackgroundScreen();
        } else if (actionType != 3) {
            if (actionType == 4) {
                this.activity.openStyleTool();
            }
        } else {
            Context context = this.activity;
            Intent intent = new Intent(context, EffectSelectionActivity.class);
            // Sets extra_is_photo_selected to false and starts the effect selection screen from
            // the home activity.
            intent.putExtra("extra_is_photo_selected", false);
            context.startActivity(intent);
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // A plain denial does nothing, so the request can be made again later; only a permanent
        // denial, where the system dialog no longer appears, leads to the popup.
        if (permissionDeniedResponse != null && permissionDeniedResponse.isPermanentlyDenied()) {
            HomeActivity.showPermissionPopup(this.activity);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // Continuing lets the system permission dialog proceed without a custom rationale shown
        // first.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }
}
