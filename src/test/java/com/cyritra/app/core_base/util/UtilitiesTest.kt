package com.cyritra.app.core_base.util

import android.content.Context
import android.provider.Settings
import android.util.Base64
import com.cyritra.app.core_base.util.datetime.YearMonth
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.time.Month
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Stands in for Play services' advertising-id service, which Robolectric's device has not. */
    @Implements(AdvertisingIdClient::class)
    class ShadowAdvertisingIdClient {
        companion object {
            @JvmStatic
            @Implementation
            fun getAdvertisingIdInfo(context: Context) = AdvertisingIdClient.Info("ad-id-1", false)
        }
    }

    @Test
    fun stringDecryptorDecryptsAValueEncryptedWithItsKey() {
        // The key and IV are derived as AesDecryptTask derives them.
        val iv = IvParameterSpec(Base64.decode("bVQzNFNhRkQ1Njc4UUFaWA==", Base64.DEFAULT))
        val spec = PBEKeySpec("tK4LFcf+BOv5pBaHbmy1APvczOWdVz6tOjmMWLPW8iN=".toCharArray(),
            Base64.decode("QWlGNHNhMTJTQWZ2bGhpV3U=", Base64.DEFAULT), 10000, 256)
        val key = SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key, iv) }
        val encrypted = Base64.encodeToString(cipher.doFinal("hello, 42".toByteArray()), Base64.DEFAULT)
        assertEquals("hello, 42", runBlocking { StringDecryptor.decrypt(encrypted) })
    }

    @Test
    @Config(shadows = [ShadowAdvertisingIdClient::class], instrumentedPackages = ["com.google.android.gms.ads.identifier"])
    fun deviceIdProviderReadsTheDevicesIds() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2")
        val provider = DeviceIdProvider(context)
        assertEquals("ad-id-1", runBlocking { provider.getAdvertisingId() })
        assertEquals("a1b2", provider.getAndroidId())
        assertEquals("VANILLA_ICE_CREAM", runBlocking { DeviceIdProvider.getAndroidVersionName() })
    }

    @Test
    fun withoutPlayServicesTheAdvertisingIdIsNull() {
        assertNull(runBlocking { DeviceIdProvider(context).getAdvertisingId() })
    }

    @Test
    fun taskRunnerAndDelayedInvokerRunTheirBlocks() = runBlocking {
        val scope = CoroutineScope(Job())
        var ran = false
        TaskRunner { ran = true }.run(scope)
        assertEquals(true, ran)
        assertFalse(scope.isActive)

        val delay = Ref.LongRef()
        var given = 0L
        val invoker = DelayedInvoker({ given = it }, delay)
        delay.element = 250
        invoker()
        assertEquals(250L, given)
    }

    @Test
    fun atEndOfMonthFollowsMonthLengthsAndLeapYears() {
        assertEquals(LocalDate(2024, 2, 29), YearMonth(2024, Month.FEBRUARY).atEndOfMonth())
        assertEquals(LocalDate(1900, 2, 28), YearMonth(1900, Month.FEBRUARY).atEndOfMonth())
        assertEquals(LocalDate(2000, 2, 29), YearMonth(2000, Month.FEBRUARY).atEndOfMonth())
        assertEquals(LocalDate(2023, 4, 30), YearMonth(2023, Month.APRIL).atEndOfMonth())
        assertEquals(LocalDate(2023, 12, 31), YearMonth(2023, Month.DECEMBER).atEndOfMonth())
    }

    @Test
    fun deepLinksAndSwitchTable() {
        assertEquals("android-app://com.cyritra.app/buyGoldPaymentOption/abc/home",
            DeepLinkBuilder.buildBuyGoldPaymentOptionUrl("abc", "home"))
        assertEquals("android-app://com.cyritra.app/postSetupDetails/DEFAULT", DeepLinkBuilder.buildPostSetupDetailsUrl())
        val table = GoldSipVariantSwitchMap.`$SwitchMap$com$jar$app$core_base$util$BaseConstants$GoldSipVariant`
        assertEquals(listOf(3, 1, 2), BaseConstants.GoldSipVariant.values().map { table[it.ordinal] })
    }
}
