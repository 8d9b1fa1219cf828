package com.cyritra.app.feature_buy_gold_v2.impl.ui.offers_list.jar_coupons

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.R
import com.cyritra.app.feature_buy_gold_v2.databinding.FeatureBuyGoldV2ItemJarCouponBinding
import com.cyritra.app.feature_coupon_api.domain.model.jar_coupon.JarCoupon
import kotlinx.serialization.json.Json

/**
 * The app's own coupons of the arguments (`coupons`: a JSON list of [JarCoupon]), each counting down
 * to its expiry; a click copies the coupon's code.
 */
class JarCouponsFragment : Fragment(R.layout.feature_buy_gold_v2_fragment_jar_coupons) {
    private lateinit var items: List<JarCouponItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val coupons = Json { ignoreUnknownKeys = true }.decodeFromString<List<JarCoupon>>(requireArguments().getString("coupons")!!)
        val now = SystemClock.elapsedRealtime()
        val formatter = CountdownFormatter()
        items = coupons.map {
            JarCouponItem(it, it.validityInMillis?.let { validity -> now + validity }, getString(R.string.feature_buy_gold_v2_jar_coupon_expires_in), formatter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = JarCouponAdapter(items, ::copyCode)
        }
    }

    override fun onDestroyView() {
        // Recycles the rows, which stops their countdowns.
        (requireView() as RecyclerView).adapter = null
        super.onDestroyView()
    }

    private fun copyCode(coupon: JarCoupon) {
        requireContext().getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("coupon", coupon.couponCode))
        Toast.makeText(requireContext(), getString(R.string.feature_buy_gold_v2_coupon_copied, coupon.couponCode), Toast.LENGTH_SHORT).show()
    }

    private class JarCouponAdapter(
        private val items: List<JarCouponItem>,
        private val onCouponClick: (JarCoupon) -> Unit
    ) : RecyclerView.Adapter<JarCouponViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            JarCouponViewHolder(FeatureBuyGoldV2ItemJarCouponBinding.inflate(LayoutInflater.from(parent.context), parent), onCouponClick)

        override fun onBindViewHolder(holder: JarCouponViewHolder, position: Int) = holder.bind(items[position])

        override fun onViewRecycled(holder: JarCouponViewHolder) = holder.stopCountdown()
    }
}
