/*
 * Verifies that, when the server configures mocking for the center path, a request to that path is
 * answered by the mock server. Other requests, such as login, still go to the real endpoint. The
 * class setup sets the mock before the app starts and fetches its configuration. The test waits
 * for MockManager to report mocking enabled and logs in for a token. It then checks the account
 * reply and that the mock server saw exactly one call, to the center path.
 */
package app.net.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixrotix.panda.market.delivery.ui.account.main.entity.AccountInfoBean;
import com.ixrotix.panda.market.delivery.ui.account.login.main.entity.LoginBean;
import com.ixrotix.panda.market.delivery.ui.account.login.main.entity.LoginRequestParams;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.account.api.AccountApi;
import app.net.api.RequestFactory;
import app.user.config.UserConfig;
import server.DeliveryServer;
import support.Server;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class MockManagerTest {
    private static final String CENTER = "/delivery/center";
    private static DeliveryServer server;

    /** The mock configuration is in place when the (debug) app starts and fetches it. */
    @BeforeClass
    public static void mockConfigured() {
        server = Server.fresh();
        // The true switch and the single listed path are stored on the server before any
        // application instance fetches them.
        server.mock(true, CENTER);
    }

    @AfterClass
    public static void mockOff() {
        // Resets the server after the class so that the mock setting does not leak into later test
        // classes.
        server.reset();
    }

    @Test
    public void listedPathsAreAnsweredByTheMockServer() {
        // The configuration arrives asynchronously after start-up, so the test polls until mocking
        // is enabled.
        assertTrue(Ui.until(() -> MockManager.getInstance().isMockEnabled()));

        LoginRequestParams params = new LoginRequestParams();
        params.setAreaCode("44");
        params.setPhone("7700900123");
        params.setPassword("password123");
        LoginBean login = RequestFactory.request(AccountApi.login(params)).blockingFirst();
        // The token from the real login is stored so that the account request goes out authorized.
        UserConfig.getInstance().setToken(login.getToken());

        // the seed's mock reply for the path, not the courier the real endpoint would give (Sam Carter)
        AccountInfoBean answer = RequestFactory.request(AccountApi.getAccountInfo()).blockingFirst();
        assertEquals("Mock Courier", answer.getDeliveryManName());
        assertEquals("2079460999", answer.getServicePhones().get(0).getServicePhone());
        // Only the center path reached the mock, which shows that the login went to the real
        // endpoint.
        assertEquals(List.of(CENTER), server.mockCalls());
    }
}
