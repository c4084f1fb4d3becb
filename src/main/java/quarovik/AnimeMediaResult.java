/*
 * Immutable record of six values: five strings that must not be null and one Uri that may be null.
 * The constructors check the strings for null, equals and hashCode cover every field, and toString
 * lists them by name. copy$default builds a changed copy, taking each field either from an
 * existing instance or from its arguments as chosen by a bit mask.
 */
package quarovik;

import android.net.Uri;
import android.support.v4.media.StringBuilders;

import text.HashSteps;

import text.ToStringEnds;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AnimeMediaResult {
    public final String animeImagePath;
    public final Uri animeImageGalleryUri;
    public final String outputImageId;
    public final String videoUrl;
    public final String videoGalleryPath;
    public final String videoInternalStoragePath;

    /**
     * Compares the six fields in declaration order and stops at the first difference; areEqual
     * treats two nulls as equal, which matters only for the Uri.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimeMediaResult)) {
            return false;
        }
        AnimeMediaResult animeMediaResult = (AnimeMediaResult) obj;
        if (!Intrinsics.areEqual(this.animeImagePath, animeMediaResult.animeImagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.animeImageGalleryUri, animeMediaResult.animeImageGalleryUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outputImageId, animeMediaResult.outputImageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoUrl, animeMediaResult.videoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoGalleryPath, animeMediaResult.videoGalleryPath)) {
            return false;
        }
        return Intrinsics.areEqual(this.videoInternalStoragePath, animeMediaResult.videoInternalStoragePath);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. The Uri, the only field
        // allowed to be null, adds 0 when absent, so equal objects give equal hashes as equals
        // requires.
        int hashCode = this.animeImagePath.hashCode() * 31;
        Uri uri = this.animeImageGalleryUri;
        return this.videoInternalStoragePath.hashCode() + HashSteps.a(this.videoGalleryPath, HashSteps.a(this.videoUrl, HashSteps.a(this.outputImageId, (hashCode + (uri == null ? 0 : uri.hashCode())) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        // The output reads AnimeMediaResult(animeImagePath=..., ..., videoInternalStoragePath=...)
        // with the fields in declaration order and a closing parenthesis.
        StringBuilder b = StringBuilders.create("AnimeMediaResult(animeImagePath=");
        b.append(this.animeImagePath);
        b.append(", animeImageGalleryUri=");
        b.append(this.animeImageGalleryUri);
        b.append(", outputImageId=");
        b.append(this.outputImageId);
        b.append(", videoUrl=");
        b.append(this.videoUrl);
        b.append(", videoGalleryPath=");
        b.append(this.videoGalleryPath);
        b.append(", videoInternalStoragePath=");
        return ToStringEnds.b(b, this.videoInternalStoragePath, ')');
    }

    public AnimeMediaResult(String animeImagePath, Uri animeImageGalleryUri, String outputImageId, String videoUrl, String videoGalleryPath, String videoInternalStoragePath) {
        Intrinsics.checkNotNullParameter(animeImagePath, "animeImagePath");
        Intrinsics.checkNotNullParameter(outputImageId, "outputImageId");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(videoGalleryPath, "videoGalleryPath");
        Intrinsics.checkNotNullParameter(videoInternalStoragePath, "videoInternalStoragePath");
        this.animeImagePath = animeImagePath;
        this.animeImageGalleryUri = animeImageGalleryUri;
        this.outputImageId = outputImageId;
        this.videoUrl = videoUrl;
        this.videoGalleryPath = videoGalleryPath;
        this.videoInternalStoragePath = videoInternalStoragePath;
    }

    /**
     * Each set mask bit takes a field from the given instance instead of the argument: bit 1
     * animeImagePath, 2 the Uri, 4 outputImageId, 8 videoUrl, 16 videoGalleryPath, 32
     * videoInternalStoragePath. For example, mask 59 (all bits but 4) keeps every field of the
     * source except outputImageId, which comes from the argument.
     */
    public static AnimeMediaResult copy$default(AnimeMediaResult animeMediaResult, String animeImagePath, Uri animeImageGalleryUri, String outputImageId, String videoUrl, String videoGalleryPath, String videoInternalStoragePath, int mask) {
        if ((mask & 1) != 0) {
            animeImagePath = animeMediaResult.animeImagePath;
        }
        Uri galleryUri = (mask & 2) != 0 ? animeMediaResult.animeImageGalleryUri : animeImageGalleryUri;
        if ((mask & 4) != 0) {
            outputImageId = animeMediaResult.outputImageId;
        }
        if ((mask & 8) != 0) {
            videoUrl = animeMediaResult.videoUrl;
        }
        if ((mask & 16) != 0) {
            videoGalleryPath = animeMediaResult.videoGalleryPath;
        }
        if ((mask & 32) != 0) {
            videoInternalStoragePath = animeMediaResult.videoInternalStoragePath;
        }
        Objects.requireNonNull(animeMediaResult);
        // These are the constructor's null checks, so a null string argument whose bit is clear
        // fails here with that parameter's name.
        Intrinsics.checkNotNullParameter(animeImagePath, "animeImagePath");
        Intrinsics.checkNotNullParameter(outputImageId, "outputImageId");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(videoGalleryPath, "videoGalleryPath");
        Intrinsics.checkNotNullParameter(videoInternalStoragePath, "videoInternalStoragePath");
        return new AnimeMediaResult(animeImagePath, galleryUri, outputImageId, videoUrl, videoGalleryPath, videoInternalStoragePath);
    }

    /**
     * A set bit replaces that field with its default, an empty string or a null Uri; a clear bit
     * keeps the passed value.
     */
    public AnimeMediaResult(String animeImagePath, Uri animeImageGalleryUri, String outputImageId, String videoUrl, String videoGalleryPath, String videoInternalStoragePath, int mask) {
        this((mask & 1) != 0 ? "" : animeImagePath, (mask & 2) != 0 ? null : animeImageGalleryUri, (mask & 4) != 0 ? "" : outputImageId, (mask & 8) != 0 ? "" : videoUrl, (mask & 16) != 0 ? "" : videoGalleryPath, (mask & 32) != 0 ? "" : videoInternalStoragePath);
    }

    /**
     * Mask 63 sets all six bits, so every string becomes empty and the Uri null, giving an
     * all-empty instance that passes the null checks.
     */
    public AnimeMediaResult() {
        this((String) null, (Uri) null, (String) null, (String) null, (String) null, (String) null, 63);
    }
}
