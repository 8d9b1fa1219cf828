package com.cyritra.app.feature_jar_premier_league.impl.presentation.claim_reward

import androidx.compose.runtime.c1
import androidx.compose.ui.graphics.y
import com.airbnb.lottie.compose.LottieAnimationState
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlin.coroutines.Continuation
import timber.log.Timber

/** Effect: the status bar turns transparent, with light icons, over the celebration. */
class StatusBarEffect(private val controller: SystemUiController, completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        controller.setStatusBarColor(y.f, false)
        return Unit
    }
}

/**
 * Effect: once the animation has played to its end (the first time only) the screen is marked finished, the
 * animation is taken off (its URL cleared) and [onLottieEnd] is called.
 */
class LottieEndEffect(
    private val progress: LottieAnimationState, private val message: String?, private val onLottieEnd: () -> Any?,
    private val finished: c1, private val url: c1, completion: Continuation<*>?
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        if (progress.m() && progress.k() == 1.0f && finished.value == false) {
            finished.value = true
            url.value = null
            Timber.d("Claim reward animation ended: %s", message)
            onLottieEnd()
        }
        return Unit
    }
}
