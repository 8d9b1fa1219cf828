package com.cyritra.app.core_image_picker

import androidx.navigation.NavBackStackEntry
import com.cyritra.app.CyritraApplication
import com.cyritra.app.AppComponent
import com.cyritra.app.core_image_picker.api.data.CameraType
import com.cyritra.app.core_image_picker.api.data.ImagePickerOption
import com.cyritra.app.core_image_picker.api.data.ImageSelectionSource
import com.cyritra.app.core_image_picker.impl.ui.camera.CameraFragment
import com.cyritra.app.core_image_picker.impl.ui.crop.custom.CropView
import com.cyritra.app.core_image_picker.impl.ui.preview_v2.PreviewV2Fragment
import com.cyritra.app.core_ui.widget.button.CustomButtonV2
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.cyritra.app.core_image_picker.R as PickerR

/** Picks from HomeActivity through ImagePickerApi and the camera's deep link, to the chosen file on the back stack. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePickerFlowTest {
    private fun PickerHost.api() = ((activity.application as CyritraApplication).generatedComponent() as AppComponent)
        .appModule.imagePickerApi(activity) { nav }

    private fun PickerHost.entry(id: Int): NavBackStackEntry = nav.getBackStackEntry(id)

    private fun PickerHost.capture() {
        waitFor("the camera to start") { (fragment as? CameraFragment)?.imageCapture != null }
        tap(view(PickerR.id.captureButton))
    }

    @Test
    fun cameraPickEndsWithTheCapturedPhotoOnTheCameraEntry() {
        val host = PickerHost()
        host.api().openImagePicker(ImagePickerOption(ImageSelectionSource.CAMERA, CameraType.DOC_SINGLE_SIDE, docType = "PAN"), "Test")
        host.capture()
        host.waitFor("the preview") { host.nav.currentDestination?.id == PickerR.id.previewFragment }

        host.view<CustomButtonV2>(PickerR.id.useButton).performClick()
        val path = host.entry(PickerR.id.cameraFragment).savedStateHandle.get<String>("SelectedPath")
        assertEquals(640 to 480, PickerHost.imageSize(path))
        assertTrue(path!!.endsWith(".jpg"))
    }

    @Test
    fun galleryPickEndsWithTheCroppedImageOnTheCropEntry() {
        val host = PickerHost()
        val api = host.api()
        api.openImagePicker(ImagePickerOption(ImageSelectionSource.GALLERY, docType = "PAN"), "Test")
        host.answerPicker(null)
        host.waitFor("nothing to open") { true }
        assertEquals(com.cyritra.app.R.id.homeFragment, host.nav.currentDestination?.id)

        api.openImagePicker(ImagePickerOption(ImageSelectionSource.GALLERY, docType = "PAN"), "Test")
        host.answerPicker(host.galleryImage(300, 200))
        host.waitFor("the crop screen with the image") {
            host.nav.currentDestination?.id == PickerR.id.cropFragment && host.view<CustomButtonV2>(PickerR.id.usePhotoButton).isEnabled
        }
        // Choose different: another image replaces it.
        host.view<CustomButtonV2>(PickerR.id.chooseDifferentButton).performClick()
        host.answerPicker(host.galleryImage(200, 400))
        host.waitFor("the other image") { (host.view<FrameLayout>(PickerR.id.cropContainer).getChildAt(0) as CropView).getResult().height == 400 }

        host.view<CustomButtonV2>(PickerR.id.usePhotoButton).performClick()
        host.waitFor("the cropped image") { host.entry(PickerR.id.cropFragment).savedStateHandle.contains("SelectedPath") }
        assertEquals(200 to 400, PickerHost.imageSize(host.entry(PickerR.id.cropFragment).savedStateHandle["SelectedPath"]))
    }

    @Test
    fun withACallbackTheCameraClosesAndHandsOnThePhoto() {
        val host = PickerHost()
        val picked = mutableListOf<String>()
        host.api().openImagePicker(ImagePickerOption(ImageSelectionSource.CAMERA, CameraType.DOC_SINGLE_SIDE, docType = "PAN"), "Test") { picked += it }
        host.capture()
        host.waitFor("the preview") { host.nav.currentDestination?.id == PickerR.id.previewFragment }
        host.view<CustomButtonV2>(PickerR.id.useButton).performClick()

        host.waitFor("the photo") { picked.isNotEmpty() }
        assertEquals(com.cyritra.app.R.id.homeFragment, host.nav.currentDestination?.id)
        assertEquals(640 to 480, PickerHost.imageSize(picked.single()))
    }

    @Test
    fun withACallbackTheCropScreenClosesAndHandsOnTheImage() {
        val host = PickerHost()
        val picked = mutableListOf<String>()
        host.api().openImagePicker(ImagePickerOption(ImageSelectionSource.GALLERY, docType = "PAN"), "Test") { picked += it }
        host.answerPicker(host.galleryImage(300, 200))
        host.waitFor("the crop screen with the image") { host.view<CustomButtonV2>(PickerR.id.usePhotoButton).isEnabled }
        host.view<CustomButtonV2>(PickerR.id.usePhotoButton).performClick()

        host.waitFor("the image") { picked.isNotEmpty() }
        assertEquals(com.cyritra.app.R.id.homeFragment, host.nav.currentDestination?.id)
        assertEquals(300 to 200, PickerHost.imageSize(picked.single()))
    }

    @Test
    fun kycPhotoIsCroppedBeforeItIsUsed() {
        val json = """{"cameraType":"DOC_TWO_SIDE","docType":"AADHAAR","fromScreen":"Kyc","kycFeatureFlowType":"LENDING","kycDocType":"AADHAAR","kycUploadType":"AADHAAR_FRONT"}"""
        val host = PickerHost(link = PickerHost.cameraLink(json))
        host.capture()
        host.waitFor("the KYC preview") { host.nav.currentDestination?.id == PickerR.id.previewV2Fragment }
        val captured = (host.fragment as PreviewV2Fragment).selectedPath

        host.view<android.view.View>(PickerR.id.btnCropRotate).performClick()
        host.waitFor("the photo to crop") { host.nav.currentDestination?.id == PickerR.id.cropV2Fragment && host.view<android.view.View>(PickerR.id.buttonHolder).isShown }
        val cropView = host.view<FrameLayout>(PickerR.id.cropContainer).getChildAt(0) as CropView
        // Drag the frame's bottom-right corner 40% of the way in (the 640x480 photo is fitted in the view).
        val scale = minOf(cropView.width / 640f, cropView.height / 480f)
        val right = (cropView.width + 640 * scale) / 2
        val bottom = (cropView.height + 480 * scale) / 2
        val now = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN to 0f, android.view.MotionEvent.ACTION_MOVE to 0.4f, android.view.MotionEvent.ACTION_UP to 0.4f).forEach { (action, f) ->
            cropView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, right - 640 * scale * f, bottom - 480 * scale * f, 0))
        }
        host.view<CustomButtonV2>(PickerR.id.btnConfirm).performClick()
        host.waitFor("the cropped photo back on the preview") { host.nav.currentDestination?.id == PickerR.id.previewV2Fragment && (host.fragment as PreviewV2Fragment).selectedPath != captured }

        val cropped = (host.fragment as PreviewV2Fragment).selectedPath
        assertEquals(384 to 288, PickerHost.imageSize(cropped))
        assertNull(host.entry(PickerR.id.cameraFragment).savedStateHandle.get<String>("SelectedPath"))
        host.view<CustomButtonV2>(PickerR.id.btnConfirm).performClick()
        assertEquals(cropped, host.entry(PickerR.id.cameraFragment).savedStateHandle.get<String>("SelectedPath"))
        assertNotEquals(captured, cropped)
    }
}
