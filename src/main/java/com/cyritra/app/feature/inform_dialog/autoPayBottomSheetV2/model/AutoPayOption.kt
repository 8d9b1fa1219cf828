package com.cyritra.app.feature.inform_dialog.autoPayBottomSheetV2.model

import kotlinx.serialization.Serializable

/** An option the auto-pay sheet offers: its title, what choosing it does ([actionType]) and its id. */
@Serializable
data class AutoPayOption(
    val title: String,
    val actionType: String,
    val optionId: String
)
