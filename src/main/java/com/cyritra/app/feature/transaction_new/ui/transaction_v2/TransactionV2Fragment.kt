package com.cyritra.app.feature.transaction_new.ui.transaction_v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.databinding.FragmentTransactionV2Binding
import com.cyritra.app.feature_transaction.shared.domain.model.TransactionDetails
import com.cyritra.app.feature_transaction.shared.domain.model.TransactionSummary
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.json.Json

/**
 * The transactions screen: the summary header with its call to action, and a transaction's details card that opens
 * the full details. Both come as the back end's JSON in the arguments `summary` and `transaction`.
 */
@AndroidEntryPoint
class TransactionV2Fragment : Hilt_TransactionV2Fragment<FragmentTransactionV2Binding>() {
    val viewModel by viewModels<TransactionV2ViewModel>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTransactionV2Binding =
        { inflater, parent, attachToParent -> FragmentTransactionV2Binding.inflate(inflater, parent, attachToParent) }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val summary = Json.decodeFromString<TransactionSummary>(requireArguments().getString("summary")!!)
        val transaction = Json.decodeFromString<TransactionDetails>(requireArguments().getString("transaction")!!)

        binding.tvHeaderTitle.text = summary.header?.title
        binding.btnHeaderCta.text = summary.header?.cta?.title
        val onHeaderCta = SwitchLambda(19, this, summary)
        binding.btnHeaderCta.setOnClickListener { summary.header?.cta?.deeplink?.let(onHeaderCta) }

        binding.tvTransactionTitle.text = transaction.title
        binding.tvTransactionAmount.text = transaction.amount
        binding.btnViewDetails.text = transaction.viewDetailsCta?.title
        val onViewDetails = SwitchLambda(18, transaction, this)
        binding.btnViewDetails.setOnClickListener { onViewDetails(it) }
    }
}
