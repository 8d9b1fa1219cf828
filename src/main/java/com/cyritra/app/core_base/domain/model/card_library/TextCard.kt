package com.cyritra.app.core_base.domain.model.card_library

/**
 * A card that carries a header, a footer and an optional label.
 */
data class TextCard(
    override val order: Int,
    override val cardType: DynamicCardType,
    override val header: TextList? = null,
    override val footer: TextList? = null,
    val labelData: LabelData? = null,
    override var verticalPosition: Int? = null,
    override var horizontalPosition: Int? = null
) : Card

/** The label a card shows above itself; none when [label] is null. */
data class LabelData(
    val label: Label? = null
)
