package com.cyritra.app.core_db

import com.cyritra.app.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheTableTest {
    @Test
    fun cacheRowsAreWrittenReadAndReplacedByKey() {
        val db = AppModule(RuntimeEnvironment.getApplication()).coreDbModule
        val cache = db.useCases.value.database.cacheQueries
        assertNull(cache.get("home"))
        cache.put("home", "v1")
        cache.put("home", "v2")
        assertEquals("v2", cache.get("home"))
        assertNull(cache.get("other"))
        db.driver.close()
    }
}
