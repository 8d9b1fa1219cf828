package com.cyritra.app.feature_buy_gold_v2.impl.ui.offers_list.brand_coupons

import androidx.lifecycle.ViewModel
import com.cyritra.internal.library.jarcoreanalytics.api.AnalyticsApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BrandCouponsViewModel @Inject constructor(
    private val analyticsApi: AnalyticsApi
) : ViewModel() {

    /** Posts a click on the brand coupons screen: the [buttonType], plus the clicked coupon's [values]. */
    fun trackButtonClick(buttonType: String, values: Map<String, String> = emptyMap()) {
        analyticsApi.postEvent("Clicked_Button_BrandCouponsScreen", mapOf("button_type" to buttonType) + values)
    }
}
