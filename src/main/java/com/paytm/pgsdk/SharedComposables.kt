package com.paytm.pgsdk

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.tc
import androidx.compose.runtime.m
import androidx.compose.runtime.n
import androidx.compose.runtime.s
import androidx.compose.runtime.t
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.s as Modifier
import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.cyritra.app.core_compose_ui.theme.TypographyProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Composables the payment package's screens share. */
object SharedComposables {
    /** A card's header: its image (when it has one) and its title. */
    fun HeaderTitle(changed: Int, composer: n, modifier: Modifier, title: AnnotatedString, imageUrl: String?) {
        Row(modifier, composer) {
            if (imageUrl != null) Image(imageUrl, null, null, composer, 0)
            tc.b(title.text, null, 0xFFFFFFFFL, 0L, null, null, null, 0L, null, null, 0L, 0, true, 0, 1, null,
                TypographyProvider.current(composer).titleStyle, composer, 0, 0, 0)
        }
    }

    /** The Lottie composition of [spec], loaded off the main thread; empty until it has loaded (or if it fails). */
    fun rememberComposition(spec: LottieCompositionSpec, imageAssetsFolder: String?, fontAssetsFolder: String?,
                            composer: n, changed: Int, defaults: Int): LottieCompositionResult {
        val c = composer as s
        var held = c.N()
        if (held === m.a) {
            held = LottieCompositionResult()
            c.h0(held)
        }
        val result = held as LottieCompositionResult
        val context = c.l(LocalContext) as Context
        t.f(c, spec) { scope, _ ->
            (scope as CoroutineScope).launch {
                val url = (spec as LottieCompositionSpec.Url).url
                result.complete(withContext(Dispatchers.IO) { LottieCompositionFactory.fromUrlSync(context, url).value })
            }
        }
        return result
    }
}
