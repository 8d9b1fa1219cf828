package com.cyritra.app.core_base.domain.model.card_library

/**
 * The kinds of home-feed cards.
 */
enum class DynamicCardType {
    HOMEFEED_TYPE_GRID,
    HOMEFEED_TYPE_HORIZONTAL_LIST
}
