package com.cyritra.app.core_base.domain.model.card_library

import com.cyritra.app.core_base.util.CardLibraryComparator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ListCardsTest {

    private val header = TextList(listOf(TextDataCompose("Top picks", "title", "#000")))
    private val label = LabelData(Label(TextList(emptyList())))

    @Test
    fun listCardsTakeTheirHeadFromTheFirstTextCard() {
        val cards = listOf(
            TextCard(3, DynamicCardType.HOMEFEED_TYPE_GRID, header = header, verticalPosition = 4),
            TextCard(5, DynamicCardType.HOMEFEED_TYPE_GRID, labelData = label)
        )
        val grid = GridListCard(cards, 1)
        assertEquals("3, 5" to 4, grid.uniqueId to grid.verticalPosition)
        assertEquals(header, grid.header)
        assertEquals(true, grid.shouldShowLabelTop)

        val list = HorizontalListCard(cards.reversed(), 2)
        assertEquals(DynamicCardType.HOMEFEED_TYPE_HORIZONTAL_LIST, list.cardType)
        assertNull(list.header)
        assertEquals(false, HorizontalListCard(cards.take(1), 2).shouldShowLabelTop)
        assertNull(GridListCard(emptyList(), 1).verticalPosition)
    }

    @Test
    fun comparatorOrdersCardsByOrder() {
        val cards = listOf<Card>(GridListCard(emptyList(), 7), TextCard(2, DynamicCardType.HOMEFEED_TYPE_GRID), HorizontalListCard(emptyList(), 5))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(2, 5, 7), cards.sortedWith(CardLibraryComparator(0) as Comparator<Card>).map { it.order })
    }
}
