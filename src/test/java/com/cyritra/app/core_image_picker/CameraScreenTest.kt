package com.cyritra.app.core_image_picker

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageCapture
import com.cyritra.app.base.util.DimenUtils
import com.cyritra.app.core_image_picker.impl.ui.camera.CameraFragment
import com.cyritra.app.core_image_picker.impl.ui.camera.updateSelfieStatus
import com.cyritra.app.core_image_picker.impl.ui.custom.CameraCaptureButtonView
import com.cyritra.app.core_image_picker.impl.ui.preview.PreviewFragmentArgs
import com.cyritra.app.core_ui.widget.button.CustomButtonV2
import android.content.res.Resources
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import com.cyritra.app.core_image_picker.R as PickerR

/** The camera screen: permission panel, capture, flash, gallery, document and selfie frames, crop box size. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraScreenTest {
    private fun camera(type: String, doc: String = "PAN", grant: Boolean = true) = PickerHost(grant, PickerHost.cameraLink(
        """{"cameraType":"$type","docType":"$doc","fromScreen":"Test","kycDocType":"$doc","kycUploadType":"$doc"}"""))

    private val PickerHost.camera get() = fragment as CameraFragment

    private fun PickerHost.started() = waitFor("the camera to start") { (fragment as? CameraFragment)?.imageCapture != null }

    private fun PickerHost.text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun permissionPanelAsksForTheCameraAndStartsItOnceGranted() {
        val host = camera("DOC_SINGLE_SIDE", grant = false)
        host.waitFor("the screen") { true }
        assertTrue(host.view<View>(PickerR.id.clNoPermission).isShown)
        assertNull(host.camera.imageCapture)

        fun answer(result: Int) {
            host.view<CustomButtonV2>(PickerR.id.btnAllowPermission).performClick()
            val request = shadowOf(host.activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
            host.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        }
        answer(PackageManager.PERMISSION_DENIED)
        assertTrue(host.view<View>(PickerR.id.clNoPermission).isShown)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        answer(PackageManager.PERMISSION_GRANTED)
        assertFalse(host.view<View>(PickerR.id.clNoPermission).isShown)
        assertTrue(host.camera.imageCapture != null)
    }

    @Test
    fun documentCameraSizesItsCropBoxSwitchesTheFlashAndReportsAFailedCapture() {
        val host = camera("DOC_TWO_SIDE", doc = "AADHAAR")
        host.started()
        assertEquals("Aadhar card", host.text(PickerR.id.tvToolbarTitle))
        assertEquals("Keep aadhar inside", host.text(PickerR.id.messageText))
        assertTrue(host.view<View>(PickerR.id.docFrontSideText).isShown)
        assertFalse(host.view<View>(PickerR.id.selfieOverlayView).isShown)
        val box = host.view<com.cyritra.app.core_image_picker.impl.ui.custom.CameraDocumentOverlay>(PickerR.id.documentOverlayView).getCropBoxRect()!!
        assertEquals(box.width().toInt() to box.height().toInt(), host.camera.sessionCropBoxWidth to host.camera.sessionCropBoxHeight)

        host.view<View>(PickerR.id.flashModeButton).performClick()
        assertEquals(ImageCapture.FLASH_MODE_ON, host.camera.imageCapture!!.flashMode)
        host.view<View>(PickerR.id.flashModeButton).performClick()
        assertEquals(ImageCapture.FLASH_MODE_OFF, host.camera.imageCapture!!.flashMode)

        // A capture the camera isn't bound to fails with its message, and the screen stays.
        runBlocking { CameraFragment.captureImage(host.camera, ImageCapture.Builder().build()) }
        host.waitFor("the error") { ShadowToast.getTextOfLatestToast() == "Not bound to a valid Camera" }
        assertEquals(PickerR.id.cameraFragment, host.nav.currentDestination?.id)
    }

    @Test
    fun galleryButtonPreviewsALocalCopyOfThePickedImage() {
        val host = camera("DOC_SINGLE_SIDE")
        host.started()
        host.view<View>(PickerR.id.galleryButton).performClick()
        host.answerPicker(Uri.parse("content://media/external/images/media/missing"))
        host.waitFor("the error") { ShadowToast.getTextOfLatestToast() == "Something went wrong" }
        assertEquals(PickerR.id.cameraFragment, host.nav.currentDestination?.id)

        host.view<View>(PickerR.id.galleryButton).performClick()
        host.answerPicker(host.galleryImage(120, 90))
        host.waitFor("the preview") { host.nav.currentDestination?.id == PickerR.id.previewFragment }
        val args = PreviewFragmentArgs.fromBundle(host.nav.currentBackStackEntry!!.arguments!!)
        assertEquals(120 to 90, PickerHost.imageSize(args.previewPath))
        assertFalse(args.isSelfie)
    }

    @Test
    fun selfieCameraShowsItsFrameAndTheSelfieStatus() {
        ShadowLog.clear()
        val host = camera("SELFIE")
        host.started()
        assertEquals("Take selfie", host.text(PickerR.id.tvToolbarTitle))
        assertTrue(host.view<View>(PickerR.id.selfieOverlayView).isShown)
        assertTrue(host.view<View>(PickerR.id.tvPoweredBy).isShown)
        assertFalse(host.view<View>(PickerR.id.documentOverlayView).isShown || host.view<View>(PickerR.id.flashModeButton).isShown)
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        assertEquals(screenWidth - DimenUtils.dpToPx(32) to DimenUtils.dpToPx(200), host.camera.sessionCropBoxWidth to host.camera.sessionCropBoxHeight)

        updateSelfieStatus(host.camera, false, "Move closer", "FACE_TOO_FAR")
        assertEquals("Move closer", host.text(PickerR.id.selfieMessageText))
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "Selfie_Analyser_Error_Occurred {error_type=FACE_TOO_FAR}" })
        host.tap(host.view<CameraCaptureButtonView>(PickerR.id.captureButton))
        host.waitFor("no capture") { true }
        assertEquals(PickerR.id.cameraFragment, host.nav.currentDestination?.id)

        updateSelfieStatus(host.camera, true, "", null)
        assertEquals("Awesome click the selfie now", host.text(PickerR.id.selfieMessageText))
        host.tap(host.view<CameraCaptureButtonView>(PickerR.id.captureButton))
        host.waitFor("the selfie preview") { host.nav.currentDestination?.id == PickerR.id.previewFragment }
        assertTrue(host.view<View>(PickerR.id.previewSelfieOverlay).isShown)
        assertEquals(480 to 640, PickerHost.imageSize(PreviewFragmentArgs.fromBundle(host.nav.currentBackStackEntry!!.arguments!!).previewPath))
    }
}
