/*
 * Handles a click on one enhance-quality choice for a picked image. It closes
 * SelectEnhanceModeDialog and, if the dialog's activity is an ImagePickerActivity, passes it the
 * choice's flag and then the image uri. The fragment, uri and flag are fixed at construction.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

import runtime.Intrinsics;

public final class PickedUriClickListener implements View.OnClickListener {
	public final SelectEnhanceModeDialog fragment;
	public final Uri uri;
	public final boolean flag;

	public PickedUriClickListener(SelectEnhanceModeDialog fragment, Uri uri, boolean flag) {
		this.fragment = fragment;
		this.uri = uri;
		this.flag = flag;
	}

	@Override
	public final void onClick(View view) {
		SelectEnhanceModeDialog _this = fragment;
		Uri uri = this.uri;
		boolean flag = this.flag;
		int i = SelectEnhanceModeDialog.COMPANION;
		Intrinsics.g(_this, "this$0");
		Intrinsics.g(uri, "$uri");
		_this.dismiss();
		androidx.fragment.app.FragmentActivity hostActivity = _this.getActivity();
		boolean isImagePicker = hostActivity instanceof ImagePickerActivity;
		androidx.fragment.app.FragmentActivity candidate = hostActivity;
		if (!isImagePicker) {
			candidate = null;
		}
		ImagePickerActivity imagePickerActivity = (ImagePickerActivity) candidate;
		if (imagePickerActivity != null) {
			// The quality flag is stored before openResult(uri) is called. With any other host
			// activity, the click only dismisses the dialog.
			imagePickerActivity.setQualityFlag(flag);
			imagePickerActivity.openResult(uri);
		}
	}
}
