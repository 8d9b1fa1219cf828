package com.cyritra.app.feature_homepage.shared.domain.model.nek

/** A jewellery product of the home feed's carousel. */
data class NekProductData(
    val category: String?,
    val collections: List<String>?,
    val price: String?,
    val sku: String?,
    val productTitle: String?,
    val type: String?,
    val vendor: String?
)
