package com.cyritra.app.core_image_picker.impl.ui.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritra.app.base.util.BitmapSaver
import com.cyritra.app.core_image_picker.impl.util.CompressionUtil
import com.cyritra.app.core_image_picker.impl.util.FilePathUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The crop screens' work: a picked image's local copy, the photo to crop, the cropped photo's file. */
@HiltViewModel
internal class CropViewModel @Inject constructor(
    val filePathUtils: FilePathUtils,
    val compressionUtil: CompressionUtil,
    val bitmapUtils: BitmapSaver
) : ViewModel() {
    val _pathLiveData = MutableLiveData<String?>()
    val pathLiveData: LiveData<String?> get() = _pathLiveData

    val _bitmapLiveData = MutableLiveData<Bitmap?>()
    val bitmapLiveData: LiveData<Bitmap?> get() = _bitmapLiveData

    val _croppedPathLiveData = MutableLiveData<String>()
    val croppedPathLiveData: LiveData<String> get() = _croppedPathLiveData

    fun loadBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    /** Copies and compresses what [uri] holds into [outputPath]; the path (null when it fails) comes on [pathLiveData]. */
    fun compressUri(uri: Uri, outputPath: String) {
        viewModelScope.launch { CompressUriLauncherCoroutine(this@CropViewModel, uri, outputPath).run() }
    }

    /** The photo at [path] comes on [bitmapLiveData] (null when it is no image). */
    fun getBitmapFromPath(path: String) {
        viewModelScope.launch { LoadBitmapCoroutine(this@CropViewModel, path).run(this) }
    }

    /** Saves [bitmap] in [directory] as a PNG and its compressed JPEG; that file's path comes on [croppedPathLiveData]. */
    fun saveCroppedImageToFile(bitmap: Bitmap, directory: String) {
        val name = "cropped_${System.currentTimeMillis()}"
        viewModelScope.launch {
            SaveCroppedLauncherCoroutine(this@CropViewModel, bitmap, File(directory, "$name.png"), "$directory/$name.jpg").run()
        }
    }
}
