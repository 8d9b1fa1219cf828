package com.cyritra.app.feature.inform_dialog.autoPayBottomSheetV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cyritra.app.AppComponent
import com.cyritra.app.CyritraApplication
import com.cyritra.app.R
import com.cyritra.app.feature.inform_dialog.autoPayBottomSheetV2.components.AutoPayOptionCard
import com.cyritra.app.feature.inform_dialog.autoPayBottomSheetV2.model.AutoPayOption
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.serialization.json.Json

/** Tells about auto-pay and offers the options of its "options" argument (AutoPayOption JSON list); a choice is tracked and closes the sheet. */
class AutoPayBottomSheetV2 : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.feature_auto_pay_bottom_sheet_v2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val options = Json.decodeFromString<List<AutoPayOption>>(requireArguments().getString("options").orEmpty())
        val list = view.findViewById<LinearLayout>(R.id.autoPayOptions)!!
        options.forEach { list.addView(AutoPayOptionCard(requireContext(), it, ::onOptionClick)) }
    }

    private fun onOptionClick(actionType: String, optionId: String) {
        val appModule = ((requireActivity().application as CyritraApplication).generatedComponent() as AppComponent).appModule
        appModule.analyticsApiProvider.get().postEvent("Clicked_AutoPayOption", mapOf("action_type" to actionType, "option_id" to optionId))
        dismiss()
    }
}
