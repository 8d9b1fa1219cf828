package com.cyritra.app.feature.home.ui.fragment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.core_base.domain.model.card_library.CardEventData
import com.cyritra.app.core_base.domain.model.card_library.LibraryCardData
import com.cyritra.app.core_ui.dynamic_cards.card_library.LibraryCardListViewHolder
import com.cyritra.app.core_ui.dynamic_cards.card_library.LibraryCardViewHolder
import com.cyritra.app.feature.home.ui.adapter_delegates.PartnerBannerAdapterDelegate
import com.cyritra.app.feature_homepage.shared.domain.model.HomeFeed
import com.cyritra.app.feature_homepage.shared.domain.model.partner_banner.PartnerBanner

/** The home screen's list: the feed's library cards, its rows of library cards, then its partner banners. */
class HomeFeedAdapter(
    feed: HomeFeed,
    private val onCardClick: (LibraryCardData, CardEventData?) -> Unit,
    onBannerClick: (PartnerBanner) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: List<Any> = feed.libraryCards + feed.libraryCardLists + feed.partnerBanners
    private val partnerBannerDelegate = PartnerBannerAdapterDelegate(onBannerClick)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = when (items[position]) {
        is LibraryCardData -> CARD
        is PartnerBanner -> BANNER
        else -> CARD_LIST
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        CARD -> LibraryCardViewHolder.create(parent, onCardClick)
        CARD_LIST -> LibraryCardListViewHolder.create(parent, onCardClick)
        else -> partnerBannerDelegate.onCreateViewHolder(parent)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LibraryCardViewHolder -> holder.bind(items[position] as LibraryCardData)
            is LibraryCardListViewHolder -> holder.bind(items[position] as List<LibraryCardData>)
            else -> partnerBannerDelegate.onBindViewHolder(items[position] as PartnerBanner, holder)
        }
    }

    private companion object {
        const val CARD = 0
        const val CARD_LIST = 1
        const val BANNER = 2
    }
}
