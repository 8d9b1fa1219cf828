/*
 * Holds one Json instance for callers that share its configuration.
 */
package com.cyritra.app.core_base.util

import kotlinx.serialization.json.Json

class JsonHolder(val json: Json)
