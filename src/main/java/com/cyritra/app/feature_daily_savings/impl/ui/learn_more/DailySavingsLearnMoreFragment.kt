package com.cyritra.app.feature_daily_savings.impl.ui.learn_more

import androidx.fragment.app.Fragment
import com.cyritra.app.R

/** How Daily Savings work, opened by dailySavingsLearnMore/<flow context>. */
class DailySavingsLearnMoreFragment : Fragment(R.layout.feature_daily_savings_fragment_learn_more)
