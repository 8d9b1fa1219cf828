package com.cyritra.app.core_image_picker.impl.ui.preview

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyritra.app.base.util.decodeUrl
import com.cyritra.app.core_image_picker.databinding.CoreImagePickerFragmentPreviewBinding
import com.cyritra.app.core_image_picker.impl.data.CameraArguments
import com.cyritra.app.core_ui.extension.setDebounceClickListener
import com.cyritra.internal.library.jar_core_network.api.util.Serializer
import com.cyritra.internal.library.jarcoreanalytics.api.AnalyticsApi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The photo just taken, to use (its path goes back to the camera's entry as "SelectedPath") or retake. */
@AndroidEntryPoint
class PreviewFragment : Hilt_PreviewFragment<CoreImagePickerFragmentPreviewBinding>() {
    @Inject
    lateinit var analyticsHandler: AnalyticsApi

    @Inject
    lateinit var serializer: Serializer

    internal val navArgs = navArgs<PreviewFragmentArgs>()

    /** The screen that opened the camera, from the camera's arguments. */
    internal val fromScreen: String by lazy {
        findNavController().previousBackStackEntry?.arguments?.getString("cameraArgs")
            ?.let { serializer.decodeFromString<CameraArguments>(it.decodeUrl()).fromScreen }.orEmpty()
    }

    override fun getBindingInflater() = PreviewBindingInflater.INFLATER

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.previewImage.setImageBitmap(BitmapFactory.decodeFile(navArgs.value.previewPath))
        binding.previewSelfieOverlay.isVisible = navArgs.value.isSelfie
        binding.useButton.setDebounceClickListener(onClick = PreviewClickHandler(this, 0))
        binding.retakeButton.setDebounceClickListener(onClick = PreviewClickHandler(this, 1))
    }
}
