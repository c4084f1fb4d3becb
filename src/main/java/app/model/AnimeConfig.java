/*
 * Immutable settings object whose four fields Gson fills from the JSON keys named in the
 * SerializedName annotations. isRewardAd derives a yes/no answer from savingAdType, and equals,
 * hashCode and toString cover all four fields in declaration order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import util.BooleanUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AnimeConfig {
    /**
     * Gson maps each field to the JSON key in its SerializedName annotation, so fields can be
     * renamed freely but the key strings must match the payload.
     */
    @SerializedName("max_dimension")
    public final long maxDimension;
    @SerializedName("transform_quality")
    public final List<String> transformQuality;
    @SerializedName("enable_video")
    public final Boolean isVideoEnabled;
    @SerializedName("saving_ad_type")
    public final String savingAdType;

    public AnimeConfig(long maxDimension, List<String> transformQuality, Boolean isVideoEnabled, String savingAdType) {
        this.maxDimension = maxDimension;
        this.transformQuality = transformQuality;
        this.isVideoEnabled = isVideoEnabled;
        this.savingAdType = savingAdType;
    }

    // True when the saving ad type is "reward", ignoring case
    public final boolean isRewardAd() {
        String savingAdType = this.savingAdType;
        // A null savingAdType yields a null Boolean here instead of calling equals on it.
        return BooleanUtils.isTrue(savingAdType != null
                ? Boolean.valueOf(StringsKt.equals(savingAdType, "reward", true)) : null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnimeConfig)) {
            return false;
        }
        AnimeConfig other = (AnimeConfig) o;
        if (maxDimension != other.maxDimension) {
            return false;
        }
        // Intrinsics.areEqual is a null-safe equals, so two configs with null lists or flags
        // compare equal.
        if (!Intrinsics.areEqual(transformQuality, other.transformQuality)) {
            return false;
        }
        if (!Intrinsics.areEqual(isVideoEnabled, other.isVideoEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(savingAdType, other.savingAdType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(maxDimension) * 31;
        // transformQuality is hashed without a null guard, unlike the two nullable fields below,
        // so hashing needs a non-null list.
        result = (transformQuality.hashCode() + result) * 31;
        Boolean isVideoEnabled = this.isVideoEnabled;
        result = (result + (isVideoEnabled == null ? 0 : isVideoEnabled.hashCode())) * 31;
        String savingAdType = this.savingAdType;
        return result + (savingAdType != null ? savingAdType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AnimeConfig(maxDimension=" + maxDimension + ", transformQuality=" + transformQuality
                + ", isVideoEnabled=" + isVideoEnabled + ", savingAdType=" + savingAdType + ')';
    }
}
