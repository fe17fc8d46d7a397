package support;

import server.DeliveryServer;

/**
 * The delivery-server replacement on 127.0.0.1:18080, where the app's settings point, started once
 * for the test JVM and reset to its seed for each test.
 */
public final class Server {

    public static DeliveryServer fresh() {
        DeliveryServer server = DeliveryServer.startDefault();
        server.reset();
        return server;
    }
}
