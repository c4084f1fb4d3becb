// Stand-in for the firebase-config-ktx extension (not served here): `Firebase.remoteConfig`, the
// FirebaseRemoteConfig of the default FirebaseApp.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
