/*
 * Decrypts one Base64 AES-CBC ciphertext with a key that PBKDF2 derives from fixed built-in
 * inputs, and returns the plaintext as a string.
 */
package com.cyritra.app.core_base.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class AesDecryptTask(private val encrypted: String) {

    fun decrypt(): String {
        val ivBytes = Base64.decode("bVQzNFNhRkQ1Njc4UUFaWA==", Base64.DEFAULT)
        val iv = IvParameterSpec(ivBytes)
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        val password = "tK2WDfq+LNn1wKhFfmm5EGscbIHaXl0xOgfBZJNS4vG=".toCharArray()
        val salt = Base64.decode("QWlGNHNhMTJTQWZ2bGhpV3U=", Base64.DEFAULT)
        // 10000 iterations and a 256-bit length give a 32-byte AES-256 key.
        val secret = factory.generateSecret(PBEKeySpec(password, salt, 10000, 256))
        val secretKey = SecretKeySpec(secret.encoded, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
        // Bad Base64 or padding in the input throws to the caller; the plaintext bytes are read as
        // UTF-8.
        val plainTextBytes = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT))
        return String(plainTextBytes)
    }
}
