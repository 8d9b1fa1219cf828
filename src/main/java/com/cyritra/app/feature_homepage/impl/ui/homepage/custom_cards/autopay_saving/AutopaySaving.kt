package com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.autopay_saving

/** The autopay saving card's data: its options and, at the same positions, the header each one shows. */
data class AutopaySavingData(val options: List<AutopayOption>?, val headers: List<AutopayHeader>?)

/** A saving option; [tag] is a badge such as "Popular". */
data class AutopayOption(val title: String?, val tag: String?)

/** What the card shows above and below the options for one option, and its call to action. */
data class AutopayHeader(val title: String?, val imageUrl: String?, val ctaText: String?, val deeplink: String?)
