/*
 * Attaches a TextChangeListener built on a producer scope to an EditText and keeps it attached
 * until that producer closes.
 */
package com.cyritra.app.base.util

import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class EditTextChangesCollector(private val editText: EditText) {

    /**
     * Call from inside a channel-producing builder; this suspends for the producer's whole
     * lifetime.
     */
    suspend operator fun invoke(producerScope: ProducerScope<String>) {
        val watcher = TextChangeListener(producerScope)

        editText.addTextChangedListener(watcher)

        // Suspends until the producer is closed, then detaches the watcher.
        producerScope.awaitClose {
            editText.removeTextChangedListener(watcher)
        }
    }
}
