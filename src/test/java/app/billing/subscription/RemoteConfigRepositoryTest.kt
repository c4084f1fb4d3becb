/*
 * Checks that RemoteConfigRepository falls back to each config's built-in default when the remote
 * value is empty, cut off partway through its JSON, or not set at all. The values are written as
 * FirebaseRemoteConfig defaults before the reads.
 */
package app.billing.subscription

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.data.EnhanceImageConfig
import ixvelio.app.remove.data.FetchConfig
import ixvelio.app.remove.data.RemoveObjectConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // OkHttp then takes the JVM's TLS, which trusts the stub's key
class RemoteConfigRepositoryTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun emptyBrokenOrMissingJsonFallsBackToTheDefaults() {
        // CONFIG is empty, ENHANCE_IMAGE_CONFIG is truncated JSON, and the remove-object config
        // gets no value, so there is one case for each fallback.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("CONFIG" to "", "ENHANCE_IMAGE_CONFIG" to "{\"max_supported"))
        assertEquals(FetchConfig.defaultConfig, RemoteConfigRepository.getFetchConfig())
        assertEquals(EnhanceImageConfig.defaultConfig, RemoteConfigRepository.getEnhanceImageConfig())
        assertEquals(RemoveObjectConfig.default, RemoteConfigRepository.removeObjectConfig)
    }
}
