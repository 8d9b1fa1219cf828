package com.inmobi.media

import org.json.JSONArray

object ParamsJsonUtils {
    /**
     * Output is positional, with no keys. The order below fixes each value's index, and every
     * skipped name shifts the later values down by one place.
     */
    fun toJsonArray(data: AdRequestData, skipList: List<String>): JSONArray {
        val paramsJsonArray = JSONArray()
        if (!skipList.contains("ac")) {
            paramsJsonArray.put(data.ac)
        }
        if (!skipList.contains("bid")) {
            paramsJsonArray.put(data.bid)
        }
        if (!skipList.contains("its")) {
            paramsJsonArray.put(data.its)
        }
        if (!skipList.contains("vtm")) {
            paramsJsonArray.put(data.vtm)
        }
        if (!skipList.contains("plid")) {
            paramsJsonArray.put(data.plid)
        }
        if (!skipList.contains("catid")) {
            paramsJsonArray.put(data.catid)
        }
        if (!skipList.contains("hcd")) {
            paramsJsonArray.put(data.hcd)
        }
        if (!skipList.contains("hsv")) {
            paramsJsonArray.put(data.hsv)
        }
        if (!skipList.contains("hcv")) {
            paramsJsonArray.put(data.hcv)
        }
        return paramsJsonArray
    }
}
