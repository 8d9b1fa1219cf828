package com.cyritra.app.feature_jar_premier_league.impl.presentation.booster

import com.airbnb.lottie.compose.LottieAnimationState

/** Merged lambdas. Case 1: the progress of a playing Lottie animation. */
class BoosterLambdas(private val state: LottieAnimationState, private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = state.k()
}
