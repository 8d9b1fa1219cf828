package com.cyritra.app.core_db.shared.coredb

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import com.cyritra.app.base.data.livedata.SwitchLambda

/** The core database on [driver]: its one table, Cache (CoreDbSchema). */
class CoreDatabase(driver: SqlDriver) {
    val cacheQueries = CacheQueries(driver)
}

/** Reads and writes the Cache table's key/value rows. */
class CacheQueries(private val driver: SqlDriver) {
    /** The value stored under [key], or null when there is none. */
    fun get(key: String): String? = driver.executeQuery(
        null,
        "SELECT value FROM Cache WHERE key = ?",
        { cursor -> QueryResult.Value(if (cursor.next().value) cursor.getString(0) else null) },
        1,
    ) { bindString(0, key) }.value

    /** Stores [value] under [key], replacing what was there. */
    fun put(key: String, value: String) {
        driver.execute(null, "INSERT OR REPLACE INTO Cache(key, value) VALUES (?, ?)", 2,
            SwitchLambda(12, key, value)::invoke)
    }
}
