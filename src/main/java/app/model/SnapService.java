/*
 * Describes one editing service shown to the user: a service key string and four resource IDs for
 * its icon, background, short label and full label. Equality and hashing use all five values.
 * shouldHighlight also reads a saved counter from shared preferences, so its answer can change
 * while the object stays the same.
 */
package app.model;

import android.content.Context;

import ixvelio.app.remove.IxveLioApplication;

import z.e_2;

public final class SnapService {
    public final int backgroundRes;
    public final int fullLabelRes;
    public final int iconRes;

    /**
     * Compared with plain string equality; only the key remove_background can ever be highlighted.
     */
    public final String service;
    public final int shortLabelRes;

    public SnapService(String service, int iconRes, int backgroundRes, int shortLabelRes, int fullLabelRes) {
        this.service = service;
        this.iconRes = iconRes;
        this.backgroundRes = backgroundRes;
        this.shortLabelRes = shortLabelRes;
        this.fullLabelRes = fullLabelRes;
    }

    // True for background removal while at most three images have been saved.
    public final boolean shouldHighlight() {
        if (e_2.a(this.service, "remove_background")) {
            // Needs the application's static instance to be set; when it is null, this path ends
            // in an exception instead of returning false.
            Context context = IxveLioApplication.instance;
            if (context == null) {
                e_2.o("instance");
                throw null;
            }
            // Mode 0 is private preferences, and a missing key counts as 0. So a fresh install is
            // highlighted, counts from 0 to 3 stay highlighted, and a count of 4 turns it off.
            if (context.getSharedPreferences("snap_edit", 0).getInt("SAVED_ANIME_IMAGE_COUNT", 0) <= 3) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapService)) {
            return false;
        }
        SnapService snapService = (SnapService) obj;
        if (!e_2.a(this.service, snapService.service)) {
            return false;
        }
        if (this.iconRes != snapService.iconRes) {
            return false;
        }
        if (this.backgroundRes != snapService.backgroundRes) {
            return false;
        }
        if (this.shortLabelRes != snapService.shortLabelRes) {
            return false;
        }
        return this.fullLabelRes == snapService.fullLabelRes;
    }

    @Override
    public int hashCode() {
        // Dereferences service, so the key must be non-null for hashing, although equals accepts
        // null.
        int hash = this.service.hashCode() * 31;
        int hash2 = (Integer.hashCode(this.iconRes) + hash) * 31;
        int hash3 = (Integer.hashCode(this.backgroundRes) + hash2) * 31;
        int hash4 = (Integer.hashCode(this.shortLabelRes) + hash3) * 31;
        return Integer.hashCode(this.fullLabelRes) + hash4;
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.StringBuilders.create("SnapService(service=");
        builder.append(this.service);
        builder.append(", iconRes=");
        builder.append(this.iconRes);
        builder.append(", backgroundRes=");
        builder.append(this.backgroundRes);
        builder.append(", shortLabelRes=");
        builder.append(this.shortLabelRes);
        builder.append(", fullLabelRes=");
        return builder.append(this.fullLabelRes).append(')').toString();
    }
}
