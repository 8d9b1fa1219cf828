package com.cyritra.app.core_image_picker.impl.ui.camera

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyritra.app.base.ui.popBackStackFragment
import com.cyritra.app.core_base.shared.data.dto.KycFeatureFlowType
import com.cyritra.app.core_image_picker.R
import com.cyritra.app.core_image_picker.api.data.CameraType
import com.cyritra.app.core_image_picker.databinding.CoreImagePickerFragmentCameraBinding
import com.cyritra.app.core_image_picker.impl.data.CameraArguments
import com.cyritra.app.core_image_picker.impl.data.DocumentType
import com.cyritra.app.core_image_picker.impl.data.PreviewV2Arguments
import com.cyritra.app.core_ui.extension.setDebounceClickListener
import com.cyritra.app.feature.invoice.domain.model.isLending
import com.cyritra.internal.library.jar_core_network.api.util.NetworkUtil
import com.cyritra.internal.library.jar_core_network.api.util.Serializer
import com.cyritra.internal.library.jarcoreanalytics.api.AnalyticsApi
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The camera: a document (one or two sides) or a selfie, by its cameraArgs. Asks for the camera
 * permission, captures, switches the flash, takes a gallery image instead, and opens the preview
 * (v2 in a KYC flow, v1 otherwise) with the photo's local copy.
 */
@AndroidEntryPoint
class CameraFragment : Hilt_CameraFragment<CoreImagePickerFragmentCameraBinding>() {
    @Inject
    lateinit var analyticsApi: AnalyticsApi

    @Inject
    lateinit var networkUtil: NetworkUtil

    @Inject
    lateinit var serializer: Serializer

    val args by navArgs<CameraFragmentArgs>()
    internal val cameraArguments by lazy { CameraActions(this, 4)() as CameraArguments }
    private val viewModel by viewModels<CameraViewModel>()

    var imageCapture: ImageCapture? = null
    var sessionCropBoxWidth = 0
    var sessionCropBoxHeight = 0
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    private var capturedSelfie = false

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) CameraActions(this, 1)() else binding.clNoPermission.isVisible = true
    }

    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        val target = compressedPath()
        lifecycleScope.launch(Dispatchers.IO) { viewModel.resolveGalleryPath(uri, target) }
    }

    override fun getBindingInflater() = CameraBindingInflater.FACTORY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed for the fragment's life, so a result is delivered once and not again when the view comes back.
        viewModel.captureLiveData.observe(this) { openPreview(it, isGallery = false) }
        viewModel.gallerySelectedPathLiveData.observe(this) { path ->
            path?.let { openPreview(it, isGallery = true) } ?: showError(getString(R.string.core_image_picker_something_went_wrong))
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setupViews()
        binding.btnBack.setOnClickListener { popBackStackFragment() }
        binding.btnAllowPermission.setDebounceClickListener { permissionLauncher.launch(Manifest.permission.CAMERA) }
        binding.captureButton.setOnClickListener { CameraActions(this, 2)() }
        binding.flashModeButton.setOnClickListener { toggleFlash() }
        binding.galleryButton.setDebounceClickListener { galleryLauncher.launch("image/*") }
        uiScope.launch { cropBoxSizeOnStart() }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            CameraActions(this, 0)()
        } else {
            binding.clNoPermission.isVisible = true
        }
    }

    override fun onDestroyView() {
        imageCapture = null
        super.onDestroyView()
    }

    /** Title and message by document type; the document or the selfie frame by camera type. */
    private fun setupViews() {
        val documentType = DocumentType.entries.firstOrNull { it.name == cameraArguments.docType } ?: DocumentType.DEFAULT
        val documentCase = CameraSwitchMaps.`$SwitchMap$com$jar$app$core_image_picker$impl$data$DocumentType`[documentType.ordinal]
        binding.tvToolbarTitle.setText(
            when (documentCase) {
                1 -> R.string.core_image_picker_pan_card
                2 -> R.string.core_image_picker_aadhar_card
                3 -> R.string.core_image_picker_driving_license
                4 -> R.string.core_image_picker_voters_id
                5 -> R.string.core_image_picker_passport
                else -> R.string.core_image_picker_document
            }
        )
        binding.messageText.setText(
            when (documentCase) {
                1 -> R.string.core_image_picker_keep_pan_inside
                2 -> R.string.core_image_picker_keep_aadhar_inside
                else -> R.string.core_image_picker_place_your_document_inside_the_frame
            }
        )
        val cameraCase = CameraSwitchMaps.`$SwitchMap$com$jar$app$core_image_picker$api$data$CameraType`[cameraArguments.cameraType.ordinal]
        val selfie = cameraCase == 3
        if (selfie) binding.tvToolbarTitle.setText(R.string.core_image_picker_take_selfie)
        binding.documentOverlayView.isVisible = !selfie
        binding.messageText.isVisible = !selfie
        binding.docFrontSideText.isVisible = cameraCase == 2
        binding.selfieOverlayView.isVisible = selfie
        binding.selfieMessageText.isVisible = selfie
        binding.tvPoweredBy.isVisible = selfie
        binding.flashModeButton.isVisible = !selfie
    }

    fun isSelfieMode() = cameraArguments.cameraType == CameraType.SELFIE

    fun isLendingFlow() = cameraArguments.kycFeatureFlowType.isLending()

    /** Whether the camera is ready to take the selfie. */
    fun canCaptureSelfie() = isSelfieMode() && imageCapture != null

    /** Binds the preview and the capture to the back camera (the front one for a selfie). */
    fun startCamera() {
        val capture = ImageCapture.Builder().setFlashMode(flashMode).build()
        val preview = Preview.Builder().build().also { it.surfaceProvider = binding.previewView.surfaceProvider }
        val selector = if (isSelfieMode()) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        DeviceCamera.bindToLifecycle(viewLifecycleOwner, selector, preview, capture)
        imageCapture = capture
    }

    private fun toggleFlash() {
        flashMode = if (flashMode == ImageCapture.FLASH_MODE_ON) ImageCapture.FLASH_MODE_OFF else ImageCapture.FLASH_MODE_ON
        imageCapture?.flashMode = flashMode
        binding.flashModeButton.setImageResource(
            if (flashMode == ImageCapture.FLASH_MODE_ON) R.drawable.ic_flash_mode_on else R.drawable.ic_flash_mode_off
        )
    }

    /** A captured photo's file ([message]) is copied for the preview; a failed capture's [message] is shown. */
    suspend fun showCaptureResult(isSuccessful: Boolean, message: String, selfieLensDirection: String?) {
        if (!isSuccessful) return showError(message)
        capturedSelfie = selfieLensDirection != null
        viewModel.compressCaptureLaunch(File(message), compressedPath())
    }

    private fun compressedPath() = File(CameraActions(this, 3)() as File?, "IMG_${System.currentTimeMillis()}.jpg").absolutePath

    private fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun openPreview(path: String, isGallery: Boolean) {
        val isSelfie = !isGallery && capturedSelfie
        val args = cameraArguments
        findNavController().navigate(
            if (args.kycFeatureFlowType == KycFeatureFlowType.UNKNOWN) {
                ActionCameraFragmentToPreviewFragment(path, isSelfie)
            } else {
                ActionCameraFragmentToPreviewV2Fragment(
                    PreviewV2Arguments(path, isSelfie, isGallery, args.fromScreen, args.kycFeatureFlowType, args.kycDocType, args.kycUploadType)
                )
            }
        )
    }

    companion object {
        /**
         * Takes a picture into the images folder; the outcome (the file's path, or the error) reaches
         * [showCaptureResult] through CameraEventHandler 0, with the lens for a selfie.
         */
        suspend fun captureImage(fragment: CameraFragment, imageCapture: ImageCapture) {
            val directory = withContext(Dispatchers.IO) { CameraActions(fragment, 3)() as File? }
                ?: return fragment.showError(fragment.getString(R.string.core_image_picker_something_went_wrong))
            val file = File(directory, "capture_${System.currentTimeMillis()}.jpg")
            val onResult = CameraEventHandler(fragment, 0)
            val lens = if (fragment.isSelfieMode()) "front" else null
            DeviceCamera.takePicture(imageCapture, file, Dispatchers.IO.asExecutor(), object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    onResult(true, file.absolutePath, lens)
                }

                override fun onError(exception: ImageCaptureException) {
                    onResult(false, exception.message.orEmpty(), lens)
                }
            })
        }
    }
}
