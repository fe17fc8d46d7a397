/*
 * Null-tolerant String helpers that treat null as empty or as zero length.
 */
@file:JvmName("StringsKt")

package app.util

fun String?.isEmpty(): Boolean {
    return this == null || this.length == 0
}

fun String?.equalsIgnoreCase(c: String?): Boolean {
    return this.equals(c, ignoreCase = true)
}

fun String?.containsChinese(): Boolean {
    // Returns true as soon as any char lies in the range U+4E00 to U+9FA5.
    if (isEmpty()) return false
    if (this != null) {
        for (char in this.toCharArray()) {
            if (char in '\u4e00'..'\u9fa5') {
                return true
            }
        }
    }
    return false
}



fun String?.isNotEmpty(): Boolean {
    return !this.isEmpty()
}

fun String?.trimToNull(): String? {
    // Gives null only for a null receiver, and blank text trims to an empty string.
    return this?.trim()
}

fun String?.length(): Int {
    return this?.length ?: 0
}

fun String?.isEqual(other: String?): Boolean {
    return this == other
}
