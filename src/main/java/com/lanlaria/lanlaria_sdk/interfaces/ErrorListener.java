package com.lanlaria.lanlaria_sdk.interfaces;

import com.prilalia.custom.ApiError;

/** Gets the error of an SDK call; each of the SDK's listeners has it. */
public interface ErrorListener {
    void onError(ApiError error);
}
