/*
 * Three view type constants, whose ordinals 0 to 2 follow declaration order, so reordering them
 * changes those ordinals.
 */
package com.cyritra.app.core_base.domain.model

enum class ExpandableRVViewTypes{
    DEFAULT_BANNER_BG,
    CARD_HEADER,
    LEFT_ICON_WITH_SEPERATOR
}
