package com.cyritra.app.core_ui.dynamic_cards.card_library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.core_base.domain.model.card_library.CardEventData
import com.cyritra.app.core_base.domain.model.card_library.LibraryCardData
import com.cyritra.app.core_ui.R
import com.cyritra.app.core_ui.extension.setDebounceClickListener
import kotlinx.coroutines.flow.MutableStateFlow

/** A row of library cards scrolled sideways; a card's click hands it and the row's analytics to [onCardClick]. */
class LibraryCardListViewHolder(
    itemView: View,
    val onCardClick: (LibraryCardData, CardEventData?) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    private val row: LinearLayout = itemView.findViewById<LinearLayout>(R.id.libraryCardRow)!!

    /** The analytics of the row bound last: its number of cards and its place in the list. */
    val cardMetaData = MutableStateFlow<CardEventData?>(null)

    fun bind(cards: List<LibraryCardData>) {
        cardMetaData.value = CardEventData(mutableMapOf("cards" to cards.size, "position" to adapterPosition), "Clicked_LibraryCardList")
        row.removeAllViews()
        cards.forEach { card ->
            val cardView = LayoutInflater.from(row.context).inflate(R.layout.core_ui_item_library_card, row, false) as TextView
            cardView.text = card.title
            cardView.setDebounceClickListener(onClick = SwitchLambda(8, this, card)::invoke)
            row.addView(cardView)
        }
    }

    companion object {
        fun create(parent: ViewGroup, onCardClick: (LibraryCardData, CardEventData?) -> Unit) = LibraryCardListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.core_ui_item_library_card_list, parent, false), onCardClick
        )
    }
}
