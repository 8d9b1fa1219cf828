package com.cyritra.app.core_image_picker.impl.ui.crop.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.cyritra.app.base.util.DimenUtils
import com.cyritra.app.core_ui.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A photo fitted in the view with a crop frame over it. Dragging a corner resizes the frame (its
 * shape kept unless free form), dragging inside it moves it; [rotate] turns the photo a quarter
 * clockwise. [getResult] is the part of the photo inside the frame.
 */
internal class CropView(context: Context) : View(context) {
    private var bitmap: Bitmap? = null
    private var freeform = true

    /** The frame, in the photo's pixels. */
    private val crop = RectF()
    /** The photo is fitted in the view: its pixels' size on screen, and where it starts. */
    private val scale get() = bitmap?.let { min(width.toFloat() / it.width, height.toFloat() / it.height) } ?: 1f
    private val offsetX get() = (width - (bitmap?.width ?: 0) * scale) / 2
    private val offsetY get() = (height - (bitmap?.height ?: 0) * scale) / 2
    private var dragged = NONE
    private var lastX = 0f
    private var lastY = 0f

    private val handleRadius = DimenUtils.dpToPx(24).toFloat()
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DimenUtils.dpToPx(2).toFloat()
        color = ContextCompat.getColor(context, R.color.white)
    }
    private val dimPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.color_black_50_trans) }

    /** Shows [bitmap] turned by [rotation] degrees, the frame over all of it when [cropWholeImage], else over its middle. */
    fun setBitmap(bitmap: Bitmap, rotation: Int, freeform: Boolean, cropWholeImage: Boolean) {
        this.bitmap = if (rotation % 360 != 0) rotated(bitmap, rotation) else bitmap
        this.freeform = freeform
        resetCrop(cropWholeImage)
    }

    fun setFreeform(freeform: Boolean) {
        this.freeform = freeform
    }

    fun rotate() {
        bitmap = bitmap?.let { rotated(it, 90) }
        resetCrop(true)
    }

    fun getResult(): Bitmap {
        val photo = checkNotNull(bitmap) { "No photo to crop" }
        val r = Rect()
        crop.round(r)
        r.intersect(0, 0, photo.width, photo.height)
        return Bitmap.createBitmap(photo, r.left, r.top, max(1, r.width()), max(1, r.height()))
    }

    private fun rotated(bitmap: Bitmap, degrees: Int) =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees.toFloat()) }, true)

    private fun resetCrop(whole: Boolean) {
        val photo = bitmap ?: return
        val inset = if (whole) 0f else min(photo.width, photo.height) / 10f
        crop.set(inset, inset, photo.width - inset, photo.height - inset)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val photo = bitmap ?: return
        val shown = RectF(offsetX, offsetY, offsetX + photo.width * scale, offsetY + photo.height * scale)
        canvas.drawBitmap(photo, null, shown, null)
        val frame = toView(crop)
        canvas.drawRect(shown.left, shown.top, shown.right, frame.top, dimPaint)
        canvas.drawRect(shown.left, frame.bottom, shown.right, shown.bottom, dimPaint)
        canvas.drawRect(shown.left, frame.top, frame.left, frame.bottom, dimPaint)
        canvas.drawRect(frame.right, frame.top, shown.right, frame.bottom, dimPaint)
        canvas.drawRect(frame, framePaint)
    }

    private fun toView(r: RectF) = RectF(offsetX + r.left * scale, offsetY + r.top * scale, offsetX + r.right * scale, offsetY + r.bottom * scale)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val photo = bitmap ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val frame = toView(crop)
                val corners = listOf(frame.left to frame.top, frame.right to frame.top, frame.right to frame.bottom, frame.left to frame.bottom)
                dragged = corners.indexOfFirst { (x, y) -> abs(x - event.x) < handleRadius && abs(y - event.y) < handleRadius }
                    .takeIf { it >= 0 } ?: if (frame.contains(event.x, event.y)) MOVE else NONE
                lastX = event.x
                lastY = event.y
                return dragged != NONE
            }
            MotionEvent.ACTION_MOVE -> if (dragged != NONE) {
                val dx = (event.x - lastX) / scale
                val dy = (event.y - lastY) / scale
                lastX = event.x
                lastY = event.y
                if (dragged == MOVE) moveBy(dx, dy, photo) else dragCorner(dragged, dx, dy, photo)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragged = NONE
        }
        return true
    }

    private fun moveBy(dx: Float, dy: Float, photo: Bitmap) {
        val x = dx.coerceIn(-crop.left, photo.width - crop.right)
        val y = dy.coerceIn(-crop.top, photo.height - crop.bottom)
        crop.offset(x, y)
    }

    /** Corners 0..3 clockwise from the top left; without free form the height follows the width. */
    private fun dragCorner(corner: Int, dx: Float, dy: Float, photo: Bitmap) {
        val minSide = min(photo.width, photo.height) / 10f
        val ratio = crop.height() / crop.width()
        val left = corner == 0 || corner == 3
        val top = corner == 0 || corner == 1
        if (left) crop.left = (crop.left + dx).coerceIn(0f, crop.right - minSide) else crop.right = (crop.right + dx).coerceIn(crop.left + minSide, photo.width.toFloat())
        val height = if (freeform) null else crop.width() * ratio
        if (top) {
            crop.top = if (height != null) (crop.bottom - height).coerceAtLeast(0f) else (crop.top + dy).coerceIn(0f, crop.bottom - minSide)
        } else {
            crop.bottom = if (height != null) (crop.top + height).coerceAtMost(photo.height.toFloat()) else (crop.bottom + dy).coerceIn(crop.top + minSide, photo.height.toFloat())
        }
    }

    private companion object {
        const val NONE = -1
        const val MOVE = 4
    }
}
