/*
 * Wraps a list of child cards as one grid card, taking its starting vertical position from the
 * first child, and its header and footer too when that child is a TextCard. equals and hashCode
 * cover every field, including the reassignable positions, so changing a position changes both
 * results.
 */
package com.cyritra.app.core_base.domain.model.card_library

class GridListCard(
    val cards: List<Card>,
    override val order: Int
) : Card {

    /**
     * Child orders joined with joinToString's default separator, so orders 3 and 7 give "3, 7".
     */
    val uniqueId = cards.joinToString { it.order.toString() }

    /**
     * Copied from the first child once, at construction; null for an empty list.
     */
    override var verticalPosition: Int? = cards.getOrNull(0)?.verticalPosition
    override var horizontalPosition: Int? = null

    override val cardType = DynamicCardType.HOMEFEED_TYPE_GRID

    /**
     * Read on each access; null when the list is empty or the first child is not a TextCard.
     */
    override val header: TextList?
        get() = (cards.getOrNull(0) as? TextCard)?.header

    override val footer: TextList?
        get() = (cards.getOrNull(0) as? TextCard)?.footer

    // True when any text card in the list carries a label
    val shouldShowLabelTop: Boolean =
        cards.any { it is TextCard && it.labelData?.label != null }

    override fun toString(): String {
        return "GridListCard(cards=$cards, order=$order, uniqueId=$uniqueId, verticalPosition=$verticalPosition, horizontalPosition=$horizontalPosition, shouldShowLabelTop=$shouldShowLabelTop)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridListCard) return false

        if (cards != other.cards) return false
        if (order != other.order) return false
        if (uniqueId != other.uniqueId) return false
        if (verticalPosition != other.verticalPosition) return false
        if (horizontalPosition != other.horizontalPosition) return false
        if (shouldShowLabelTop != other.shouldShowLabelTop) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cards.hashCode()
        result = 31 * result + order
        result = 31 * result + uniqueId.hashCode()
        // A null position hashes as 0, the same as a position of 0.
        result = 31 * result + (verticalPosition ?: 0)
        result = 31 * result + (horizontalPosition ?: 0)
        result = 31 * result + shouldShowLabelTop.hashCode()
        return result
    }


}
