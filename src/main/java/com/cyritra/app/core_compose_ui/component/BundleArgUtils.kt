package com.cyritra.app.core_compose_ui.component

import android.os.Bundle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.n
import androidx.compose.runtime.t
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.s
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.cyritra.app.core_compose_ui.utils.DimensionUtils

/** Reading navigation arguments out of a Bundle, and small steps composables share. */
object BundleArgUtils {
    /** Whether [bundle] holds [key]; its values are read with the class loader of [argsClass]. */
    @JvmStatic
    fun hasArg(bundle: Bundle, key: String, argsClass: Class<*>): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }

    /** Shows a spacer [space] design dp wide on [modifier], then gives [value]. */
    fun spacerThenValue(space: Int, composer: n, modifier: s, spacerComposer: n, value: Int): Int {
        Spacer(modifier.width(DimensionUtils.scaledDp(space, composer)), spacerComposer, 0)
        return value
    }

    /** Sets the node's [modifier] with [setter], then gives [value] design dp as dp. */
    fun setModifierThenValue(composer: n, modifier: s, setter: (LayoutNode, Any?) -> Unit, value: Int, valueComposer: n): Float {
        t.d0(composer, modifier, setter)
        return DimensionUtils.scaledDp(value, valueComposer)
    }

    /** The Lottie composition at [value], once [url] (the argument called [name]) is checked to be set. */
    fun lottieUrlSpec(url: String?, name: String, value: String): LottieCompositionSpec {
        requireNotNull(url) { "$name must not be null" }
        return LottieCompositionSpec.Url(value)
    }
}
