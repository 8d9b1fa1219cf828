package com.inmobi.media

import org.json.JSONArray

object ParamsJsonUtils {
    /**
     * Output is positional, with no keys. The order below fixes each value's index, and every
     * skipped name shifts the later values down by one place.
     */
    fun toJsonArray(it: AdRequestData, skipList: List<String>): JSONArray {
        val paramsJsonArray = JSONArray()
        if (!skipList.contains("ac")) {
            paramsJsonArray.put(it.ac)
        }
        if (!skipList.contains("bid")) {
            paramsJsonArray.put(it.bid)
        }
        if (!skipList.contains("its")) {
            paramsJsonArray.put(it.its)
        }
        if (!skipList.contains("vtm")) {
            paramsJsonArray.put(it.vtm)
        }
        if (!skipList.contains("plid")) {
            paramsJsonArray.put(it.plid)
        }
        if (!skipList.contains("catid")) {
            paramsJsonArray.put(it.catid)
        }
        if (!skipList.contains("hcd")) {
            paramsJsonArray.put(it.hcd)
        }
        if (!skipList.contains("hsv")) {
            paramsJsonArray.put(it.hsv)
        }
        if (!skipList.contains("hcv")) {
            paramsJsonArray.put(it.hcv)
        }
        return paramsJsonArray
    }
}
