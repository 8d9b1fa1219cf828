/*
 * SQLDelight schema at version 1 that creates a single key–value Cache table keyed by a non-null
 * text key.
 */
package com.cyritra.app.core_db.shared.coredb

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

internal object CoreDbSchema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        // IF NOT EXISTS lets create run against an existing database without failing; the trailing
        // 0 means no bound parameters.
        driver.execute(null, """
        |CREATE TABLE IF NOT EXISTS Cache(
        |key TEXT NOT NULL PRIMARY KEY,
        |value TEXT
        |)
        """.trimMargin(), 0)
        return QueryResult.Value(Unit)
    }

    override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion): QueryResult.Value<Unit> {
        // Runs no statements whatever versions are given.
        return QueryResult.Value(Unit)
    }
}
