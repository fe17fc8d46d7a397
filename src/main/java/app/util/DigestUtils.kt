/*
 * Hashes a string with the MessageDigest algorithm named by a HashType and returns the digest as
 * lowercase hex.
 */
package app.util

import java.security.MessageDigest

class DigestUtils {


    companion object {


        @JvmStatic
        fun toHex(digest: ByteArray): String {
            val sb = StringBuilder()
            for (b in digest) {
                val h = Integer.toHexString(0xFF and b.toInt())
                // Pads single-digit values: byte 10 becomes "a" and is written "0a", and byte -1
                // is masked to 255 and written "ff".
                if (h.length == 1) {
                    sb.append("0")
                }
                sb.append(h)
            }
            return sb.toString()
        }


        @JvmStatic
        fun digest(s: String?, hashType: HashType): String {
            if (s.isNullOrEmpty()) return ""
            return try {
                var type: HashType = hashType
                // An empty algorithm name falls back to SHA-256, and an unknown one throws and
                // yields an empty string.
                if (type.type.isEmpty()) {
                    type = HashType.ENC_TYPE_SHA256
                }
                val digest = MessageDigest.getInstance(type.type)
                digest.update(s.toByteArray())
                toHex(digest.digest())
            } catch (ex: Exception) {
                ex.printStackTrace()
                ""
            }
        }


    }


}
