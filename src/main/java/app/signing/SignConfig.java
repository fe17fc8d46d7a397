/*
 * Holds the charset, two digest algorithm names and three map key names that RequestSigner uses
 * when signing. RequestSigner.getConfig fills every field from decoded EncodedKeys codes; until
 * then all fields are null, and the public fields can also be set directly without the setters.
 */
package app.signing;

public class SignConfig {

	public String	charset;

	public String	defaultAlgorithm;

	/**
	 * Used by buildSignature for the final hash; defaultAlgorithm only applies when digest gets an
	 * empty name.
	 */
	public String	hashAlgorithm;

	public String	signatureKey;

	public String	timestampKey;

	public String	valueKey;

	public SignConfig() {
		super();
	}

	public String getCharset() {

		return charset;
	}

	public void setCharset(String p_charset) {

		charset = p_charset;
	}

	public String getDefaultAlgorithm() {

		return defaultAlgorithm;
	}

	public void setDefaultAlgorithm(String p_defaultAlgorithm) {

		defaultAlgorithm = p_defaultAlgorithm;
	}

	public String getHashAlgorithm() {

		return hashAlgorithm;
	}

	public void setHashAlgorithm(String p_hashAlgorithm) {

		hashAlgorithm = p_hashAlgorithm;
	}

	public String getTimestampKey() {

		return timestampKey;
	}

	public void setTimestampKey(String p_timestampKey) {

		timestampKey = p_timestampKey;
	}

	public String getSignatureKey() {

		return signatureKey;
	}

	public void setSignatureKey(String p_signatureKey) {

		signatureKey = p_signatureKey;
	}

	public String getValueKey() {

		return valueKey;
	}

	public void setValueKey(String p_valueKey) {

		valueKey = p_valueKey;
	}
}
