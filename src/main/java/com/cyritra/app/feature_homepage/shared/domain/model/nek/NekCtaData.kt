package com.cyritra.app.feature_homepage.shared.domain.model.nek

/** A jewellery product's call to action: its label and the deep link it opens. */
data class NekCtaData(val cta: String?, val deeplink: String?)
