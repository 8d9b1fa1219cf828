package com.inmobi.media

import java.util.LinkedList

open class AssetNode(
    val assetId: String = "",
    val assetName: String = "root",
    val assetType: String = "CONTAINER",
    val assetStyle: AssetStyle = AssetStyle(),
    trackers: List<AdTracker> = LinkedList()
) {
    var parent: AssetNode? = null

    val trackers = ArrayList<AdTracker>()

    val attributes = HashMap<Any, Any?>()

    var isEnabled = false

    var duration = -1

    var displayMode: Byte = 2

    var alignment: Byte = 0

    var visibility: Byte = 0

    var value: String? = ""
        set(value) {
            //trim whitespace on both sides
            field = value?.trim { it <= ' ' }
        }

    var trimmed = ""
        set(trimmed) {
            // Same trimming as value, but this property never holds null.
            field = trimmed.trim { it <= ' ' }
        }

    var content: Any? = null

    var extra: Any? = null

    var label = ""

    var count = 0
    var kind: Byte = 0
    var index = 0
    var status: Byte = 0
    var nextSibling: AssetNode? = null

    fun fireEvent(
        eventType: String,
        beaconParams: HashMap<out Any, Any?>?,
        networkRequestController: NetworkRequestController?,
        listener: CallbackHandler?
    ) {
        // Fires every tracker whose eventType matches, in list order; if none match, nothing is
        // sent.
        for (tracker in trackers) {
            if (eventType == tracker.eventType) {
                fireTracker(tracker, beaconParams, networkRequestController, listener)
            }
        }
    }

    init {
        // The given trackers are added to this node's own list, so later changes to the caller's
        // list do not reach it.
        this.trackers.addAll(trackers)
    }

    companion object {
        @JvmStatic
        fun fireTracker(
            tracker: AdTracker,
            beaconParams: HashMap<out Any, Any?>?,
            networkRequestController: NetworkRequestController?,
            listener: CallbackHandler?
        ) {
            // Beacon parameters are applied to the tracker URL before it is pinged at the highest
            // priority.
            val url = HttpUtils.appendQueryParams(tracker.url, beaconParams)

            TrackerPinger.instance.ping(
                url,
                tracker.extras,
                true,
                networkRequestController,
                RequestPriority.HIGHEST,
                listener
            )
        }
    }
}
