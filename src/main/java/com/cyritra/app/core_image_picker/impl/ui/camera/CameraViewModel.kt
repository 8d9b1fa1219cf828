package com.cyritra.app.core_image_picker.impl.ui.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyritra.app.core_image_picker.impl.util.CompressionUtil
import com.cyritra.app.core_image_picker.impl.util.FilePathUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The camera's results: a captured photo's local copy, a gallery image's local copy (null when it can't be read). */
@HiltViewModel
internal class CameraViewModel @Inject constructor(
    val compressionUtil: CompressionUtil,
    val filePathUtils: FilePathUtils
) : ViewModel() {
    val _captureLiveData = MutableLiveData<String>()
    val captureLiveData: LiveData<String> get() = _captureLiveData

    val _gallerySelectedPathLiveData = MutableLiveData<String?>()
    val gallerySelectedPathLiveData: LiveData<String?> get() = _gallerySelectedPathLiveData
}
