/*
 * Click and result callbacks for the photo preview screen, each holding the fragment and reading
 * its nav arguments, view model, binding and selectedPath. Confirm posts analytics and passes
 * selectedPath back to the previous back stack entry, while both retake variants post a retake
 * event and pop back. Crop registers a listener for the crop screen's result before navigating
 * there. That listener, PreviewV2ClickHandlerContinue, stores the cropped path in the fragment and
 * refreshes the preview.
 */
package com.cyritra.app.core_image_picker.impl.ui.preview_v2

import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyritra.app.base.ui.popBackStackFragment
import com.cyritra.app.feature.invoice.domain.model.isLending
import com.cyritra.app.feature.invoice.domain.model.isP2p

class PreviewV2ClickHandler(private val fragment: PreviewV2Fragment) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        // Any argument that is not a View fails here with ClassCastException before anything is
        // tracked.
        view as View
        with(fragment) {
            val args = navArgs.previewArgs
            viewModel.trackClickedUsePhotoButtonUploadPhotoScreenEvent(
                fromScreen,
                args.kycFeatureFlowType.isLending(),
                args.kycFeatureFlowType.isP2p(),
                args.kycDocType,
                args.isSelfie,
                args.kycUploadType
                )


            // Lending selfie confirms post a second event on top of the generic use-photo one.
            if(args.kycFeatureFlowType.isLending() && args.isSelfie){
                viewModel.trackLendingSelfieScreenPreviewConfirmClicked()
            }

            // Hands the chosen path back to the previous screen
            findNavController().previousBackStackEntry?.savedStateHandle?.set("SelectedPath", selectedPath)
        }
    }
}

class PreviewV2ClickHandlerRetake(private val fragment: PreviewV2Fragment) :
    (Any?) -> Unit {
    override fun invoke(view: Any?) {
        view as View
        with(fragment) {
            val args = navArgs.previewArgs
            viewModel.trackClickedRetakeButtonUploadPhotoScreenEvent(
                fromScreen,
                args.kycFeatureFlowType.isLending(),
                args.kycFeatureFlowType.isP2p(),
                binding.btnCancel.text.toString()
                )
            popBackStackFragment()
        }
    }
}

class PreviewV2ClickHandlerTextRetake(private val fragment: PreviewV2Fragment) :
    (Any?) -> Unit {
    override fun invoke(view: Any?) {
        view as View
        with(fragment) {
            val args = navArgs.previewArgs
            viewModel.trackClickedRetakeButtonUploadPhotoScreenEvent(
                fromScreen,
                args.kycFeatureFlowType.isLending(),
                args.kycFeatureFlowType.isP2p(),
                binding.txtCancel.text.toString()
                )
            popBackStackFragment()
        }
    }
}

class PreviewV2ClickHandlerCrop(private val fragment: PreviewV2Fragment) :
    (Any?) -> Unit {
    override fun invoke(view: Any?) {
        view as View
        with(fragment) {
            val args = navArgs.previewArgs
            viewModel.trackOcrCameraPreviewScreenEvent(
                binding.btnCropRotate.text.toString(),
                args.kycFeatureFlowType.isLending()
                )

            // Listens for the cropped image path returned by the crop screen
            findNavController().currentBackStackEntry?.savedStateHandle
                ?.getLiveData<String>("croppedPath")
                ?.observe(
                    viewLifecycleOwner,
                    PreviewV2ClickHandlerContinue(fragment)
                )
            // The observer is attached to the current entry before navigating, so a croppedPath
            // the crop screen sets on this entry is picked up by PreviewV2ClickHandlerContinue.
            navigateFragment(
                this,
                PreviewV2FragmentDirections.actionPreviewV2FragmentToCropV2Fragment(
                    selectedPath,
                    args.kycFeatureFlowType.name,
                    args.isGalleryFlow
                )
            )
        }
    }
}

class PreviewV2ClickHandlerContinue(val fragment: PreviewV2Fragment) : (String) -> Unit{
    override fun invoke(cropped: String) {
        with(fragment){
            // selectedPath is replaced before updatePreview, so a later confirm hands back the
            // cropped path.
            selectedPath = cropped
            updatePreview()
            val args = navArgs.previewArgs
            // The shown-preview event is posted only for flows that are not P2P.
            if (!args.kycFeatureFlowType.isP2p()) {
                viewModel.trackShownUploadPhotoPreviewScreenForP2PEvent(
                    fromScreen,
                    args.isGalleryFlow,
                    args.kycFeatureFlowType.isLending()
                )
            }
        }
    }
}
