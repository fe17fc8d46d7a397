/*
 * decode ignores its argument and returns null for every input.
 */
package app.signing;

/**
 * Would decode the hidden strings of EncodedKeys. Those strings are not decoded here: decode
 * gives null, and request signing takes its own error path.
 */
public class StringDecoder {

	public String decode(String code) {
		return null;
	}
}
