package com.cyritra.app.core_image_picker.impl.ui.preview

import android.view.View
import com.google.android.play.core.splitinstall.r
import com.google.common.reflect.e
import com.cyritra.app.base.ui.popBackStackFragment

/**
 * One instance per button; type selects which branch runs.
 */
internal class PreviewClickHandler(
    private val fragment: PreviewFragment,
    private val type: Int
): (View) -> Unit {
    override fun invoke(view: View) {
        // Type 0 is the use-photo button; every other value, not only 1, takes the retake branch.
        when(type) {
            0 -> {
                r.P(
                    fragment.analyticsHandler,
                    "Clicked_UsePhotoButton_UploadPhotoScreen",
                    co.hyperverge.hyperkyc.core.a_2.s("fromScreen", fragment.fromScreen),
                    false,
                    null,
                    12
                )
                // Hand the selected path back to the previous back stack entry
                e.n(fragment).k()?.b()?.f(fragment.navArgs.value.path, "SelectedPath")
            }
            else -> {
                r.P(
                    fragment.analyticsHandler,
                    "Clicked_RetakeButton_UploadPhotoScreen",
                    co.hyperverge.hyperkyc.core.a_2.s("fromScreen", fragment.fromScreen),
                    false,
                    null,
                    12
                )
                // Retake leaves without setting SelectedPath, so the previous screen receives no
                // path.
                fragment.popBackStackFragment()
            }
        }
    }
}
