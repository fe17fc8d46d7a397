/*
 * Supplies space-separated numeric codes that RequestSigner.getConfig passes to StringDecoder to
 * get the charset, algorithm names and map key names.
 */
package app.signing;

public class EncodedKeys {

	public String getDefaultAlgorithmCode() {

		return "249 216 195 135 150 159 162";
	}

	public String getHashAlgorithmCode() {

		return "231 204 159";
	}

	public String getCharsetCode() {

		return "255 252 210 135 168";
	}

	public String getSignatureKeyCode() {

		return "285 345 315 309 330";
	}

	public String getTimestampKeyCode() {

		return "285 348 345";
	}

	public String getValueKeyCode() {

		return "291 351 348 312 333 342 315 366 291 348 315 333 330";
	}
}
