package com.cyritra.app.feature_buy_gold_v2.impl.ui.order_status

import androidx.lifecycle.ViewModel
import com.cyritra.internal.library.jarcoreanalytics.api.AnalyticsApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The order status screen's state holder: its clicks are reported through [analyticsApi]. */
@HiltViewModel
class OrderStatusViewModelV2 @Inject constructor(
    val analyticsApi: AnalyticsApi
) : ViewModel()
