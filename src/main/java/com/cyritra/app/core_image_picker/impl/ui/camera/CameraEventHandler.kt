/*
 * Routes three-argument callbacks from several screens through one class. The action code picks a
 * branch, which casts target and p1 to p3 to the types it needs, so a mismatched action and target
 * fails with ClassCastException. The branches handle camera capture results, credit-card intro
 * clicks, jewellery carousel clicks, a homepage banner call to action, KYC status actions, a
 * sell-gold button, and coroutine plumbing: an exception callback, select registration and
 * semaphore release.
 */
package com.cyritra.app.core_image_picker.impl.ui.camera

import com.cyritra.app.base.data.event.HandleDeepLinkEvent
import com.cyritra.app.base.util.openUrlInChromeTab
import com.cyritra.app.base.util.openWhatsapp
import com.cyritra.app.core_base.domain.model.card_library.CardEventData
import androidx.core.text.HtmlCompat
import com.cyritra.app.feature_credit_card.R
import com.cyritra.app.feature_credit_card.impl.ui.intro.CreditCardIntroFragment
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.nek_sku.NekSkuCard
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.uninstall_elderly_v1.UninstallElderlyCard
import com.cyritra.app.feature_homepage.shared.domain.model.nek.NekCtaData
import com.cyritra.app.feature_homepage.shared.domain.model.nek.NekProductData
import com.cyritra.app.feature_kyc.impl.ui.v3.verification_status.KycVerificationStatusFragment
import com.cyritra.app.feature_sell_gold.impl.ui.amount.AmountEntryFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.Semaphore

// Three-argument callbacks, selected by [action] and applied to [target].
@OptIn(InternalCoroutinesApi::class)
class CameraEventHandler(val target: Any, val action: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (action) {
        0 -> {
            val isSuccessful = p1 as Boolean
            val message = p2 as String
            val selfieLensDirection = p3 as String?
            val fragment = target as CameraFragment
            // The result is shown from the fragment's uiScope, not inside the callback itself.
            fragment.uiScope.launch {
                fragment.showCaptureResult(isSuccessful, message, selfieLensDirection)
            }
            Unit
        }

        1 -> {
            val isTnc = p1 as Boolean
            val url = p2 as String
            val isCloseButton = p3 as Boolean
            target as CreditCardIntroFragment
            // Only isTnc is checked, so a close-button press is also logged as apply_now_clicked.
            val value = if (isTnc) "terms_and_conditions_clicked" else "apply_now_clicked"
            // When args carry no card partner, a fixed default partner string is logged.
            target.viewModel.postClickEvent(value, target.args.cardPartner ?: "HDFC")
            // If isTnc and isCloseButton are both true, the terms link wins.
            if (isTnc) {
                target.openUrlInChromeTab(url, "", true)
            } else if (isCloseButton) {
                // Every partner except the one literal compared here goes to the landing-page
                // bottom sheet on close, and that partner opens the url instead.
                if (target.args.cardPartner != "ZET") {
                    target.navigateFragmentToUri(target, "android-app://com.cyritra.app/landingPageBottomSheet", true, R.id.creditCardIntroFragment, false, null)
                } else {
                    target.openUrlInChromeTab(url, "", true)
                }
            } else {
                val credVm = target.viewModel
                // applyNow suspends, so it runs in the view model's own coroutine scope.
                credVm.coroutineScope.launch {
                    credVm.applyNow()
                }
            }
            Unit
        }

        2 -> {
            val index = p1 as Int
            val nekCtaData = p2 as NekCtaData
            val nekProductData = p3 as NekProductData
            // Every value is turned to text, so a null field becomes "null". For example, a price
            // of "₹ 1,299 " is stored as "1,299".
            val map = mutableMapOf<String, Any>(
                "CardHorizontalPosition" to index.toString(),
                "CTA" to nekCtaData.cta.toString(),
                "Category" to nekProductData.category.toString(),
                "Collections" to nekProductData.collections?.joinToString(",").toString(),
                "FromScreen" to "JarHome_NekJewelleryCarousel",
                "Price" to nekProductData.price?.replace("₹", "")?.trim().toString(),
                "SKU" to nekProductData.sku.toString(),
                "ProductTitle" to nekProductData.productTitle.toString(),
                "Type" to nekProductData.type.toString(),
                "Vendor" to nekProductData.vendor.toString()
            )
            target as NekSkuCard
            // The card's own analytics entries are added last and overwrite any of the keys above.
            map.putAll(target.analyticsData.map)
            target.onCardClick(nekCtaData, CardEventData(map, "NekCarousel_Clicked"))
            Unit
        }

        3 -> {
            val deeplink = p1 as String
            val buttonText = p2 as String
            val characterPosition = p3 as String
            // For example, characterVariant "A" gives the id "A_character_variant_HomeScreen".
            val imageMockCtaClickEventId = "${(target as UninstallElderlyCard).bannerData?.characterVariant.orEmpty()}_character_variant_HomeScreen"
            // Button and Position are written into the card event data before it is passed to the
            // click listener.
            target.cardEventData().map["Button"] = buttonText
            target.cardEventData().map["Position"] = characterPosition
            target.clickListener.onCtaClick(deeplink, buttonText, characterPosition, target.cardEventData(), imageMockCtaClickEventId)
            Unit
        }

        4 -> {
            val title = p1 as String
            val deeplink = p2 as String
            val message = p3 as String?
            target as KycVerificationStatusFragment
            target.analyticsHandler.postClickEvent(
                title,
                target.args.entryPoint.name,
                HtmlCompat.fromHtml(target.statusData.statusText.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
                target.args.userTier.name,
                target.statusData.defaultOption != null,
                target.args.isLendingFlow
            )
            // A non-null message opens WhatsApp to the number from remote config, and the deeplink
            // is then ignored; otherwise the deeplink is posted on the EventBus.
            if (message != null) {
                val context = target.requireContext()
                openWhatsapp(context, target.remoteConfigApi.getWhatsappNumber(), message)
            } else {
                EventBus.getDefault().post(HandleDeepLinkEvent(deeplink))
            }
            Unit
        }

        5 -> {
            val title = p1 as String
            val deepLink = p2 as String
            val visiblePercent = p3 as Int
            val viewModel = (target as AmountEntryFragment).viewModel
            // visiblePercent is sent as an Int, and the event always names first_coin as both
            // button and context.
            viewModel.analyticsApi.postEvent("SellGold_Button_Clicked", mapOf("Button" to "first_coin", "context_shown" to "first_coin", "visiblePercent" to visiblePercent))
            EventBus.getDefault().post(HandleDeepLinkEvent(deepLink, "Withdrawal_flow"))
            Unit
        }

        6 -> {
            // The throwable is handed to target, which must be a (Throwable) -> Unit, and that
            // call's Unit is returned.
            val cause = p1 as Throwable
            val context = p3 as CoroutineContext?
            (target as (Throwable) -> Unit)(cause)
        }

        7 -> {
            val select = p1 as SelectInstance<*>
            // The channel's receive clause registers the select with it.
            (target as ReceiveChannel<*>).onReceive.regFunc(target, select, p3)
        }

        else -> {
            // The semaphore is released whatever cause and value arrive, including null.
            val cause = p1 as Throwable?
            val value = p2 as Unit?
            val context = p3 as CoroutineContext?
            (target as Semaphore).release()
            Unit
        }
    }
}
