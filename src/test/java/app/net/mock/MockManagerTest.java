package app.net.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixrotix.panda.market.delivery.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.delivery.ui.account.login.main.entity.LoginBean;
import com.ixrotix.panda.market.delivery.ui.account.login.main.entity.LoginRequestParams;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.account.api.AccountApi;
import app.api.order.OrderRequests;
import app.net.api.RequestFactory;
import app.user.config.UserConfig;
import server.DeliveryServer;
import support.Server;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class MockManagerTest {
    private static final String UPLOAD = "/delivery/order/uploadLocation";
    private static DeliveryServer server;

    /** The mock configuration is in place when the (debug) app starts and fetches it. */
    @BeforeClass
    public static void mockConfigured() {
        server = Server.fresh();
        server.mock(true, UPLOAD);
    }

    @AfterClass
    public static void mockOff() {
        server.reset();
    }

    @Test
    public void listedPathsAreAnsweredByTheMockServer() {
        assertTrue(Ui.until(() -> MockManager.getInstance().isMockEnabled()));

        LoginRequestParams params = new LoginRequestParams();
        params.setAreaCode("44");
        params.setPhone("7700900123");
        params.setPassword("password123");
        LoginBean login = RequestFactory.request(AccountApi.login(params)).blockingFirst();
        UserConfig.getInstance().setToken(login.getToken());

        DefaultDataBean answer = RequestFactory.request(OrderRequests.uploadLocation("51.5", "-0.12")).blockingFirst();
        assertEquals("mock", answer.getSuperMessage());
        assertEquals(List.of(UPLOAD), server.mockCalls());
        assertNull(server.lastLocation("7700900123"));
    }
}
