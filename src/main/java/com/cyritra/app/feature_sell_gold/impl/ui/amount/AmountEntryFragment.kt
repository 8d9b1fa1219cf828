package com.cyritra.app.feature_sell_gold.impl.ui.amount

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import com.cyritra.app.AppComponent
import com.cyritra.app.core_image_picker.impl.ui.camera.CameraEventHandler
import com.cyritra.internal.library.jarcoreanalytics.api.AnalyticsApi
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The sell-gold amount entry. Its "first coin" offer goes through [onFirstCoinClick] (title, deep
 * link, how much of it was visible): tracked, then the deep link opens as the withdrawal flow.
 */
class AmountEntryFragment : Fragment() {
    val viewModel: AmountEntryViewModel by viewModels()
    val onFirstCoinClick: (String, String, Int) -> Any? = CameraEventHandler(this, 5)
}

class AmountEntryViewModel(application: Application) : AndroidViewModel(application) {
    val analyticsApi: AnalyticsApi = ((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
        .appModule.analyticsApiProvider.get()
}
