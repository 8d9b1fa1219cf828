package com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.nek_sku

import com.cyritra.app.base.data.event.HandleDeepLinkEvent
import com.cyritra.app.core_base.domain.model.card_library.CardEventData
import com.cyritra.app.core_image_picker.impl.ui.camera.CameraEventHandler
import com.cyritra.app.feature_homepage.shared.domain.model.nek.NekCtaData
import com.cyritra.app.feature_homepage.shared.domain.model.nek.NekProductData
import com.cyritra.internal.library.jarcoreanalytics.api.AnalyticsApi
import org.greenrobot.eventbus.EventBus

/**
 * The home feed's jewellery carousel. A product's tap goes through [onProductClick] (its position,
 * CTA and product): the click is tracked with the card's [analyticsData] and the CTA's link opens.
 */
class NekSkuCard(val analyticsData: CardEventData, private val analyticsApi: AnalyticsApi) {
    val onProductClick: (Int, NekCtaData, NekProductData) -> Any? = CameraEventHandler(this, 2)

    fun onCardClick(ctaData: NekCtaData, eventData: CardEventData) {
        analyticsApi.postEvent(eventData.eventName, eventData.map)
        ctaData.deeplink?.let { EventBus.getDefault().post(HandleDeepLinkEvent(it, eventData.eventName)) }
    }
}
