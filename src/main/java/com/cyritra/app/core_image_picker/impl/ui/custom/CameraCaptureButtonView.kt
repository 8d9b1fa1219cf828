package com.cyritra.app.core_image_picker.impl.ui.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.media.MediaActionSound
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.cyritra.app.base.util.DimenUtils
import com.cyritra.app.core_ui.R

internal class CameraCaptureButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle), View.OnTouchListener {
    //animation
    private val animDurationMs = 200L
    private val enabledColor = ContextCompat.getColor(context, R.color.white)
    private val disabledColor = ContextCompat.getColor(context, R.color.color_626262)
    private val outerSize = DimenUtils.dpToPx(70)
    private val innerPadding = DimenUtils.dpToPx(8)
    private val ringRadius = DimenUtils.dpToPx(32)
    private val pressedDotRadius = DimenUtils.dpToPx(15)
    private val strokeWidth = DimenUtils.dpToPx(4)
    private val normalRadius = DimenUtils.dpToPx(26)
    private val pressedRadius = DimenUtils.dpToPx(20)
    private var currentRadius = normalRadius

    // While set, touches are ignored
    private var captureDisabled = false

    // Paint objects for different parts of the button
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // captureDisabled is still false during construction, so every paint starts in the enabled
        // colour.
        color = if (captureDisabled) disabledColor else enabledColor
        style = Paint.Style.FILL
    }

    private val pressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = if (captureDisabled) disabledColor else enabledColor
        style = Paint.Style.FILL
    }

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = if (captureDisabled) disabledColor else enabledColor
        strokeWidth = this@CameraCaptureButtonView.strokeWidth.toFloat()
        style = Paint.Style.STROKE
    }

    // Track the touch state
    private var holdingDown = false

    // One shutter sound for every release
    private val shutterSound = MediaActionSound()

    fun setCaptureDisabled(disabled: Boolean) {
        captureDisabled = disabled
        // Only fill and ring recolour. The pressed dot keeps its starting colour.
        fillPaint.color = if (captureDisabled) disabledColor else enabledColor
        ringPaint.color = if (captureDisabled) disabledColor else enabledColor
        invalidate()
    }

    // Setup initialization
    init {
        // Set touch listener
        setOnTouchListener(this)
    }

    // Draw method that gets called for rendering the custom shape
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Calculate the center of the canvas
        val centerX = width / 2f
        val centerY = height / 2f

        // Draw the main white circle with ring effect
        canvas.drawCircle(centerX, centerY, currentRadius.toFloat(), fillPaint)

        // Draw the outer ring
        canvas.drawCircle(centerX, centerY, ringRadius.toFloat(), ringPaint)

        // Draw the inner circle if holding down
        if (holdingDown) {
            // Drawn last, so the 15dp dot sits on top of the fill and ring while held.
            canvas.drawCircle(centerX, centerY, pressedDotRadius.toFloat(), pressPaint)
        }
    }

    // Measure method that gives the view a fixed size
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Use the fixed outer size for width and height
        // The super call's dimensions are replaced, so the view is always 70dp square. The ring at
        // 32dp radius plus half its 4dp stroke reaches 34dp, inside the 35dp half-size.
        setMeasuredDimension(outerSize, outerSize)
    }

    // Touch listener to detect when the button is held down
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // While disabled, touches are left unconsumed and the press animation, sound and click are
        // skipped.
        if (captureDisabled) return false
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Start hold down event
                holdingDown = true
                // Shrinks the fill from 26dp to 20dp over 200ms. Each frame stores the radius and
                // redraws.
                val anim = ValueAnimator.ofInt(normalRadius, pressedRadius).apply {
                    duration = animDurationMs
                    addUpdateListener { animation ->
                        currentRadius = animation.animatedValue as Int
                        invalidate()
                    }
                }
                anim.start()
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Release the hold down event; a cancelled touch stops here, without sound or click
                holdingDown = false
                val anim = ValueAnimator.ofInt(pressedRadius, normalRadius).apply {
                    duration = animDurationMs
                    addUpdateListener { animation ->
                        currentRadius = animation.animatedValue as Int
                        invalidate()
                    }
                }
                anim.start()
                if (event.action == MotionEvent.ACTION_CANCEL) return true
                shutterSound.play(MediaActionSound.SHUTTER_CLICK)
                // The click fires only from here, on release. Taps within the next 1000ms are then
                // ignored, but the colours stay enabled because only the flag changes.
                clickListener?.onClick(this)
                captureDisabled = true
                postDelayed(
                    {
                        captureDisabled = false
                    },
                    1000
                )
                true
            }
            else -> true
        }
    }

    private var clickListener: OnClickListener? = null
    /**
     * The listener is kept here rather than passed to View. View's own click handling never sees
     * it, so onTouch is the only caller.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        this.clickListener = listener
    }
}
