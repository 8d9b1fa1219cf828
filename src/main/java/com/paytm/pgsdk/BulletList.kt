package com.paytm.pgsdk

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.tc
import androidx.compose.runtime.n
import androidx.compose.ui.s
import androidx.compose.ui.text.o0

/** A list of points, one bulleted line each. */
object BulletList {
    fun Content(modifier: s, items: List<*>, color: Long, style: o0, composer: n, changed: Int, defaults: Int) {
        Column(modifier, composer) {
            items.forEach {
                tc.b("• $it", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, true, 0, 1, null, style, composer, 0, 0, 0)
            }
        }
    }
}
