package com.cyritra.app.feature.home.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.AppComponent
import com.cyritra.app.CyritraApplication
import com.cyritra.app.R
import com.cyritra.app.base.data.event.HandleDeepLinkEvent
import com.cyritra.app.core_base.domain.model.card_library.CardEventData
import com.cyritra.app.core_base.domain.model.card_library.LibraryCardData
import com.cyritra.app.feature.home.ui.activity.HomeActivity
import com.cyritra.app.feature_homepage.shared.domain.model.HomeFeed
import com.cyritra.app.feature_homepage.shared.domain.model.partner_banner.PartnerBanner
import kotlinx.serialization.json.Json
import org.greenrobot.eventbus.EventBus

/** HomeActivity's first screen: the home feed of its "feed" argument (HomeFeed JSON), when it has one. */
class HomeFragment : Fragment(R.layout.fragment_home) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val feed = arguments?.getString("feed")?.let { Json.decodeFromString<HomeFeed>(it) } ?: return
        view.findViewById<RecyclerView>(R.id.homeFeed)!!.adapter = HomeFeedAdapter(feed, ::onCardClick, ::onBannerClick)
    }

    /** Tracks the click and shows the card with its know-more CTA. */
    private fun onCardClick(card: LibraryCardData, metaData: CardEventData?) {
        metaData?.let {
            val appModule = ((requireActivity().application as CyritraApplication).generatedComponent() as AppComponent).appModule
            appModule.analyticsApiProvider.get().postEvent(it.eventName, it.map)
        }
        (requireActivity() as HomeActivity).showKnowMore(card)
    }

    private fun onBannerClick(banner: PartnerBanner) {
        banner.deepLink?.let { EventBus.getDefault().post(HandleDeepLinkEvent(it, "Home")) }
    }
}
