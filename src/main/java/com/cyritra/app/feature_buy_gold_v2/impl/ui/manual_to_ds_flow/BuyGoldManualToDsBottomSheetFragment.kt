package com.cyritra.app.feature_buy_gold_v2.impl.ui.manual_to_ds_flow

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.cyritra.app.R
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.base.ui.fragment.BaseBottomSheetDialogFragment
import com.cyritra.app.feature_buy_gold_v2.databinding.FeatureBuyGoldV2SheetManualToDsBinding
import com.cyritra.app.feature_buy_gold_v2.shared.domain.model.manualToDsPostOrderSuccess.ManualToDsBottomSheetContext
import com.cyritra.app.feature_buy_gold_v2.shared.domain.model.manualToDsPostOrderSuccess.ManualToDsPostOrderData
import com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds.AmountChanged
import com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds.DismissClicked
import com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds.LearnMoreClicked
import com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds.ManualToDsUiState
import com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds.ManualToDsViewModel
import com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds.SetupClicked
import com.cyritra.app.feature_transaction.shared.ui.orZero
import kotlinx.coroutines.launch

/**
 * After a manual gold purchase, offers to save the amount daily: set up Daily Savings, or update them when the
 * user has some. The data comes from the arguments "bottomSheetContext" and "amount".
 */
class BuyGoldManualToDsBottomSheetFragment : BaseBottomSheetDialogFragment<FeatureBuyGoldV2SheetManualToDsBinding>() {
    val viewModel by viewModels<ManualToDsViewModel>()
    override val viewBindingInflater = FeatureBuyGoldV2SheetManualToDsBinding.Companion::inflate
    override val config = DEFAULT_CONFIG

    private val data by lazy {
        ManualToDsPostOrderData(ManualToDsBottomSheetContext.entries.firstOrNull { it.name == arguments?.getString("bottomSheetContext") })
    }

    override fun initViews() {
        val onEvent = SwitchLambda(22, data, this)
        val binding = getBinding()
        binding.tvTitle.setText(
            if (data.bottomSheetContext == ManualToDsBottomSheetContext.MANUAL_TO_SETUP) R.string.manual_to_ds_setup_title
            else R.string.manual_to_ds_update_title
        )
        binding.etAmount.setText(viewModel.uiState.value.amount?.toString())
        binding.etAmount.doAfterTextChanged { onEvent(AmountChanged(it.toString().toIntOrNull())) }
        binding.btnSetup.setOnClickListener { onEvent(SetupClicked) }
        binding.btnLearnMore.setOnClickListener { onEvent(LearnMoreClicked) }
        binding.btnDismiss.setOnClickListener { onEvent(DismissClicked) }
        uiScope.launch { viewModel.uiState.collect(::render) }
    }

    private fun render(state: ManualToDsUiState) {
        val binding = getBinding()
        binding.btnSetup.isEnabled = !state.isLoading && state.amount.orZero() > 0
        binding.tvStatus.isVisible = state.isLoading || state.isSubscribed != null
        binding.tvStatus.text = when {
            state.isLoading -> getString(R.string.manual_to_ds_saving)
            state.isSubscribed != true -> getString(R.string.manual_to_ds_failed)
            state.setupContext == ManualToDsBottomSheetContext.MANUAL_TO_UPDATE.name -> getString(R.string.manual_to_ds_updated, state.amount.orZero())
            else -> getString(R.string.manual_to_ds_set_up, state.amount.orZero())
        }
    }
}
