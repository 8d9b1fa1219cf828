/*
 * Runs the blocking key derivation and decryption of AesDecryptTask on the IO dispatcher.
 */
package com.cyritra.app.core_base.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object StringDecryptor {

    suspend fun decrypt(encrypted: String): String {
        return withContext(Dispatchers.IO) { AesDecryptTask(encrypted).decrypt() }
    }
}
