/*
 * Shows the photo at the navigation argument path in a crop editor, and hands the cropped file
 * path back to the screen that opened it. The view model loads the bitmap and returns it through
 * bitmapLiveData, which fills the editor and reveals the buttons. Confirm crops the image and asks
 * the view model to save it, and the saved path arrives through croppedPathLiveData. That path is
 * stored on the previous back stack entry before this screen pops. While the view exists the
 * system back press does nothing, so only cancel or a finished save leaves the screen.
 */
package com.cyritra.app.core_image_picker.impl.ui.crop_v2

import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cyritra.app.base.data.event.MetricsEvent
import com.cyritra.app.base.data.model.DefaultEventModel
import com.cyritra.app.base.data.model.ToolbarDefault
import com.cyritra.app.base.data.model.ToolbarNone
import com.cyritra.app.base.ui.popBackStackFragment
import com.cyritra.app.core_image_picker.R
import com.cyritra.app.core_image_picker.databinding.CoreImagePickerFragmentCropV2Binding
import com.cyritra.app.core_image_picker.impl.ui.crop.CropViewModel
import com.cyritra.app.core_image_picker.impl.ui.crop.custom.CropView
import com.cyritra.app.core_ui.extension.setDebounceClickListener
import com.cyritra.app.feature.invoice.domain.model.ValueChecks
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import androidx.navigation.fragment.navArgs

@AndroidEntryPoint
class CropV2Fragment : Hilt_CropV2Fragment<CoreImagePickerFragmentCropV2Binding>() {

    /**
     * Created in onViewCreated, so the click handlers check isInitialized before touching it.
     */
    private lateinit var cropView: CropView
    private val viewModel by viewModels<CropViewModel>()
    private val args by navArgs<CropV2FragmentArgs>()

    /**
     * Enabled from the start, so any back press is swallowed.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            /** Consume back press event **/
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CoreImagePickerFragmentCropV2Binding =
        CropV2BindingInflater

    override fun onViewCreated(savedInstanceState: Bundle?) {
        cropView = CropView(requireContext())
        // Clearing the container first keeps a recreated view from stacking a second editor on top
        // of the old one.
        binding.cropContainer.removeAllViews()
        binding.cropContainer.addView(cropView)

        binding.btnCancel.paintFlags = binding.btnCancel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        viewModel.getBitmapFromPath(args.photoPath)

        // With a 1000 ms debounce, taps within a second of each other start only one save.
        binding.btnConfirm.setDebounceClickListener(
            delay = 1000L
        ) {
            updateActivityState()
            lifecycleScope.launch {
                if (::cropView.isInitialized) {
                    val result = cropView.getResult()
                    // The result goes to the app's external "images" folder, and the outcome comes
                    // back through croppedPathLiveData.
                    viewModel.saveCroppedImageToFile(
                        result,
                        requireContext().getExternalFilesDir("images")?.path!!
                    )
                }
            }
        }

        binding.btnCancel.setDebounceClickListener(
            delay = 1000L
        ) {
            popBackStackFragment()
        }

        binding.rotateButton.setDebounceClickListener(
            delay = 1000L
        ) {
            if (::cropView.isInitialized) {
                cropView.rotate()
            }
        }

        // hideLoader runs on every emission, but a null bitmap leaves the buttons hidden.
        viewModel.bitmapLiveData.observe(viewLifecycleOwner) { bitmap ->
            hideLoader()
            bitmap?.let {
                cropView.setBitmap(it, 0, true, true)
                cropView.setFreeform(true)
                binding.buttonHolder.isVisible = true
                // The rotate button appears only in the KYC flow.
                binding.rotateButton.isVisible = args.isKyc

                Handler(Looper.getMainLooper()).postDelayed({
                    binding.loader.isVisible = false
                }, 500L)
            }
        }

        viewModel.croppedPathLiveData.observe(viewLifecycleOwner) { croppedPath ->
            hideLoader()
            // With no previous entry nothing is stored, yet the screen still pops.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "croppedPath",
                croppedPath
            )

            popBackStackFragment()
        }

        // The callback is tied to the view lifecycle and re-enabled here, because onDestroyView
        // disables this same object.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
        backCallback.isEnabled = true
    }

    override fun postTitleEvent() {
        val flowType = args.kycFeatureFlowType
        // The flow type can hide the toolbar entirely; otherwise isKyc picks between the two
        // titles.
        val toolbar = if (ValueChecks.shouldHideToolbar(ValueChecks.toKycFeatureFlowType(flowType))) {
            ToolbarNone
        } else {
            val title = if (args.isKyc) {
                getString(R.string.core_image_picker_crop_and_rotate)
            } else {
                getString(R.string.core_image_picker_crop_image)
            }

            ToolbarDefault(
                title = title,
                isTransparent = true,
                shouldAnimate = true,
            )
        }

        // The toolbar choice is sent over EventBus wrapped in a MetricsEvent.
        EventBus.getDefault().post(
            MetricsEvent(
                DefaultEventModel(toolbar)
            )
        )
    }

    override fun onDestroyView() {
        // Disabling the callback before the view is torn down lets back presses through again.
        backCallback.isEnabled = false
        super.onDestroyView()
    }
}
