package com.cyritra.app.core_image_picker.impl

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.cyritra.app.base.ui.BaseNavigationContract
import com.cyritra.app.core_image_picker.api.ImagePickerApi
import com.cyritra.internal.library.jar_core_network.api.util.Serializer
import dagger.Lazy

internal class ImagePickerImpl(
    private val activity: FragmentActivity,
    private val serializer: Serializer,
    private val navControllerRef: Lazy<NavController>
) : ImagePickerApi, BaseNavigationContract {

    /**
     * Built once on first access and then reused; the Dagger Lazy NavController is passed on
     * without being resolved.
     */
    private val lazyNavigator = lazy {
        ImagePickerNavigator(
            fragmentActivity = activity,
            navControllerRef = navControllerRef
        )
    }

}
