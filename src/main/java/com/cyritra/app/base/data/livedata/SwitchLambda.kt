/*
 * Packs many unrelated one-argument callbacks into a single function class: an integer case number
 * picks which body runs, and two captured values plus the call argument feed that body. Bodies
 * range from UI clicks, timer ticks and focus changes to drawing, SQL parameter binding, lifecycle
 * registration, deep-link dispatch and app-update handling. Each body casts the captured values
 * back to the types it expects, so the values supplied at construction must match the chosen case.
 * Nothing is stored between calls; all state lives in the captured objects.
 */
package com.cyritra.app.base.data.livedata

import android.view.View
import android.widget.TextView

import androidx.compose.animation.core.l0
import androidx.compose.animation.core.r0
import androidx.compose.animation.x1
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.internal.t0
import androidx.compose.runtime.c1
import androidx.compose.ui.geometry.e
import androidx.compose.ui.graphics.a1
import androidx.compose.ui.node.g0
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController

import app.cash.sqldelight.db.SqlPreparedStatement

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.cyritra.app.base.data.event.HandleDeepLinkEvent
import com.cyritra.app.base.ui.popBackStack
import com.cyritra.app.base.util.isPresentInBackStack
import com.cyritra.app.base.util.toTimerText
import com.cyritra.app.core_base.domain.model.card_library.LibraryCardData
import com.cyritra.app.core_base.util.BaseConstants.SavingsSubscriptionSetupType
import com.cyritra.app.core_compose_ui.animations.shake_animation.ShakeAnimationContent
import com.cyritra.app.core_compose_ui.component.jar_video_player.JarVideoPlayerLifecycleObserver
import com.cyritra.app.core_compose_ui.component.jar_video_player.JarVideoPlayerState
import com.cyritra.app.core_compose_ui.utils.ViewPreDrawListener
import com.cyritra.app.core_image_picker.R
import com.cyritra.app.core_ui.dynamic_cards.card_library.LibraryCardListViewHolder
import com.cyritra.app.core_ui.dynamic_cards.card_library.LibraryCardViewHolder
import com.cyritra.app.core_ui.input_layout.JarInputLayout
import com.cyritra.app.core_ui.label_and_value.LabelAndValueView
import com.cyritra.app.core_ui.widget.PriceValidityTimer
import com.cyritra.app.feature.home.ui.activity.HomeActivity
import com.cyritra.app.feature.home.ui.adapter_delegates.PartnerBannerAdapterDelegate
import com.cyritra.app.feature.inform_dialog.autoPayBottomSheetV2.components.AutoPayOptionCard
import com.cyritra.app.feature.inform_dialog.autoPayBottomSheetV2.model.AutoPayOption
import com.cyritra.app.feature.transaction.ui.transaction_breakupv2.RoundOffDetectedScreenViewModel
import com.cyritra.app.feature.transaction.ui.transaction_breakupv2.RoundOffListItem
import com.cyritra.app.feature.transaction.ui.transaction_breakupv2.RoundOffScreenSingletons
import com.cyritra.app.feature.transaction.ui.transaction_breakupv2.RoundOffSummaryItem
import com.cyritra.app.feature.transaction_new.ui.transaction_v2.TransactionV2Fragment
import com.cyritra.app.feature_buy_gold_v2.impl.ui.buy_gold.BuyGoldV2Fragment
import com.cyritra.app.feature_buy_gold_v2.impl.ui.coupon_code.CouponCodeViewHolder
import com.cyritra.app.feature_buy_gold_v2.impl.ui.manual_to_ds_flow.BuyGoldManualToDsBottomSheetFragment
import com.cyritra.app.feature_buy_gold_v2.impl.ui.offers_list.brand_coupons.BrandCouponClickAction
import com.cyritra.app.feature_buy_gold_v2.impl.ui.offers_list.brand_coupons.BrandCouponsFragment
import com.cyritra.app.feature_buy_gold_v2.impl.ui.offers_list.brand_coupons.ScratchCardClickAction
import com.cyritra.app.feature_buy_gold_v2.impl.ui.offers_list.jar_coupons.JarCouponItem
import com.cyritra.app.feature_buy_gold_v2.impl.ui.offers_list.jar_coupons.JarCouponViewHolder
import com.cyritra.app.feature_buy_gold_v2.impl.ui.order_status.OrderStatusFragmentV2
import com.cyritra.app.feature_buy_gold_v2.shared.domain.model.manualToDsPostOrderSuccess.ManualToDsPostOrderData
import com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds.AmountChanged
import com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds.DismissClicked
import com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds.LearnMoreClicked
import com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds.ManualToDsEvent
import com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds.ManualToDsStateUpdate
import com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds.ManualToDsUiState
import com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds.SetupClicked
import com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds.SetupSubscriptionBlock
import com.cyritra.app.feature_coupon_api.domain.model.CouponCode
import com.cyritra.app.feature_coupon_api.domain.model.SpinOfferData
import com.cyritra.app.feature_coupon_api.domain.model.brand_coupon.BrandCoupon
import com.cyritra.app.feature_coupon_api.domain.model.brand_coupon.CouponState
import com.cyritra.app.feature_coupon_api.domain.model.brand_coupon.ScratchedCardState
import com.cyritra.app.feature_coupon_api.domain.model.jar_coupon.JarCoupon
import com.cyritra.app.feature_gold_common.shared.data.model.payment_option.BuyGoldPaymentSectionHeaderType
import com.cyritra.app.feature_gold_common.shared.data.model.payment_option.BuyGoldPaymentType
import com.cyritra.app.feature_gold_common.shared.data.model.payment_option.BuyGoldUpiApp
import com.cyritra.app.feature_homepage.shared.domain.model.partner_banner.PartnerBanner
import com.cyritra.app.feature_one_time_payments.shared.domain.model.UpiApp
import com.cyritra.app.feature_one_time_payments_common.shared.PostPaymentRewardCard
import com.cyritra.app.feature_transaction.shared.domain.model.TransactionDetails
import com.cyritra.app.feature_transaction.shared.domain.model.TransactionSummary
import com.cyritra.app.feature_transaction.shared.ui.orZero
import com.cyritra.app.feature_user_api.domain.model.RoundOffDetails

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * Single function object shared by several call sites; [caseIndex] selects which body runs
 * and [firstCaptured]/[secondCaptured] hold the values captured by that body.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val firstCaptured: Any?,
    @JvmField val secondCaptured: Any?
) : (Any?) -> Any? {
    /**
     * Dispatches on caseIndex alone; the argument p1 is ignored by branches that need no input. A
     * caseIndex outside 0 to 28 falls to the else branch, and captured values of the wrong type
     * for the chosen case fail at their cast with ClassCastException. Most branches return Unit,
     * but cases 3 and 5 return the r0 value built from their registered objects.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> run {
            val liveEvent = firstCaptured as SingleLiveEvent<*>
            // The atomic compare-and-set clears the pending flag in the same step that reads it.
            // Only one call delivers the value, and later calls skip delivery until pending is set
            // back to true. Any number of observers may share this callback.
            if (liveEvent.pending.compareAndSet(true, false)) {
                (secondCaptured as Observer<Any?>).onChanged(p1)
            }
            Unit
        }
        1 -> run {
            val painter = secondCaptured as a1
            val drawScope = p1 as g0
            // The number read from firstCaptured's d.value is converted to Float whatever its
            // boxed numeric type, and is read again on every invocation, so each frame uses the
            // current value.
            val animatedScale = ((firstCaptured as l0).d.value as Number).toFloat()
            val center = drawScope.a.d0()
            val layerApi = drawScope.a.b
            // The value from O() is saved so the finally block can hand it back to h0 after
            // drawing.
            val previousSize = layerApi.O()
            layerApi.F().f()
            try {
                // scale around the centre before drawing
                (layerApi.b as androidx.compose.ui.graphics.drawscope.DrawTransform).i0(animatedScale, center)
                t0.u(drawScope, painter, e.d(drawScope.e()), 0L, null, 3, 60)
            } finally {
                // Running this in finally keeps the calls after drawing in place even when the
                // drawing call throws.
                layerApi.F().s()
                layerApi.h0(previousSize)
            }
            drawScope.a()
            Unit
        }
        2 -> run {
            val player = secondCaptured as ExoPlayer
            // Position and duration are read together on each call and passed in that order,
            // position first, to the captured two-argument callback.
            val currentPosition = player.currentPosition
            val duration = player.duration
            (firstCaptured as (Long, Long) -> Unit).invoke(
                currentPosition,
                duration
            )
            Unit
        }
        3 -> run {
            val controller = secondCaptured as JarVideoPlayerState
            val observer = JarVideoPlayerLifecycleObserver(controller, 4)
            val owner = firstCaptured as LifecycleOwner
            // The observer wraps the captured JarVideoPlayerState and is added to the owner's
            // lifecycle before the r0 value is built from the same owner and observer.
            owner.lifecycle.addObserver(observer)
            r0(11, owner, observer)
        }
        4 -> run {
            val textView = p1 as TextView
            val state = firstCaptured as String
            // The string is parsed as HTML in legacy mode, so markup such as bold tags shows as
            // styled text rather than raw tags.
            textView.text = HtmlCompat.fromHtml(state, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // A null resource id leaves the view's current text colour unchanged. Otherwise the id
            // is resolved against the TextView's own context.
            val resId = secondCaptured as Int?
            if (resId != null) {
                textView.setTextColor(ContextCompat.getColor(textView.context, resId))
            }
            Unit
        }
        5 -> run {
            val state = secondCaptured as c1
            val view = firstCaptured as View
            val preDrawListener = ViewPreDrawListener(view, state)
            // The listener is attached to the view's tree observer before the r0 value is built
            // from the same view and listener.
            view.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            r0(12, view, preDrawListener)
        }
        6 -> run {
            val path = p1 as String?
            val navController = firstCaptured as NavController
            // At most one destination is popped: the camera fragment is checked first, and the
            // crop fragment only when the camera is absent. Passing true removes the matched
            // destination itself as well as everything above it.
            if (navController.isPresentInBackStack(R.id.cameraFragment)) {
                navController.popBackStack(
                    R.id.cameraFragment,
                    true
                )
            } else if (navController.isPresentInBackStack(R.id.cropFragment)) {
                navController.popBackStack(
                    R.id.cropFragment,
                    true
                )
            }
            (secondCaptured as (String) -> Unit).invoke(path!!)
            Unit
        }
        7 -> run {
            val viewHolder = firstCaptured as LibraryCardViewHolder
            // The card's metadata is read from cardMetaData at click time, not at binding time, so
            // the latest value is passed.
            viewHolder.onCardClick(
                secondCaptured as LibraryCardData,
                viewHolder.cardMetaData.value
            )
            Unit
        }
        8 -> run {
            val viewHolder = firstCaptured as LibraryCardListViewHolder
            // This mirrors case 7 for the list view holder: the current cardMetaData value is
            // paired with the captured card.
            viewHolder.onCardClick(
                secondCaptured as LibraryCardData,
                viewHolder.cardMetaData.value
            )
            Unit
        }
        9 -> run {
            val hasFocus = p1 as Boolean
            // When no internal listener is set, the focus change is dropped. Otherwise the
            // JarInputLayout itself is reported as the view whose focus changed.
            val internalFocusChangeListener = firstCaptured as View.OnFocusChangeListener?
            internalFocusChangeListener?.onFocusChange(
                secondCaptured as JarInputLayout,
                hasFocus
            )
            Unit
        }
        10 -> run {
            val clickListener = firstCaptured as ((String) -> Unit)?
            clickListener?.invoke((secondCaptured as LabelAndValueView).binding.tvValue.text.toString())
            Unit
        }
        11 -> run {
            val millisLeft = p1 as Long
            (firstCaptured as (Long) -> Unit).invoke(millisLeft)
            val view = secondCaptured as PriceValidityTimer
            // The label is hidden only for the V2 one-step payment variant and shown for every
            // other variant. Its text is still refreshed while hidden.
            view.binding.tvValidFor.visibility = if (view.variant == PriceValidityTimer.PriceValidityTimerVariant.V2_ONE_STEP_PAYMENT) View.GONE else View.VISIBLE
            view.binding.tvValidFor.text = view.timerContext.getString(com.cyritra.app.core_ui.R.string.core_ui_valid_for_s, millisLeft.toTimerText(false))
            Unit
        }
        12 -> run {
            val statement = p1 as SqlPreparedStatement
            // The two captured strings are bound to positional parameters 0 and 1 in order, so
            // their order must match the statement's placeholders.
            statement.bindString(0, firstCaptured as String)
            statement.bindString(1, secondCaptured as String)
            Unit
        }
        13 -> run {
            val card = firstCaptured as LibraryCardData
            val link = card.deepLink
            // A card without a deep link ignores the click. Otherwise the link opens through the
            // activity, tagged with a fixed source label.
            if (link != null) {
                (secondCaptured as HomeActivity).handleDeepLink(
                    link,
                    fromScreen = "HANDLE_KNOW_MORE_CTA_VIDEO"
                )
            }
            Unit
        }
        14 -> run {
            val updateInfo = p1 as AppUpdateInfo
            val activity = secondCaptured as HomeActivity
            // Only an update in progress and an available update are acted on. Every other availability
            // reports null to the view model.
            if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // In this branch the immediate flow is started again with the activity as host,
                // and the view model gets no call.
                val appUpdateManager = firstCaptured as AppUpdateManager
                appUpdateManager.startUpdateFlow(
                    updateInfo,
                    activity,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                )
            } else if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Even for an available update, the info is forwarded only when an immediate update is allowed;
                // otherwise null is reported.
                if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                    activity.viewModel.onAppUpdateInfo(updateInfo)
                } else {
                    activity.viewModel.onAppUpdateInfo(null)
                }
            } else {
                activity.viewModel.onAppUpdateInfo(null)
            }
            Unit
        }
        15 -> run {
            val model = secondCaptured as PartnerBanner
            (firstCaptured as PartnerBannerAdapterDelegate).onBannerClick.invoke(model)
            Unit
        }
        16 -> run {
            val onOptionClick = (firstCaptured as AutoPayOptionCard).onOptionClick
            val data = secondCaptured as AutoPayOption
            // Only the option's action type and id are passed on, not the whole option object.
            onOptionClick.invoke(data.actionType, data.optionId)
            Unit
        }
        17 -> run {
            val listScope = p1 as LazyListScope
            val model = firstCaptured as RoundOffDetails
            // Four entries are added in a fixed order: the animated content, a shared spacer, the
            // summary, and then the per-entry list. All of them receive the same RoundOffDetails.
            x1.d(
                listScope, null,
                androidx.compose.runtime.internal.a_2(
                    -832493634,
                    ShakeAnimationContent(model, 4),
                    true
                ),
                3
            )
            x1.d(listScope, null, RoundOffScreenSingletons.spacerItem, 3)
            val viewModel = secondCaptured as RoundOffDetectedScreenViewModel
            x1.d(
                listScope, null,
                androidx.compose.runtime.internal.a_2(
                    376407798,
                    RoundOffSummaryItem(model, viewModel),
                    true
                ),
                3
            )
            // The count passed is the size of roundOffList, or 0 when that list is null. A list
            // with 4 entries passes 4, while a null list passes 0 and the first three entries
            // still appear.
            x1.e(
                listScope,
                model.roundOffList?.size ?: 0,
                null,
                androidx.compose.runtime.internal.a_2(
                    -1003021433,
                    RoundOffListItem(model, viewModel),
                    true
                ),
                6
            )
            Unit
        }
        18 -> run {
            val transactionItem = firstCaptured as TransactionDetails?
            val viewTransactionCTA = transactionItem?.viewDetailsCta
            val deeplink = viewTransactionCTA?.deeplink
            if (deeplink != null) {
                (secondCaptured as TransactionV2Fragment).viewModel.trackCardClick("Transaction_Details_Card")
                EventBus.getDefault().post(
                    HandleDeepLinkEvent(deeplink, "Transaction_tab")
                )
            }
            Unit
        }
        19 -> run {
            val deeplink = p1 as String
            // The deep link is posted before tracking. The tracked label is the header CTA title,
            // or an empty string when the summary, header, CTA or title is null.
            EventBus.getDefault().post(HandleDeepLinkEvent(deeplink))
            val viewModel = (firstCaptured as TransactionV2Fragment).viewModel
            viewModel.trackCardClick(
                (secondCaptured as TransactionSummary?)?.header?.cta?.title.orEmpty()
            )
            Unit
        }
        20 -> run {
            val fragment = firstCaptured as BuyGoldV2Fragment
            // An open tooltip is closed first, and its pending dismiss job is cancelled before
            // dismiss is called directly.
            if (fragment.tooltipBalloon.value.isShowing) {
                fragment.tooltipDismissJob?.cancel(null)
                fragment.tooltipBalloon.value.dismiss()
            }
            if (fragment.viewModel.shouldShowPaymentOptions()) {
                fragment.showPaymentOptions()
            } else {
                // paymentSource is set before initiatePayment so the payment started here carries
                // it. The captured UPI app's name is sent as a recommended-section UPI intent.
                fragment.viewModel.paymentSource = "PayNow"
                fragment.initiatePayment(
                    paymentType = BuyGoldPaymentType.JUSPAY_UPI_INTENT,
                    upiApp = BuyGoldUpiApp(
                        upiAppName = (secondCaptured as UpiApp).appName,
                        sectionHeaderType = BuyGoldPaymentSectionHeaderType.RECOMMENDED
                    )
                )
            }
            Unit
        }
        21 -> run {
            val couponCode = firstCaptured as CouponCode
            val viewHolder = secondCaptured as CouponCodeViewHolder
            // The branches are tried in order, and each one needs the coupon to be active.
            // Eligibility wins over a custom action, and an active coupon that is neither asks for
            // a higher amount. Inactive coupons do nothing.
            if (couponCode.getCouponState() == CouponState.ACTIVE && couponCode.isEligible) {
                viewHolder.listener.onApplyCoupon(couponCode)
            } else if (couponCode.getCouponState() == CouponState.ACTIVE && couponCode.hasCustomAction) {
                viewHolder.listener.onCouponActionClick(couponCode, viewHolder.itemPosition)
            } else if (couponCode.getCouponState() == CouponState.ACTIVE) {
                with(viewHolder.listener) {
                    val currentAmount = getCurrentAmount()
                    // The increase asked for is the shortfall to the coupon's minimum. For
                    // example, a minimum of 500 with a current amount of 300 requests 200.
                    onIncreaseAmountClick(couponCode.minimumAmount - currentAmount, couponCode)
                }
            }
            Unit
        }
        22 -> run {
            val event = p1 as ManualToDsEvent
            val data = firstCaptured as ManualToDsPostOrderData
            val fragment = secondCaptured as BuyGoldManualToDsBottomSheetFragment
            when {
                event == LearnMoreClicked -> {
                    // A missing bottom-sheet context falls back to MANUAL_TO_UPDATE, and its name
                    // is appended to the learn-more deep link.
                    val flowContext = data.bottomSheetContext?.name ?: "MANUAL_TO_UPDATE"
                    with(fragment) {
                        fragment.navigateTo("android-app://deeplink.example/dailySavingsLearnMore/" + flowContext)
                    }
                }
                event == DismissClicked -> {
                    fragment.dismiss()
                }
                event == SetupClicked -> {
                    val flowContext = data.bottomSheetContext?.name ?: "MANUAL_TO_UPDATE"
                    // Only the MANUAL_TO_UPDATE context maps to an UPDATE setup; any other context
                    // name, such as a new-user flow, maps to SETUP.
                    val setupType = if (flowContext.equals("MANUAL_TO_UPDATE")) SavingsSubscriptionSetupType.UPDATE else SavingsSubscriptionSetupType.SETUP
                    val stateUpdate = ManualToDsStateUpdate(flowContext, 2)
                    // The state is updated before the amount is read, so the amount below comes
                    // from the updated state.
                    fragment.viewModel.uiState.update { stateUpdate.invoke(it) as ManualToDsUiState }
                    val viewModel = fragment.viewModel
                    val amount = fragment.viewModel.uiState.value.amount
                    // A null amount becomes 0 before the subscription setup is launched in the
                    // view model's scope.
                    val amountValue = amount?.toFloat().orZero()
                    viewModel.viewModelScope.launch(block = SetupSubscriptionBlock(viewModel, amountValue, setupType, null))
                }
                event is AmountChanged -> {
                    val uiState = fragment.viewModel.uiState
                    // Only the amount field changes; the rest of the UI state is copied unchanged.
                    uiState.update { it.copy(amount = event.amount) }
                }
            }
            // Every event is also forwarded to the view model after the local handling above,
            // including events that matched no branch.
            fragment.viewModel.onEvent(event)
            Unit
        }
        23 -> run {
            val coupon = firstCaptured as BrandCoupon
            val couponId = coupon.couponId
            // The click passes through only for an active coupon that has an id. The brand name
            // and title go along with the id.
            if (couponId != null && coupon.couponState == CouponState.ACTIVE) {
                (secondCaptured as BrandCouponClickAction).invoke(
                    couponId,
                    coupon.brandName,
                    coupon.couponTitle
                )
            }
            Unit
        }
        // The click is tracked even when no spin deep link exists. The event is posted only for a
        // non-null deeplink.
        24 -> run {
            (firstCaptured as BrandCouponsFragment).viewModel.trackButtonClick(
                " Go to Spin"
            )
            val deeplink = (secondCaptured as SpinOfferData?)?.cta?.deeplink
            if (deeplink != null) {
                EventBus.getDefault().post(HandleDeepLinkEvent(deeplink))
            }
            Unit
        }
        25 -> run {
            val coupon = firstCaptured as BrandCoupon
            val scratchCardDetails = coupon.scratchCardDetails
            if (scratchCardDetails != null && scratchCardDetails.scratchCardId != null) {
                // The stored scratch state is matched against the enum names ignoring case, so
                // "available" counts as AVAILABLE. A null or unknown state matches nothing, and
                // the click is ignored.
                if (ScratchedCardState.values().firstOrNull { it.name.equals(scratchCardDetails.scratchState, true) } == ScratchedCardState.AVAILABLE) {
                    (secondCaptured as ScratchCardClickAction).invoke(coupon)
                }
            }
            Unit
        }
        26 -> run {
            val data = secondCaptured as JarCoupon
            (firstCaptured as JarCouponViewHolder).onCouponClick.invoke(data)
            Unit
        }
        27 -> run {
            val millisLeft = p1 as Long
            val expiryText = (firstCaptured as JarCouponViewHolder).binding.tvExpiry
            val data = secondCaptured as JarCouponItem
            // Each tick reformats the remaining milliseconds with the item's own formatter and
            // expiry format, so items can show different layouts.
            expiryText.text = data.countdownFormatter.format(millisLeft, data.expiryFormat)
            Unit
        }
        28 -> run {
            val deeplink = p1 as String
            val fragment = firstCaptured as OrderStatusFragmentV2
            val viewModel = fragment.viewModel
            val data = secondCaptured as PostPaymentRewardCard
            val buttonText = data.ctaText ?: ""
            val targetCards = data.targetCards
            // The cards left are the target minus the cards earned. For example, a target of 10
            // with 3 earned reports 7 cards left. A missing CTA text is sent as an empty string.
            val cardsLeft = (targetCards ?: 0) - data.cardsEarned.orZero()
            val daysLeft = data.daysLeft.orZero()
            val totalCards = targetCards.orZero()
            viewModel.analyticsApi.postEvent(
                "Clicked_WMPostOrderScreen",
                mapOf("button_type" to buttonText, "cards_left" to cardsLeft, "days_left" to daysLeft, "target_cards" to totalCards)
            )
            // The analytics event is posted before the deep link is dispatched, and the order
            // screen is popped last.
            EventBus.getDefault().post(HandleDeepLinkEvent(deeplink))
            with(fragment) {
                popBackStack()
            }
            Unit
        }
        else -> run {
            val data = firstCaptured as PostPaymentRewardCard
            // Every caseIndex not matched above lands here. The reward card's CTA deeplink reaches
            // the captured callback only when it is non-null.
            data.ctaDeeplink?.let { (secondCaptured as (String) -> Unit)(it) }
            Unit
        }
    }
}
