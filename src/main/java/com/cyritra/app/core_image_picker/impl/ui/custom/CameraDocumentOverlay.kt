package com.cyritra.app.core_image_picker.impl.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.cyritra.app.base.util.DimenUtils
import com.cyritra.app.core_ui.R

/** Dims the camera around a document frame: the full width less 16dp a side, 200dp high, in the middle. */
internal class CameraDocumentOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val margin = DimenUtils.dpToPx(16).toFloat()
    private val boxHeight = DimenUtils.dpToPx(200).toFloat()
    private val corner = DimenUtils.dpToPx(12).toFloat()
    private val dimPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.color_black_50_trans) }
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
        style = Paint.Style.STROKE
        strokeWidth = DimenUtils.dpToPx(2).toFloat()
    }

    init {
        // CLEAR needs the software layer to cut the frame out of the dimmed layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /** The frame in this view's pixels; null before the view is laid out. */
    fun getCropBoxRect(): RectF? {
        if (width == 0 || height == 0) return null
        val top = (height - boxHeight) / 2
        return RectF(margin, top, width - margin, top + boxHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val box = getCropBoxRect() ?: return
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        canvas.drawRoundRect(box, corner, corner, clearPaint)
        canvas.drawRoundRect(box, corner, corner, outlinePaint)
    }
}
