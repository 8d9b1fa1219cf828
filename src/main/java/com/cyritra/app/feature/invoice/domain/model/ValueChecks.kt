package com.cyritra.app.feature.invoice.domain.model

import java.io.InputStream
import java.io.OutputStream

object ValueChecks {
    /** Copies the rest of [input] into [output]; returns the number of bytes copied. */
    fun copyStream(input: InputStream, output: OutputStream): Long = input.copyTo(output)
}
