/*
 * Standalone helpers that format date ranges and query strings, check network state and whether an
 * app is installed, resize and tint drawables, derive split names from APK files, build
 * kotlinx.serialization descriptors with extra name checks, close resources while keeping an
 * earlier error, and build Play services listener holders. The functions keep no state of their
 * own. The @Synchronized ones are top-level, so they all lock on the same generated file class.
 * This means bundleToQueryString, isNetworkAvailable, logException and debugLog serialize with
 * each other, and bundleToQueryString calls debugLog while holding that reentrant lock.
 */
@file:JvmName("PaytmUtilsKt")

package com.paytm.pgsdk

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.ViewGroup

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.LocaleListCompat

import com.cyritra.app.base.util.DimenUtils
import com.cyritra.app.core_ui.generic_post_action.data.GenericPostActionConfig
import com.cyritra.app.feature_kyc.shared.domain.model.DocType
import com.cyritra.app.feature_transaction.shared.domain.model.TransactionDateRange
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.ListenerHolders
import com.google.android.gms.common.internal.Preconditions

import java.io.Closeable
import java.io.File
import java.net.URLEncoder
import java.util.Date
import java.util.Objects
import java.util.concurrent.Executor

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Returns null unless both ends are set. Otherwise each epoch-millisecond value is turned into a
 * Date, formatted by DimenUtils with the pattern "MMM dd", and the two are joined with " - ".
 */
fun getDateRangeText(item: TransactionDateRange): String? {
    if (item.startTime != null && item.endTime != null) {
        // The !! is needed because the null check above does not smart-cast these properties. It
        // only fails if the value changes between the check and the read.
        val start: Long = item.startTime!!
        val startText = DimenUtils.formatDate("MMM dd", Date(start))
        val end: Long = item.endTime!!
        return startText + " - " + DimenUtils.formatDate("MMM dd", Date(end))
    }
    return null
}

/**
 * Matching is on the exact, case-sensitive constant name, so a null, unknown or differently cased
 * name falls back to DocType.DEFAULT.
 */
fun docTypeFromName(name: String?): DocType {
    val type = DocType.entries.firstOrNull { it.name == name }
    return type ?: DocType.DEFAULT
}

fun android.content.res.Configuration.getLocaleList(): LocaleListCompat =
    if (Build.VERSION.SDK_INT >= 24) {
        LocaleListCompat.wrap(
            locales
        )
    } else {
        // From API 24 the configuration itself holds the locale list. Older releases only offer the
        // single deprecated locale field.
        LocaleListCompat.create(locale)
    }

@Synchronized
fun bundleToQueryString(bundle: Bundle): String? {
    try {
        debugLog("Extracting Strings from Bundle...")
        val buffer = StringBuffer()
        val iterator = bundle.keySet().iterator()
        var isFirst = true
        while (iterator.hasNext()) {
            val key = iterator.next()
            // The isFirst flag puts "&" only between pairs, so an empty bundle yields an empty
            // string, not null.
            if (isFirst) {
                isFirst = false
            } else {
                buffer.append("&")
            }
            // Pairs follow the key set's iteration order, which carries no sorting. Keys and
            // values are URL-encoded as UTF-8, so a key a with value "1 2" becomes "a=1+2".
            buffer.append(URLEncoder.encode(key, "UTF-8"))
            buffer.append("=")
            // getString gives null for a missing or non-String value, and URLEncoder.encode then
            // throws. The catch turns that into a null result for the whole bundle rather than
            // skipping the pair.
            buffer.append(URLEncoder.encode(bundle.getString(key), "UTF-8"))
        }
        // The encoded parameters may carry payment tokens, so only their size is logged.
        debugLog("URL encoded String built, length " + buffer.length)
        return buffer.toString()
    } catch (e: Exception) {
        logException(e)
        return null
    }
}

@Synchronized
fun isNetworkAvailable(activity: Activity): Boolean {
    // A null service reports false.
    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        ?: return false
    // A null activeNetworkInfo means there is no default network, which counts as offline just
    // like a disconnected one.
    val activeNetworkInfo: NetworkInfo = connectivityManager.activeNetworkInfo ?: return false
    return activeNetworkInfo.isConnected
}

fun isWalletAppInstalled(activity: Activity): Boolean {
    val packageManager: PackageManager = activity.packageManager
    // Presence is tested by looking up a fixed package name, which throws when the package is
    // absent. Any exception, not only the not-found case, counts as not installed. Every call
    // reports the outcome to AnalyticsTracker as "true" or "false".
    return try {
        packageManager.getPackageInfo("net.one97.paytm", 0)
        AnalyticsTracker.getInstance().trackEvent("Paytm_App_exists", "AppInvoke", "exist", "true")
        true
    } catch (e: Exception) {
        AnalyticsTracker.getInstance().trackEvent("Paytm_App_exists", "AppInvoke", "exist", "false")
        debugLog("Paytm app not installed")
        false
    }
}

fun orFalse(value: Boolean?): Boolean = value ?: false

@Synchronized
fun logException(e: Exception) {
    e.printStackTrace()
}

/**
 * Rasterizes only when both sizes are given: the drawable is drawn at width by height pixels into
 * a new ARGB_8888 bitmap and wrapped in a BitmapDrawable. With either size null the receiver
 * itself is returned. The receiver keeps the new bounds afterwards, and zero or negative sizes
 * make createBitmap throw.
 */
fun Drawable.resize(context: Context, width: Int?, height: Int?): Drawable {
    var drawable = this
    if (width != null && height != null) {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        drawable = BitmapDrawable(context.resources, bitmap)
    }
    return drawable
}

/**
 * Sets the flag on this group and every descendant, recursing into nested groups so their own flag
 * is set as well.
 */
fun ViewGroup.setEnabledRecursively(enabled: Boolean) {
    isEnabled = enabled
    val count = childCount
    for (index in 0 until count) {
        val child = getChildAt(index)
        if (child is ViewGroup) {
            child.setEnabledRecursively(enabled)
        } else {
            child.isEnabled = enabled
        }
    }
}

/**
 * A null color leaves the drawable untouched. Otherwise a single-color ColorStateList applies the
 * same tint for every state.
 */
fun Drawable.applyTintColor(color: Int?) {
    if (color != null) {
        DrawableCompat.setTintList(DrawableCompat.wrap(this), ColorStateList.valueOf(color))
    }
}

/**
 * Strings longer than 9 characters keep only their last 8 after an ellipsis, so "1234567890"
 * becomes "…34567890", which is 9 characters. Shorter strings come back unchanged.
 */
fun String.truncateLeading(): String {
    return if (length > 9) {
        "\u2026" + takeLast(8)
    } else this
}

val File.splitName: String
    get() {
        if (!name.endsWith(".apk")) {
            throw IllegalArgumentException("Non-apk found in splits directory.")
        }
        // Strip the .apk extension and an optional trailing _<number>.
        val name = name.replaceFirst("(_\\d+)?\\.apk".toRegex(), "")
        // The base APK maps to an empty split name.
        if (name == "base-master" || name == "base-main") {
            return ""
        }

        // Worked cases: "base-xxhdpi.apk" gives "config.xxhdpi", "feature-xxhdpi.apk" gives
        // "feature.config.xxhdpi", and "feature-master_2.apk" becomes "feature.config.master" and
        // then "feature". Every "-" is replaced, not only the first one.
        return if (name.startsWith("base-")) {
            name.replace("base-", "config.")
        } else name.replace(
            "-",
            ".config."
        ).replace(".config.master", "").replace(".config.main", "")
    }

/**
 * The given name becomes the SLF4J logger category.
 */
fun createLogger(name: String): Logger {
    return LoggerFactory.getLogger(name)
}

/**
 * The kind is fixed to STRING. A blank name, or one that a built-in serializer already uses, throws.
 */
public fun PrimitiveSerialDescriptor(serialName: String): SerialDescriptor {
    // The blank check runs before the library is called, so a blank name fails with this message.
    val kind = PrimitiveKind.STRING
    if (serialName.isBlank()) throw IllegalArgumentException("Blank serial names are prohibited")
    // The library checks the name against the built-in serializers' names.
    return kotlinx.serialization.descriptors.PrimitiveSerialDescriptor(serialName, kind)
}

public fun buildClassSerialDescriptor(
    serialName: String,
    vararg typeParameters: SerialDescriptor,
    builderAction: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptor {
    if (serialName.isBlank()) throw IllegalArgumentException("Blank serial names are prohibited")
    // The element count is taken after builderAction has run, so whatever the action adds is
    // counted.
    return kotlinx.serialization.descriptors.buildClassSerialDescriptor(serialName, *typeParameters, builderAction = builderAction)
}

@OptIn(InternalSerializationApi::class)
public fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
    builder: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptor {
    if (serialName.isBlank()) throw IllegalArgumentException("Blank serial names are prohibited")
    // CLASS is refused and must go through buildClassSerialDescriptor. Every other kind is passed
    // on to the library builder unchanged.
    if (kind == StructureKind.CLASS) {
        throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
    }

    return kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder)
}

/**
 * Delegates with an empty action, so the descriptor has no elements. A blank name or CLASS kind
 * still throws.
 */
public fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor
): SerialDescriptor =
    buildSerialDescriptor(serialName, kind, *typeParameters) { }

/**
 * A null receiver does nothing. With no cause, a close failure propagates to the caller. With a
 * cause, a close failure is attached to it as suppressed and swallowed, so the original error
 * stays the one reported.
 */
fun Closeable?.closeWithSuppressed(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else -> try {
        close()
    } catch (closeException: Throwable) {
        cause.addSuppressed(closeException)
    }
}

fun createListenerHolder(
    looper: Looper?,
    listener: Any?,
    type: String?
): ListenerHolder<Any> {
    // The arguments are checked in the order listener, looper, type, so the first null decides
    // which message the NullPointerException carries. The !! below then cannot fail.
    Objects.requireNonNull(listener, "Listener must not be null")
    Objects.requireNonNull(looper, "Looper must not be null")
    Objects.requireNonNull(type, "Listener type must not be null")
    return ListenerHolders.createListenerHolder(listener!!, looper!!, type!!)
}

/**
 * Works like the Looper overload but hands the holder an Executor instead of a Looper.
 */
fun createListenerHolder(
    listener: Any?,
    type: String?,
    executor: Executor?
): ListenerHolder<Any> {
    Objects.requireNonNull(listener, "Listener must not be null")
    Objects.requireNonNull(executor, "Executor must not be null")
    // type is not checked here; a null type is refused on the way into the holder.
    return ListenerHolders.createListenerHolder(listener!!, executor!!, type!!)
}

fun createListenerHolder(
    listener: Any?,
    type: String?
): ListenerHolder.ListenerKey<Any> {
    // Returns only a ListenerKey for the listener and type, not a holder, so no Looper or Executor
    // is involved.
    Objects.requireNonNull(listener, "Listener must not be null")
    // type goes through checkNotEmpty with a "must not be empty" message, not the check used for listener.
    Preconditions.checkNotEmpty(type, "Listener type must not be empty")
    return ListenerHolders.createListenerKey(listener!!, type!!)
}

@Synchronized
fun debugLog(message: String) {
    // The flag is read on every call, so changing it takes effect immediately. Messages go to
    // Logcat under the tag "PGSDK".
    if (GenericPostActionConfig.isDebugLoggingEnabled) {
        Log.d("PGSDK", message)
    }
}
