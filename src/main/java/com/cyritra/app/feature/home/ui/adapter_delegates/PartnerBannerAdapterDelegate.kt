package com.cyritra.app.feature.home.ui.adapter_delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.R
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.core_ui.extension.setDebounceClickListener
import com.cyritra.app.feature_homepage.shared.domain.model.partner_banner.PartnerBanner

/** The home list's partner banners: each shows its title; a click hands the banner to [onBannerClick]. */
class PartnerBannerAdapterDelegate(val onBannerClick: (PartnerBanner) -> Unit) {
    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_partner_banner, parent, false)) {}

    fun onBindViewHolder(banner: PartnerBanner, holder: RecyclerView.ViewHolder) {
        (holder.itemView as TextView).text = banner.title
        holder.itemView.setDebounceClickListener(onClick = SwitchLambda(15, this, banner)::invoke)
    }
}
