/*
 * Opens the image picker for a picker option by sending it to either the camera or the gallery
 * through a navigator that is built on first use. Arguments for the next screen are serialized to
 * JSON and then URL-encoded, so they travel as plain strings.
 */
package com.cyritra.app.core_image_picker.impl

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.cyritra.app.base.ui.BaseNavigationContract
import com.cyritra.app.core_image_picker.api.ImagePickerApi
import com.cyritra.app.core_image_picker.api.data.ImagePickerOption
import com.cyritra.app.core_image_picker.impl.data.CameraArguments
import com.cyritra.app.core_image_picker.impl.data.ImageData
import com.cyritra.internal.library.jar_core_network.api.util.Serializer
import dagger.Lazy
import java.net.URLEncoder

internal class ImagePickerImpl(
    private val activity: FragmentActivity,
    private val serializer: Serializer,
    private val navControllerRef: Lazy<NavController>
) : ImagePickerApi, BaseNavigationContract {

    /**
     * Built only on the first openImagePicker call; every later call reuses the same navigator.
     */
    private val lazyNavigator = lazy {
        ImagePickerNavigator(
            fragmentActivity = activity,
            navControllerRef = navControllerRef
        )
    }

    /**
     * The camera gets its CameraArguments, the crop screen the picked ImageData, each as URL-encoded JSON;
     * a given [onImageSelected] gets the chosen file's path once the picker's screens are closed.
     */
    override fun openImagePicker(imagePickerOption: ImagePickerOption, fromScreen: String, onImageSelected: ((String) -> Unit)?) {
        // The switch-map value at the source's ordinal selects the branch; any value other than 1
        // or 2 opens nothing. The single docType fills docType, kycDocType and kycUploadType
        // alike.
        when (ImageSourceSwitchMap.`$SwitchMap$com$jar$app$core_image_picker$api$data$ImageSelectionSource`[imagePickerOption.imageSelectionSource.ordinal]) {
            1 -> lazyNavigator.value.openCamera(
                encode(CameraArguments(imagePickerOption.cameraType, imagePickerOption.docType, fromScreen,
                    kycDocType = imagePickerOption.docType, kycUploadType = imagePickerOption.docType)),
                onImageSelected
            )
            // Passes an encoder function rather than a string, because the URI exists only once a
            // gallery item is picked.
            2 -> lazyNavigator.value.openGallery({ uri -> encode(ImageData(uri.toString())) }, onImageSelected)
        }
    }

    /**
     * Inline and reified so the concrete type T reaches serializer.encodeToString; the resulting
     * JSON is then percent-encoded as UTF-8, with spaces becoming '+'.
     */
    private inline fun <reified T> encode(value: T): String = URLEncoder.encode(serializer.encodeToString(value), "UTF-8")
}
