/*
 * Wraps one CoreDatabase instance in a holder exposing it read-only.
 */
package com.cyritra.app.core_db.shared.domain.use_case.impl

import com.cyritra.app.core_db.shared.coredb.CoreDatabase

class DatabaseHolder(val database: CoreDatabase)
