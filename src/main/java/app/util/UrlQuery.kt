/*
 * Looks up a query parameter in a URL-like string and returns an empty string when the input, the
 * key or a match is absent.
 */
package app.util

import android.text.TextUtils

class UrlQuery {

    companion object {

        /**
         * 获取请求参数
         */
        @JvmStatic
        fun getQueryParam(str: String?, key: String?): String {
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(key)) {
                if (str!!.contains("?")) {
                    val query = str.substring(str.indexOf("?") + 1)
                    if (TextUtils.isEmpty(query)) {
                        return ""
                    } else {
                        val params = query.split("&").filter { it.isNotEmpty() }
                        params.forEach {
                            val index = it.indexOf("=")
                            // Pairs need a non-empty name and value: in "a?x=1&y=", key y is
                            // skipped and gives an empty string. Only the first '=' splits a pair,
                            // so "k=a=b" yields "a=b".
                            if (index > 0 && index < it.length - 1) {
                                val name = it.substring(0, index)
                                val value = it.substring(index + 1)
                                // The first matching pair wins, and its value is returned without
                                // URL decoding.
                                if (name == key) {
                                    return value
                                }
                            }
                        }
                    }
                }
            }
            return ""
        }

    }

}
