// Stands in for androidx.core.view.ContentInfoCompat (R8 name p0.c_2) as inputcontent/InputContentCommitter
// calls it: b_2 is ContentInfoCompat.BuilderCompat (b = setLinkUri, a = setExtras), a_2 the API 31
// builder and c_3 the older one. Both hand on to the real ContentInfoCompat.Builder.
package p0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public final class c_2 {
    private c_2() {
    }

    public interface b_2 {
        void b(Uri linkUri);

        void a(Bundle extras);

        ContentInfoCompat build();
    }

    public static class a_2 implements b_2 {
        private final ContentInfoCompat.Builder builder;

        public a_2(ClipData clip, int source) {
            this.builder = new ContentInfoCompat.Builder(clip, source);
        }

        @Override
        public void b(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void a(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public ContentInfoCompat build() {
            return builder.build();
        }
    }

    public static final class c_3 extends a_2 {
        public c_3(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
