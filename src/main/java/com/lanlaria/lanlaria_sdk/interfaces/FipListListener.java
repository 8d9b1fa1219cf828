package com.lanlaria.lanlaria_sdk.interfaces;

import com.lanlaria.lanlaria_sdk.models.output.FipList;

/** Gets the banks (FIPs) the server serves. */
public interface FipListListener extends ErrorListener {
    void onFipListReceived(FipList fipList);
}
