package com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.uninstall_elderly_v1

import com.cyritra.app.core_base.domain.model.card_library.CardEventData
import com.cyritra.app.core_image_picker.impl.ui.camera.CameraEventHandler

/**
 * The home feed's banner card with a character. Its CTA goes through [onCtaClick] (deep link,
 * button text, character position) to the feed's [clickListener], with the card's event data.
 */
class UninstallElderlyCard(
    val bannerData: BannerData?,
    private val eventData: CardEventData,
    val clickListener: ClickListener
) {
    data class BannerData(val characterVariant: String?)

    /** What the feed does with the card's CTA. */
    fun interface ClickListener {
        fun onCtaClick(deeplink: String, buttonText: String, characterPosition: String, eventData: CardEventData, eventId: String)
    }

    val onCtaClick: (String, String, String) -> Any? = CameraEventHandler(this, 3)

    fun cardEventData(): CardEventData = eventData
}
