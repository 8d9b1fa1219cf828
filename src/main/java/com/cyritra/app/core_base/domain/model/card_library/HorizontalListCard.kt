/*
 * Wraps a list of child cards as one horizontal list card, with the same derived fields as the
 * grid card. The vertical position starts from the first child's value, and header and footer come
 * from that child only when it is a TextCard. Equality compares all six fields, and reassigning
 * either position changes both equals and hashCode.
 */
package com.cyritra.app.core_base.domain.model.card_library

class HorizontalListCard(
    val cards: List<Card>,
    override val order: Int,
) : Card {
    /**
     * Orders 2, 4 and 9 join to "2, 4, 9", so two lists whose children have the same orders in the
     * same sequence share an id.
     */
    val uniqueId = cards.joinToString { it.order.toString() }

    /**
     * Later changes to the first child's position are not reflected here.
     */
    override var verticalPosition: Int? = cards.getOrNull(0)?.verticalPosition
    override var horizontalPosition: Int? = null

    override val cardType = DynamicCardType.HOMEFEED_TYPE_HORIZONTAL_LIST

    override val header: TextList?
        get() = (cards.getOrNull(0) as? TextCard)?.header

    /**
     * Null if the first child is missing or is not a TextCard, even when later children are.
     */
    override val footer: TextList?
        get() = (cards.getOrNull(0) as? TextCard)?.footer

    // True when any text card in the list carries a label
    val shouldShowLabelTop: Boolean =
        cards.any { it is TextCard && it.labelData?.label != null }

    override fun toString(): String {
        return "HorizontalListCard(cards=$cards, order=$order, uniqueId=$uniqueId, verticalPosition=$verticalPosition, horizontalPosition=$horizontalPosition, shouldShowLabelTop=$shouldShowLabelTop)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalListCard) return false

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
        // Null hashes as 0 here, but equals still tells null and 0 apart.
        result = 31 * result + (verticalPosition ?: 0)
        result = 31 * result + (horizontalPosition ?: 0)
        result = 31 * result + shouldShowLabelTop.hashCode()
        return result
    }
}
