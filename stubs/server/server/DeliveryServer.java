/*
 * Stand-in for the delivery back end, which cannot be had: serves the endpoints the app calls from
 * in-memory state seeded from seed.json. The seed gives an order's times (estimatedArrivalTimeStr, arrivalTimeStr)
 * as ISO-8601 durations from the moment the server starts or resets ("PT1H" an hour later, "-P14D" two weeks before).
 * Every /delivery and /mock reply is HTTP 200 with {"code":int,"message":String,"data":object} (success
 * 200, data never null). The mock base (/mock/PATH) answers each path its configuration lists with that path's reply from the seed. Also serves the H5 pages (/page/NAME) and a straight-line route
 * (/route/driving?from=lng,lat&to=lng,lat[&geometries=geojson|polyline|polyline6]) shaped like a Mapbox
 * Directions response.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.stream.Collectors;

public class DeliveryServer {
    public static final int DEFAULT_PORT = 18080;
    public static final Path DEFAULT_SEED = Path.of("stubs/server/seed.json");
    static final String API = "/delivery/", ORDER = API + "order/";

    public static final int OK = 200, BAD_REQUEST = 400, NOT_LOGGED_IN = 401, NOT_FOUND = 404,
            BAD_METHOD = 405, LOGIN_FAILED = 6001, BAD_VERIFY_CODE = 6002, BAD_PASSWORD = 6003,
            NO_SUCH_ORDER = 6010, ORDER_GONE = 6015, WRONG_ORDER_STATE = 6016, SEND_REFUSED = 6025,
            NOT_MY_ORDER = 6043, NOT_AT_STORE = 6044, STILL_DELIVERING = 6045;

    static final int AT_STORE = 1, DELIVERING = 2;
    static final double POPUP_DISTANCE_M = 500, EARTH_RADIUS_M = 6_371_008.8, SPEED_M_S = 30_000 / 3600.0;
    static final long RESEND_MS = 60_000, CODE_VALID_MS = 10 * 60_000;
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter REQUEST_DAY = DateTimeFormatter.ofPattern("y-M-d");

    enum State { WAITING, ACCEPTED, SCANNED, IN_DELIVERY, COMPLETED }

    static final class Driver {
        String areaCode, phone, password, name, pic, verifyCode;
        int isOnline, status;
        long codeSentAt;
        double[] location;
    }

    static final class Order {
        JSONObject info;           // the seed's fields: orderSn, orderId, tip, address, ...
        State state;
        String driver;             // phone of the courier holding it
        int deliveryStatus, deliverySort, isOverDistance;
        long scanSeq, doneSeq;   // order of scanning / of completion
        String arrivalTimeStr;
        JSONObject tobaccoCheck;
        final Set<String> refusedBy = new HashSet<>();

        String sn() { return info.getString("orderSn"); }
        LocalDate completedOn() { return LocalDate.parse(arrivalTimeStr.substring(0, 10)); }
    }

    /** Thrown by an endpoint to answer with a business error. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    interface Endpoint { Object call(Driver driver, JSONObject body); }

    private static DeliveryServer shared;

    private final int port;
    private final Path seedPath;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Endpoint> open = new HashMap<>(), guarded = new HashMap<>();
    private HttpServer http;

    private JSONObject seed;
    private final Map<String, Driver> drivers = new LinkedHashMap<>();   // by phone
    private final Map<String, Order> orders = new LinkedHashMap<>();     // by orderSn
    private final Map<String, String> tokens = new HashMap<>();          // token -> phone
    private final List<JSONObject> mapLogs = new ArrayList<>();
    private final List<String> mockCalls = new ArrayList<>();
    private long counter;
    private String callerToken;

    public DeliveryServer(int port, Path seed) {
        this.port = port;
        this.seedPath = seed;
        open.put(API + "login", (d, b) -> login(b));
        open.put(API + "send", (d, b) -> send(b));
        open.put(API + "updatePassword", (d, b) -> updatePassword(b));
        open.put("/mock/config", (d, b) -> mock());
        guarded.put(API + "center", (d, b) -> center(d));
        guarded.put(API + "logout", (d, b) -> logout(d));
        guarded.put(API + "status", this::status);
        guarded.put(API + "getMessage", this::message);
        guarded.put(API + "addMapInvokeLog", this::addMapLog);
        guarded.put(ORDER + "waitPickOrderList", this::waitPickList);
        guarded.put(ORDER + "pickOrder", this::pick);
        guarded.put(ORDER + "refuseOrder", this::refuse);
        guarded.put(ORDER + "scanOrder", this::scan);
        guarded.put(ORDER + "getDeliveryManStatus", (d, b) -> obj("deliveryManStatus", d.status,
                "isHaveUnPickOrder", !mine(d, State.ACCEPTED).isEmpty()));
        guarded.put(ORDER + "updateDeliveryManStatus", this::updateDriverStatus);
        guarded.put(ORDER + "inDeliveryOrderList", this::inDeliveryList);
        guarded.put(ORDER + "arriveUserPlace", this::arriveUserPlace);
        guarded.put(ORDER + "checkForArrived", this::checkArrived);
        guarded.put(ORDER + "checkForTobaccoAlcohol", this::checkTobacco);
        guarded.put(ORDER + "arrived", this::arrived);
        guarded.put(ORDER + "getServicePhone", this::servicePhone);
        guarded.put(ORDER + "completedOrderInfo", this::completed);
        guarded.put(ORDER + "uploadLocation", this::uploadLocation);
        reset();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path seed = args.length > 1 ? Path.of(args[1]) : DEFAULT_SEED;
        new DeliveryServer(port, seed).start();
        System.out.println("Delivery server listening on http://127.0.0.1:" + port);
    }

    /** Starts the one shared instance on 127.0.0.1:18080 with the default seed, unless it runs already. */
    public static synchronized DeliveryServer startDefault() {
        if (shared == null) {
            DeliveryServer server = new DeliveryServer(DEFAULT_PORT, DEFAULT_SEED);
            server.start();
            shared = server;
        }
        return shared;
    }

    public synchronized void start() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        synchronized (DeliveryServer.class) {
            if (shared == this) shared = null;
        }
        if (http != null) http.stop(0);
        http = null;
    }

    /** Drops all state (tokens, codes, logs, order progress) and reloads the seed. */
    public synchronized void reset() {
        try {
            seed = JSON.parseObject(Files.readString(seedPath));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        drivers.clear();
        orders.clear();
        tokens.clear();
        mapLogs.clear();
        mockCalls.clear();
        LocalDateTime now = LocalDateTime.now();
        for (JSONObject s : list(seed, "deliveryMen")) {
            Driver d = new Driver();
            d.areaCode = s.getString("areaCode");
            d.phone = s.getString("phone");
            d.password = s.getString("password");
            d.name = s.getString("deliveryManName");
            d.pic = s.getString("deliveryManPic");
            d.isOnline = s.getIntValue("isOnline");
            d.status = s.getIntValue("deliveryManStatus");
            drivers.put(d.phone, d);
        }
        for (JSONObject s : list(seed, "orders")) {
            Order o = new Order();
            o.info = s;
            for (String key : List.of("estimatedArrivalTimeStr", "arrivalTimeStr")) {
                if (s.containsKey(key)) s.put(key, now.plus(Duration.parse(s.getString(key))).format(MINUTE));
            }
            o.state = State.valueOf(s.getString("state"));
            o.driver = s.getString("deliveryManPhone");
            o.arrivalTimeStr = s.getString("arrivalTimeStr");
            o.deliveryStatus = s.getIntValue("deliveryStatus");
            o.deliverySort = s.getIntValue("deliverySort");
            orders.put(o.sn(), o);
        }
    }

    // ---- accessors for tests ----

    public synchronized String orderState(String orderSn) {
        Order o = orders.get(orderSn);
        return o == null ? null : o.state.name();
    }

    /** The order as the server holds it: seed fields plus state, driver, deliveryStatus, ... */
    public synchronized JSONObject order(String orderSn) {
        Order o = orders.get(orderSn);
        if (o == null) return null;
        JSONObject j = o.info.clone();
        j.putAll(obj("state", o.state.name(), "deliveryManPhone", o.driver, "deliveryStatus", o.deliveryStatus,
                "deliverySort", o.deliverySort, "arrivalTimeStr", o.arrivalTimeStr, "isOverDistance", o.isOverDistance,
                "tobaccoCheck", o.tobaccoCheck, "refusedBy", new ArrayList<>(o.refusedBy)));
        return j;
    }

    public synchronized String passwordOf(String phone) { return driver(phone).password; }
    public synchronized String lastVerifyCode(String phone) { return driver(phone).verifyCode; }
    public synchronized double[] lastLocation(String phone) { return driver(phone).location; }
    public synchronized int isOnline(String phone) { return driver(phone).isOnline; }
    public synchronized int deliveryManStatus(String phone) { return driver(phone).status; }
    public synchronized boolean tokenValid(String token) { return token != null && tokens.containsKey(token); }
    public synchronized List<JSONObject> mapLogs() { return new ArrayList<>(mapLogs); }
    /** The paths the mock base has answered, in order. */
    public synchronized List<String> mockCalls() { return new ArrayList<>(mockCalls); }

    /** Sets the mock configuration (until reset): whether mock is on and which of the seed's mock paths it lists. */
    public synchronized void mock(boolean enable, String... paths) {
        JSONObject replies = seed.getJSONObject("mock").getJSONObject("replies"), listed = new JSONObject(true);
        for (String path : paths) {
            if (!replies.containsKey(path)) throw new IllegalArgumentException("the seed has no mock reply for " + path);
            listed.put(path, replies.get(path));
        }
        seed.put("mock", obj("replies", listed, "isMockEnable", enable));
    }

    /** Moves an order's promised arrival time, e.g. into the past to make it overdue. */
    public synchronized void setEstimatedArrival(String orderSn, String time) {
        orders.get(orderSn).info.put("estimatedArrivalTimeStr", time);
    }

    private Driver driver(String phone) {
        Driver d = drivers.get(phone);
        if (d == null) throw new IllegalArgumentException("no courier with phone " + phone);
        return d;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/page/")) page(ex, path.substring(6));
            else if (path.equals("/route/driving")) route(ex);
            else if (path.startsWith("/mock" + API)) reply(ex, 200, "application/json;charset=UTF-8", JSON.toJSONString(mockAnswer(path.substring(5))));
            else reply(ex, 200, "application/json;charset=UTF-8", JSON.toJSONString(api(ex, path)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain;charset=UTF-8", "Internal error: " + e);
        } finally {
            ex.close();
        }
    }

    private synchronized JSONObject api(HttpExchange ex, String path) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            Endpoint endpoint = open.containsKey(path) ? open.get(path) : guarded.get(path);
            if (endpoint == null) throw new Fail(NOT_FOUND, "Unknown endpoint " + path);
            if (!"POST".equals(ex.getRequestMethod())) throw new Fail(BAD_METHOD, "Use POST for " + path);
            Driver driver = null;
            if (!open.containsKey(path)) {
                callerToken = ex.getRequestHeaders().getFirst("authorization");
                String phone = tokens.get(callerToken);
                if (phone == null) throw new Fail(NOT_LOGGED_IN, "Login expired, please log in again");
                driver = drivers.get(phone);
            }
            JSONObject body = text.isBlank() ? new JSONObject() : JSON.parseObject(text);
            Object data = endpoint.call(driver, body == null ? new JSONObject() : body);
            return wrap(OK, "success", data);
        } catch (Fail f) {
            return wrap(f.code, f.getMessage(), null);
        } catch (JSONException | ClassCastException | NumberFormatException e) {
            return wrap(BAD_REQUEST, "Malformed request: " + e.getMessage(), null);
        }
    }

    private static JSONObject wrap(int code, String message, Object data) {
        return obj("code", code, "message", message, "data", data == null ? new JSONObject() : data);
    }

    private static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void page(HttpExchange ex, String name) throws IOException {
        JSONObject pages = seed.getJSONObject("pages"), p = pages == null ? null : pages.getJSONObject(name);
        String title = p == null ? "Page not found" : p.getString("title");
        String line = p == null ? "There is no page called " + name.replaceAll("[<>&\"]", "") + "." : p.getString("text");
        reply(ex, p == null ? 404 : 200, "text/html;charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + line + "</p></body></html>");
    }

    /**
     * Unlike the Mapbox Directions API, which takes semicolon-separated coordinates in the path
     * and requires an access_token, this reads from and to as query parameters and checks no
     * token.
     */
    private void route(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        double[] from, to;
        try {
            from = lngLat(q.get("from"));
            to = lngLat(q.get("to"));
        } catch (RuntimeException e) {
            reply(ex, 422, "application/json;charset=UTF-8", JSON.toJSONString(obj("code", "InvalidInput",
                    "message", "from and to must be given as lng,lat")));
            return;
        }
        // Distance is the great-circle length between the two points, and duration assumes a
        // constant 30 km/h (about 8.33 m/s), so 1000 m gives 120.0 s; Directions instead measures
        // along the road network.
        double distance = round1(haversine(from[1], from[0], to[1], to[0]));
        double duration = round1(distance / SPEED_M_S);
        // Directions uses polyline geometry when geometries is absent; this uses GeoJSON.
        String format = q.getOrDefault("geometries", "geojson");
        // The geometry is always just the two given points joined by a straight line, where
        // Directions returns a line that follows the roads.
        Object geometry = format.startsWith("polyline") ? polyline(List.of(from, to), format.equals("polyline6") ? 6 : 5)
                : obj("type", "LineString", "coordinates", List.of(List.of(from[0], from[1]), List.of(to[0], to[1])));
        // There is always exactly one route with empty legs, and the waypoints array is empty too,
        // whereas Directions gives one leg per pair of consecutive waypoints and one snapped
        // waypoint per input coordinate.
        JSONObject r = obj("geometry", geometry, "distance", distance, "duration", duration, "weight", duration,
                "weight_name", "routability", "legs", new JSONArray());
        reply(ex, 200, "application/json;charset=UTF-8", JSON.toJSONString(obj("code", "Ok",
                "routes", List.of(r), "waypoints", new JSONArray())));
    }

    /** Google's encoded polyline (lat, lng pairs, deltas at the given precision), as Directions answers it. */
    private static String polyline(List<double[]> lngLats, int precision) {
        StringBuilder out = new StringBuilder();
        double factor = Math.pow(10, precision);
        long lastLat = 0, lastLng = 0;
        for (double[] p : lngLats) {
            long lat = Math.round(p[1] * factor), lng = Math.round(p[0] * factor);
            for (long delta : new long[]{lat - lastLat, lng - lastLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                for (; v >= 0x20; v >>= 5) out.append((char) ((0x20 | (v & 0x1f)) + 63));
                out.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static double[] lngLat(String s) {
        String[] p = s.split(",");
        double[] lngLat = {Double.parseDouble(p[0]), Double.parseDouble(p[1])};
        if (p.length != 2 || Math.abs(lngLat[1]) > 90 || Math.abs(lngLat[0]) > 180) throw new IllegalArgumentException(s);
        return lngLat;
    }

    // ---- account ----

    private Object login(JSONObject b) {
        Driver d = drivers.get(b.getString("phone"));
        if (d == null || !d.areaCode.equals(b.getString("areaCode")) || !d.password.equals(b.getString("password")))
            throw new Fail(LOGIN_FAILED, "Incorrect phone number or password");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, d.phone);
        return obj("deliveryManName", d.name, "token", token, "isOnline", d.isOnline);
    }

    private Object center(Driver d) {
        return obj("deliveryManName", d.name, "deliveryManPic", d.pic, "isOnline", d.isOnline,
                "isOnlineString", onlineString(d), "servicePhones", seed.getJSONArray("servicePhones"));
    }

    private Object logout(Driver d) {
        tokens.remove(callerToken);
        return null;
    }

    private Object status(Driver d, JSONObject b) {
        Integer on = b.getInteger("isOnline");
        if (on == null || (on != 0 && on != 1)) throw new Fail(BAD_REQUEST, "isOnline must be 1 or 0");
        d.isOnline = on;
        LocalDate today = LocalDate.now();
        long done = mine(d, State.COMPLETED).stream().filter(o -> o.completedOn().equals(today)).count();
        return obj("result", true, "isOnline", d.isOnline, "isOnlineString", onlineString(d), "completedCount", done);
    }

    private Object send(JSONObject b) {
        Driver d = drivers.get(b.getString("phone"));
        if (d == null || !d.areaCode.equals(b.getString("areaCode")))
            throw new Fail(SEND_REFUSED, "This phone number is not registered");
        long now = System.currentTimeMillis();
        if (d.verifyCode != null && now - d.codeSentAt < RESEND_MS)
            throw new Fail(SEND_REFUSED, "A code was sent less than a minute ago, please wait");
        d.verifyCode = String.format("%06d", random.nextInt(1_000_000));
        d.codeSentAt = now;
        System.out.println("[delivery-server] SMS to +" + d.areaCode + " " + d.phone + ": verification code " + d.verifyCode);
        return obj("result", true);
    }

    private Object updatePassword(JSONObject b) {
        Driver d = drivers.get(b.getString("phone"));
        if (d == null || !d.areaCode.equals(b.getString("areaCode")))
            throw new Fail(LOGIN_FAILED, "This phone number is not registered");
        if (d.verifyCode == null || !d.verifyCode.equals(b.getString("verifyCode"))
                || System.currentTimeMillis() - d.codeSentAt > CODE_VALID_MS)
            throw new Fail(BAD_VERIFY_CODE, "The verification code is wrong or has expired");
        String password = b.getString("password");
        if (password == null || password.trim().length() < 8 || password.trim().length() > 16)
            throw new Fail(BAD_PASSWORD, "The password must be 8 to 16 characters long");
        if (!password.trim().equals(String.valueOf(b.getString("confirmPassword")).trim()))
            throw new Fail(BAD_PASSWORD, "The two passwords do not match");
        d.password = password.trim();
        d.verifyCode = null;
        return obj("result", true);
    }

    private Object message(Driver d, JSONObject b) {
        Order o = orders.get(b.getString("orderSn"));
        if (o == null || !d.phone.equals(o.driver)) throw new Fail(NO_SUCH_ORDER, "Order not found");
        String name = b.getString("recipients");
        if (name == null || name.isBlank()) name = o.info.getJSONObject("address").getString("contact");
        return obj("smsMessage", "Hello " + name + ", your order " + o.sn() + " is on its way.");
    }

    private Object addMapLog(Driver d, JSONObject b) {
        JSONObject entry = b.clone();
        entry.put("phone", d.phone);
        entry.put("time", LocalDateTime.now().format(MINUTE));
        mapLogs.add(entry);
        return null;
    }

    // ---- orders ----

    private Object waitPickList(Driver d, JSONObject b) {
        List<JSONObject> rows = orders.values().stream()
                .filter(o -> o.state == State.WAITING && !o.refusedBy.contains(d.phone))
                .map(o -> pick(o.info, "orderSn", "orderIdentification", "orderId", "address", "duration", "distance",
                        "distanceNumber", "currency", "tip", "estimatedArrivalTimeStr", "location", "orderPlatform",
                        "isTobaccoAlcohol"))
                .collect(Collectors.toList());
        return page(b, rows);
    }

    private Object pick(Driver d, JSONObject b) {
        Order o = find(b);
        if (o.state != State.WAITING) throw new Fail(ORDER_GONE, "Order " + o.sn() + " is no longer available");
        if (d.status != AT_STORE) throw new Fail(NOT_AT_STORE, "Please confirm your return to the store first");
        o.state = State.ACCEPTED;
        o.driver = d.phone;
        return null;
    }

    private Object refuse(Driver d, JSONObject b) {
        Order o = find(b);
        if (o.state != State.WAITING) throw new Fail(WRONG_ORDER_STATE, "Order " + o.sn() + " is no longer available");
        o.refusedBy.add(d.phone);
        return null;
    }

    private Object scan(Driver d, JSONObject b) {
        if (d.status != AT_STORE) throw new Fail(NOT_AT_STORE, "Please confirm your return to the store first");
        String sn = String.valueOf(b.getString("orderSn")).trim();
        Order o = orders.get(sn);
        if (o == null || o.state != State.ACCEPTED || !d.phone.equals(o.driver))
            throw new Fail(NOT_MY_ORDER, "Order " + sn + " is not one of your accepted orders");
        o.state = State.SCANNED;
        o.scanSeq = ++counter;
        int left = mine(d, State.ACCEPTED).size();
        if (left == 0) startDelivering(d);
        return obj("result", true, "unPickCount", left, "deliveryMode", left == 0 ? 1 : 0);
    }

    /** Driver leaves the store: scanned orders go out in scan order, unscanned ones go back to the pool. */
    private void startDelivering(Driver d) {
        int sort = mine(d, State.IN_DELIVERY).stream().mapToInt(o -> o.deliverySort).max().orElse(0);
        List<Order> scanned = mine(d, State.SCANNED);
        scanned.sort(Comparator.comparingLong(o -> o.scanSeq));
        for (Order o : scanned) {
            o.state = State.IN_DELIVERY;
            o.deliveryStatus = 1;
            o.deliverySort = ++sort;
        }
        for (Order o : mine(d, State.ACCEPTED)) {
            o.state = State.WAITING;
            o.driver = null;
        }
        d.status = DELIVERING;
    }

    private Object updateDriverStatus(Driver d, JSONObject b) {
        Integer status = b.getInteger("deliveryManStatus");
        if (status == null || (status != AT_STORE && status != DELIVERING))
            throw new Fail(BAD_REQUEST, "deliveryManStatus must be 1 or 2");
        if (status == AT_STORE && !mine(d, State.IN_DELIVERY).isEmpty())
            throw new Fail(STILL_DELIVERING, "You still have orders in delivery, please complete them first");
        storeLocation(d, b, false);
        if (status == DELIVERING) startDelivering(d);
        else d.status = AT_STORE;
        return null;
    }

    private Object inDeliveryList(Driver d, JSONObject b) {
        List<Order> list = mine(d, State.IN_DELIVERY);
        list.sort(Comparator.comparingInt(o -> o.deliverySort));
        List<JSONObject> rows = new ArrayList<>();
        for (Order o : list) {
            JSONObject r = pick(o.info, "orderId", "orderSn", "orderPlatform");
            r.putAll(obj("deliveryStatus", o.deliveryStatus, "deliverySort", o.deliverySort, "isOverTime", overTime(o)));
            r.putAll(pick(o.info, "estimatedArrivalTimeStr", "duration", "remark", "tip", "currency", "isTobaccoAlcohol", "address"));
            rows.add(r);
        }
        return page(b, rows);
    }

    private Object arriveUserPlace(Driver d, JSONObject b) {
        delivering(d, b).deliveryStatus = 2;
        return null;
    }

    private Object checkArrived(Driver d, JSONObject b) {
        Order o = delivering(d, b);
        double[] at = storeLocation(d, b, true);
        JSONObject a = o.info.getJSONObject("address");
        int distance = (int) Math.round(haversine(at[0], at[1], a.getDoubleValue("latitude"), a.getDoubleValue("longitude")));
        return obj("distance", distance, "isPopup", distance > POPUP_DISTANCE_M);
    }

    private Object checkTobacco(Driver d, JSONObject b) {
        Order o = delivering(d, b);
        Integer check = b.getInteger("isCheckTobaccoAlcohol");
        if (check == null || check < 1 || check > 3) throw new Fail(BAD_REQUEST, "isCheckTobaccoAlcohol must be 1, 2 or 3");
        o.tobaccoCheck = obj("isCheckTobaccoAlcohol", check, "isAgreed", b.getInteger("isAgreed"),
                "checkInfo", b.getString("checkInfo"), "time", LocalDateTime.now().format(MINUTE));
        return null;
    }

    private Object arrived(Driver d, JSONObject b) {
        Order o = delivering(d, b);
        o.state = State.COMPLETED;
        o.arrivalTimeStr = LocalDateTime.now().format(MINUTE);
        o.doneSeq = ++counter;
        o.isOverDistance = b.getIntValue("isOverDistance");
        return null;
    }

    private Object servicePhone(Driver d, JSONObject b) {
        Order o = find(b);
        if (!d.phone.equals(o.driver)) throw new Fail(NO_SUCH_ORDER, "Order " + o.sn() + " is not yours");
        JSONObject a = o.info.getJSONObject("address");
        return obj("countryCode", a.getString("countryCode"), "userPhone", a.getString("contactTelephone"),
                "servicePhones", seed.getJSONArray("servicePhones"));
    }

    private Object completed(Driver d, JSONObject b) {
        LocalDate from = day(b, "startTime", LocalDate.MIN), to = day(b, "endTime", LocalDate.MAX);
        List<Order> done = mine(d, State.COMPLETED).stream()
                .filter(o -> !o.completedOn().isBefore(from) && !o.completedOn().isAfter(to))
                .sorted(Comparator.comparing((Order o) -> o.arrivalTimeStr).thenComparingLong(o -> o.doneSeq).reversed())
                .collect(Collectors.toList());
        BigDecimal tips = BigDecimal.ZERO;
        List<JSONObject> rows = new ArrayList<>();
        for (Order o : done) {
            tips = tips.add(new BigDecimal(o.info.getString("tip")));
            JSONObject r = obj("arrivalTimeStr", o.arrivalTimeStr);
            r.putAll(pick(o.info, "orderId", "orderSn", "tip", "currency", "isTobaccoAlcohol"));
            rows.add(r);
        }
        JSONObject paging = b.getJSONObject("page");
        return obj("completeCount", done.size(), "tipAmount", String.format(Locale.ROOT, "%.2f", tips),
                "currency", seed.getString("currency"), "completeOrders", page(paging == null ? new JSONObject() : paging, rows));
    }

    private Object uploadLocation(Driver d, JSONObject b) {
        storeLocation(d, b, true);
        return null;
    }

    // ---- helpers ----

    private Order find(JSONObject b) {
        Long id = b.getLong("orderId");
        Integer platform = b.getInteger("orderPlatform");
        if (id == null) throw new Fail(BAD_REQUEST, "orderId is required");
        for (Order o : orders.values())
            if (o.info.getLongValue("orderId") == id && (platform == null || o.info.getIntValue("orderPlatform") == platform))
                return o;
        throw new Fail(NO_SUCH_ORDER, "Order " + id + " not found");
    }

    private Order delivering(Driver d, JSONObject b) {
        Order o = find(b);
        if (o.state != State.IN_DELIVERY || !d.phone.equals(o.driver))
            throw new Fail(WRONG_ORDER_STATE, "Order " + o.sn() + " is not in delivery by you");
        return o;
    }

    private List<Order> mine(Driver d, State state) {
        return orders.values().stream().filter(o -> o.state == state && d.phone.equals(o.driver))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    /** Reads latitude/longitude from the body and keeps them as the driver's last position. */
    private static double[] storeLocation(Driver d, JSONObject b, boolean required) {
        String lat = b.getString("latitude"), lng = b.getString("longitude");
        if (lat == null || lng == null || lat.isBlank() || lng.isBlank()) {
            if (required) throw new Fail(BAD_REQUEST, "latitude and longitude are required");
            return d.location;
        }
        double[] at = {Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim())};
        if (Math.abs(at[0]) > 90 || Math.abs(at[1]) > 180) throw new Fail(BAD_REQUEST, "latitude/longitude out of range");
        d.location = at;
        return at;
    }

    private static boolean overTime(Order o) {
        try {
            return LocalDateTime.now().isAfter(LocalDateTime.parse(o.info.getString("estimatedArrivalTimeStr"), MINUTE));
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static LocalDate day(JSONObject b, String key, LocalDate absent) {
        String s = b.getString(key);
        if (s == null || s.isBlank()) return absent;
        try {
            return LocalDate.parse(s.trim(), REQUEST_DAY);
        } catch (DateTimeParseException e) {
            throw new Fail(BAD_REQUEST, key + " must be a date like 2026-12-1");
        }
    }

    private static JSONObject page(JSONObject b, List<JSONObject> all) {
        Integer c = b.getInteger("current"), s = b.getInteger("size");
        int current = c == null || c < 1 ? 1 : c, size = s == null || s < 1 ? 10 : s;
        int from = (int) Math.min((long) (current - 1) * size, all.size()), to = Math.min(from + size, all.size());
        return obj("current", current, "size", size, "total", all.size(), "records", new ArrayList<>(all.subList(from, to)));
    }

    private JSONObject mock() {
        JSONObject m = seed.getJSONObject("mock");
        return obj("mockUrls", m == null ? List.of() : new ArrayList<>(m.getJSONObject("replies").keySet()),
                "isMockEnable", m != null && m.getBooleanValue("isMockEnable"));
    }

    /** The mock base answers a listed path with success and the data the seed gives for that path. */
    private synchronized JSONObject mockAnswer(String path) {
        JSONObject m = seed.getJSONObject("mock"), replies = m == null ? null : m.getJSONObject("replies");
        if (replies == null || !replies.containsKey(path)) return wrap(NOT_FOUND, "No mock for " + path, null);
        mockCalls.add(path);
        return wrap(OK, "mock", replies.get(path));
    }

    private static String onlineString(Driver d) { return d.isOnline == 1 ? "Online" : "Offline"; }

    private static List<JSONObject> list(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        return a == null ? List.of() : a.toJavaList(JSONObject.class);
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject j = new JSONObject(true);
        for (String k : keys) if (from.containsKey(k)) j.put(k, from.get(k));
        return j;
    }

    static JSONObject obj(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static double round1(double v) { return Math.round(v * 10) / 10.0; }
}
