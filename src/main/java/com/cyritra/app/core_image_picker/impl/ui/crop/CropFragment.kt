package com.cyritra.app.core_image_picker.impl.ui.crop

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyritra.app.base.util.decodeUrl
import com.cyritra.app.core_image_picker.R
import com.cyritra.app.core_image_picker.databinding.CoreImagePickerFragmentCropBinding
import com.cyritra.app.core_image_picker.impl.data.ImageData
import com.cyritra.app.core_image_picker.impl.ui.crop.custom.CropView
import com.cyritra.app.core_ui.extension.setDebounceClickListener
import dagger.hilt.android.AndroidEntryPoint
import com.cyritra.internal.library.jar_core_network.api.util.Serializer
import javax.inject.Inject
import java.io.File

/**
 * A gallery image to crop (free form) and rotate: "use photo" puts the cropped file's path on this
 * screen's back-stack entry as "SelectedPath"; "choose different" picks another image.
 */
@AndroidEntryPoint
class CropFragment : Hilt_CropFragment<CoreImagePickerFragmentCropBinding>() {
    @Inject
    lateinit var serializer: Serializer

    private val viewModel by viewModels<CropViewModel>()
    private val args by navArgs<CropFragmentArgs>()
    private lateinit var cropView: CropView

    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(::loadImage) }

    override fun getBindingInflater() = { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
        val view = inflater.inflate(R.layout.core_image_picker_fragment_crop, parent, false)
        if (attachToParent) parent!!.addView(view)
        CoreImagePickerFragmentCropBinding.bind(view)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        cropView = CropView(requireContext())
        binding.cropContainer.removeAllViews()
        binding.cropContainer.addView(cropView)
        binding.usePhotoButton.isEnabled = false
        if (viewModel.pathLiveData.value == null) {
            loadImage(Uri.parse(serializer.decodeFromString<ImageData>(args.imageData.decodeUrl()).uri))
        }
        binding.chooseDifferentButton.setDebounceClickListener { picker.launch("image/*") }
        binding.rotateButton.setDebounceClickListener { cropView.rotate() }
        binding.usePhotoButton.setDebounceClickListener(delay = 1000L) {
            viewModel.saveCroppedImageToFile(cropView.getResult(), imagesDirectory())
        }
        viewModel.pathLiveData.observe(viewLifecycleOwner) { path ->
            path?.let(viewModel::getBitmapFromPath)
                ?: Toast.makeText(requireContext(), R.string.core_image_picker_something_went_wrong, Toast.LENGTH_SHORT).show()
        }
        viewModel.bitmapLiveData.observe(viewLifecycleOwner) { bitmap ->
            bitmap?.let {
                cropView.setBitmap(it, 0, true, true)
                binding.usePhotoButton.isEnabled = true
            }
        }
        viewModel.croppedPathLiveData.observe(viewLifecycleOwner) { croppedPath ->
            findNavController().currentBackStackEntry?.savedStateHandle?.set("SelectedPath", croppedPath)
        }
    }

    /** The image [uri] holds, copied and compressed into the images folder, comes to the crop view. */
    private fun loadImage(uri: Uri) {
        viewModel.compressUri(uri, File(imagesDirectory(), "picked_${System.currentTimeMillis()}.jpg").path)
    }

    private fun imagesDirectory() = requireContext().getExternalFilesDir("images")?.path ?: requireContext().filesDir.path
}
