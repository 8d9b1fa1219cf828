package com.cyritra.app.feature_transaction.shared.ui

fun Int?.orZero(): Int = this ?: 0

fun Float?.orZero(): Float = this ?: 0f
