package com.cyritra.app.core_base.domain.model.card_library

/**
 * A card of the home feed. Cards are placed by [order]; the positions are set when the feed lays
 * them out.
 */
interface Card {
    val order: Int
    var verticalPosition: Int?
    var horizontalPosition: Int?
    val cardType: DynamicCardType
    val header: TextList?
    val footer: TextList?

    /** What CardLibraryComparator sorts cards by. */
    fun sortKey(): Int = order
}
