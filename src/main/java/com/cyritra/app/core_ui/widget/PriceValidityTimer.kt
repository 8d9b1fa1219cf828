package com.cyritra.app.core_ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.core_ui.databinding.CoreUiPriceValidityTimerBinding

/** Counts down how long a quoted price holds, showing "Valid for mm:ss" (not in the one-step payment variant). */
class PriceValidityTimer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = CoreUiPriceValidityTimerBinding.inflate(LayoutInflater.from(context), this, true)
    var variant = PriceValidityTimerVariant.DEFAULT
    val timerContext: Context get() = context
    private var timer: CountDownTimer? = null

    /** Counts [millis] down by the second, telling [onTick] the time left, then [onDone]; a running count stops. */
    fun start(millis: Long, onTick: (Long) -> Unit, onDone: () -> Unit) {
        timer?.cancel()
        val tick = SwitchLambda(11, onTick, this)
        timer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                tick(millisUntilFinished)
            }

            override fun onFinish() = onDone()
        }.start()
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    enum class PriceValidityTimerVariant {
        DEFAULT,
        V2_ONE_STEP_PAYMENT,
    }
}
