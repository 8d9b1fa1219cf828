package com.cyritra.app.base.util

/** These milliseconds as a clock: "mm:ss", or "hh:mm:ss" with [showHours]; a part second counts as whole. */
fun Long.toTimerText(showHours: Boolean): String {
    val seconds = (this + 999) / 1000
    return if (showHours) "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
    else "%02d:%02d".format(seconds / 60, seconds % 60)
}
