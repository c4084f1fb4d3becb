// Stand-in for the firebase-analytics-ktx extension (not served here): `Firebase.analytics`, the
// FirebaseAnalytics of the default FirebaseApp (Java callers: AnalyticsKt.getAnalytics(Firebase.INSTANCE)).
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
