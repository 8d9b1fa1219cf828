/*
 * Builds the core database and its holder lazily from a given driver.
 */
package com.cyritra.app.core_db.shared.di

import app.cash.sqldelight.db.SqlDriver
import com.cyritra.app.core_db.shared.coredb.CoreDatabase
import com.cyritra.app.core_db.shared.domain.use_case.impl.DatabaseHolder

@Suppress("unused")
class CoreDbModule(val driver: SqlDriver) {
    val coreDb = lazy {
        CoreDatabase(driver)
    }

    val useCases = lazy {
        // Reading useCases forces coreDb, so both share one database.
        DatabaseHolder(coreDb.value)
    }
}
