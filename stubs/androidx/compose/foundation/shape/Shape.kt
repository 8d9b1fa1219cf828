// Stand-in for Compose foundation's RoundedCornerShape (androidx.compose.foundation.shape).
package androidx.compose.foundation.shape

data class RoundedCornerShape(val size: Float) {
    override fun toString() = "rounded($size)"
}
