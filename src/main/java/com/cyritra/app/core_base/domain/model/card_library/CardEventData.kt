package com.cyritra.app.core_base.domain.model.card_library

/** A card click's analytics: the event [eventName] with its values [map]. */
data class CardEventData(val map: MutableMap<String, Any>, val eventName: String)
