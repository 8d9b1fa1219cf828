package com.cyritra.app.core_ui.input_layout

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import com.cyritra.app.base.data.livedata.SwitchLambda

/**
 * The app's text field: an [editText] (its hint from android:hint) in a frame. A focus listener set on the
 * layout hears the field's focus changes, as if the layout itself had gained or lost focus.
 */
class JarInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val editText = EditText(context).also { field ->
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint))
        field.hint = attributes.getText(0)
        attributes.recycle()
        addView(field, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        val forwarder = SwitchLambda(9, listener, this)
        editText.setOnFocusChangeListener { _, hasFocus -> forwarder(hasFocus) }
    }
}
