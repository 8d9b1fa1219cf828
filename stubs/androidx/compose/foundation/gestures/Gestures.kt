// Stand-in for Compose foundation's gesture names (androidx.compose.foundation.gestures): Orientation and
// g2_2 = FlingBehavior.
package androidx.compose.foundation.gestures

enum class Orientation { Vertical, Horizontal }

interface g2_2
