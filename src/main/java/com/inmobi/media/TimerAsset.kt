/*
 * Defines an asset node with the fixed type "TIMER", which carries an AssetTimer and a mutable
 * running flag that starts false.
 */
package com.inmobi.media

internal class TimerAsset(
    assetId: String,
    assetName: String,
    assetStyle: AssetStyle,
    val timer: AssetTimer
) : AssetNode(assetId, assetName, "TIMER", assetStyle) {

    var running: Boolean = false

}
