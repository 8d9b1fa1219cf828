package com.cyritra.app.base.util

import android.util.Base64

/** The text that this Base64 string encodes (UTF-8). */
fun String.decodeBase64(): String = String(Base64.decode(this, Base64.DEFAULT), Charsets.UTF_8)
