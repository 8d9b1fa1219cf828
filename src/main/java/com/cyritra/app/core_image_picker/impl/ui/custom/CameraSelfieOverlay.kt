package com.cyritra.app.core_image_picker.impl.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.cyritra.app.base.util.DimenUtils
import com.cyritra.app.core_ui.R

internal class CameraSelfieOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle), View.OnTouchListener {

    var validSelfie = false
        set(value) {
            field = value
            val strokeColor = if (value) {
                ContextCompat.getColor(context, R.color.color_1EA787)
            } else {
                ContextCompat.getColor(context, R.color.color_FF4D52)
            }
            // Only the drawn outline is recoloured, green when valid and red otherwise.
            outlinePaint.color = strokeColor
            invalidate()
        }
    // Lock guarding the crop area
    private val cropLock = Any()
    var cropRect: RectF? = null
        private set
    private val cropTop = DimenUtils.dpToPx(80)
    private val cropBottomOffset = DimenUtils.dpToPx(180) // How far from bottom
    private val horizontalMargin = DimenUtils.dpToPx(24)

    init {
        // PorterDuff CLEAR needs the software layer so the erased oval becomes transparent and
        // shows what lies beneath.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    // Thinner outline paint; not drawn
    private val thinOutlinePaint = Paint().apply {
        color = ContextCompat.getColor(context, if (validSelfie) R.color.color_1EA787 else R.color.color_FF4D52)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = DimenUtils.dpToPx(2).toFloat()
    }

    private val outlinePaint = Paint().apply {
        color = ContextCompat.getColor(context, if (validSelfie) R.color.color_1EA787 else R.color.color_FF4D52)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = DimenUtils.dpToPx(4).toFloat()
    }

    private var dimBackground = false
    // Paint for the dimmed background
    private val dimPaint = Paint().apply {
        // dimBackground is false here and never assigned, so the dim colour is always
        // color_black_50_trans.
        color = ContextCompat.getColor(context, if (dimBackground) R.color.white_opacity_80 else R.color.color_black_50_trans) // Semi-transparent black
        style = Paint.Style.FILL
    }

    // Paint for clearing the inside of the crop oval
    private val clearPaint = Paint().apply {
        color = Color.TRANSPARENT
        // Copies the outline's 4dp width so the erased band matches the outline drawn on top.
        strokeWidth = outlinePaint.strokeWidth
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // cropRect is built on the first draw after each size change, from that draw's size, and
        // stays null until then. On a 360dp-wide view it spans x 24–336dp and y 80dp to height − 180dp.
        synchronized(cropLock) {
            // Draw the full background with semi-transparency
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)

            // Define the vertical cropping area
            val top = cropTop.toFloat()
            val bottom = (height - cropBottomOffset).toFloat()

            // Create crop rect only if it's null
            if (cropRect == null) {
                cropRect = RectF(
                    horizontalMargin.toFloat(),
                    top,
                    (width - horizontalMargin).toFloat(),
                    bottom
                )
            }

            cropRect?.let { rect ->
                // Draw transparent oval to "cut out" the area
                clearPaint.style = Paint.Style.FILL
                // The fill erases the interior, then the stroke erases a band as wide as the
                // outline. The visible outline is drawn over that band last.
                canvas.drawOval(rect, clearPaint)
                clearPaint.style = Paint.Style.STROKE
                // Stroke the transparent border to "erase" the stroke
                canvas.drawOval(rect, clearPaint)
                // Draw the visible outline on top
                canvas.drawOval(rect, outlinePaint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        synchronized(cropLock) { cropRect = null }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return false
    }
}
