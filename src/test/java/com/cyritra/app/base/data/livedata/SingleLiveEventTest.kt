package com.cyritra.app.base.data.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleLiveEventTest {
    @Test
    fun eachValueIsDeliveredOnceAndNotToALaterObserver() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val event = SingleLiveEvent<String>()
        val first = mutableListOf<String>()
        val later = mutableListOf<String>()
        event.observe(owner) { first += it }
        event.value = "captured"
        event.observe(owner) { later += it }
        event.value = "again"

        assertEquals(listOf("captured", "again"), first)
        assertEquals(emptyList<String>(), later)
    }
}
