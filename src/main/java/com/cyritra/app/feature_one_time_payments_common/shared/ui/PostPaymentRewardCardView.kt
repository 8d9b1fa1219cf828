package com.cyritra.app.feature_one_time_payments_common.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.cyritra.app.R
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.feature_one_time_payments_common.shared.PostPaymentRewardCard
import com.cyritra.app.feature_transaction.shared.ui.orZero

/** Shows a [PostPaymentRewardCard]: the cards earned of the target, the days left and its call to action. */
class PostPaymentRewardCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.feature_one_time_payments_common_reward_card, this, true)
    }

    /** Shows [data]; a click on its call to action hands the card's deep link, when it has one, to [onCtaClick]. */
    fun bind(data: PostPaymentRewardCard, onCtaClick: (String) -> Unit) {
        requireViewById<TextView>(R.id.tvCardsProgress).text =
            context.getString(R.string.reward_cards_progress, data.cardsEarned.orZero(), data.targetCards.orZero())
        requireViewById<TextView>(R.id.tvDaysLeft).text = context.getString(R.string.reward_days_left, data.daysLeft.orZero())
        val cta = requireViewById<Button>(R.id.btnRewardCta)
        cta.text = data.ctaText
        // SwitchLambda's else case (any index past 28)
        val onClick = SwitchLambda(29, data, onCtaClick)
        cta.setOnClickListener { onClick(it) }
    }
}
