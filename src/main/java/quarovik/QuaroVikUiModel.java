/*
 * Holds one immutable snapshot of the result screen's UI state as twelve fields, built the way a
 * Kotlin data class is. A mask constructor fills in defaults, copy$default builds a changed copy,
 * and equals, hashCode and toString cover every field. Both construction paths end in the full
 * constructor, which rejects null results, originalImagePath or imageId and checks quaroVikTab.
 * currentResult, progressLoading and retryAfter may be null, and getResultCount, getTitle and
 * hasProgressLoading read from these fields.
 */
package quarovik;

import java.util.List;
import java.util.Objects;

import checks.EnumChecks;
import hashing.EnumHashes;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import state.ImageState;
import tabs.AnimeResultTabNames;

public final class QuaroVikUiModel {

    public final List<AnimeMediaResult> results;

    public final AnimeMediaResult currentResult;

    public final String originalImagePath;

    public final String imageId;

    public final ImageState.Progress progressLoading;

    public final boolean showImageSavedMessage;

    public final boolean showVideoSavedMessage;

    public final int quaroVikTab;

    public final boolean showRefreshTooltip;

    public final boolean hasError;

    public final boolean isEffectNotExists;

    public final Long retryAfter;

    // Each set bit of mask replaces the matching argument with its default value.
    public QuaroVikUiModel(List results, AnimeMediaResult currentResult, String originalImagePath, String imageId, ImageState.Progress progressLoading, boolean showImageSavedMessage, boolean showVideoSavedMessage, int quaroVikTab, boolean showRefreshTooltip, boolean hasError, boolean isEffectNotExists, Long retryAfter, int mask) {
        // Bits follow the argument order, from 1 for results up to 2048 for retryAfter. The
        // defaults are an empty list, null, empty strings, false, and 1 for quaroVikTab. For
        // example, mask 5 (1 + 4) gives an empty results list and an empty originalImagePath while
        // every other argument is used as passed.
        this((mask & 1) != 0 ? EmptyList.INSTANCE : results, (mask & 2) != 0 ? null : currentResult, (mask & 4) != 0 ? "" : originalImagePath, (mask & 8) != 0 ? "" : imageId, (mask & 16) != 0 ? null : progressLoading, (mask & 32) != 0 ? false : showImageSavedMessage, (mask & 64) != 0 ? false : showVideoSavedMessage, (mask & 128) != 0 ? 1 : quaroVikTab, (mask & 256) != 0 ? false : showRefreshTooltip, (mask & 512) != 0 ? false : hasError, (mask & 1024) != 0 ? false : isEffectNotExists, (mask & 2048) != 0 ? null : retryAfter);
    }

    public QuaroVikUiModel(List results, AnimeMediaResult currentResult, String originalImagePath, String imageId, ImageState.Progress progressLoading, boolean showImageSavedMessage, boolean showVideoSavedMessage, int quaroVikTab, boolean showRefreshTooltip, boolean hasError, boolean isEffectNotExists, Long retryAfter) {
        // Null checks cover only the non-nullable fields, and quaroVikTab is checked by
        // EnumChecks.requireValue before any field is set.
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(originalImagePath, "originalImagePath");
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        EnumChecks.requireValue(quaroVikTab, "quaroVikTab");
        this.results = results;
        this.currentResult = currentResult;
        this.originalImagePath = originalImagePath;
        this.imageId = imageId;
        this.progressLoading = progressLoading;
        this.showImageSavedMessage = showImageSavedMessage;
        this.showVideoSavedMessage = showVideoSavedMessage;
        this.quaroVikTab = quaroVikTab;
        this.showRefreshTooltip = showRefreshTooltip;
        this.hasError = hasError;
        this.isEffectNotExists = isEffectNotExists;
        this.retryAfter = retryAfter;
    }

    public final int getResultCount() {
        return this.results.size();
    }

    // First non-empty of the video URI and the result URI, else the source URI.
    public final String getTitle() {
        // With no current result, str stays null and the title is the empty string.
        AnimeMediaResult current = this.currentResult;
        String str = null;
        if (current != null) {
            String videoUri = current.videoGalleryPath;
            // An empty gallery path counts as absent, so the internal storage path is tried next.
            if (!(videoUri.length() > 0)) {
                videoUri = null;
            }
            if (videoUri == null) {
                String resultUri = current.videoInternalStoragePath;
                if (resultUri.length() > 0) {
                    str = resultUri;
                }
                // videoUrl is the last fallback and is returned even when empty; only a null path
                // becomes "" at the end. For example, an empty gallery path and an internal path
                // of /data/v.mp4 give /data/v.mp4.
                if (str == null) {
                    str = current.videoUrl;
                }
            } else {
                str = videoUri;
            }
        }
        return str == null ? "" : str;
    }

    public final boolean hasProgressLoading() {
        // True whenever a progress object is present, whatever its contents.
        return this.progressLoading != null;
    }

    public QuaroVikUiModel() {
        // 4095 sets all twelve mask bits, so none of the passed zeros, falses or nulls is used and
        // every field takes its default, including tab 1 in place of 0.
        this(null, null, null, null, null, false, false, 0, false, false, false, null, 4095);
    }

    // Each set bit of mask keeps the matching value of the given model.
    public static QuaroVikUiModel copy$default(QuaroVikUiModel quaroVikUiModel, List results, AnimeMediaResult currentResult, String originalImagePath, String imageId, ImageState.Progress progressLoading, boolean showImageSavedMessage, boolean showVideoSavedMessage, int quaroVikTab, boolean showRefreshTooltip, boolean hasError, boolean isEffectNotExists, Long retryAfter, int mask) {
        // Bits follow the same order as the mask constructor, but a set bit keeps the source value
        // instead of a default. For example, mask 4093 (4095 minus 2) keeps everything except
        // currentResult, which comes from the argument.
        List newResults = (mask & 1) != 0 ? quaroVikUiModel.results : results;
        AnimeMediaResult newCurrentResult = (mask & 2) != 0 ? quaroVikUiModel.currentResult : currentResult;
        String newOriginalImagePath = (mask & 4) != 0 ? quaroVikUiModel.originalImagePath : originalImagePath;
        String newImageId = (mask & 8) != 0 ? quaroVikUiModel.imageId : imageId;
        ImageState.Progress newProgressLoading = (mask & 16) != 0 ? quaroVikUiModel.progressLoading : progressLoading;
        boolean newShowImageSavedMessage = (mask & 32) != 0 ? quaroVikUiModel.showImageSavedMessage : showImageSavedMessage;
        boolean newShowVideoSavedMessage = (mask & 64) != 0 ? quaroVikUiModel.showVideoSavedMessage : showVideoSavedMessage;
        int newQuaroVikTab = (mask & 128) != 0 ? quaroVikUiModel.quaroVikTab : quaroVikTab;
        boolean newShowRefreshTooltip = (mask & 256) != 0 ? quaroVikUiModel.showRefreshTooltip : showRefreshTooltip;
        boolean newHasError = (mask & 512) != 0 ? quaroVikUiModel.hasError : hasError;
        boolean newIsEffectNotExists = (mask & 1024) != 0 ? quaroVikUiModel.isEffectNotExists : isEffectNotExists;
        Long newRetryAfter = (mask & 2048) != 0 ? quaroVikUiModel.retryAfter : retryAfter;
        // A null source model fails here even when mask reads none of its fields; with any set
        // bit, it has already failed on a field read above.
        Objects.requireNonNull(quaroVikUiModel);
        Intrinsics.checkNotNullParameter(newResults, "results");
        Intrinsics.checkNotNullParameter(newOriginalImagePath, "originalImagePath");
        Intrinsics.checkNotNullParameter(newImageId, "imageId");
        EnumChecks.requireValue(newQuaroVikTab, "quaroVikTab");
        return new QuaroVikUiModel(newResults, newCurrentResult, newOriginalImagePath, newImageId, newProgressLoading, newShowImageSavedMessage, newShowVideoSavedMessage, newQuaroVikTab, newShowRefreshTooltip, newHasError, newIsEffectNotExists, newRetryAfter);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuaroVikUiModel)) {
            return false;
        }
        QuaroVikUiModel quaroVikUiModel = (QuaroVikUiModel) obj;
        // Compares all twelve fields. Reference fields go through Intrinsics.areEqual, which
        // treats two nulls as equal, and primitives are compared by value.
        if (!Intrinsics.areEqual(this.results, quaroVikUiModel.results) || !Intrinsics.areEqual(this.currentResult, quaroVikUiModel.currentResult) || !Intrinsics.areEqual(this.originalImagePath, quaroVikUiModel.originalImagePath) || !Intrinsics.areEqual(this.imageId, quaroVikUiModel.imageId) || !Intrinsics.areEqual(this.progressLoading, quaroVikUiModel.progressLoading) || this.showImageSavedMessage != quaroVikUiModel.showImageSavedMessage || this.showVideoSavedMessage != quaroVikUiModel.showVideoSavedMessage || this.quaroVikTab != quaroVikUiModel.quaroVikTab || this.showRefreshTooltip != quaroVikUiModel.showRefreshTooltip || this.hasError != quaroVikUiModel.hasError || this.isEffectNotExists != quaroVikUiModel.isEffectNotExists || !Intrinsics.areEqual(this.retryAfter, quaroVikUiModel.retryAfter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the usual multiply-by-31 step, using 0 for a
        // null field and 1 or 0 for a boolean, so equal models hash alike. results is never null
        // here because the constructor rejects it.
        int hashCode = this.results.hashCode() * 31;
        AnimeMediaResult animeMediaResult = this.currentResult;
        // Adds currentResult's hash, or 0, then folds originalImagePath and imageId in that order
        // through HashSteps.a with multiplier 31.
        int pathsHash = text.HashSteps.a(this.imageId, text.HashSteps.a(this.originalImagePath, (hashCode + (animeMediaResult == null ? 0 : animeMediaResult.hashCode())) * 31, 31), 31);
        ImageState.Progress progress = this.progressLoading;
        int progressHash = (pathsHash + (progress == null ? 0 : progress.hashCode())) * 31;
        int imageSavedHash = (progressHash + (this.showImageSavedMessage ? 1 : 0)) * 31;
        // showVideoSavedMessage is folded in before the tab, and the tab goes through
        // EnumHashes.hash rather than its raw int value.
        int tabHash = (EnumHashes.hash(this.quaroVikTab) + ((imageSavedHash + (this.showVideoSavedMessage ? 1 : 0)) * 31)) * 31;
        int tooltipHash = (tabHash + (this.showRefreshTooltip ? 1 : 0)) * 31;
        int errorHash = (tooltipHash + (this.hasError ? 1 : 0)) * 31;
        int effectHash = (errorHash + (this.isEffectNotExists ? 1 : 0)) * 31;
        Long retry = this.retryAfter;
        // The last term is added without a further multiply by 31.
        return effectHash + (retry == null ? 0 : retry.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.StringBuilders.create("QuaroVikUiModel(results=");
        builder.append(this.results);
        builder.append(", currentResult=");
        builder.append(this.currentResult);
        builder.append(", originalImagePath=");
        builder.append(this.originalImagePath);
        builder.append(", imageId=");
        builder.append(this.imageId);
        builder.append(", progressLoading=");
        builder.append(this.progressLoading);
        builder.append(", showImageSavedMessage=");
        builder.append(this.showImageSavedMessage);
        builder.append(", showVideoSavedMessage=");
        builder.append(this.showVideoSavedMessage);
        builder.append(", quaroVikTab=");
        // The tab is printed by name through AnimeResultTabNames.nameOf, not as its int.
        builder.append(AnimeResultTabNames.nameOf(this.quaroVikTab));
        builder.append(", showRefreshTooltip=");
        builder.append(this.showRefreshTooltip);
        builder.append(", hasError=");
        builder.append(this.hasError);
        builder.append(", isEffectNotExists=");
        builder.append(this.isEffectNotExists);
        builder.append(", retryAfter=");
        builder.append(this.retryAfter);
        builder.append(')');
        return builder.toString();
    }
}
