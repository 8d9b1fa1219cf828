package com.cyritra.app.core_image_picker

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.cyritra.app.base.data.event.MetricsEvent
import com.cyritra.app.base.data.model.ToolbarDefault
import com.cyritra.app.base.data.model.ToolbarModel
import com.cyritra.app.base.data.model.ToolbarNone
import com.cyritra.app.core_image_picker.impl.ui.camera.CameraFragment
import com.cyritra.app.core_ui.widget.button.CustomButtonV2
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import com.cyritra.app.R as AppR
import com.cyritra.app.core_image_picker.R as PickerR

/** Preview v1 and v2 (use, retake, their analytics) and the crop v2 screen (rotate, cancel, its title). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewAndCropScreensTest {
    private fun captured(type: String, flow: String?): PickerHost {
        val flowField = flow?.let { ""","kycFeatureFlowType":"$it"""" }.orEmpty()
        val host = PickerHost(link = PickerHost.cameraLink(
            """{"cameraType":"$type","docType":"PAN","fromScreen":"Test"$flowField,"kycDocType":"PAN","kycUploadType":"PAN_FRONT"}"""))
        host.waitFor("the camera to start") { (host.fragment as? CameraFragment)?.imageCapture != null }
        host.tap(host.view(PickerR.id.captureButton))
        host.waitFor("the preview") { host.nav.currentDestination?.id != PickerR.id.cameraFragment }
        return host
    }

    private fun events() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    private fun PickerHost.selected() = nav.getBackStackEntry(PickerR.id.cameraFragment).savedStateHandle.get<String>("SelectedPath")

    @Test
    fun previewTracksTheCallersScreenAndRetakeLeavesNoPath() {
        ShadowLog.clear()
        val host = captured("DOC_SINGLE_SIDE", flow = null)
        assertEquals(PickerR.id.previewFragment, host.nav.currentDestination?.id)
        host.view<CustomButtonV2>(PickerR.id.retakeButton).performClick()
        host.waitFor("the camera") { host.nav.currentDestination?.id == PickerR.id.cameraFragment }
        assertNull(host.selected())
        assertTrue(events().contains("Clicked_RetakeButton_UploadPhotoScreen {fromScreen=Test}"))
    }

    @Test
    fun kycSelfiePreviewTracksItsEventsThenUsesOrRetakes() {
        ShadowLog.clear()
        val host = captured("SELFIE", flow = "LENDING")
        assertEquals(PickerR.id.previewV2Fragment, host.nav.currentDestination?.id)
        assertTrue(host.view<View>(PickerR.id.clSelfiePreviewHolder).isShown && host.view<View>(PickerR.id.txtCancel).isShown)
        assertFalse(host.view<View>(PickerR.id.btnCropRotate).isShown || host.view<View>(PickerR.id.previewImage).isShown)

        host.view<CustomButtonV2>(PickerR.id.btnConfirm).performClick()
        assertTrue(host.selected()!!.endsWith(".jpg"))
        host.view<TextView>(PickerR.id.txtCancel).performClick()
        host.waitFor("the camera") { host.nav.currentDestination?.id == PickerR.id.cameraFragment }
        assertEquals(
            listOf(
                "OCR_camera_screen {fromScreen=Test, optionChosen=clicked_capture_button, isLendingFlow=true}",
                "Shown_PhotoPreviewScreen {scenario=Test, fromScreen=Take Photo Screen}",
                "Shown_UploadPhotoScreen {fromScreen=Test, isFromLending=true, is_p2p=false}",
                "Lending_SelfieScreenClicked {action=preview_screen_shown}",
                "Clicked_UsePhotoButton_UploadPhotoScreen {fromScreen=Test, isFromLending=true, is_p2p=false, documentType=PAN, verificationType=SELFIE}",
                "Lending_SelfieScreenClicked {action=preview_screen_confirm_clicked}",
                "Clicked_RetakeButton_UploadPhotoScreen {fromScreen=Test, isFromLending=true, is_p2p=false, Button_Type=Retake selfie}"
            ),
            events()
        )
    }

    class Toolbars {
        val seen = mutableListOf<ToolbarModel>()

        @Subscribe
        fun on(event: MetricsEvent) {
            seen += event.model.toolbar
        }
    }

    @Test
    fun cropRotatesAndConfirmsOrCancelsWithoutACrop() {
        // The crop screen opens from within the picker's graph: here from the camera's entry.
        val host = PickerHost(link = PickerHost.cameraLink("""{"cameraType":"DOC_SINGLE_SIDE","docType":"PAN","fromScreen":"Test","kycDocType":"PAN","kycUploadType":"PAN"}"""))
        val photo = File(host.activity.cacheDir, "photo.jpg").apply {
            outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val toolbars = Toolbars().also { EventBus.getDefault().register(it) }
        val camera = host.nav.getBackStackEntry(PickerR.id.cameraFragment).savedStateHandle

        host.nav.navigate(PickerR.id.cropV2Fragment, bundleOf("photoPath" to photo.path, "isKyc" to true))
        host.waitFor("the photo") { host.view<View>(PickerR.id.buttonHolder).isShown && !host.view<View>(AppR.id.loader).isShown }
        host.activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(PickerR.id.cropV2Fragment, host.nav.currentDestination?.id)
        host.view<View>(PickerR.id.rotateButton).performClick()
        host.view<CustomButtonV2>(PickerR.id.btnConfirm).performClick()
        host.waitFor("the cropped photo") { camera.contains("croppedPath") }
        assertEquals(480 to 640, PickerHost.imageSize(camera["croppedPath"]))
        assertEquals(PickerR.id.cameraFragment, host.nav.currentDestination?.id)

        camera.remove<String>("croppedPath")
        host.nav.navigate(PickerR.id.cropV2Fragment, bundleOf("photoPath" to photo.path, "isKyc" to false, "kycFeatureFlowType" to "LENDING"))
        host.waitFor("the photo") { host.view<View>(PickerR.id.buttonHolder).isShown }
        assertFalse(host.view<View>(PickerR.id.rotateButton).isShown)
        host.view<View>(PickerR.id.btnCancel).performClick()
        host.waitFor("the camera") { host.nav.currentDestination?.id == PickerR.id.cameraFragment }
        assertFalse(camera.contains("croppedPath"))
        EventBus.getDefault().unregister(toolbars)
        // The KYC crop's title; none in the lending flow.
        assertEquals(listOf(ToolbarDefault("Crop and rotate", true, true)), toolbars.seen.filterIsInstance<ToolbarDefault>())
        assertEquals(ToolbarNone, toolbars.seen.last())
    }
}
