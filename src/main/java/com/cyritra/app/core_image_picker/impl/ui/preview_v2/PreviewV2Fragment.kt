package com.cyritra.app.core_image_picker.impl.ui.preview_v2

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyritra.app.base.ui.BaseNavigationContract
import com.cyritra.app.core_image_picker.R
import com.cyritra.app.core_image_picker.databinding.CoreImagePickerFragmentPreviewV2Binding
import com.cyritra.app.core_ui.extension.setDebounceClickListener
import com.cyritra.app.feature.invoice.domain.model.isLending
import com.cyritra.app.feature.invoice.domain.model.isP2p
import dagger.hilt.android.AndroidEntryPoint

/**
 * The photo of a KYC flow, to use (its path goes back to the camera's entry as "SelectedPath"),
 * retake, or crop and rotate first (the cropped photo then replaces it).
 */
@AndroidEntryPoint
class PreviewV2Fragment : Hilt_PreviewV2Fragment<CoreImagePickerFragmentPreviewV2Binding>(), BaseNavigationContract {
    internal val navArgs by navArgs<PreviewV2FragmentArgs>()
    val viewModel by viewModels<PreviewV2ViewModel>()
    val fromScreen: String get() = navArgs.previewArgs.fromScreen
    var selectedPath = ""

    override fun getBindingInflater() = PreviewV2BindingInflater()

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val args = navArgs.previewArgs
        if (selectedPath.isEmpty()) {
            selectedPath = args.previewPath
            viewModel.trackShownUploadPhotoPreviewScreenEvent(fromScreen, args.isGalleryFlow)
            viewModel.trackShownUploadPhotoScreenEvent(fromScreen, args.kycFeatureFlowType.isLending(), args.kycFeatureFlowType.isP2p())
            if (args.kycFeatureFlowType.isLending() && args.isSelfie) viewModel.trackLendingSelfieScreenPreviewClicked()
        }
        updatePreview()
        binding.btnCropRotate.isVisible = !args.isSelfie
        binding.btnCancel.isVisible = !args.isSelfie
        binding.txtCancel.isVisible = args.isSelfie
        if (args.isSelfie) {
            binding.tvEasyToRead.setText(R.string.core_image_picker_preview_your_selfie)
            binding.tvClearAndVisibleMessage.setText(R.string.core_image_picker_please_check_selfie_is_clear)
            binding.btnConfirm.setText(R.string.core_image_picker_use_selfie)
        }
        binding.btnConfirm.setDebounceClickListener(onClick = PreviewV2ClickHandler(this))
        binding.btnCancel.setDebounceClickListener(onClick = PreviewV2ClickHandlerRetake(this))
        binding.txtCancel.setDebounceClickListener(onClick = PreviewV2ClickHandlerTextRetake(this))
        binding.btnCropRotate.setDebounceClickListener(onClick = PreviewV2ClickHandlerCrop(this))
        // The crop screen's result arrives while this view is away: observed again on its return.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("croppedPath")
            ?.observe(viewLifecycleOwner, PreviewV2ClickHandlerContinue(this))
    }

    /** Shows [selectedPath]: in the round selfie frame for a selfie. */
    fun updatePreview() {
        val bitmap = BitmapFactory.decodeFile(selectedPath)
        val isSelfie = navArgs.previewArgs.isSelfie
        binding.clSelfiePreviewHolder.isVisible = isSelfie
        binding.previewImage.isVisible = !isSelfie
        (if (isSelfie) binding.selfiePreviewImage else binding.previewImage).setImageBitmap(bitmap)
    }
}
