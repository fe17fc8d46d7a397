/*
 * Builds an SSL socket factory whose key managers come from a keystore bundled as an Android raw
 * resource. createSocketFactory decodes the password, opens the resource, loads the keystore,
 * takes the platform's default X509 trust manager, and initialises an SSL context with key
 * managers from the same keystore and password. The keystore type and protocol name are stored as
 * codes that decodeChars turns into text. Any failure is printed and yields null instead of a
 * pair.
 */
package app.signing.ssl;

import android.content.Context;
import android.util.Pair;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {

	public final int parseCode(String p_strCode) {

		// A token that is not an integer falls back to 336 instead of failing the whole string.
		int code = 336;

		try {
			code = Integer.parseInt(p_strCode);
		}
		catch (Exception e) {

			e.printStackTrace();
		}

		return code;
	}

	public final String decodeChars(String p_strValue) {

		String nCharsStr = "";

		// A null argument throws here; inside createSocketFactory that is caught and null is
		// returned.
		String[] codes = p_strValue.trim().split(" ");

		final StringBuilder buf = new StringBuilder();

		for (int i = 0; i < codes.length; i++) {

			int nCode = parseCode(codes[i]);

			// Each code is integer-divided by 3, so 300, 301 and 302 all give the char with value
			// 100.
			char cc = (char) (nCode / 3);
			buf.append(cc);
		}

		nCharsStr = buf.toString();

		return nCharsStr;
	}

	public final KeyStore loadKeyStore(InputStream p_in, String p_strType, char[] p_chPass) throws IOException,
			KeyStoreException, NoSuchAlgorithmException, CertificateException {

		KeyStore keyStore = KeyStore.getInstance(p_strType);

		keyStore.load(p_in, p_chPass);

		return keyStore;
	}

	public final X509TrustManager createTrustManager() throws NoSuchAlgorithmException, KeyStoreException {

		// use the platform's default trust store to verify server certificates
		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

		trustManagerFactory.init((KeyStore) null);

		for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {

			if (trustManager instanceof X509TrustManager) {
				return (X509TrustManager) trustManager;
			}
		}

		// createSocketFactory catches this exception too and returns null.
		throw new IllegalStateException("No default X509TrustManager");
	}

	public final SSLSocketFactory createSslSocketFactory(char[] p_chPass, KeyStore p_keyStore, TrustManager p_trustManager, String p_strProtocol)
			throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {

		SSLContext sslContext = SSLContext.getInstance(p_strProtocol);

		// A fresh SecureRandom seeds the context, and only the given trust manager checks the
		// server's certificates.
		sslContext
				.init(createKeyManagers(p_keyStore, p_chPass), new TrustManager[] { p_trustManager }, new SecureRandom());

		SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

		return sslSocketFactory;
	}

	public final KeyManager[] createKeyManagers(KeyStore p_keyStore, char[] p_chPass) throws KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException {

		KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());

		// createSocketFactory passes one char array both here and to loadKeyStore, so the same
		// password must unlock the keystore and its private keys.
		keyManagerFactory.init(p_keyStore, p_chPass);

		return keyManagerFactory.getKeyManagers();
	}

	public Pair<SSLSocketFactory, X509TrustManager> createSocketFactory(Context p_context, int p_certResId,
																		String p_encodedChars) {

		Pair<SSLSocketFactory, X509TrustManager> nPair = null;

		InputStream in = null;

		try {

			char[] chPass = decodeChars(p_encodedChars).toCharArray();

			in = p_context.getResources().openRawResource(p_certResId);

			KeyStore keyStore = loadKeyStore(in, decodeChars("240 225 201 249 147 150"), chPass);

			X509TrustManager trustManager = createTrustManager();

			SSLSocketFactory socketFactory = createSslSocketFactory(chPass, keyStore, trustManager,
					decodeChars("252 228 249"));

			nPair = new Pair<SSLSocketFactory, X509TrustManager>(socketFactory, trustManager);

		} catch (Exception e) {

			e.printStackTrace();

		} finally {

			// Runs on success and failure alike; a null stream, left when opening the resource
			// failed, is skipped.
			closeQuietly(in);
		}

		return nPair;
	}

	public final void closeQuietly(InputStream in) {

		if (in != null) {

			try {
				in.close();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
