/*
 * Recovers a PIN from a BankIdCollect: decryptPin takes the Base64 ciphertext and the hex IV and
 * salt from finalizeResult, derives the key, decrypts, and strips spaces, with decodeHex turning
 * hex into bytes.
 */
package se.brinorex.util

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import se.brinorex.network.data.auth.BankIdCollect

import timber.log.Timber

// Decrypts the PIN from the finalize result with AES-GCM, using a PBKDF2 key derived from passwordKey.
fun decryptPin(
    bankIdCollect: BankIdCollect,
    passwordKey: String = "PIN_PASSWORD_KEY_PLACEHOLDER"
): String? {
    // A missing finalize result or ciphertext gives an empty string, but any decryption failure
    // gives null, so callers must handle both.
    val finalizeResult = bankIdCollect.finalizeResult ?: return ""
    val encryptedPinValue = finalizeResult.encryptedPinValue ?: return ""
    val iv = finalizeResult.iv
    val salt = finalizeResult.salt
    return try {
        val encryptedPinValueBytes = Base64.decode(encryptedPinValue, Base64.DEFAULT)
        val ivBytes = decodeHex(iv)
        val saltBytes = decodeHex(salt)
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        val secretKey = factory.generateSecret(
            PBEKeySpec(
                passwordKey.toCharArray(),
                saltBytes,
                65536, 256
            )
        )
        val key = SecretKeySpec(secretKey.encoded, "AES")
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // With a 128-bit tag, a mismatched key, IV or ciphertext makes doFinal throw, which the
        // catch below turns into null.
        val spec = GCMParameterSpec(128, ivBytes)
        cipher.init(Cipher.DECRYPT_MODE, key, spec)
        val plainText = cipher.doFinal(encryptedPinValueBytes)
        String(plainText, Charsets.UTF_8).replace(" ", "")
    } catch (e: java.lang.Exception) {
        Timber.e(e)
        null
    }
}

private fun decodeHex(str: String): ByteArray {
    // An odd length throws here and becomes null in decryptPin; for example "0aff" gives the bytes
    // 10 and -1.
    check(str.length % 2 == 0) { "Must have an even length" }
    return str.chunked(2)
        .map { it.toInt(16).toByte() }
        .toByteArray()
}
