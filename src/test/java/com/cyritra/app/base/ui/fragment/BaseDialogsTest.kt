package com.cyritra.app.base.ui.fragment

import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.cyritra.app.feature.home.ui.activity.HomeActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaseDialogsTest {
    class ProbeDialog : BaseDialogFragment<ViewBinding>() {
        var setUp = false
        override val viewBindingInflater = frameBinding()
        override val config = DialogConfig(fullWidth = true, cancelable = false)
        override fun setupViews() { setUp = true }
    }

    class ProbeSheet : BaseBottomSheetDialogFragment<ViewBinding>() {
        var initialised = false
        override val viewBindingInflater = frameBinding()
        override val config = BottomSheetConfig(adjustResize = true, fullScreen = true)
        override fun initViews() { initialised = true }
    }

    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test
    fun dialogIsFullWidthTransparentAndNotCancelableAsConfigured() {
        val dialog = ProbeDialog().also { it.showNow(activity.supportFragmentManager, "probe") }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.setUp)
        val window = dialog.requireDialog().window!!
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, window.attributes.width)
        assertEquals(0, (window.decorView.background as android.graphics.drawable.ColorDrawable).color)
        assertFalse(shadowOf(dialog.requireDialog()).isCancelable)
    }

    @Test
    fun sheetShowsFullScreenExpandsAndIsDismissedWhenHidden() {
        activity.showProgressHud()
        val hud = ShadowDialog.getLatestDialog()
        val sheet = ProbeSheet().also { it.showNow(activity.supportFragmentManager, "probe") }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(sheet.initialised)
        assertFalse(hud.isShowing)
        assertTrue(sheet.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        val behavior = (sheet.requireDialog() as BottomSheetDialog).behavior
        sheet.expandSheet()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("probe"))
    }
}
