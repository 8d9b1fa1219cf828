package com.cyritra.app.core_ui.extension

import android.widget.TextView
import androidx.annotation.ColorRes
import com.cyritra.app.base.data.livedata.SwitchLambda

/** Shows [html] as styled text, in the colour [colorRes] when one is given. */
fun TextView.setHtmlText(html: String, @ColorRes colorRes: Int? = null) {
    SwitchLambda(4, html, colorRes).invoke(this)
}
