/*
 * Wraps a fetched FipList in the library's FipList type and gives it to the FipListListener on the
 * owner's callback, or reports a null list as INTERNAL_SERVER_ERROR.
 */
package com.prilalia.custom

import com.prilalia.custom.models.output.FipList
import com.lanlaria.lanlaria_sdk.interfaces.FipListListener

internal class FipListDelivery(private val owner: FipListFetcher, private val fipList: FipList?) {
    suspend fun deliver() {
            if (fipList != null) {
                // The cast is outside the try, so a listener of another type makes deliver throw.
                val listener = owner.callback.listener as FipListListener
                try {
                    listener.onFipListReceived(
                        com.lanlaria.lanlaria_sdk.models.output.FipList(
                            fipList
                        )
                    )
                } catch (ex : Exception){
                    // Exceptions from the wrapping or from the listener go to the listener's own
                    // onError.
                    listener.onError(ApiError("500","Something went wrong","Try again", 1))
                }
            } else {
                owner.callback.onError(
                    ApiError(
                        "INTERNAL_SERVER_ERROR",
                        "Failure",
                        "Internal server error",
                        0
                    )
                )
            }
        }
    }
