/*
 * Click listener for the preview screen's buttons, where the type given at construction picks the
 * action. Each branch first logs an analytics event tagged with the fragment's fromScreen, then
 * acts on navigation.
 */
package com.cyritra.app.core_image_picker.impl.ui.preview

import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyritra.app.base.ui.popBackStackFragment

internal class PreviewClickHandler(
    private val fragment: PreviewFragment,
    private val type: Int
): (View) -> Unit {
    override fun invoke(view: View) {
        when(type) {
            // Type 0 uses the photo: the path is stored as a result without popping this screen,
            // and if there is no previous back stack entry the result is dropped.
            0 -> {
                fragment.analyticsHandler.postEvent(
                    "Clicked_UsePhotoButton_UploadPhotoScreen",
                    mapOf("fromScreen" to fragment.fromScreen),
                )
                // Hand the selected path back to the previous back stack entry
                fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("SelectedPath", fragment.navArgs.value.previewPath)
            }
            else -> {
                // Any type other than 0 is treated as retake and returns to the previous screen.
                fragment.analyticsHandler.postEvent(
                    "Clicked_RetakeButton_UploadPhotoScreen",
                    mapOf("fromScreen" to fragment.fromScreen),
                )
                fragment.popBackStackFragment()
            }
        }
    }
}
