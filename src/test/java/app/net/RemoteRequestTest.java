/*
 * Checks how server replies map onto beans and errors, and what the outgoing request carries.
 * setUp starts an HttpServer on a free port with a single handler. The handler records the latest
 * request's headers and body and answers with the status and reply that the test set beforehand.
 * send builds a login request with one phone field against that port and waits up to ten seconds
 * for the result.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixrotix.panda.market.delivery.base.net.entity.data.BaseDataBean;
import com.ixrotix.panda.market.delivery.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.delivery.ui.account.login.main.entity.LoginBean;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

import app.net.api.RequestFactory;
import app.net.error.NullDataError;
import app.net.error.ResponseCodeException;
import app.net.request.RemoteRequest;
import app.user.config.UserConfig;

/**
 * A RemoteRequest goes through RequestFactory and the app's OkHttp client to a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteRequestTest {
    private HttpServer server;
    /**
     * status and reply must be set before send because the handler reads them on every request;
     * headers and body hold only the latest request.
     */
    private int status;
    private String reply;
    private Headers headers;
    private String body;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which send reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            headers = exchange.getRequestHeaders();
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that there is no response body, so an empty reply
            // goes out with no content at all.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private <T extends BaseDataBean> TestObserver<T> send(Class<T> type) {
        RemoteRequest<T> request = new RemoteRequest<>("http://127.0.0.1:" + server.getAddress().getPort() + "/delivery/login", type);
        request.addField("phone", "7700900123");
        // awaitDone blocks until the Observable ends or ten seconds pass, so the assertions that
        // follow see its final state.
        return RequestFactory.request(request).test().awaitDone(10, TimeUnit.SECONDS);
    }

    @Test
    public void successComesBackAsItsBean() {
        status = 200;
        reply = "{\"code\":200,\"message\":\"ok\",\"data\":{\"token\":\"t-1\",\"deliveryManName\":\"Sam\",\"isOnline\":1}}";
        LoginBean bean = send(LoginBean.class).assertNoErrors().values().get(0);
        // A JSON code of 200 makes the bean report logic success, and the fields inside data are
        // mapped onto it.
        assertTrue(bean.isLogicOk());
        assertEquals("t-1", bean.getToken());
        assertEquals(1, bean.getIsOnline());
    }

    @Test
    public void logicFailureKeepsTheServersCodeAndMessage() {
        status = 200;
        reply = "{\"code\":6001,\"message\":\"Wrong phone or password\",\"data\":{}}";
        DefaultDataBean bean = send(DefaultDataBean.class).assertNoErrors().values().get(0);
        // A failing code inside a 200 reply is not an error on the stream: the bean still arrives
        // and exposes the server's code and message.
        assertFalse(bean.isLogicOk());
        assertEquals(6001, bean.getSuperCode());
        assertEquals("Wrong phone or password", bean.getSuperMessage());
    }

    @Test
    public void emptyBodyAndHttpErrorTakeTheirErrorPaths() {
        status = 200;
        reply = "";
        // An empty 200 body takes the NullDataError path, while a 500 status with a body takes the
        // ResponseCodeException path.
        send(DefaultDataBean.class).assertError(NullDataError.class);
        status = 500;
        reply = "oops";
        send(DefaultDataBean.class).assertError(ResponseCodeException.class);
    }

    @Test
    public void jsonPostLeavesWithCommonHeadersAndSigningErrorHeader() {
        UserConfig.getInstance().setToken("tok-9");
        status = 200;
        reply = "{\"code\":200,\"message\":\"ok\",\"data\":{}}";
        send(DefaultDataBean.class).assertNoErrors();
        // The token stored in UserConfig is sent as the authorization header next to the platform
        // and version headers.
        assertEquals("tok-9", headers.getFirst("authorization"));
        assertEquals("android", headers.getFirst("platform"));
        assertEquals("1.0.0", headers.getFirst("version"));
        assertEquals("E01", headers.getFirst("key_s_error"));
        assertTrue(headers.getFirst("Content-Type").startsWith("application/json"));
        // The single field added in send goes out as a JSON object in the body, not as a form.
        assertEquals("{\"phone\":\"7700900123\"}", body);
    }
}
