package com.cyritra.app.core_ui.dynamic_cards.card_library

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.core_base.domain.model.card_library.CardEventData
import com.cyritra.app.core_base.domain.model.card_library.LibraryCardData
import com.cyritra.app.core_ui.R
import com.cyritra.app.core_ui.extension.setDebounceClickListener
import kotlinx.coroutines.flow.MutableStateFlow

/** A library card showing its title; a click hands the card and its analytics to [onCardClick]. */
class LibraryCardViewHolder(
    private val view: TextView,
    val onCardClick: (LibraryCardData, CardEventData?) -> Unit
) : RecyclerView.ViewHolder(view) {
    /** The analytics of the card bound last: its title and its place in the list. */
    val cardMetaData = MutableStateFlow<CardEventData?>(null)

    fun bind(card: LibraryCardData) {
        view.text = card.title
        cardMetaData.value = CardEventData(mutableMapOf("title" to card.title, "position" to adapterPosition), "Clicked_LibraryCard")
        view.setDebounceClickListener(onClick = SwitchLambda(7, this, card)::invoke)
    }

    companion object {
        fun create(parent: ViewGroup, onCardClick: (LibraryCardData, CardEventData?) -> Unit) = LibraryCardViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.core_ui_item_library_card, parent, false) as TextView, onCardClick
        )
    }
}
