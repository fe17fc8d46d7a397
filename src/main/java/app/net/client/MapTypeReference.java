/*
 * Captures HashMap<String, Object> as a generic type so fastjson can deserialize into it.
 */
package app.net.client;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

final class MapTypeReference extends TypeReference<HashMap<String, Object>> {
}
