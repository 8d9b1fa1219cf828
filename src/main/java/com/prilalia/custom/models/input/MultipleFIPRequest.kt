package com.prilalia.custom.models.input

import com.prilalia.custom.models.output.Identifier

/** Discovers the user's accounts at the banks fipIds, identified by identifiers (e.g. MOBILE). */
class MultipleFIPRequest(val fipIds: List<String>, val identifiers: List<Identifier>)
