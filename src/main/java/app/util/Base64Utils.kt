/*
 * Decodes Base64 text written without line wraps and returns the bytes as a String in the platform
 * default charset.
 */
package app.util

import android.util.Base64

class Base64Utils {

    companion object {

        @JvmStatic
        fun decodeBase64(s: String?): String? {
            // Null, empty and undecodable input all give an empty string, never null.
            if (s.isNullOrEmpty()) return ""
            return try {
                val decode: ByteArray = Base64.decode(
                    s.toByteArray(), Base64.NO_WRAP
                )
                String(decode)
            } catch (ex: Exception) {
                ex.printStackTrace()
                ""
            }
        }

    }

}
