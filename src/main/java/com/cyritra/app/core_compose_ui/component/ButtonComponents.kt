package com.cyritra.app.core_compose_ui.component

import androidx.compose.material3.Button
import androidx.compose.material3.tc
import androidx.compose.runtime.n
import androidx.compose.ui.s

/** The app's buttons. */
object ButtonComponents {
    /**
     * The primary action button: [text] on [containerColor] in [contentColor]; a loading button shows no
     * text and takes no click. The other parameters (icon, sizes, borders, shapes, elevations) only style it.
     * [defaults] marks parameters left at their default (bit i for parameter i).
     */
    fun ActionButton(
        modifier: s, text: String, onClick: () -> Any?, icon: Any?, isLoading: Boolean, fontSize: Long,
        isEnabled: Boolean, textStyle: Any?, maxLines: Int, disabledColor: Long, containerColor: Long,
        elevation: Float, cornerRadius: Float, border: Any?, contentColor: Long, iconTint: Long, loaderColor: Long,
        iconSize: Float, contentPadding: Any?, shape: Any?, trailingIcon: Any?, minHeight: Float,
        composer: n, changed: Int, changed1: Int, changed2: Int, defaults: Int
    ) {
        val loading = (defaults and 0x10) == 0 && isLoading
        val enabled = (defaults and 0x40) != 0 || isEnabled
        Button(onClick, modifier, enabled && !loading, composer) {
            if (!loading) {
                tc.b(text, null, contentColor, fontSize, null, null, null, 0L, null, null, 0L, 0, true, maxLines, 1,
                    null, null, composer, 0, 0, 0)
            }
        }
    }
}
