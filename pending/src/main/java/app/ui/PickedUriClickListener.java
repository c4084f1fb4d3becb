package app.ui;

import android.net.Uri;
import android.view.View;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

import runtime.Intrinsics;

/**
 * Opens the picked image in the picker's result flow with the chosen quality flag.
 */
public final class PickedUriClickListener implements View.OnClickListener {
	public final EnhanceFragment fragment;
	public final Uri uri;
	public final boolean flag;

	public PickedUriClickListener(EnhanceFragment fragment, Uri uri, boolean flag) {
		this.fragment = fragment;
		this.uri = uri;
		this.flag = flag;
	}

	@Override
	public final void onClick(View view) {
		EnhanceFragment _this = fragment;
		Uri uri = this.uri;
		boolean flag = this.flag;
		int i = EnhanceFragment.REQUEST_CODE;
		Intrinsics.g(_this, "this$0");
		Intrinsics.g(uri, "$uri");
		// The fragment is dismissed first; the flag and uri then go to the host only when it is
		// ImagePickerActivity, otherwise the click does nothing more.
		_this.w0();
		androidx.fragment.app.FragmentActivity hostActivity = _this.f();
		boolean isImagePicker = hostActivity instanceof ImagePickerActivity;
		androidx.fragment.app.FragmentActivity candidate = hostActivity;
		if (!isImagePicker) {
			candidate = null;
		}
		ImagePickerActivity imagePickerActivity = (ImagePickerActivity) candidate;
		if (imagePickerActivity != null) {
			imagePickerActivity.qualityFlag = flag;
			imagePickerActivity.openResult(uri);
		}
	}
}
