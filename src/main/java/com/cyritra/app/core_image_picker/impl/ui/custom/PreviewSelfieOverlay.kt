package com.cyritra.app.core_image_picker.impl.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.cyritra.app.base.util.DimenUtils
import com.cyritra.app.core_ui.R

/** Outlines the face's oval over a selfie's preview, in the accepted selfie's green. */
internal class PreviewSelfieOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val inset = DimenUtils.dpToPx(24).toFloat()
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_1EA787)
        style = Paint.Style.STROKE
        strokeWidth = DimenUtils.dpToPx(4).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawOval(inset, inset, width - inset, height - inset, outlinePaint)
    }
}
