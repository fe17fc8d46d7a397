/*
 * Deserialises a JSON string into an instance of the given class through fastjson.
 */
package app.util;

import com.alibaba.fastjson.JSON;

public final class JsonUtils {

    public final static <T> T parseObject(final String json, final Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

}
