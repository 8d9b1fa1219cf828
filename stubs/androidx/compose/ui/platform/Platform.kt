// Stand-in for Compose UI's composition locals (androidx.compose.ui.platform): f1.e LocalGraphicsContext,
// f1.l LocalLayoutDirection, LocalContext (the composer provides its context), LocalView and LocalLifecycleOwner
// (the host provides them).
package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.g0
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LifecycleOwner

object f1 {
    @JvmField val e = CompositionLocal { g0() }
    @JvmField val l = CompositionLocal { LayoutDirection.Ltr }
}

val LocalContext = CompositionLocal<Context> { error("no context") }
val LocalView = CompositionLocal<View> { error("no view") }
val LocalLifecycleOwner = CompositionLocal<LifecycleOwner> { error("no lifecycle owner") }
