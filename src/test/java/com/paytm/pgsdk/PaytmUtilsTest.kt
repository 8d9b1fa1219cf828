package com.paytm.pgsdk

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.LocaleList
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.cyritra.app.core_ui.generic_post_action.data.GenericPostActionConfig
import com.cyritra.app.feature_kyc.shared.domain.model.DocType
import com.cyritra.app.feature_transaction.shared.domain.model.TransactionDateRange
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.StructureKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.slf4j.LoggerFactory
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.PrintStream
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class PaytmUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val activity: Activity get() = Robolectric.buildActivity(Activity::class.java).create().get()

    private fun pgsdkLog() = ShadowLog.getLogsForTag("PGSDK").map { it.msg }

    @Test
    fun bundleToQueryStringEncodesEachPair() {
        assertEquals("a+b=x%26y", bundleToQueryString(Bundle().apply { putString("a b", "x&y") }))
        val two = bundleToQueryString(Bundle().apply { putString("k", "v"); putString("m", "n") })!!
        assertEquals(listOf("k=v", "m=n"), two.split("&").sorted())
        assertEquals("", bundleToQueryString(Bundle()))
    }

    @Test
    fun bundleWithANonStringValueGivesNullAndLogsTheException() {
        val err = ByteArrayOutputStream()
        val saved = System.err
        System.setErr(PrintStream(err, true))
        try {
            assertNull(bundleToQueryString(Bundle().apply { putString("k", "v"); putInt("n", 1) }))
        } finally {
            System.setErr(saved)
        }
        assertTrue(err.toString().contains("NullPointerException"))
    }

    @Test
    fun walletAppPresentAndAbsentWithItsEvent() {
        val activity = activity
        assertFalse(isWalletAppInstalled(activity))
        val wallet = "net.one97.paytm"
        shadowOf(context.packageManager).installPackage(
            PackageInfo().apply { packageName = wallet; applicationInfo = ApplicationInfo().apply { packageName = wallet } })
        assertTrue(isWalletAppInstalled(activity))
        assertEquals(
            listOf("false", "true"),
            pgsdkLog().filter { it.startsWith("event=Paytm_App_exists category=AppInvoke action=exist") }.map { it.substringAfter("label=") }
        )
    }

    @Test
    fun networkAvailableOnlyWithAConnectedActiveNetwork() {
        val activity = activity
        assertTrue(isNetworkAvailable(activity))
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertFalse(isNetworkAvailable(activity))
    }

    @Test
    fun debugLogOnlyWhenTheFlagIsOn() {
        debugLog("off")
        GenericPostActionConfig.isDebugLoggingEnabled = true
        try {
            debugLog("on")
        } finally {
            GenericPostActionConfig.isDebugLoggingEnabled = false
        }
        assertEquals(listOf("on"), pgsdkLog())
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("PGSDK").single().type)
    }

    @Test
    fun drawablesResizeAndTint() {
        val red = ColorDrawable(Color.RED)
        val resized = red.resize(context, 10, 20) as BitmapDrawable
        assertEquals(listOf(10, 20), listOf(resized.bitmap.width, resized.bitmap.height))
        assertSame(red, red.resize(context, null, 20))

        var tint: ColorStateList? = null
        val drawable = object : ColorDrawable() {
            override fun setTintList(tintList: ColorStateList?) { tint = tintList }
        }
        drawable.applyTintColor(null)
        assertNull(tint)
        drawable.applyTintColor(Color.BLUE)
        assertEquals(Color.BLUE, tint!!.defaultColor)
    }

    @Test
    fun setEnabledRecursivelyReachesNestedViews() {
        val leaf = View(context)
        val inner = FrameLayout(context).apply { addView(leaf) }
        val root = LinearLayout(context).apply { addView(inner); addView(View(context)) }
        root.setEnabledRecursively(false)
        assertEquals(listOf(false, false, false, false), listOf(root.isEnabled, inner.isEnabled, leaf.isEnabled, root.getChildAt(1).isEnabled))
    }

    @Test
    fun textAndValueHelpers() {
        assertEquals("\u202634567890", "1234567890".truncateLeading())
        assertEquals("123456789", "123456789".truncateLeading())
        assertEquals(
            listOf("feature.config.xxhdpi", "feature", "", "config.hi"),
            listOf("feature-xxhdpi_2.apk", "feature-master.apk", "base-master.apk", "base-hi.apk").map { File(it).splitName }
        )
        assertThrows(IllegalArgumentException::class.java) { File("notes.txt").splitName }
        assertEquals(listOf(false, false, true), listOf(orFalse(null), orFalse(false), orFalse(true)))
        assertEquals(listOf(DocType.DEFAULT, DocType.DEFAULT), listOf(docTypeFromName("DEFAULT"), docTypeFromName("unknown")))
        // 5 and 9 March 2024, at noon UTC
        assertEquals("Mar 05 - Mar 09", getDateRangeText(TransactionDateRange(1709640000000, 1709985600000)))
        assertNull(getDateRangeText(TransactionDateRange(1709640000000, null)))
    }

    @Test
    fun closeWithSuppressedKeepsTheCause() {
        val failing = Closeable { throw IOException("close failed") }
        val cause = IllegalStateException("work failed")
        failing.closeWithSuppressed(cause)
        assertEquals("close failed", cause.suppressed.single().message)
        assertThrows(IOException::class.java) { failing.closeWithSuppressed(null) }
        (null as Closeable?).closeWithSuppressed(null)
    }

    @Test
    fun libraryMappings() {
        val config = Configuration().apply { setLocales(LocaleList.forLanguageTags("hi-IN,en-US")) }
        assertEquals("hi-IN,en-US", config.getLocaleList().toLanguageTags())
        assertSame(LoggerFactory.getLogger("pgsdk"), createLogger("pgsdk"))

        val listener = Any()
        val holder = createListenerHolder(Looper.getMainLooper(), listener, "payment")
        assertTrue(holder.hasListener())
        assertEquals(createListenerHolder(listener, "payment"), holder.listenerKey)
        assertTrue(createListenerHolder(listener, "payment", Executor { it.run() }).hasListener())
        assertEquals("Listener must not be null",
            assertThrows(NullPointerException::class.java) { createListenerHolder(null, "payment") }.message)
        assertThrows(NullPointerException::class.java) { createListenerHolder(listener, null, Executor { it.run() }) }
        assertThrows(IllegalArgumentException::class.java) { createListenerHolder(listener, "") }
    }

    @Test
    fun serialDescriptorBuilders() {
        assertEquals(PrimitiveKind.STRING, PrimitiveSerialDescriptor("Money").kind)
        assertThrows(IllegalArgumentException::class.java) { PrimitiveSerialDescriptor("kotlin.String") }
        assertThrows(IllegalArgumentException::class.java) { PrimitiveSerialDescriptor(" ") }
        val point = buildClassSerialDescriptor("Point") { element("x", Int.serializer().descriptor) }
        assertEquals(listOf(StructureKind.CLASS, 1, "x"), listOf(point.kind, point.elementsCount, point.getElementName(0)))
        assertEquals(StructureKind.LIST, buildSerialDescriptor("Bag", StructureKind.LIST).kind)
        assertThrows(IllegalArgumentException::class.java) { buildSerialDescriptor("Point", StructureKind.CLASS) }
    }
}
