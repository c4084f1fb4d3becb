// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (Firebase Remote Config
// is not served here): one value as FirebaseRemoteConfig.getAll returns it.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    /**
     * The SDK's value also has typed getters and a source.
     */
    String asString();
}
