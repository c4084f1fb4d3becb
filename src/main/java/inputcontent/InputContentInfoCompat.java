/*
 * Wraps one of two interchangeable ways of holding input content: a content URI, a ClipDescription
 * and a link URI. InputContentInfoApi25 delegates every call to a platform InputContentInfo.
 * InputContentInfoPlaceholder just stores the three values, has a no-op requestPermission, and its
 * unwrap returns null. Callers such as InputContentCommitter go through impl only, so they never
 * need to know which one they hold.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public final InputContentInfoImpl impl;

    /**
     * Delegates to the platform InputContentInfo class, which first appeared in SDK 25.
     */
    public static final class InputContentInfoApi25 implements InputContentInfoImpl {
        public final InputContentInfo info;

        public InputContentInfoApi25(Object obj) {
            // Throws ClassCastException unless obj is an InputContentInfo.
            this.info = (InputContentInfo) obj;
        }

        @Override
        public final Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public final ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override
        public final Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public final void requestPermission() {
            this.info.requestPermission();
        }

        @Override
        public final Object unwrap() {
            // Returns the platform object itself, which InputContentCommitter casts back and puts
            // into the extras bundle.
            return this.info;
        }

        /**
         * Builds a new platform object from the three values instead of wrapping an existing one.
         */
        public InputContentInfoApi25(Uri uri, ClipDescription clipDescription, Uri linkUri) {
            this.info = new InputContentInfo(uri, clipDescription, linkUri);
        }
    }

    /**
     * Values are returned exactly as given, including null.
     */
    public static final class InputContentInfoPlaceholder implements InputContentInfoImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public InputContentInfoPlaceholder(Uri uri, ClipDescription clipDescription, Uri linkUri) {
            this.contentUri = uri;
            this.description = clipDescription;
            this.linkUri = linkUri;
        }

        @Override
        public final Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public final Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        public final void requestPermission() {
        }

        @Override
        public final Object unwrap() {
            // Callers that unwrap must be ready for null from this implementation.
            return null;
        }
    }

    public interface InputContentInfoImpl {
        Uri getContentUri();

        ClipDescription getDescription();

        Uri getLinkUri();

        void requestPermission();

        Object unwrap();
    }

    /**
     * The wrapper adds no behavior of its own; every call goes through impl.
     */
    public InputContentInfoCompat(InputContentInfoImpl inputContentInfoImpl) {
        this.impl = inputContentInfoImpl;
    }
}
