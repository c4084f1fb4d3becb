/*
 * Holds the single country value that Gson maps from the JSON key "country"; the field is final
 * and has only a getter, so code never changes it after construction.
 */
package ixvelio.app.remove.network.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@Keep
public final class IpInfoModel {

    @NonNull
    @SerializedName("country")
    private final String country;

    public IpInfoModel(@NonNull String country) {
        this.country = country;
    }

    @NonNull
    public final String getCountry() {
        return country;
    }
}
