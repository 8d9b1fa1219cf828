package com.cyritra.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cyritra.app.R

/** Holds fragment_transaction_v2's views: the summary header and the transaction details card. */
class FragmentTransactionV2Binding private constructor(private val root: View) : ViewBinding {
    val tvHeaderTitle: TextView = root.requireViewById(R.id.tvHeaderTitle)
    val btnHeaderCta: Button = root.requireViewById(R.id.btnHeaderCta)
    val tvTransactionTitle: TextView = root.requireViewById(R.id.tvTransactionTitle)
    val tvTransactionAmount: TextView = root.requireViewById(R.id.tvTransactionAmount)
    val btnViewDetails: Button = root.requireViewById(R.id.btnViewDetails)

    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentTransactionV2Binding(inflater.inflate(R.layout.fragment_transaction_v2, parent, attachToParent))
    }
}
