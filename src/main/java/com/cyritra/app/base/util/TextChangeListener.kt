package com.cyritra.app.base.util

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

/** Sends each new text of a field into [producer] (EditTextChangesCollector's flow). */
class TextChangeListener(private val producer: ProducerScope<String>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        producer.trySend(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {}
}
