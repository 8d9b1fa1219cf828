package com.cyritra.app.core_image_picker.impl.ui.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.cyritra.app.base.data.livedata.SingleLiveEvent
import com.cyritra.app.core_image_picker.impl.util.CompressionUtil
import com.cyritra.app.core_image_picker.impl.util.FilePathUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The camera's results, each a one-shot event: a captured photo's local copy, a gallery image's local copy (null when it can't be read). */
@HiltViewModel
internal class CameraViewModel @Inject constructor(
    val compressionUtil: CompressionUtil,
    val filePathUtils: FilePathUtils
) : ViewModel() {
    val _captureLiveData = SingleLiveEvent<String>()
    val captureLiveData: LiveData<String> get() = _captureLiveData

    val _gallerySelectedPathLiveData = SingleLiveEvent<String?>()
    val gallerySelectedPathLiveData: LiveData<String?> get() = _gallerySelectedPathLiveData
}
