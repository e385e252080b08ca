package ui

import android.util.Base64
import com.callaren.phonelogin.PhoneLoginHelper
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the phone number for the login server: AES with the MD5 of the app secret as key,
 * Base64 without line breaks.
 */
object PhoneEncoder {
    fun encode(phone: String): String {
        val key = MessageDigest.getInstance("MD5").digest(PhoneLoginHelper.params.appSecret().toByteArray())
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        return Base64.encodeToString(cipher.doFinal(phone.toByteArray()), Base64.NO_WRAP)
    }
}
