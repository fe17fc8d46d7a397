/*
 * Gives tests one shared local server and a plain HTTP client for it. fresh() is called at the
 * start of a test, and call() performs courier actions outside the screen under test.
 */
package support;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.DeliveryServer;

/**
 * The delivery-server replacement on 127.0.0.1:18080, where the app's settings point, started once
 * for the test JVM and reset to its seed for each test.
 */
public final class Server {

    public static DeliveryServer fresh() {
        DeliveryServer server = DeliveryServer.startDefault();
        // Resetting after every start means each test begins from the seed, whatever earlier tests
        // wrote to the server.
        server.reset();
        return server;
    }

    /**
     * Posts a JSON body to the server as a client would (token may be null) and returns the reply's
     * wrapper {code, message, data}: a courier's own actions outside the screen under test.
     */
    public static JSONObject call(String token, String path, Object body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:"
                    + DeliveryServer.DEFAULT_PORT + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            if (token != null) {
                // The token is sent as the raw header value with no scheme prefix. It is omitted
                // for calls made before login.
                connection.setRequestProperty("authorization", token);
            }
            // The output stream is closed before the reply is read; getInputStream then completes
            // the request.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
            }
            // The reply is decoded as UTF-8 whatever its header says. For an error status,
            // getInputStream throws an IOException, which surfaces below as an
            // UncheckedIOException.
            return JSON.parseObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
