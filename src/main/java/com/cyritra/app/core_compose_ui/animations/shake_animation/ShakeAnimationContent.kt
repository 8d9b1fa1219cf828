package com.cyritra.app.core_compose_ui.animations.shake_animation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.tc
import androidx.compose.runtime.n
import com.cyritra.app.feature_user_api.domain.model.RoundOffDetails

/** Content shaken by the shake animation. Case 4: the round-off screen's header, its coin and title. */
class ShakeAnimationContent(private val model: RoundOffDetails, private val caseIndex: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as n
        Column(null, c) {
            Image("ic_round_off_coin", null, null, c, 0)
            tc.b(model.title.orEmpty(), null, 0xFFFFFFFFL, 0L, null, null, null, 0L, null, null, 0L, 0, true, 2, 1, null, null, c, 0, 0, 0)
        }
        return Unit
    }
}
