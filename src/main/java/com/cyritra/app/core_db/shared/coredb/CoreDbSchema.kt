package com.cyritra.app.core_db.shared.coredb

import app.cash.sqldelight.db.a_2
import app.cash.sqldelight.db.c
import app.cash.sqldelight.db.e
import app.cash.sqldelight.driver.android.h

internal object CoreDbSchema : e {
    override fun create(driver: h): c<Unit> {
        // IF NOT EXISTS makes repeated creation harmless, and the primary key allows one row per
        // key.
        driver.a(null, """
        |CREATE TABLE IF NOT EXISTS Cache(
        |key TEXT NOT NULL PRIMARY KEY,
        |value TEXT
        |)
        """.trimMargin(), null)
        return c(Unit)
    }

    override fun migrate(driver: h, vararg callbacks: a_2): c<Unit> {
        return c(Unit)
    }
}
