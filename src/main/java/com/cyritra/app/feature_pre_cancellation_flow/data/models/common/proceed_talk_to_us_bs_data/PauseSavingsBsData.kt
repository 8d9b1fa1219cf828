package com.cyritra.app.feature_pre_cancellation_flow.data.models.common.proceed_talk_to_us_bs_data

/** The pause-savings sheet's data: the points it lists and the cards of its carousel. */
data class PauseSavingsBsData(val items: List<String>?, val cards: List<String>?)
