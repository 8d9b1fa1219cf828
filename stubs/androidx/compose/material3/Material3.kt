// Stand-in for Compose Material 3 (androidx.compose.material3), under the names the shrinking build left:
// c9.a = Scaffold, tc.b = Text, b0.d = TopAppBar, ld.b = TopAppBarDefaults.topAppBarColors (kd); Button.
// Each records its node; slot lambdas are composed inside it.
package androidx.compose.material3

import androidx.compose.foundation.layout.d2
import androidx.compose.runtime.n
import androidx.compose.ui.s as Modifier
import androidx.compose.ui.text.o0

object tc {
    /** Text(text, modifier, color, ..., style) */
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: o0?,
        composer: n, changed: Int, changed1: Int, default: Int
    ) {
        (composer as androidx.compose.runtime.s).node("Text", text, modifier)
    }
}

object c9 {
    /** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, ..., content) */
    @JvmStatic fun a(
        modifier: Modifier?, topBar: ((Any?, Any?) -> Any?)?, bottomBar: ((Any?, Any?) -> Any?)?,
        snackbarHost: ((Any?, Any?) -> Any?)?, floatingActionButton: ((Any?, Any?) -> Any?)?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
        content: (Any?, Any?, Any?) -> Any?, composer: n, changed: Int, default: Int
    ) {
        val c = composer as androidx.compose.runtime.s
        c.node("Scaffold", modifier = modifier) {
            c.group("topBar") { topBar?.invoke(c, 0) }
            c.group("content") { content(d2(0f, 0f, 0f, 0f), c, 0) }
            c.group("bottomBar") { bottomBar?.invoke(c, 0) }
        }
    }
}

/** TopAppBarColors */
class kd(val containerColor: Long, val scrolledContainerColor: Long, val navigationIconColor: Long,
         val titleColor: Long, val actionIconColor: Long)

object ld {
    @JvmStatic fun b(containerColor: Long, scrolledContainerColor: Long, navigationIconColor: Long, titleColor: Long,
                     actionIconColor: Long, composer: n, default: Int) =
        kd(containerColor, scrolledContainerColor, navigationIconColor, titleColor, actionIconColor)
}

object b0 {
    /** TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior) */
    @JvmStatic fun d(
        title: (Any?, Any?) -> Any?, modifier: Modifier?, navigationIcon: (Any?, Any?) -> Any?,
        actions: (Any?, Any?, Any?) -> Any?, expandedHeight: Float, windowInsets: Any?, colors: kd?,
        scrollBehavior: Any?, composer: n, changed: Int, default: Int
    ) {
        val c = composer as androidx.compose.runtime.s
        c.node("TopAppBar", modifier = modifier) {
            c.group("navigationIcon") { navigationIcon(c, 0) }
            c.group("title") { title(c, 0) }
            c.node("Row") { actions(null, c, 0) }
        }
    }
}

/** Button(onClick, modifier, enabled, content): clickable when enabled, labelled by what it shows. */
fun Button(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, composer: n, content: () -> Unit) {
    (composer as androidx.compose.runtime.s).node("Button", modifier = modifier, onClick = onClick.takeIf { enabled }, content = content)
}
