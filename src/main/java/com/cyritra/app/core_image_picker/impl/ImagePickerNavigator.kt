package com.cyritra.app.core_image_picker.impl

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.base.ui.BaseNavigationContract
import dagger.Lazy

/** Opens the picker's screens in the activity's navigation, by their deep links. */
internal class ImagePickerNavigator(
    private val fragmentActivity: FragmentActivity,
    private val navControllerRef: Lazy<NavController>
) : BaseNavigationContract {

    /** The camera screen, with its URL-encoded CameraArguments JSON; [onImageSelected] as in [handOnResult]. */
    fun openCamera(cameraArgs: String, onImageSelected: ((String) -> Unit)? = null) {
        navigateToUri(fragmentActivity, navControllerRef.get(), "$CAMERA_LINK/${Uri.encode(cameraArgs)}")
        handOnResult(onImageSelected)
    }

    /**
     * The system's image picker; a picked image opens the crop screen with [imageData] of its Uri
     * (URL-encoded ImageData JSON). Nothing opens when the picker is left without one.
     */
    fun openGallery(imageData: (Uri) -> String, onImageSelected: ((String) -> Unit)? = null) {
        var launcher: ActivityResultLauncher<String>? = null
        launcher = fragmentActivity.activityResultRegistry.register(GALLERY_KEY, ActivityResultContracts.GetContent()) { uri ->
            launcher?.unregister()
            uri?.let {
                navigateToUri(fragmentActivity, navControllerRef.get(), "$CROP_LINK/${Uri.encode(imageData(it))}")
                handOnResult(onImageSelected)
            }
        }
        launcher.launch("image/*")
    }

    /**
     * When the picker's screen just opened puts the chosen path on its back-stack entry ("SelectedPath"),
     * the picker's screens are closed and the path goes to [onImageSelected]; without one the path stays there.
     */
    private fun handOnResult(onImageSelected: ((String) -> Unit)?) {
        onImageSelected ?: return
        val navController = navControllerRef.get()
        val entry = navController.currentBackStackEntry ?: return
        entry.savedStateHandle.getLiveData<String>("SelectedPath")
            .observe(fragmentActivity, SwitchLambda(6, navController, onImageSelected)::invoke)
    }

    companion object {
        /** The link's last segment is the argument: URL-encoded once more, as the deep link decodes it once. */
        const val CAMERA_LINK = "android-app://com.cyritra.app/imagePicker/camera"
        const val CROP_LINK = "android-app://com.cyritra.app/imagePicker/crop"
        private const val GALLERY_KEY = "image_picker_gallery"
    }
}
