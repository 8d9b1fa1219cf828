// Stand-in for the UserExperior session-analytics SDK (not served by any registry): exceptions
// sent to it are written to the log under the tag "UserExperior".
package com.userexperior

import android.util.Log

object UserExperior {
    @JvmStatic
    fun sendException(throwable: Throwable, tag: String) {
        Log.w("UserExperior", tag, throwable)
    }
}
