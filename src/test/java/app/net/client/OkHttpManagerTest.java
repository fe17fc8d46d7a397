package app.net.client;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ixrotix.panda.android.lib.ssl.socket.factory.SSLBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources.RawIds;
import app.util2.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class OkHttpManagerTest {

    /** The bundled certificate is a placeholder and no password is set: the client keeps OkHttp's own TLS. */
    @Test
    public void withoutAUsableCertificateTheDefaultTlsStays() {
        assertNull(new SSLBuilder().createSocketFactory(AppHelper.getContext(), RawIds.pandafreshmart,
                AppHelper.getCache().getCertificatePassword()));
        assertNotNull(OkHttpManager.getInstance().getClient().sslSocketFactory());
    }
}
