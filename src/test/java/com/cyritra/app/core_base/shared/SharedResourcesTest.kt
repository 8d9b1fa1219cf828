package com.cyritra.app.core_base.shared

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedResourcesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun wrappersReadTheirResourcesValues() {
        assertEquals(0xFFEBB46A.toInt(), CoreColors.colorEBB46A.getColor(context))
        assertEquals(0x4DFFFFFF, CoreColors.white30.getColor(context))
        assertEquals(0, CoreColors.transparentMoko.getColor(context))
        assertEquals("Save in gold", StringResources.saveInGold.getString(context))
        assertEquals("{}", RemoteConfigDefaults.remoteConfigDefaultsProd.readText(context).trim())
    }
}
