// Stand-in for the KProgressHUD library (not served by any registry): a modal dialog with a spinner
// and a label over a dimmed window, with the calls the app makes.
package io.github.rupinderjeet.kprogresshud

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class KProgressHUD private constructor(context: Context) {
    enum class Style { SPIN_INDETERMINATE }

    private val label = TextView(context).apply { setTextColor(Color.WHITE) }
    private val dialog = Dialog(context).apply {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            setBackgroundColor(0xCC000000.toInt())
            addView(ProgressBar(context))
            addView(label)
        })
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
    fun setStyle(style: Style) = this

    fun setAnimationSpeed(scale: Int) = this

    fun setCancellable(cancellable: Boolean) = apply {
        dialog.setCancelable(cancellable)
        dialog.setOnCancelListener(null)
    }

    fun setLabel(text: String?) = apply { label.text = text }

    fun setDimAmount(dimAmount: Float) = apply { dialog.window?.setDimAmount(dimAmount) }

    fun isShowing(): Boolean = dialog.isShowing

    fun show() = apply { dialog.show() }

    fun dismiss() = dialog.dismiss()

    companion object {
        @JvmStatic
        fun create(context: Context) = KProgressHUD(context)
    }
}
