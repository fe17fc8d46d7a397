/*
 * Signs a parameter map for a request. sign decodes the caller's secret through StringDecoder,
 * adds a millisecond timestamp and a trimmed value under configured keys, and drops null entries.
 * It then hashes the sorted keys and simple values, wrapped by the secret, and returns timestamp,
 * value and signature in a new map. Key names, charset and algorithms come from SignConfig, which
 * getConfig builds once from EncodedKeys codes. The caller's map is changed in place: null entries
 * are gone, and the two added keys are removed again before return.
 */
package app.signing;

import android.util.Log;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class RequestSigner {

	public SignConfig	config;

	public StringDecoder	decoder;

	public final boolean isJsonOrEmpty(String p_value) {

		if (isEmpty(p_value)) {
			return true;
		}
		// The pattern must match the whole string, so only text that starts with { and ends with
		// }, or starts with [ and ends with ], counts; since . does not cross line breaks,
		// multi-line JSON does not match.
		Pattern p = Pattern.compile("\\{.*\\}|\\[.*\\]");
		return p.matcher(p_value).matches();
	}

	public final String decodeValue(String p_value) {

		if (isEmpty(p_value)) {
			return null;
		}

		String data = null;

		try {

			String strData = p_value.trim();

			String[] aryCodes = strData.split(" ");

			// invalid
			if (aryCodes.length < 5) {
				// Fewer than five space-separated codes count as unusable, so "1 2 3" returns null
				// without calling the decoder.
				return null;
			}

			data = getDecoder().decode(strData);

			// invalid
			if (isEmpty(data)) {
				data = null;
			}
		}
		catch (Exception e) {
			// Any decoder exception is printed and null is returned, the same result as for short
			// or empty input.
			e.printStackTrace();
		}

		return data;
	}

	public final SignConfig getConfig() {

		if (config == null) {

			// Built on the first call and kept in the field; a config assigned directly to the
			// public field before that is used as is and never decoded.
			config = new SignConfig();

			StringDecoder objDecoder = getDecoder();

			EncodedKeys objEncodedKeys = new EncodedKeys();

			config.setHashAlgorithm(objDecoder.decode(objEncodedKeys.getHashAlgorithmCode()));
			config.setDefaultAlgorithm(objDecoder.decode(objEncodedKeys.getDefaultAlgorithmCode()));
			config.setCharset(objDecoder.decode(objEncodedKeys.getCharsetCode()));
			config.setSignatureKey(objDecoder.decode(objEncodedKeys.getSignatureKeyCode()));
			config.setTimestampKey(objDecoder.decode(objEncodedKeys.getTimestampKeyCode()));
			config.setValueKey(objDecoder.decode(objEncodedKeys.getValueKeyCode()));
		}

		return config;
	}

	public final StringDecoder getDecoder() {

		if (decoder == null) {
			decoder = new StringDecoder();
		}

		return decoder;
	}

	public final void removeSignKeys(Map<String, Object> p_map) {

		// Runs after the signature is built, so the caller's map loses the timestamp and value
		// entries, including any it held under those keys before sign.
		p_map.remove(getConfig().getTimestampKey());
		p_map.remove(getConfig().getValueKey());
	}

	public final void putTrimmedValue(Map<String, Object> p_mapTmp, Map<String, Object> p_map, String p_value) {

		String key = getConfig().getValueKey();
		String value = p_value;

		// :( value must be string
		if (p_value == null) {
			// Null becomes "", so the value key is always written to both maps whenever the
			// configured key name is non-empty.
			value = "";
		}

		if (isValidEntry(key, value)) {

			Object objTrimmed = value.trim();
			p_map.put(key, objTrimmed);
			p_mapTmp.put(key, objTrimmed);
		}
	}

	public final void logVerbose(String value) {

		Log.v("TLog", value);
	}

	public final boolean isSignableValue(String key, Object value) {

		if (value instanceof String) {

			String str = (String) value;

			// Empty strings and strings shaped like a JSON object or array are left out of the
			// signature; the boxed number, Boolean and Character types below are always signed.
			return !isEmpty(str) && !isJsonOrEmpty(str);
		}
		else if (value instanceof Double) {
			return true;
		}
		else if (value instanceof Integer) {
			return true;
		}
		else if (value instanceof Long) {
			return true;
		}
		else if (value instanceof Short) {
			return true;
		}
		else if (value instanceof Byte) {
			return true;
		}
		else if (value instanceof Float) {
			return true;
		}
		else if (value instanceof Boolean) {
			return true;
		}
		else if (value instanceof Character) {
			return true;
		}
		else if (value instanceof BigDecimal) {
			return true;
		}
		else if (value instanceof BigInteger) {
			return true;
		}

		// log the type of unsupported non-null values
		if (value != null) {

			// Null values and any other type, such as a map or list, return false; only the
			// non-null ones are logged.
			try {
				logVerbose("isSignValue() ->" + key + ": " + value.getClass().getCanonicalName());
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	public final boolean isEmpty(CharSequence nStr) {

		return nStr == null || nStr.length() == 0;
	}

	public final boolean isDecimal(Object value) {

		return value instanceof Double || value instanceof Float || value instanceof BigDecimal;
	}

	public final boolean hasTrailingZero(final String nStr) {

		return nStr.endsWith(".0");
	}

	public final Object stripDecimalSuffix(Object p_value) {

		Object objVal = p_value;

		if (isDecimal(p_value)) {

			String nStr = p_value.toString();

			// for example 5,0
			// integer -> 5
			// decimal -> 5.0
			if (hasTrailingZero(nStr)) {
				// A Double 5.0 becomes the String "5" and 2.50 prints as "2.5" and is kept; a
				// BigDecimal of 5.00 or a Double printed as 1.0E10 does not end in ".0" and is
				// also kept.
				objVal = nStr.substring(0, nStr.length() - 2);
			}
		}

		return objVal;
	}

	public final boolean isValidEntry(String key, Object value) {

		return !isEmpty(key) && value != null;
	}

	public final void removeNullEntries(Map<String, Object> nMap) {

		if (nMap != null) {

			// Keys are gathered first and removed in a second loop, because removing while
			// iterating a HashMap key set throws ConcurrentModificationException; entries with a
			// null or empty key are dropped too.
			List<String> listKeys = new ArrayList<String>(2);

			for (String key : nMap.keySet()) {

				Object val = nMap.get(key);

				if (!isValidEntry(key, val)) {
					listKeys.add(key);
				}
			}

			for (int i = 0; i < listKeys.size(); i++) {
				nMap.remove(listKeys.get(i));
			}
		}
	}

	public final void putTimestamp(Map<String, Object> p_map, Map<String, Object> p_mapTmp) {

		String key = getConfig().getTimestampKey();
		// The value is never null, so the check only skips the entry when the configured key name
		// is empty.
		Object value = String.valueOf(System.currentTimeMillis());

		// :( value must be String
		if (isValidEntry(key, value)) {
			p_mapTmp.put(key, value);
			p_map.put(key, value);
		}
	}

	public final void putSignature(Map<String, Object> p_map, Map<String, Object> p_mapArg, String p_strTmpKey) {

		// The signature is computed over p_mapArg but stored in p_map under the configured
		// signature key.
		Object value = buildSignature(p_mapArg, p_strTmpKey);
		p_map.put(getConfig().getSignatureKey(), value);
	}

	public final String digest(final String initialStr, String nAlgorithmStr) {

		if (isEmpty(initialStr)) {
			return null;
		}

		byte[] bytesOfMessage = null;

		// getBytes here uses the platform default charset.
		bytesOfMessage = initialStr.getBytes();

		MessageDigest nMD;

		try {

			if (isEmpty(nAlgorithmStr)) {
				// An empty algorithm name falls back to the configured default; an unknown one
				// yields null rather than an exception.
				nAlgorithmStr = getConfig().getDefaultAlgorithm();
			}

			nMD = MessageDigest.getInstance(nAlgorithmStr);
			nMD.update(bytesOfMessage);

			byte[] thedigest = nMD.digest();

			return toHex(thedigest);
		}
		catch (NoSuchAlgorithmException ex) {
			return null;
		}
	}

	public final String buildSignature(Map<String, Object> p_map, String p_strTmpKey) {

		Set<String> set = p_map.keySet();
		int count = set.size();
		String[] aryKeys = set.toArray(new String[count]);
		// Natural String order, so "B" sorts before "a" and the result does not depend on map
		// iteration order; a null key here would throw, which sign prevents by cleaning the map
		// first.
		Arrays.sort(aryKeys);

		StringBuilder buf = new StringBuilder();

		for (String key : aryKeys) {

			// Every key is appended even when its value is skipped, so {b=2, a=5.0, c="{}"} with
			// secret S hashes "S" + "a5b2c" + "S".
			buf.append(key);

			Object _value = p_map.get(key);

			if (isSignableValue(key, _value)) {

				buf.append(stripDecimalSuffix(_value));
			}
		}

		String strInitial = p_strTmpKey + buf.toString() + p_strTmpKey;

		try {
			// Re-encodes through the configured charset and back with the platform default; if the
			// charset name is unsupported the exception is printed and the text is hashed
			// unchanged.
			strInitial = new String(strInitial.getBytes(getConfig().getCharset()));
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return digest(strInitial, getConfig().getHashAlgorithm());
	}

	public final String toHex(byte[] data) {

		String s = "";
		for (int i = 0; i < data.length; i++) {
			// Masking with 0xFF turns negative bytes positive, and single digits get a leading
			// zero, so byte -1 gives "ff" and 10 gives "0a".
			String sTmp = Integer.toHexString(data[i] & 0xFF);
			if (sTmp.length() == 1) {
				s += "0";
			}
			s += sTmp;
		}
		return s;
	}

	public Map<String, Object> sign(Map<String, Object> map, String key, String value) {

		final String strKey = decodeValue(value);

		final Map<String, Object> nMap = new HashMap<String, Object>(1);

		if (isEmpty(strKey)) {

			// Without a usable secret the result holds only this error entry, and the caller's map
			// is left untouched.
			nMap.put("key_s_error", "E01");
			return nMap;
		}

		if (map == null) {

			map = new HashMap<String, Object>(1);
		}

		final Map<String, Object> mapToSign = map;

		// Timestamp and trimmed value go into both the result and the map being signed, so the
		// signature covers both.
		putTimestamp(nMap, mapToSign);

		putTrimmedValue(nMap, mapToSign, key);

		// Runs after the added entries are in and before buildSignature sorts the keys.
		removeNullEntries(mapToSign);

		putSignature(nMap, mapToSign, strKey);

		removeSignKeys(mapToSign);

		return nMap;
	}
}
