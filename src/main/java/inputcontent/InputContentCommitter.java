/*
 * Commits rich content from an input method into its view. On SDK 25 and up with the flag set, it
 * first requests permission and attaches the platform content info to the extras. It then builds a
 * clip from the content's URI and description, adds the link URI and extras, and hands the payload
 * to z_2.l.
 */
package inputcontent;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import p0.z_2;

public final class InputContentCommitter implements CommitContentListener {
    public final View view;

    public final boolean commitContent(InputContentInfoCompat contentInfoCompat, int flags, Bundle bundle) {
        boolean committed = false;
        View view = this.view;
        // If the permission request throws, nothing is committed and false is returned.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                contentInfoCompat.impl.requestPermission();
            } catch (Exception e) {
                return committed;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) contentInfoCompat.impl.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied so that adding the content info leaves it
                // unchanged.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(contentInfoCompat.impl.getDescription(), new ClipData.Item(contentInfoCompat.impl.getContentUri()));
        // SDK 31 and up uses one builder class and older releases another. Both get the same clip
        // and source value 2.
        p0.c_2.b_2 builder = Build.VERSION.SDK_INT >= 31 ? new p0.c_2.a_2(clipData, 2) : new p0.c_2.c_3(clipData, 2);
        builder.b(contentInfoCompat.impl.getLinkUri());
        builder.a(bundle);
        // Returns true exactly when z_2.l returns null for this view and payload.
        return z_2.l(view, builder.build()) == null ? true : committed;
    }

    public InputContentCommitter(View view) {
        this.view = view;
    }
}
