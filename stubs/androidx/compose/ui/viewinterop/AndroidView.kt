// Stand-in for Compose UI's AndroidView (androidx.compose.ui.viewinterop): the view is made once, from the
// composition's context, and recorded by its class.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.m
import androidx.compose.runtime.n
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.s as Modifier

fun AndroidView(factory: (Context) -> View, modifier: Modifier?, composer: n, changed: Int) {
    val c = composer as androidx.compose.runtime.s
    var held = c.N()
    if (held === m.a) {
        held = factory(c.l(LocalContext) as Context)
        c.h0(held)
    }
    c.node("AndroidView", (held as View).javaClass.simpleName, modifier)
}
