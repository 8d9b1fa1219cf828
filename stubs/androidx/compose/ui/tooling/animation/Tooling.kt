// Stand-in for Compose's ui-tooling animation inspection (androidx.compose.ui.tooling.animation): b =
// TransitionComposeAnimation, the inspector's view of a Transition; b.b says the inspection API is there.
package androidx.compose.ui.tooling.animation

import androidx.compose.animation.core.x1

class b(val animationObject: x1<*>) {
    override fun toString() = "TransitionComposeAnimation(${animationObject.c ?: animationObject.c()})"

    companion object {
        @JvmField var b = true
    }
}
