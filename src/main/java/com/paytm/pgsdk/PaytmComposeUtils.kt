package com.paytm.pgsdk

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.ViewGroup

import androidx.compose.animation.core.x1
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.g2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c0
import androidx.compose.foundation.layout.i2
import androidx.compose.foundation.layout.k2
import androidx.compose.foundation.layout.o2
import androidx.compose.foundation.lazy.layout.v
import androidx.compose.foundation.pager.m0
import androidx.compose.material3.c9
import androidx.compose.material3.kd
import androidx.compose.material3.ld
import androidx.compose.material3.tc
import androidx.compose.runtime.c1
import androidx.compose.runtime.j0
import androidx.compose.runtime.m
import androidx.compose.runtime.n
import androidx.compose.runtime.n1
import androidx.compose.runtime.t
import androidx.compose.runtime.w2
import androidx.compose.runtime.x0
import androidx.compose.ui.graphics.g0
import androidx.compose.ui.graphics.h0
import androidx.compose.ui.graphics.y
import androidx.compose.ui.layout.q0
import androidx.compose.ui.node.j
import androidx.compose.ui.o
import androidx.compose.ui.platform.f1
import androidx.compose.ui.s
import androidx.compose.ui.text.n0
import androidx.compose.ui.unit.LayoutDirection

import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimationSizeElement
import com.airbnb.lottie.compose.l
import com.cyritra.app.base.util.DimenUtils
import com.cyritra.app.core_compose_ui.component.AnimatedDrawLambdas
import com.cyritra.app.core_compose_ui.component.BundleArgUtils
import com.cyritra.app.core_compose_ui.component.ButtonComponents
import com.cyritra.app.core_compose_ui.component.ImageComponents
import com.cyritra.app.core_compose_ui.theme.AppColors
import com.cyritra.app.core_compose_ui.theme.TypographyProvider
import com.cyritra.app.core_compose_ui.utils.AnnotatedStringUtils
import com.cyritra.app.core_compose_ui.utils.DimensionUtils
import com.cyritra.app.core_ui.generic_post_action.data.GenericPostActionConfig
import com.cyritra.app.feature.home.ui.activity.alias.AliasComposables
import com.cyritra.app.feature.inform_dialog.autoPayBottomSheetV2.components.AutoPayOutlines
import com.cyritra.app.feature_buy_gold_v2.impl.ui.daily_savings_learn_more.components.LearnMoreLambdas
import com.cyritra.app.feature_check_bankstatement.impl.ui.bankSelection.BankSelectionGridItems
import com.cyritra.app.feature_check_bankstatement.impl.ui.bankSelection.BankSelectionPageContent
import com.cyritra.app.feature_check_bankstatement.impl.ui.bankSelection.BankSelectionRestart
import com.cyritra.app.feature_daily_investment_cancellation.impl.ui.post_cancellation.views.OfferingGridItems
import com.cyritra.app.feature_daily_investment_cancellation.impl.ui.post_cancellation.views.OfferingGridRestart
import com.cyritra.app.feature_festive_mandate.impl.ui.landing_screen.components.LandingScreenLambdas
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.autopay_saving.AutopayHeader
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.autopay_saving.AutopayOption
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.autopay_saving.AutopaySavingData
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.autopay_saving.components.AutopaySavingComponents
import com.cyritra.app.feature_jar_premier_league.impl.presentation.booster.BoosterLambdas
import com.cyritra.app.feature_jar_premier_league.impl.presentation.booster.component.BoosterRestart
import com.cyritra.app.feature_jar_premier_league.impl.presentation.claim_reward.LottieEndEffect
import com.cyritra.app.feature_jar_premier_league.impl.presentation.claim_reward.StatusBarEffect
import com.cyritra.app.feature_jar_premier_league.impl.presentation.home.HomeLambdas
import com.cyritra.app.feature_jar_premier_league.impl.presentation.home.component.HomeComponentLambdas
import com.cyritra.app.feature_jar_premier_league.shared.presentation.claim_reward.ClaimRewardState
import com.cyritra.app.feature_kyc.shared.domain.model.DocType
import com.cyritra.app.feature_lending.impl.ui.realtime_flow_with_camps.pan.error_screen.ErrorScreenLambdas
import com.cyritra.app.feature_onboarding.shared.domain.model.onboarding_v2.OnboardingV2State
import com.cyritra.app.feature_onboarding.ui.choose_language_v2.ChooseLanguageLambdas
import com.cyritra.app.feature_onboarding.ui.onboarding_v2.OnboardingV2Restart
import com.cyritra.app.feature_onboarding.ui.onboarding_v2.component.ProgressAnimationEffect
import com.cyritra.app.feature_pre_cancellation_flow.data.models.common.proceed_talk_to_us_bs_data.PauseSavingsBsData
import com.cyritra.app.feature_pre_cancellation_flow.impl.ui.components.select_concern.talk_to_us_bottom_sheet.PageChangeEffect
import com.cyritra.app.feature_savings_goal.shared.domain.model.goal_detail.GoalDetailState
import com.cyritra.app.feature_sell_gold.impl.ui.partial_withdrawal.withdrawal_map.component.WithdrawalMapContent
import com.cyritra.app.feature_sell_gold.shared.ui.partial_withdrawal.withdrawal_map.WithdrawalMapState
import com.cyritra.app.feature_transaction.shared.domain.model.TransactionDateRange
import com.cyritra.app.feature_transaction.shared.ui.TransactionUtils
import com.cyritra.app.festive_savings_goal.impl.ui.goal_detail.GoalDetailRestart
import com.cyritra.app.festive_savings_goal.impl.ui.goal_detail.component.GoalDetailActions
import com.cyritra.app.festive_savings_goal.impl.ui.goal_detail.component.GoalDetailComponents
import com.cyritra.app.festive_savings_goal.impl.ui.goal_detail.component.GoalDetailNavigation

import java.io.Closeable
import java.io.File
import java.net.URLEncoder
import java.util.Date
import java.util.concurrent.Executor

fun createTransitionAnimation(transition: x1<*>): androidx.compose.ui.tooling.animation.b? {
    val isEnabled = androidx.compose.ui.tooling.animation.b.b
    var animation: androidx.compose.ui.tooling.animation.b? = null
    // Returns null when the static flag is off, and also when the state read from transition is
    // null.
    if (!isEnabled) {
        return null
    }
    val currentState = transition.c()
    if (currentState != null) {
        val enumConstants = currentState.javaClass.enumConstants
        if (enumConstants == null || enumConstants.toSet() == null) {
            setOf(currentState)
        }
        if (transition.c == null) {
            currentState.javaClass.kotlin.simpleName
        }
        animation = androidx.compose.ui.tooling.animation.b(transition)
    }
    return animation
}

fun OnboardingV2BottomSection(
    modifier: s?,
    state: OnboardingV2State,
    onEvent: (Any?) -> Any?,
    composer: n,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.s
    composerImpl.Z(-244538656)
    // Or-ing 6 fills the modifier slot, so only state (16 or 32) and onEvent (128 or 256) decide
    // skipping. With changed = 0 and both values at their lower codes, dirty = 6 or 16 or 128 =
    // 150, and 150 and 0x93 = 146, so the skip path is open. If state reports 32, dirty is 166 and
    // 166 and 0x93 = 130, so the body runs.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onEvent)) 256 else 128)
    }
    val usedModifier: s?
    // Skip when nothing changed since the last composition.
    if ((dirty and 0x93) == 146 && composerImpl.E()) {
        composerImpl.R()
        usedModifier = modifier
    } else {
        val baseModifier = o.b
        composerImpl.X(1151012025)
        var progressCache = composerImpl.N()
        val empty = m.a
        // The progress holder is created once, seeded with 0.0f, and reused on every later pass.
        // The effect and the draw lambda both capture this same object.
        if (progressCache === empty) {
            progressCache = androidx.compose.animation.core.f.a(0.0f)
            composerImpl.h0(progressCache)
        }
        val progress = progressCache as androidx.compose.animation.core.e
        composerImpl.r(false)
        composerImpl.X(1151013888)
        val onEventBits = dirty and 0x380
        // onEventBits == 256 means onEvent's slot reads changed. The effect lambda is rebuilt for
        // a new callback as well as for a new progress object.
        val invalidEffect = composerImpl.i(progress) or (onEventBits == 256)
        var effectCache = composerImpl.N()
        if (invalidEffect || effectCache === empty) {
            effectCache = ProgressAnimationEffect(progress, onEvent, null)
            composerImpl.h0(effectCache)
        }
        val effect = effectCache as (Any?, Any?) -> Any?
        composerImpl.r(false)
        t.f(composerImpl, Unit, effect)
        val boxModifier = androidx.compose.foundation.layout.c.C(
            o2.e(baseModifier, 1.0f), DimensionUtils.scaledDp(16, composerImpl),
            0.0f, DimensionUtils.scaledDp(16, composerImpl), DimensionUtils.scaledDp(24, composerImpl),
            2
        )
        val boxPolicy: q0 = androidx.compose.foundation.layout.t.e(androidx.compose.ui.b.e, false)
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.n()
        val boxMaterialized = androidx.compose.ui.a_2.e(composerImpl, boxModifier)
        val nodeFactory = j.b
        composerImpl.b0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.k0()
        }
        val setPolicy = j.g
        t.d0(composerImpl, boxPolicy, setPolicy)
        val setLocals = j.f
        t.d0(composerImpl, boxLocals, setLocals)
        val setKeyHash = j.j
        if (composerImpl.O || composerImpl.N() != boxKeyHash) {
            OutlineHelpers.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        val setModifier = j.d
        t.d0(composerImpl, boxMaterialized, setModifier)
        val buttonModifier = o2.e(baseModifier, 1.0f)
        composerImpl.X(280733965)
        val invalidDraw = composerImpl.i(progress)
        var drawCache = composerImpl.N()
        if (invalidDraw || drawCache === empty) {
            drawCache = AnimatedDrawLambdas(progress, 5)
            composerImpl.h0(drawCache)
        }
        val drawBlock = drawCache as (Any?) -> Any?
        composerImpl.r(false)
        val drawnModifier = androidx.compose.ui.draw.g.g(buttonModifier, drawBlock)
        composerImpl.X(280748937)
        val invalidClick = onEventBits == 256
        var clickCache = composerImpl.N()
        if (invalidClick || clickCache === empty) {
            clickCache = HomeLambdas(11, onEvent)
            composerImpl.h0(clickCache)
        }
        val onClick = clickCache as () -> Any?
        composerImpl.r(false)
        val buttonColor = y.f
        val contentColor = y.b
        ButtonComponents.ActionButton(
            drawnModifier, "", onClick, null, false, 0L, false, null, 0, 0L, buttonColor, 0.0f, 0.0f, null,
            contentColor, 0L, 0L, 0.0f, null, null, null, 0.0f, composerImpl, 48, 805330950, 0, 3652600
        )
        val centerVertically = androidx.compose.ui.b.k
        val rowPolicy: k2 = i2.b(androidx.compose.foundation.layout.n.a, centerVertically, composerImpl, 48)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.n()
        val rowMaterialized = androidx.compose.ui.a_2.e(composerImpl, baseModifier)
        composerImpl.b0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.k0()
        }
        t.d0(composerImpl, rowPolicy, setPolicy)
        t.d0(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.N() != rowKeyHash) {
            OutlineHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        t.d0(composerImpl, rowMaterialized, setModifier)
        // A missing screenData, footer or text shows an empty string; the text call always runs.
        val footerText = state.screenData?.footer?.text
        tc.b(
            footerText ?: "", null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TypographyProvider.current(composerImpl).titleStyle, composerImpl, 384, 0, 65530
        )
        val iconModifier = o2.q(
            baseModifier,
            DimensionUtils.scaledDp(
                BundleArgUtils.spacerThenValue(8, composerImpl, baseModifier, composerImpl, 16),
                composerImpl
            )
        )
        // A missing footer icon passes an empty URL, and the image call still runs.
        val iconUrl = state.screenData?.footer?.iconUrl ?: ""
        val contentScale = androidx.compose.ui.layout.n.a
        val filter: ColorFilter
        // Below API 29 the filter is a PorterDuffColorFilter built from the ARGB int of
        // contentColor. The same blend code 5 goes to both paths and again to the color filter
        // handed to RemoteImage.
        if (Build.VERSION.SDK_INT >= 29) {
            filter = androidx.compose.ui.graphics.p.a.a(contentColor, 5)
        } else {
            val argb = h0.P(contentColor)
            val mode: PorterDuff.Mode = h0.S(5)
            filter = PorterDuffColorFilter(argb, mode)
        }
        ImageComponents.RemoteImage(
            iconUrl, null, iconModifier, null, contentScale, 0.0f,
            androidx.compose.ui.graphics.o(contentColor, 5, filter), null, null, 0, null, composerImpl, 1597440, 0, 1962
        )
        // These two r(true) calls pair with the two b0() calls above, the later one first.
        composerImpl.r(true)
        composerImpl.r(true)
        // When the body runs, the restart lambda receives o.b rather than the caller's modifier.
        // The skip branch passes the caller's modifier through unchanged.
        usedModifier = baseModifier
    }
    val scope: n1? = composerImpl.v()
    if (scope != null) {
        scope.d = OnboardingV2Restart(usedModifier, state, onEvent, changed, 5)
    }
}

fun AutopaySavingCard(
    modifier: s,
    data: AutopaySavingData,
    onClick: (Any?, Any?) -> Any?,
    composer: n,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.s
    composerImpl.Z(1559799615)
    // Unlike the composables that or in 6, modifier gets its own slot here: 4 when
    // composerImpl.g(modifier) is true, otherwise 2.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(data)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onClick)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.E()) {
        composerImpl.R()
    } else {
        val baseModifier = o.b
        composerImpl.X(-592098528)
        var optionCache = composerImpl.N()
        val empty = m.a
        val structuralPolicy = x0.f
        // The selected option is seeded from index 0 of data.options, or null when options is
        // null, and only while the cache is empty. A later data with other options does not reseed
        // it here.
        if (optionCache === empty) {
            val options = data.options
            optionCache = t.V(
                if (options != null) options.getOrNull(0) else null,
                structuralPolicy
            )
            composerImpl.h0(optionCache)
        }
        val selectedOption: w2 = optionCache as c1
        var headerCache = OutlineHelpers.endGroupAndStartNext(-592095777, composerImpl, false)
        // The header holder follows the same rule: it is seeded once from index 0 of data.headers,
        // or null when headers is null.
        if (headerCache === empty) {
            val headers = data.headers
            headerCache = t.V(
                if (headers != null) headers.getOrNull(0) else null,
                structuralPolicy
            )
            composerImpl.h0(headerCache)
        }
        val selectedHeader: w2 = headerCache as c1
        composerImpl.r(false)
        val cardModifier = ScaledModifiers.roundedBackground(
            12, composerImpl,
            ScaledModifiers.heightIn(200, composerImpl, o2.e(modifier, 1.0f), 0.0f, 2), y.f
        )
        val columnPolicy: c0 = androidx.compose.foundation.layout.b0.a(
            androidx.compose.foundation.layout.n.c,
            androidx.compose.ui.b.m, composerImpl, 0
        )
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.n()
        val columnMaterialized = androidx.compose.ui.a_2.e(composerImpl, cardModifier)
        val nodeFactory = j.b
        composerImpl.b0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.k0()
        }
        t.d0(composerImpl, columnPolicy, j.g)
        t.d0(composerImpl, columnLocals, j.f)
        val setKeyHash = j.j
        if (composerImpl.O || composerImpl.N() != columnKeyHash) {
            OutlineHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val titleModifier = androidx.compose.foundation.layout.c.C(
            androidx.compose.foundation.layout.c.A(
                baseModifier,
                BundleArgUtils.setModifierThenValue(composerImpl, columnMaterialized, j.d, 16, composerImpl), 0.0f, 2
            ),
            0.0f, DimensionUtils.scaledDp(8, composerImpl), 0.0f, 0.0f, 13
        )
        val header = selectedHeader.value as AutopayHeader?
        val title = AnnotatedStringUtils.toAnnotatedString(header?.title)
        val currentHeader = selectedHeader.value as AutopayHeader?
        SharedComposables.HeaderTitle(0, composerImpl, titleModifier, title, currentHeader?.imageUrl)
        val optionsBaseModifier = ScaledModifiers.horizontalPadding(16, composerImpl, baseModifier, 0.0f, 2)
        // A tagged option passes 8 to the spacing call and an untagged one passes 24. Each branch
        // uses its own group key.
        val option = selectedOption.value as AutopayOption?
        val optionsModifier = androidx.compose.foundation.layout.c.C(
            optionsBaseModifier, 0.0f,
            if (option?.tag != null)
                ScaledModifiers.scaledDpInGroup(composerImpl, 561729548, 8, composerImpl, false)
            else
                ScaledModifiers.scaledDpInGroup(composerImpl, 561729932, 24, composerImpl, false),
            0.0f, 0.0f, 13
        )
        val currentOption = selectedOption.value as AutopayOption?
        val options = data.options
        val optionList: List<*> = options ?: emptyList<Any?>()
        composerImpl.X(561733995)
        val onClickBits = dirty and 0x380
        val onClickChanged = onClickBits == 256
        // The select lambda captures data and both selection holders. It is rebuilt when data or
        // onClick changes, while the holders stay the same objects.
        val invalidSelect = composerImpl.i(data) or onClickChanged
        var selectCache = composerImpl.N()
        if (invalidSelect || selectCache === empty) {
            val onSelect = LearnMoreLambdas(onClick, data, selectedOption, selectedHeader, 4)
            composerImpl.h0(onSelect)
            selectCache = onSelect
        }
        val onOptionSelected = selectCache as (Any?) -> Any?
        composerImpl.r(false)
        AutopaySavingComponents.OptionsSection(optionsModifier, currentOption, optionList, onOptionSelected, composerImpl, 0)
        val footerHeader = selectedHeader.value as AutopayHeader?
        composerImpl.X(561741517)
        // The footer section appears only while a header is selected. onClickBits forwards
        // onClick's slot unchanged.
        if (footerHeader != null) {
            AutopayFooter.Content(
                androidx.compose.foundation.layout.c.C(
                    baseModifier, 0.0f,
                    DimensionUtils.scaledDp(16, composerImpl), 0.0f, 0.0f, 13
                ), footerHeader, onClick, null, composerImpl, onClickBits
            )
        }
        composerImpl.r(false)
        composerImpl.r(true)
    }
    val scope: n1? = composerImpl.v()
    if (scope != null) {
        scope.d = LandingScreenLambdas(changed, 19, modifier, data, onClick)
    }
}

fun LoadingGridOrContent(
    modifier: s?,
    isLoading: Boolean,
    content: (Any?, Any?) -> Any?,
    composer: n,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.s
    composerImpl.Z(-1019985494)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(isLoading)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 256 else 128)
    }
    val usedModifier: s?
    if ((dirty and 0x93) == 146 && composerImpl.E()) {
        composerImpl.R()
        usedModifier = modifier
    } else {
        val baseModifier = o.b
        // While loading, a three-column grid and a shimmer-filled box are shown instead of
        // content. content is not called at all in this branch.
        if (isLoading) {
            composerImpl.X(-1421727982)
            val columns = androidx.compose.foundation.lazy.grid.a_2(3)
            val contentPadding = androidx.compose.foundation.layout.c.d(
                0.0f,
                DimensionUtils.scaledDp(4, composerImpl), DimensionUtils.scaledDp(12, composerImpl),
                0.0f, 9
            )
            composerImpl.X(1062521073)
            val invalidItems = (dirty and 0xe) == 4
            var itemsCache = composerImpl.N()
            if (invalidItems || itemsCache === m.a) {
                itemsCache = BankSelectionGridItems(baseModifier, 0)
                composerImpl.h0(itemsCache)
            }
            val gridContent = itemsCache as (Any?) -> Any?
            composerImpl.r(false)
            AliasComposables.VerticalGrid(
                columns, null, null, contentPadding, false, null, null, null, false, gridContent,
                composerImpl, 0, 502
            )
            AutoPayOutlines.verticalSpacer(16, composerImpl, baseModifier, composerImpl)
            androidx.compose.foundation.layout.t.a(
                0, composerImpl,
                androidx.compose.foundation.p.f(
                    AutoPayOutlines.roundedClip(
                        8, composerImpl,
                        ScaledModifiers.height(
                            56, composerImpl,
                            androidx.compose.foundation.layout.c.C(
                                o2.e(baseModifier, 1.0f),
                                DimensionUtils.scaledDp(16, composerImpl), 0.0f,
                                DimensionUtils.scaledDp(16, composerImpl), 0.0f, 10
                            )
                        )
                    ), TransactionUtils.shimmerBrush(composerImpl), null, 0.0f, 6
                )
            )
            composerImpl.r(false)
        } else {
            composerImpl.X(-1420428338)
            // content's slot is moved down to the first slot. With 256 in dirty for content, (256
            // shr 6) and 0xe = 4.
            content(composerImpl, (dirty shr 6) and 0xe)
            composerImpl.r(false)
        }
        usedModifier = baseModifier
    }
    val scope: n1? = composerImpl.v()
    if (scope != null) {
        scope.d = BankSelectionRestart(usedModifier, isLoading, content, changed, 0)
    }
}

fun GoalDetailTopBar(
    modifier: s,
    state: GoalDetailState,
    onEvent: (Any?) -> Any?,
    composer: n,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.s
    composerImpl.Z(-1166983883)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(state)) 32 else 16)
    }
    // onEvent's slot is folded in last, and the skip check reads this combined value.
    val dirtyWithEvent = if ((changed and 0x180) == 0) {
        dirty or (if (composerImpl.i(onEvent)) 256 else 128)
    } else {
        dirty
    }
    if ((dirtyWithEvent and 0x93) == 146 && composerImpl.E()) {
        composerImpl.R()
    } else {
        val barModifier = androidx.compose.foundation.layout.c.C(
            modifier, 0.0f, 0.0f,
            DimensionUtils.scaledDp(16, composerImpl), 0.0f, 11
        )
        val barColor = y.l
        // The same barColor fills the first two color arguments.
        val colors: kd = ld.b(barColor, barColor, 0L, 0L, 0L, composerImpl, 28)
        androidx.compose.material3.b0.d(
            GoalDetailComponents.title, barModifier,
            androidx.compose.runtime.internal.b.d(898932527, composerImpl, GoalDetailNavigation(onEvent)),
            androidx.compose.runtime.internal.b.d(-199339482, composerImpl, GoalDetailActions(state, onEvent)),
            0.0f, null, colors, null, composerImpl, 3462, 176
        )
    }
    val scope: n1? = composerImpl.v()
    if (scope != null) {
        scope.d = GoalDetailRestart(modifier, state, onEvent, changed, 1)
    }
}

fun OfferingsGrid(
    offeringList: List<*>,
    onJarOfferingCtaClicked: (Any?, Any?) -> Any?,
    composer: n,
    changed: Int
) {
    // columnScope is a fixed value but still takes slot 0: 4 when composerImpl.g(columnScope) is
    // true, otherwise 2.
    val columnScope = androidx.compose.foundation.layout.d0.a
    val composerImpl = composer as androidx.compose.runtime.s
    composerImpl.Z(919582815)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(columnScope)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(offeringList)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onJarOfferingCtaClicked)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.E()) {
        composerImpl.R()
    } else {
        val gridModifier = androidx.compose.animation.x1.G(
            androidx.compose.foundation.layout.c.C(
                o2.c(o.b, 1.0f), 0.0f,
                DimensionUtils.scaledDp(35, composerImpl), 0.0f, 0.0f, 13
            ), 1.0f
        )
        // The grid has two columns and padding of 10 on every side. The values 16 go to the
        // spacing arguments.
        val columns = androidx.compose.foundation.lazy.grid.a_2(2)
        val spacing = DimensionUtils.scaledDp(10, composerImpl)
        val contentPadding = androidx.compose.foundation.layout.d2(spacing, spacing, spacing, spacing)
        val itemSpacing = ScaledModifiers.spacedBy(16, composerImpl)
        val rowSpacing = AutoPayOutlines.spacedArrangement(16, 649246803, composerImpl)
        // Items are rebuilt when the callback slot reads 256 or when offeringList itself differs.
        val invalidItems = ((dirty and 0x380) == 256) or composerImpl.i(offeringList)
        var itemsCache = composerImpl.N()
        if (invalidItems || itemsCache === m.a) {
            itemsCache = OfferingGridItems(0, offeringList, onJarOfferingCtaClicked)
            composerImpl.h0(itemsCache)
        }
        val gridContent = itemsCache as (Any?) -> Any?
        composerImpl.r(false)
        AliasComposables.VerticalGrid(
            columns, gridModifier, null, contentPadding, false, rowSpacing, itemSpacing, null, false,
            gridContent, composerImpl, 0, 404
        )
    }
    val scope: n1? = composerImpl.v()
    if (scope != null) {
        scope.d = OfferingGridRestart(offeringList, onJarOfferingCtaClicked, changed, 0)
    }
}

fun ClaimRewardLottieScreen(
    modifier: s?,
    state: ClaimRewardState,
    onLottieEnd: () -> Any?,
    composer: n,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.s
    composerImpl.Z(1342093263)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onLottieEnd)) 256 else 128)
    }
    val usedModifier: s?
    if ((dirty and 0x93) == 146 && composerImpl.E()) {
        composerImpl.R()
        usedModifier = modifier
    } else {
        val baseModifier = o.b
        val systemUiController = com.google.accompanist.systemuicontroller.c.a(composerImpl)
        composerImpl.X(-1556052206)
        // The status bar effect is rebuilt only when the controller object differs.
        val invalidStatusBar = composerImpl.g(systemUiController)
        var statusBarCache = composerImpl.N()
        val empty = m.a
        if (invalidStatusBar || statusBarCache === empty) {
            statusBarCache = StatusBarEffect(systemUiController, null)
            composerImpl.h0(statusBarCache)
        }
        val statusBarEffect = statusBarCache as (Any?, Any?) -> Any?
        composerImpl.r(false)
        t.f(composerImpl, Unit, statusBarEffect)
        val rewardData = state.rewardData
        val lottieUrl = rewardData?.lottieUrl
        val message = rewardData?.message
        composerImpl.X(-1556042265)
        var urlCache = composerImpl.N()
        val structuralPolicy = x0.f
        // The URL holder is seeded from state.rewardData on first use only. A later state with
        // another lottieUrl does not change it here. urlState is handed to the end effect.
        if (urlCache === empty) {
            urlCache = t.V(lottieUrl, structuralPolicy)
            composerImpl.h0(urlCache)
        }
        val urlState = urlCache as c1
        var finishedCache = OutlineHelpers.endGroupAndStartNext(-1556039969, composerImpl, false)
        // finishedState starts false and is shared with the end effect.
        if (finishedCache === empty) {
            finishedCache = t.V(false, structuralPolicy)
            composerImpl.h0(finishedCache)
        }
        val finishedState = finishedCache as c1
        composerImpl.r(false)
        val fillMaxSize: FillElement = o2.c
        val screenModifier = androidx.compose.foundation.p.g(fillMaxSize, AppColors.screenOverlay, h0.a)
        val boxPolicy: q0 = androidx.compose.foundation.layout.t.e(androidx.compose.ui.b.e, false)
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.n()
        val boxMaterialized = androidx.compose.ui.a_2.e(composerImpl, screenModifier)
        val nodeFactory = j.b
        composerImpl.b0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.k0()
        }
        t.d0(composerImpl, boxPolicy, j.g)
        t.d0(composerImpl, boxLocals, j.f)
        val setKeyHash = j.j
        if (composerImpl.O || composerImpl.N() != boxKeyHash) {
            OutlineHelpers.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        t.d0(composerImpl, boxMaterialized, j.d)
        composerImpl.V(1086320, urlState.value as String?)
        // When the held URL is null, nothing is composed inside the box and no end effect is set
        // up.
        val url = urlState.value as String?
        if (url != null) {
            val compositionResult = SharedComposables.rememberComposition(
                BundleArgUtils.lottieUrlSpec(url, "url", url), null, null, composerImpl,
                0, 62
            )
            val progressState = AliasComposables.animateComposition(
                compositionResult.e(), true, false,
                false, null, 0.0f, 0, composerImpl, 1020
            )
            val composition = compositionResult.e()
            composerImpl.X(1025486613)
            val invalidProgress = composerImpl.g(progressState)
            var progressCache = composerImpl.N()
            if (invalidProgress || progressCache === empty) {
                progressCache = BoosterLambdas(progressState, 1)
                composerImpl.h0(progressCache)
            }
            val progress = progressCache as () -> Any?
            composerImpl.r(false)
            LottieAnimationWithProgress(
                composition, progress, fillMaxSize, false, false, false, null, false, null, null, false, false,
                null, null, true, composerImpl, 384, 196608, 32760
            )
            val isFinished: Boolean = progressState.m() && progressState.k() == 1.0f
            composerImpl.X(1025492505)
            // The end effect is rebuilt when the progress state, the message, or onLottieEnd (slot
            // reading 256) changes.
            val invalidEnd = composerImpl.g(progressState) or composerImpl.g(message) or ((dirty and 0x380) == 256)
            var endCache = composerImpl.N()
            if (invalidEnd || endCache === empty) {
                endCache = LottieEndEffect(progressState, message, onLottieEnd, finishedState, urlState, null)
                composerImpl.h0(endCache)
            }
            val endEffect = endCache as (Any?, Any?) -> Any?
            composerImpl.r(false)
            t.f(composerImpl, isFinished, endEffect)
        }
        composerImpl.r(false)
        composerImpl.r(true)
        usedModifier = baseModifier
    }
    val scope: n1? = composerImpl.v()
    if (scope != null) {
        scope.d = BoosterRestart(usedModifier, state, onLottieEnd, changed, 1)
    }
}

fun LazyStaggeredGridLayout(
    state: androidx.compose.foundation.lazy.staggeredgrid.z,
    orientation: Orientation,
    slots: androidx.compose.foundation.lazy.staggeredgrid.t,
    modifier: s,
    contentPadding: androidx.compose.foundation.layout.b2,
    isReversed: Boolean,
    gestureBehavior: g2_2,
    isScrollEnabled: Boolean,
    spacing: Float,
    crossSpacing: Float,
    content: (Any?) -> Any?,
    composer: n,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as androidx.compose.runtime.s
    composerImpl.Z(288295126)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.i(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(orientation)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // How slots is compared depends on bit 0x200 of changed: composerImpl.g when it is clear,
        // composerImpl.i when it is set.
        val slotsChanged = if ((changed and 0x200) == 0) composerImpl.g(slots) else composerImpl.i(slots)
        dirty = dirty or (if (slotsChanged) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.g(contentPadding)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.h(isReversed)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.g(gestureBehavior)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.h(isScrollEnabled)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.d(spacing)) 67108864 else 33554432)
    }
    val dirtyAll = if ((changed and 0x30000000) == 0) {
        dirty or (if (composerImpl.d(crossSpacing)) 536870912 else 268435456)
    } else {
        dirty
    }
    // content is tracked on its own in changed1, with 4 when composerImpl.i(content) is true and 2
    // otherwise.
    val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composerImpl.i(content)) 4 else 2) else changed1
    // 0x12492493 selects bit 0 plus the low bit of each of the ten three-bit slots. 306783378
    // (0x12492492) means every slot holds its lower value (2, 16, 128, ...) and bit 0 is clear.
    // Skipping also needs content's slot in changed1 to read 2. A new parameter needs its own slot
    // in both masks.
    if ((dirtyAll and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composerImpl.E()) {
        composerImpl.R()
    } else {
        composerImpl.T()
        val empty = m.a
        if ((changed and 1) != 0 && !composerImpl.C()) {
            composerImpl.R()
        }
        composerImpl.s()
        val stateBits = dirtyAll and 0xe
        val contentState = t.Z(content, composerImpl)
        // The item provider is rebuilt only when composerImpl.g(state) is true. A new content
        // lambda alone does not rebuild it here.
        val invalidProvider = composerImpl.g(state)
        var providerCache = composerImpl.N()
        if (invalidProvider || providerCache === empty) {
            val derivedPolicy = x0.d
            val intervalContent: j0 = t.I(derivedPolicy, androidx.compose.foundation.lazy.j(3, contentState))
            val itemProvider: j0 = t.I(derivedPolicy, DerivedStateLambdas(5, intervalContent, state))
            providerCache = androidx.compose.foundation.lazy.i(
                0, 2, w2::class.java, itemProvider, "value",
                "getValue()Ljava/lang/Object;"
            )
            composerImpl.h0(providerCache)
        }
        val providerProperty = providerCache as kotlin.reflect.KProperty0<*>
        val scopeCache = composerImpl.N()
        val coroutineScope = ((if (scopeCache === empty)
            androidx.compose.animation.x1.k(t.E(composerImpl), composerImpl) else scopeCache)
                as androidx.compose.runtime.b0).a
        val graphicsContext = composerImpl.l(f1.e) as g0
        val shifted6 = dirtyAll shr 6
        val paddingBits = shifted6 and 0x1c00
        val shifted9 = dirtyAll shr 9
        // measureBits repacks the dirtyAll slots into the positions the checks below read. State
        // stays in 0xe. contentPadding moves from 0xe000 down to 0x380 (shr 6) and isReversed from
        // 0x70000 to 0x1c00. orientation moves from 0x70 up to 0xe000 (shl 9). spacing moves from
        // 0xe000000 to 0x70000 and crossSpacing from 0x70000000 to 0x380000 (shr 9). slots moves
        // from 0x380 up to 0xe000000 (shl 18). Moving a parameter means changing both this packing
        // and its clause below.
        val measureBits = stateBits or (shifted6 and 0x380) or paddingBits or ((dirtyAll shl 9) and 0xe000) or
                (shifted9 and 0x70000) or (shifted9 and 0x380000) or ((dirtyAll shl 18) and 0xe000000)
        val baseInvalid = composerImpl.g(state) or composerImpl.g(providerProperty)
        // Each clause uses the same test, shown here for the contentPadding slot. A slot of 256
        // counts as changed without reading the value, and 128 counts as unchanged. Any other
        // value falls through to comparing the parameter itself. For example, 0 xor 0x180 = 384 >
        // 256 compares, but 128 xor 0x180 = 256 does not.
        val invalidMeasure = baseInvalid or
                ((((measureBits and 0x380) xor 0x180) > 256 && composerImpl.g(contentPadding)) ||
                        (measureBits and 0x180) == 256) or
                ((((measureBits and 0x1c00) xor 0xc00) > 2048 && composerImpl.h(isReversed)) ||
                        (measureBits and 0xc00) == 2048) or
                ((((measureBits and 0xe000) xor 0x6000) > 16384 && composerImpl.g(orientation)) ||
                        (measureBits and 0x6000) == 16384) or
                ((((measureBits and 0x70000) xor 0x30000) > 131072 && composerImpl.d(spacing)) ||
                        (0x30000 and measureBits) == 131072) or
                ((((measureBits and 0x380000) xor 0x180000) > 1048576 && composerImpl.d(crossSpacing)) ||
                        (measureBits and 0x180000) == 1048576) or
                ((((measureBits and 0xe000000) xor 0x6000000) > 67108864 && composerImpl.g(slots)) ||
                        (measureBits and 0x6000000) == 67108864) or
                composerImpl.g(graphicsContext)
        var measureCache = composerImpl.N()
        if (invalidMeasure || measureCache === empty) {
            val measurePolicy = androidx.compose.foundation.lazy.staggeredgrid.n(
                state,
                orientation, slots, providerProperty, contentPadding, isReversed, spacing, coroutineScope,
                graphicsContext
            )
            composerImpl.h0(measurePolicy)
            measureCache = measurePolicy
        }
        val measurePolicy = measureCache as (Any?, Any?) -> Any?
        val scrollBits = stateBits or ((dirtyAll shr 12) and 0x70)
        // scrollBits carries state in 0xe and isReversed moved from 0x70000 down to 0x70 (shr 12).
        // Within it, 32 counts as changed and 16 as unchanged. Any other value compares isReversed
        // directly; for example, 0 xor 0x30 = 48 > 32.
        val invalidSemantics = composerImpl.g(state) or
                ((((scrollBits and 0x70) xor 0x30) > 32 && composerImpl.h(isReversed)) ||
                        (scrollBits and 0x30) == 32)
        var semanticsCache = composerImpl.N()
        if (invalidSemantics || semanticsCache === empty) {
            semanticsCache = androidx.compose.foundation.lazy.staggeredgrid.s(state)
            composerImpl.h0(semanticsCache)
        }
        val semanticsState = semanticsCache as androidx.compose.foundation.lazy.staggeredgrid.s
        val semanticsModifier = v.n(
            modifier.e(state.g).e(state.h), providerProperty, semanticsState, orientation,
            isScrollEnabled, isReversed
        )
        val invalidBeyondBounds = composerImpl.g(state)
        var beyondBoundsCache = composerImpl.N()
        if (invalidBeyondBounds || beyondBoundsCache === empty) {
            beyondBoundsCache = androidx.compose.foundation.lazy.staggeredgrid.a_2(state)
            composerImpl.h0(beyondBoundsCache)
        }
        val beyondBoundsState = beyondBoundsCache as androidx.compose.foundation.lazy.staggeredgrid.a_2
        val layoutDirection = composerImpl.l(f1.l) as LayoutDirection
        // The flags passed to v.m repack the slots again. 0x200 is always set and isReversed sits
        // at 0x1c00. orientation moves from 0x70 to 0x70000 (shl 12), and isScrollEnabled moves
        // from 0x1c00000 to 0x380000 (shr 3).
        v.a(
            providerProperty,
            androidx.compose.foundation.p.t(
                v.m(
                    semanticsModifier, beyondBoundsState, state.i, isReversed, layoutDirection, orientation,
                    isScrollEnabled, composerImpl,
                    0x200 or paddingBits or ((dirtyAll shl 12) and 0x70000) or ((dirtyAll shr 3) and 0x380000)
                ).e(state.r.k),
                state, orientation, isScrollEnabled, isReversed, gestureBehavior, state.p, null, composerImpl, 64
            ),
            state.k, measurePolicy, composerImpl, 0
        )
    }
    val scope: n1? = composerImpl.v()
    if (scope != null) {
        scope.d = androidx.compose.foundation.lazy.staggeredgrid.g(
            state, orientation, slots, modifier,
            contentPadding, isReversed, gestureBehavior, isScrollEnabled, spacing, crossSpacing, content, changed,
            changed1
        )
    }
}

fun LottieAnimationAtProgress(
    composition: com.airbnb.lottie.LottieComposition?,
    progress: Float,
    modifier: s?,
    outlineMasks: Boolean,
    applyOpacity: Boolean,
    mergePaths: Boolean,
    renderMode: RenderMode?,
    keepImageBounds: Boolean,
    alignment: androidx.compose.ui.d?,
    contentScale: androidx.compose.ui.layout.o?,
    clipToBounds: Boolean,
    clipText: Boolean,
    asyncUpdates: AsyncUpdates?,
    composer: n,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as androidx.compose.runtime.s
    composerImpl.Z(847508402)
    val renderModeValue = RenderMode.AUTOMATIC
    val alignmentValue = androidx.compose.ui.b.e
    val contentScaleValue = androidx.compose.ui.layout.n.b
    val asyncUpdatesValue = AsyncUpdates.AUTOMATIC
    composerImpl.Y(185155112)
    // Progress sits in the second slot (0x70). A value of 32 rebuilds the provider immediately and
    // 16 keeps the old one. Any other value compares progress itself; for example, 0 xor 0x30 = 48
    // > 32.
    val invalidProgress = (((changed and 0x70) xor 0x30) > 32 && composerImpl.d(progress)) ||
            (changed and 0x30) == 32
    var progressCache = composerImpl.N()
    if (invalidProgress || progressCache === m.a) {
        progressCache = l(progress)
        composerImpl.h0(progressCache)
    }
    val progressProvider = progressCache as () -> Any?
    composerImpl.r(false)
    LottieAnimationWithProgress(
        composition, progressProvider, modifier, false, false, false, renderModeValue, false,
        alignmentValue, contentScaleValue, true, false, null, asyncUpdatesValue, false, composerImpl,
        (changed and 0x380) or 0x8000008 or (changed and 0x1c00) or (changed and 0xe000) or
                (changed and 0x70000) or (0x380000 and changed) or (0x1c00000 and changed) or
                (0x70000000 and changed),
        (changed1 and 0x7e) or (0xe000 and (changed1 shl 3)) or ((changed1 shl 9) and 0x70000), 12288
    )
    val scope: n1? = composerImpl.v()
    if (scope != null) {
        scope.d = com.airbnb.lottie.compose.m(
            composition, progress, modifier, false, false, false, renderModeValue,
            false, alignmentValue, contentScaleValue, true, false, asyncUpdatesValue, changed, changed1
        )
    }
}

fun AnimatedLottie(
    composition: com.airbnb.lottie.LottieComposition?,
    modifier: s?,
    isPlaying: Boolean,
    restartOnPlay: Boolean,
    clipSpec: com.airbnb.lottie.compose.p?,
    speed: Float,
    iterations: Int,
    outlineMasks: Boolean,
    applyOpacity: Boolean,
    mergePaths: Boolean,
    renderMode: RenderMode?,
    reverseOnRepeat: Boolean,
    keepImageBounds: Boolean,
    alignment: androidx.compose.ui.d?,
    contentScale: androidx.compose.ui.layout.o?,
    clipToBounds: Boolean,
    clipText: Boolean,
    properties: Map<*, *>?,
    applyShadows: Boolean,
    asyncUpdates: AsyncUpdates?,
    composer: n,
    changed: Int,
    changed1: Int,
    changed2: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.s
    composerImpl.Z(-1151869807)
    // Each set bit in defaults swaps in a fallback. 0x2 gives modifier o.b, 0x4 playing, 0x8
    // restart on play and 0x10 no clip spec. 0x20 gives speed 1.0f, 0x40 one iteration and 0x800
    // no reverse. 0x4000 and 0x8000 give the alignment and scale fallbacks, and 0x80000 turns
    // shadows off. For example, defaults = 0x60 keeps every argument except speed and iterations.
    val usedModifier: s? = if ((defaults and 2) != 0) o.b else modifier
    var isPlayingValue = isPlaying
    if ((defaults and 4) != 0) {
        isPlayingValue = true
    }
    var restartOnPlayValue = restartOnPlay
    if ((defaults and 8) != 0) {
        restartOnPlayValue = true
    }
    val clipSpecValue = if ((defaults and 0x10) != 0) null else clipSpec
    var speedValue = speed
    if ((defaults and 0x20) != 0) {
        speedValue = 1.0f
    }
    var iterationsValue = iterations
    if ((defaults and 0x40) != 0) {
        iterationsValue = 1
    }
    val renderModeValue = RenderMode.AUTOMATIC
    var reverseOnRepeatValue = reverseOnRepeat
    if ((defaults and 0x800) != 0) {
        reverseOnRepeatValue = false
    }
    val alignmentValue: androidx.compose.ui.d? = if ((defaults and 0x4000) != 0) androidx.compose.ui.b.e else alignment
    val contentScaleValue: androidx.compose.ui.layout.o? =
        if ((0x8000 and defaults) != 0) androidx.compose.ui.layout.n.b else contentScale
    var applyShadowsValue = applyShadows
    if ((0x80000 and defaults) != 0) {
        applyShadowsValue = false
    }
    val asyncUpdatesValue = AsyncUpdates.AUTOMATIC
    val animationState = AliasComposables.animateComposition(
        composition, isPlayingValue, restartOnPlayValue,
        reverseOnRepeatValue, clipSpecValue, speedValue, iterationsValue, composerImpl, 896
    )
    composerImpl.Y(185157078)
    // The progress provider is rebuilt only when the animation state object differs.
    val invalidProgress = composerImpl.g(animationState)
    var progressCache = composerImpl.N()
    if (invalidProgress || progressCache === m.a) {
        progressCache = com.airbnb.lottie.compose.g(animationState, 3)
        composerImpl.h0(progressCache)
    }
    val progressProvider = progressCache as () -> Any?
    composerImpl.r(false)
    val shifted12 = changed shr 12
    val shiftedLeft15 = changed1 shl 15
    val shifted15 = changed1 shr 15
    LottieAnimationWithProgress(
        composition, progressProvider, usedModifier, false, false, false, renderModeValue, false,
        alignmentValue, contentScaleValue, true, false, null, asyncUpdatesValue, applyShadowsValue, composerImpl,
        ((changed shl 3) and 0x380) or 0x8000008 or (shifted12 and 0x1c00) or (shifted12 and 0xe000) or
                (shifted12 and 0x70000) or ((changed1 shl 18) and 0x380000) or (shiftedLeft15 and 0x1c00000) or
                (shiftedLeft15 and 0x70000000),
        (shifted15 and 0x380) or ((shifted15 and 0xe) or 0x1000 or (shifted15 and 0x70)) or
                ((changed2 shl 12) and 0xe000) or ((changed1 shr 12) and 0x70000), 0
    )
    val scope: n1? = composerImpl.v()
    if (scope != null) {
        // The restart lambda receives the resolved values together with the same defaults, so a
        // restart resolves to the same fallbacks.
        scope.d = com.airbnb.lottie.compose.n(
            composition, usedModifier, isPlayingValue, restartOnPlayValue, clipSpecValue,
            speedValue, iterationsValue, false, false, false, renderModeValue, reverseOnRepeatValue, false,
            alignmentValue, contentScaleValue, true, false, null, applyShadowsValue, asyncUpdatesValue, changed,
            changed1, changed2, defaults
        )
    }
}

fun LottieAnimationWithProgress(
    composition: com.airbnb.lottie.LottieComposition?,
    progress: () -> Any?,
    modifier: s?,
    outlineMasks: Boolean,
    applyOpacity: Boolean,
    mergePaths: Boolean,
    renderMode: RenderMode?,
    keepImageBounds: Boolean,
    alignment: androidx.compose.ui.d?,
    contentScale: androidx.compose.ui.layout.o?,
    clipToBounds: Boolean,
    clipText: Boolean,
    properties: Map<*, *>?,
    asyncUpdates: AsyncUpdates?,
    applyShadows: Boolean,
    composer: n,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.s
    composerImpl.Z(-674272918)
    // Defaults bits here work the same way. 0x4 gives modifier o.b, and 0x8, 0x10 and 0x20 turn
    // the outline, opacity and merge flags off. 0x40 gives RenderMode.AUTOMATIC, 0x80 turns keep
    // bounds off, and 0x200 and 0x400 give the alignment and scale fallbacks. 0x800 turns clip to
    // bounds on and 0x1000 turns clip text off. 0x2000 means no properties, 0x4000 gives
    // AsyncUpdates.AUTOMATIC, and 0x8000 turns shadows off.
    val usedModifier: s? = if ((defaults and 4) != 0) o.b else modifier
    var outlineMasksValue = outlineMasks
    if ((defaults and 8) != 0) {
        outlineMasksValue = false
    }
    var applyOpacityValue = applyOpacity
    if ((defaults and 0x10) != 0) {
        applyOpacityValue = false
    }
    var mergePathsValue = mergePaths
    if ((defaults and 0x20) != 0) {
        mergePathsValue = false
    }
    val renderModeValue: RenderMode? = if ((defaults and 0x40) != 0) RenderMode.AUTOMATIC else renderMode
    var keepImageBoundsValue = keepImageBounds
    if ((defaults and 0x80) != 0) {
        keepImageBoundsValue = false
    }
    val alignmentValue: androidx.compose.ui.d? = if ((defaults and 0x200) != 0) androidx.compose.ui.b.e else alignment
    val contentScaleValue: androidx.compose.ui.layout.o? =
        if ((defaults and 0x400) != 0) androidx.compose.ui.layout.n.b else contentScale
    var clipToBoundsValue = clipToBounds
    if ((defaults and 0x800) != 0) {
        clipToBoundsValue = true
    }
    var clipTextValue = clipText
    if ((defaults and 0x1000) != 0) {
        clipTextValue = false
    }
    val propertiesValue: Map<*, *>? = if ((defaults and 0x2000) != 0) null else properties
    val asyncUpdatesValue: AsyncUpdates? = if ((defaults and 0x4000) != 0) AsyncUpdates.AUTOMATIC else asyncUpdates
    var applyShadowsValue = applyShadows
    if ((0x8000 and defaults) != 0) {
        applyShadowsValue = false
    }
    composerImpl.Y(185152052)
    var drawableCache = composerImpl.N()
    val empty = m.a
    // The drawable and the Matrix are created once for this call site and reused on every later
    // pass.
    if (drawableCache === empty) {
        drawableCache = com.airbnb.lottie.LottieDrawable()
        composerImpl.h0(drawableCache)
    }
    val drawable = drawableCache as com.airbnb.lottie.LottieDrawable
    composerImpl.r(false)
    composerImpl.Y(185152099)
    var matrixCache = composerImpl.N()
    if (matrixCache === empty) {
        matrixCache = Matrix()
        composerImpl.h0(matrixCache)
    }
    val matrix = matrixCache as Matrix
    composerImpl.r(false)
    composerImpl.Y(185152179)
    val invalidComposition = composerImpl.g(composition)
    var compositionStateCache = composerImpl.N()
    // compositionState is replaced by a fresh holder seeded with null whenever composition
    // differs, so nothing held for the previous composition carries over.
    if (invalidComposition || compositionStateCache === empty) {
        compositionStateCache = t.V(null, x0.f)
        composerImpl.h0(compositionStateCache)
    }
    val compositionState = compositionStateCache as c1
    composerImpl.r(false)
    composerImpl.Y(185152231)
    // Draw only once a composition with a non-zero duration is available.
    if (composition != null && composition.duration != 0.0f) {
        // Both branches close the group opened at Y(185152231) with exactly one r(false).
        composerImpl.r(false)
        val bounds: Rect = composition.bounds
        val width = bounds.width()
        val height = bounds.height()
        // usedModifier must be non-null here: a null modifier without bit 0x4 in defaults throws
        // at the !! call. The size element takes the composition's bounds, so bounds 360 wide and
        // 640 high give width 360 and height 640.
        androidx.compose.foundation.p.b(
            0, composerImpl, usedModifier!!.e(LottieAnimationSizeElement(width, height)),
            com.airbnb.lottie.compose.k(
                bounds, contentScaleValue, alignmentValue, matrix, drawable, mergePathsValue,
                applyShadowsValue, renderModeValue, asyncUpdatesValue, composition, propertiesValue,
                outlineMasksValue, applyOpacityValue, keepImageBoundsValue, clipToBoundsValue, clipTextValue,
                progress, compositionState
            )
        )
        val scope: n1? = composerImpl.v()
        if (scope != null) {
            // The trailing 1 marks this drawing branch; the other branch passes 0.
            scope.d = com.airbnb.lottie.compose.j(
                composition, progress, usedModifier, outlineMasksValue,
                applyOpacityValue, mergePathsValue, renderModeValue, keepImageBoundsValue, alignmentValue,
                contentScaleValue, clipToBoundsValue, clipTextValue, propertiesValue, asyncUpdatesValue,
                applyShadowsValue, changed, changed1, defaults, 1
            )
        }
        return
    }
    // Without a usable composition, the modifier still goes to a layout call, along with its slot
    // moved down by (changed shr 6) and 0xe.
    androidx.compose.foundation.layout.t.a((changed shr 6) and 0xe, composerImpl, usedModifier)
    composerImpl.r(false)
    val scope: n1? = composerImpl.v()
    if (scope != null) {
        scope.d = com.airbnb.lottie.compose.j(
            composition, progress, usedModifier, outlineMasksValue,
            applyOpacityValue, mergePathsValue, renderModeValue, keepImageBoundsValue, alignmentValue,
            contentScaleValue, clipToBoundsValue, clipTextValue, propertiesValue, asyncUpdatesValue,
            applyShadowsValue, changed, changed1, defaults, 0
        )
    }
}

fun WithdrawalMapScreen(
    modifier: s?,
    state: WithdrawalMapState,
    onEvent: (Any?) -> Any?,
    composer: n,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.s
    composerImpl.Z(-884597715)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onEvent)) 256 else 128)
    }
    val usedModifier: s?
    if ((dirty and 0x93) == 146 && composerImpl.E()) {
        composerImpl.R()
        usedModifier = modifier
    } else {
        val screenModifier = o.b
        // usedModifier becomes o.b in this branch, so the restart lambda receives it instead of
        // the caller's modifier.
        usedModifier = screenModifier
        c9.a(
            screenModifier,
            androidx.compose.runtime.internal.b.d(-1904563727, composerImpl, HomeComponentLambdas(8, onEvent)),
            null, null, null, 0, 0L, 0L, null,
            androidx.compose.runtime.internal.b.d(-1423675012, composerImpl, WithdrawalMapContent(state, onEvent)),
            composerImpl, (dirty and 0xe) or 0x30000030, 508
        )
    }
    val scope: n1? = composerImpl.v()
    if (scope != null) {
        scope.d = ChooseLanguageLambdas(changed, 28, usedModifier, state, onEvent)
    }
}

fun PauseSavingsSheetContent(
    modifier: s,
    pauseSavingsBsData: PauseSavingsBsData,
    onEvent: (Any?) -> Any?,
    composer: n,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.s
    composerImpl.Z(661776405)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(pauseSavingsBsData)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onEvent)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.E()) {
        composerImpl.R()
    } else {
        val baseModifier = o.b
        val scopeCache = composerImpl.N()
        val empty = m.a
        val coroutineScope = ((if (scopeCache === empty)
            androidx.compose.animation.x1.k(t.E(composerImpl), composerImpl) else scopeCache)
                as androidx.compose.runtime.b0).a
        composerImpl.X(635066316)
        // The page-count lambda is created once and never rebuilt.
        var pageCountCache = composerImpl.N()
        if (pageCountCache === empty) {
            pageCountCache = ErrorScreenLambdas(29)
            composerImpl.h0(pageCountCache)
        }
        val pageCount = pageCountCache as () -> Any?
        composerImpl.r(false)
        val pagerState = m0.b(50, pageCount, composerImpl, 390, 2)
        val columnModifier = AutoPayOutlines.verticalPadding(
            32, composerImpl,
            androidx.compose.foundation.p.g(modifier, AppColors.sheetBackground, h0.a), 0.0f, 1
        )
        val centerHorizontally = androidx.compose.ui.b.n
        val columnPolicy: c0 = androidx.compose.foundation.layout.b0.a(
            androidx.compose.foundation.layout.n.c, centerHorizontally, composerImpl, 48
        )
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.n()
        val columnMaterialized = androidx.compose.ui.a_2.e(composerImpl, columnModifier)
        val nodeFactory = j.b
        composerImpl.b0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.k0()
        }
        val setPolicy = j.g
        t.d0(composerImpl, columnPolicy, setPolicy)
        val setLocals = j.f
        t.d0(composerImpl, columnLocals, setLocals)
        val setKeyHash = j.j
        if (composerImpl.O || composerImpl.N() != columnKeyHash) {
            OutlineHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = j.d
        val textModifier = androidx.compose.foundation.layout.c.C(
            baseModifier, 0.0f, 0.0f, 0.0f,
            BundleArgUtils.setModifierThenValue(composerImpl, columnMaterialized, setModifier, 4, composerImpl), 7
        )
        val textStyle = androidx.compose.ui.text.o0(
            0L, 0L, null, null, 0L, null, null, 3, 0L,
            16744447
        )
        val textColor = AppColors.secondaryText
        BulletList.Content(
            textModifier,
            (pauseSavingsBsData.items ?: emptyList()).toList(), textColor,
            textStyle, composerImpl, 0, 0
        )
        val rowModifier = androidx.compose.foundation.layout.c.C(
            baseModifier, 0.0f, DimensionUtils.scaledDp(32, composerImpl), 0.0f,
            0.0f, 13
        )
        val centerVertically = androidx.compose.ui.b.k
        val rowPolicy: k2 = i2.b(androidx.compose.foundation.layout.n.a, centerVertically, composerImpl, 48)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.n()
        val rowMaterialized = androidx.compose.ui.a_2.e(composerImpl, rowModifier)
        composerImpl.b0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.k0()
        }
        t.d0(composerImpl, rowPolicy, setPolicy)
        t.d0(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.N() != rowKeyHash) {
            OutlineHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        t.d0(composerImpl, rowMaterialized, setModifier)
        val pageSize = DimensionUtils.pageSize
        val pageAlignment = androidx.compose.ui.b.j
        val pageContent = androidx.compose.runtime.internal.b.d(
            679048857, composerImpl,
            BankSelectionPageContent(pauseSavingsBsData, pagerState, coroutineScope, 3)
        )
        TransactionUtils.Pager(
            pagerState, baseModifier, null, pageSize, 0, 0.0f, pageAlignment, null, false, false, null, null,
            null, pageContent, composerImpl, 1572912, 3072, 8116
        )
        // These pair with the two b0() calls above, the later one first.
        composerImpl.r(true)
        composerImpl.r(true)
        val currentPage = pagerState.j()
        composerImpl.X(635207789)
        // The page effect is rebuilt for a new pager state, new data, or an onEvent slot reading
        // 256.
        val invalidPage = composerImpl.g(pagerState) or composerImpl.i(pauseSavingsBsData) or
                ((dirty and 0x380) == 256)
        var pageEffectCache = composerImpl.N()
        if (invalidPage || pageEffectCache === empty) {
            pageEffectCache = PageChangeEffect(pagerState, pauseSavingsBsData, onEvent, null)
            composerImpl.h0(pageEffectCache)
        }
        val pageEffect = pageEffectCache as (Any?, Any?) -> Any?
        composerImpl.r(false)
        t.f(composerImpl, currentPage, pageEffect)
    }
    val scope: n1? = composerImpl.v()
    if (scope != null) {
        scope.d = ChooseLanguageLambdas(changed, 13, modifier, pauseSavingsBsData, onEvent)
    }
}

// Binary search over paragraphs by character index.
fun binarySearchByStart(x: Int, paragraphs: ArrayList<androidx.compose.ui.text.p>): Int {
    // Requires paragraphs sorted by b, with half-open ranges [b, c) that do not overlap. With
    // [0,5) and [5,12), x = 7 returns 1 and x = 12 returns -(2 + 1) = -3.
    var low = 0
    var high = paragraphs.size - 1
    while (low <= high) {
        // ushr(1) keeps the midpoint correct even when low + high overflows Int.
        val mid = (low + high).ushr(1)
        val p = paragraphs.get(mid)
        val comp = when {
            p.b > x -> 1 // paragraph starts after x
            p.c <= x -> -1 // paragraph ends before or at x
            else -> 0 // paragraph overlaps x
        }
        if (comp < 0) {
            low = mid + 1
        } else if (comp > 0) {
            high = mid - 1
        } else {
            return mid // paragraph contains x
        }
    }
    // The negative result encodes the insertion point; decode it with -(result + 1).
    return -(low + 1) // not found
}

// Binary search over paragraphs by line index.
fun binarySearchByEnd(x: Int, paragraphs: ArrayList<androidx.compose.ui.text.p>): Int {
    // Same contract as binarySearchByStart, applied to the [d, e) ranges.
    var low = 0
    var high = paragraphs.size - 1
    while (low <= high) {
        val mid = (low + high).ushr(1)
        val p = paragraphs.get(mid)
        val comp = when {
            p.d > x -> 1 // paragraph's first line is after line x
            p.e <= x -> -1 // paragraph ends before or at line x
            else -> 0 // paragraph contains line x
        }
        if (comp < 0) {
            low = mid + 1
        } else if (comp > 0) {
            high = mid - 1
        } else {
            return mid // paragraph contains line x
        }
    }
    return -(low + 1) // not found
}

fun findLineIndexForY(paragraphs: ArrayList<androidx.compose.ui.text.p>, y: Float): Int {
    // Check boundary conditions.
    if (y <= 0f) {
        // This returns before the list is touched, so it holds even for an empty list. A positive
        // y needs a non-empty list, because last() throws NoSuchElementException on an empty one.
        return 0
    }
    // Any y at or past the last paragraph's g maps to the last index rather than to a not-found
    // result.
    if (y >= paragraphs.last().g) {
        return paragraphs.lastIndex
    }
    var low = 0
    var high = paragraphs.size - 1
    while (low <= high) {
        val mid = (low + high).ushr(1)
        val p = paragraphs.get(mid)
        val comp = when {
            p.f > y -> 1      // this paragraph starts after y
            p.g <= y -> -1      // this paragraph ends before (or at) y
            else -> 0              // y lies within this paragraph's range
        }
        if (comp < 0) {
            low = mid + 1
        } else if (comp > 0) {
            high = mid - 1
        } else {
            return mid // exact match
        }
    }
    // Only a y that falls between two [f, g) ranges reaches this negative result.
    return -(low + 1) // not found
}

fun forEachLineInRange(
    paragraphs: ArrayList<androidx.compose.ui.text.p>,
    range: Long,
    action: (androidx.compose.ui.text.p) -> Unit
) {
    // The search result is used directly as the first index, so n0.e(range) must fall inside some
    // paragraph.
    val startIndex = binarySearchByStart(n0.e(range), paragraphs)
    for (i in startIndex until paragraphs.size) {
        val line = paragraphs.get(i)
        // Iteration stops at the first paragraph whose b reaches n0.d(range). Because the list is
        // sorted, no later one qualifies.
        if (line.b >= n0.d(range)) break
        // Paragraphs with b == c cover no span and are passed over.
        if (line.b == line.c) continue
        action(line)
    }
}
