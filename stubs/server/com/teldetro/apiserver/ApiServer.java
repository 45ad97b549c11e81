// Stand-in for the app's API back end, the server that BuildConfig.BASE_URL points at: every
// endpoint of the app's Interfaces/ApiInterface, katana's interfaces/ApiInterface and the network
// module's EndpointInterface, the map tiles (layerMap/<request>.png) and the pictures its answers
// point at. State lives in memory per token; answers are worked out from the request and the data
// files in stubs/server/data. A request with a JSON body is answered as text/plain: Base64 of
// AES/CBC over the JSON, with the app's BaseApplication.SECRET_KEY and Iv. Form requests get plain JSON.
// It never makes a user paid: is_subscribed is always "0".
package com.teldetro.apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.teldetro.apiserver.WeatherMaker.Condition;
import com.teldetro.apiserver.WeatherMaker.Place;
import com.teldetro.weatheralarms.Base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ApiServer implements HttpHandler {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Set<String> APP_IMAGES = Set.of("landing", "image_one", "image_two");
    private static String inProcessUrl;

    static final class User {
        String token, deviceId, nick, appVersion, registrationId, latitude, longitude;
        String units = "C";
        String timeFirst = "08:00", timeSecond = "20:00", statusDaily = "1", statusAlert = "1";
        final List<String> locations = new ArrayList<>();
        final List<String> receipts = new ArrayList<>();
        final List<String> notices = new ArrayList<>();
        int giftRequests;
    }

    static final class Photo {
        String id, token, placeId, dayPart, weatherCode, nick;
        byte[] jpeg; // null for the places' own photos, which are drawn
        Instant uploaded;
        int views;
        final List<String> complaints = new ArrayList<>();
    }

    static final class Ticket {
        int id;
        String token, name, email;
        Instant created;
        final List<Message> messages = new ArrayList<>();
    }

    static final class Message {
        int id;
        String text;
        Instant at;
        boolean fromUser;
    }

    private final Gson gson = new Gson();
    private final List<Place> places;
    private final Map<String, Place> placesById = new HashMap<>();
    private final Map<String, Condition> conditions = new LinkedHashMap<>();
    private final JsonArray dayParts;
    private final JsonObject settings;
    private final JsonObject pages;
    private final WeatherMaker weather;

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> devices = new HashMap<>();
    private final Map<String, Photo> photos = new LinkedHashMap<>();
    private final Map<Integer, Ticket> tickets = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextPhoto = 1, nextTicket = 1, nextMessage = 1;

    ApiServer() throws IOException {
        places = gson.fromJson(data("places.json"), new TypeToken<List<Place>>() { }.getType());
        List<Condition> list = gson.fromJson(data("conditions.json"), new TypeToken<List<Condition>>() { }.getType());
        for (Condition c : list) {
            conditions.put(c.id, c);
        }
        dayParts = JsonParser.parseString(data("dayparts.json")).getAsJsonArray();
        settings = JsonParser.parseString(data("settings.json")).getAsJsonObject();
        pages = JsonParser.parseString(data("pages.json")).getAsJsonObject();
        weather = new WeatherMaker(conditions);
        for (Place p : places) {
            placesById.put(p.id, p);
            Photo photo = new Photo();
            photo.id = "p" + p.id;
            photo.placeId = p.id;
            photo.nick = p.photographer;
            photo.uploaded = Instant.now();
            photos.put(photo.id, photo);
        }
    }

    /** Starts a server on 127.0.0.1 at the port (0 for a free one). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new ApiServer());
        server.start();
        return server;
    }

    /**
     * For tests: one server per JVM on a free port. It sets the system property
     * weatheralarms.baseUrl to its URL (call this before BuildConfig is loaded) and returns the URL.
     */
    public static synchronized String startInProcess() throws Exception {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (ApiServer.class.getClassLoader() != system) {
            // A Robolectric sandbox loads its own copy of this class; the server lives in the system one.
            try {
                return (String) system.loadClass(ApiServer.class.getName()).getMethod("startInProcess").invoke(null);
            } catch (ClassNotFoundException e) {
                // not on the system class path: start it here
            }
        }
        if (inProcessUrl == null) {
            HttpServer server = start(0);
            inProcessUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        System.setProperty("weatheralarms.baseUrl", inProcessUrl);
        return inProcessUrl;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            if (path.startsWith("/layerMap/")) {
                tile(ex, path.substring("/layerMap/".length()));
                return;
            }
            if (path.startsWith("/images/")) {
                image(ex, path.substring("/images/".length()));
                return;
            }
            String name = path.substring(1);
            if (name.indexOf('&') >= 0) {
                name = name.substring(0, name.indexOf('&'));
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            boolean json = type != null && type.startsWith("application/json");
            String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, String> in = json ? fromJson(body) : fromForm(body);
            if (ex.getRequestURI().getRawQuery() != null) {
                in.putAll(fromForm(ex.getRequestURI().getRawQuery()));
            }
            if (pages.has(name)) {
                JsonObject page = pages.getAsJsonObject(name);
                String lang = in.containsKey("lang") && page.has(in.get("lang")) ? in.get("lang") : "en";
                send(ex, 200, "text/html; charset=utf-8", page.get(lang).getAsString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer = answer(name, in, json, base);
            if (answer == null) {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else if (json) {
                send(ex, 200, "text/plain; charset=utf-8", encrypt(answer.toString()).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String name, Map<String, String> in, boolean json, String base) throws IOException {
        switch (name) {
            case "version":
                return version(in, json, base);
            case "pre-settings":
                JsonObject presettings = ok();
                JsonObject flow = new JsonObject();
                flow.addProperty("adjustFlow", setting("adjustFlow"));
                presettings.add("data", flow);
                return presettings;
            case "send-bg-complaint": // the app sends no token with it
                Photo reported = photos.get(in.get("image_id"));
                if (reported == null) {
                    return refuse(404, "Unknown image");
                }
                reported.complaints.add(in.getOrDefault("token", ""));
                return ok();
            default:
                break;
        }
        if (!KNOWN.contains(name)) {
            return null;
        }
        String token = in.get("token");
        if (empty(token)) {
            return refuse(401, "Token is missing");
        }
        User u = users.get(token);
        if (u == null) {
            return refuse(401, "Unknown token");
        }
        if (name.startsWith("appd-")) {
            return ticket(name, u, in);
        }
        JsonObject o = ok();
        switch (name) {
            case "get-ads-options":
                o.add("data", settings.get("ads"));
                return o;
            case "get-local-weather": {
                Place p;
                if (!empty(in.get("locationId"))) {
                    p = placesById.get(in.get("locationId"));
                    if (p == null) {
                        return refuse(404, "Unknown place");
                    }
                } else {
                    Double lat = number(in.get("latitude")), lon = number(in.get("longitude"));
                    if (lat == null || lon == null) {
                        return refuse(400, "Location is missing");
                    }
                    p = nearest(lat, lon);
                }
                o.add("data", location(p, u, base));
                return o;
            }
            case "autocomplete":
            case "inner-autocomplete": {
                if (empty(in.get("q"))) {
                    return refuse(400, "Search text is missing");
                }
                String q = plain(in.get("q"));
                JsonArray found = new JsonArray();
                for (Place p : places) {
                    if (plain(p.description).contains(q)) {
                        JsonObject s = new JsonObject();
                        s.addProperty("id", p.id);
                        s.addProperty("accu_place_id", p.id);
                        s.addProperty("google_place_id", p.id);
                        s.addProperty("description", p.description);
                        found.add(s);
                    }
                }
                o.add("data", found);
                return o;
            }
            case "add-user-location": {
                String id = !empty(in.get("accuPlaceId")) ? in.get("accuPlaceId") : in.get("googlePlaceId");
                if (empty(id)) {
                    return refuse(400, "Place is missing");
                }
                if (!placesById.containsKey(id)) {
                    return refuse(404, "Unknown place");
                }
                if (!u.locations.contains(id)) {
                    u.locations.add(id);
                }
                o.add("locations", locations(u, base));
                return o;
            }
            case "get-user-locations":
                o.add("locations", locations(u, base));
                return o;
            case "delete-user-location":
                if (!u.locations.remove(in.getOrDefault("locationId", ""))) {
                    return refuse(404, "Unknown place");
                }
                o.add("locations", locations(u, base));
                return o;
            case "update-current-location":
                if (number(in.get("latitude")) == null || number(in.get("longitude")) == null) {
                    return refuse(400, "Location is missing");
                }
                u.latitude = in.get("latitude");
                u.longitude = in.get("longitude");
                return o;
            case "get-alert-history":
                alertHistory(u, o);
                return o;
            case "edit-location-alarm":
                for (String key : new String[]{"timeFirst", "timeSecond", "statusDaily", "statusAlert"}) {
                    if (empty(in.get(key))) {
                        return refuse(400, key + " is missing");
                    }
                }
                if (!in.get("timeFirst").matches("([01]\\d|2[0-3]):[0-5]\\d") || !in.get("timeSecond").matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                    return refuse(400, "Times must be HH:mm");
                }
                if (!in.get("statusDaily").matches("[01]") || !in.get("statusAlert").matches("[01]")) {
                    return refuse(400, "Statuses must be 0 or 1");
                }
                u.timeFirst = in.get("timeFirst");
                u.timeSecond = in.get("timeSecond");
                u.statusDaily = in.get("statusDaily");
                u.statusAlert = in.get("statusAlert");
                // fall through: answer the alarms as they are now
            case "get-location-alarms":
                o.addProperty("timeFirst", u.timeFirst);
                o.addProperty("timeSecond", u.timeSecond);
                o.addProperty("statusDaily", u.statusDaily);
                o.addProperty("statusAlert", u.statusAlert);
                return o;
            case "set-measurement-type": {
                String type = in.getOrDefault("type", "").toUpperCase(Locale.ROOT);
                if (!type.equals("C") && !type.equals("F")) {
                    return refuse(400, "type must be C or F");
                }
                u.units = type;
                o.addProperty("type", u.units);
                return o;
            }
            case "get-measurement-type":
                o.addProperty("type", u.units);
                return o;
            case "send-mybg":
                return sendPhoto(u, in);
            case "get-mybg": {
                JsonArray mine = new JsonArray();
                for (Photo p : photos.values()) {
                    if (token.equals(p.token)) {
                        mine.add(photoUrl(p, base));
                    }
                }
                o.add("backgrounds", mine);
                return o;
            }
            case "send-upview":
            case "background-detail": {
                Photo p = photos.get(in.get("image_id"));
                if (p == null) {
                    return refuse(404, "Unknown image");
                }
                if (name.equals("send-upview")) {
                    p.views++;
                }
                Place place = placesById.get(p.placeId);
                JsonObject detail = new JsonObject();
                detail.addProperty("locationName", place.name);
                detail.addProperty("weatherText", p.weatherCode != null ? weather.text(p.weatherCode)
                        : weather.text(String.valueOf(weather.day(place, LocalDate.now(ZoneId.of(place.timezone))).icon)));
                detail.addProperty("uploadDate", DAY.format(p.uploaded.atZone(ZoneId.of(place.timezone))));
                detail.addProperty("url", photoUrl(p, base));
                detail.addProperty("instagram_nick", p.nick);
                detail.addProperty("instagram_image", base + "images/avatar/" + p.nick + ".png");
                detail.addProperty("view_count", String.valueOf(p.views));
                o.add("detail", detail);
                return o;
            }
            case "get-day-part-text":
                o.add("data", dayParts);
                return o;
            case "get-weather-conditions": {
                JsonArray list = new JsonArray();
                for (Condition c : conditions.values()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", c.id);
                    item.addProperty("text", c.text);
                    list.add(item);
                }
                o.add("data", list);
                return o;
            }
            case "notif-feedback":
                if (empty(in.get("notif_id")) || empty(in.get("event_type"))) {
                    return refuse(400, "notif_id and event_type are needed");
                }
                u.notices.add(in.get("notif_id") + ":" + in.get("event_type"));
                return o;
            case "feedback":
                if (empty(in.get("name")) || empty(in.get("email")) || empty(in.get("message"))) {
                    return refuse(400, "name, email and message are needed");
                }
                u.notices.add("feedback:" + in.get("message"));
                return o;
            case "receipt":
                // the store's receipt check answers unpaid: the receipt is only recorded
                if (empty(in.get("receipt_token"))) {
                    return refuse(400, "receipt_token is missing");
                }
                u.receipts.add(in.get("receipt_token"));
                o.addProperty("is_subscribed", "0");
                return o;
            case "gift-subscribe":
                u.giftRequests++;
                o.addProperty("is_subscribed", "0");
                return o;
            default:
                return null;
        }
    }

    private static final Set<String> KNOWN = Set.of("get-ads-options", "get-local-weather", "autocomplete",
            "inner-autocomplete", "add-user-location", "get-user-locations", "delete-user-location",
            "update-current-location", "get-alert-history", "edit-location-alarm", "get-location-alarms",
            "set-measurement-type", "get-measurement-type", "send-mybg", "get-mybg", "send-upview",
            "background-detail", "get-day-part-text", "get-weather-conditions", "notif-feedback", "feedback",
            "receipt", "gift-subscribe", "appd-create-ticket", "appd-get-tickets", "appd-get-ticket",
            "appd-create-ticketMessage");

    /** Registers the device and issues its token, or refreshes a known one. */
    private JsonObject version(Map<String, String> in, boolean json, String base) {
        String deviceId = in.get("device_id");
        if (empty(deviceId)) {
            return refuse(400, "device_id is missing");
        }
        User u = users.get(in.getOrDefault("token", ""));
        if (u == null) {
            u = devices.get(deviceId);
        }
        if (u == null) {
            u = new User();
            u.token = newToken();
            u.nick = "user" + (users.size() + 1);
            users.put(u.token, u);
        }
        devices.put(deviceId, u);
        u.deviceId = deviceId;
        u.appVersion = in.get("app_version");
        u.registrationId = in.get("registration_id");

        JsonObject o = settings.getAsJsonObject("app").deepCopy();
        for (Map.Entry<String, JsonElement> e : ok().entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        boolean force = older(u.appVersion, setting("minAppVersion"));
        boolean update = older(u.appVersion, setting("latestAppVersion"));
        // the app's JSON calls compare with "true"; the network module's form call reads numbers
        o.addProperty("force_update", json ? String.valueOf(force) : force ? "1" : "0");
        o.addProperty("has_update", json ? String.valueOf(update) : update ? "1" : "0");
        o.addProperty("token", u.token);
        o.addProperty("is_subscribed", "0");
        o.addProperty("had_subscribed", "0");
        o.addProperty("image_one_url", base + "images/app/image_one.png");
        o.addProperty("image_two_url", base + "images/app/image_two.png");
        o.getAsJsonObject("landing_options").addProperty("image_url", base + "images/app/landing.png");
        o.add("ad_list", settings.getAsJsonObject("ads").getAsJsonObject("admob").get("units"));
        return o;
    }

    private JsonObject location(Place p, User u, String base) {
        JsonObject o = weather.location(p, "F".equals(u.units), Instant.now());
        Photo photo = photos.get("p" + p.id);
        for (Photo candidate : photos.values()) {
            if (candidate.token != null && candidate.placeId.equals(p.id)) {
                photo = candidate; // the newest one users sent
            }
        }
        o.addProperty("weatherImg", photoUrl(photo, base));
        JsonObject info = new JsonObject();
        info.addProperty("id", photo.id);
        info.addProperty("url", photoUrl(photo, base));
        info.addProperty("instagram_nick", photo.nick);
        info.addProperty("instagram_image", base + "images/avatar/" + photo.nick + ".png");
        o.add("weatherImgInfo", info);
        return o;
    }

    private JsonArray locations(User u, String base) {
        JsonArray list = new JsonArray();
        for (String id : u.locations) {
            list.add(location(placesById.get(id), u, base));
        }
        return list;
    }

    private Place nearest(double lat, double lon) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : places) {
            double dLat = Math.toRadians(p.latitude - lat), dLon = Math.toRadians(p.longitude - lon);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(p.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            if (a < bestDistance) {
                bestDistance = a;
                best = p;
            }
        }
        return best;
    }

    /** Alerts of the user's places (and the place nearest the user's position): today, yesterday, 2 to 10 days ago. */
    private void alertHistory(User u, JsonObject o) {
        Set<Place> mine = new LinkedHashSet<>();
        Double lat = number(u.latitude), lon = number(u.longitude);
        if (lat != null && lon != null) {
            mine.add(nearest(lat, lon));
        }
        for (String id : u.locations) {
            mine.add(placesById.get(id));
        }
        JsonArray todays = new JsonArray(), yesterdays = new JsonArray(), lastTenDays = new JsonArray();
        for (int ago = 0; ago <= 10; ago++) {
            for (Place p : mine) {
                LocalDate date = LocalDate.now(ZoneId.of(p.timezone)).minusDays(ago);
                for (String[] alert : WeatherMaker.alerts(p, weather.day(p, date))) {
                    JsonObject a = new JsonObject();
                    a.addProperty("locationName", p.name);
                    a.addProperty("title", alert[0]);
                    a.addProperty("desc", alert[1]);
                    a.addProperty("date", DAY.format(date));
                    (ago == 0 ? todays : ago == 1 ? yesterdays : lastTenDays).add(a);
                }
            }
        }
        o.addProperty("success", "true");
        o.add("todays", todays);
        o.add("yesterdays", yesterdays);
        o.add("lasttendays", lastTenDays);
    }

    private JsonObject sendPhoto(User u, Map<String, String> in) {
        if (!placesById.containsKey(in.getOrDefault("locationId", ""))) {
            return refuse(404, "Unknown place");
        }
        boolean dayPart = false;
        for (JsonElement e : dayParts) {
            dayPart |= e.getAsJsonObject().get("id").getAsString().equals(in.get("dayPart"));
        }
        if (!dayPart || !conditions.containsKey(in.getOrDefault("weatherCode", ""))) {
            return refuse(400, "Unknown day part or weather code");
        }
        String image = in.getOrDefault("image", "");
        if (image.contains(",")) {
            image = image.substring(image.indexOf(',') + 1); // a data: URL
        }
        byte[] jpeg;
        try {
            jpeg = Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            return refuse(400, "Image is not Base64");
        }
        if (jpeg.length == 0) {
            return refuse(400, "Image is missing");
        }
        Photo p = new Photo();
        p.id = "u" + nextPhoto++;
        p.token = u.token;
        p.placeId = in.get("locationId");
        p.dayPart = in.get("dayPart");
        p.weatherCode = in.get("weatherCode");
        p.nick = u.nick;
        p.jpeg = jpeg;
        p.uploaded = Instant.now();
        photos.put(p.id, p);
        return ok();
    }

    private JsonObject ticket(String name, User u, Map<String, String> in) {
        JsonObject o = ok();
        if (name.equals("appd-create-ticket")) {
            if (empty(in.get("name")) || empty(in.get("email")) || empty(in.get("message"))) {
                return refuse(400, "name, email and message are needed");
            }
            Ticket t = new Ticket();
            t.id = nextTicket++;
            t.token = u.token;
            t.name = in.get("name");
            t.email = in.get("email");
            t.created = Instant.now();
            t.messages.add(message(in.get("message")));
            tickets.put(t.id, t);
            JsonObject data = new JsonObject();
            data.addProperty("id", t.id);
            o.add("data", data);
            return o;
        }
        if (name.equals("appd-get-tickets")) {
            JsonArray list = new JsonArray();
            List<Ticket> newestFirst = new ArrayList<>(tickets.values());
            Collections.reverse(newestFirst);
            for (Ticket t : newestFirst) {
                if (t.token.equals(u.token)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", t.id);
                    item.addProperty("message", t.messages.get(0).text);
                    item.addProperty("createdAt", MINUTE.format(t.created.atZone(ZoneId.systemDefault())));
                    item.addProperty("isExpired", expired(t));
                    list.add(item);
                }
            }
            o.add("data", list);
            return o;
        }
        Double id = number(in.get("ticketId"));
        Ticket t = id == null ? null : tickets.get(id.intValue());
        if (t == null || !t.token.equals(u.token)) {
            return refuse(404, "Unknown ticket");
        }
        if (name.equals("appd-create-ticketMessage")) {
            if (empty(in.get("message"))) {
                return refuse(400, "message is missing");
            }
            if (expired(t)) {
                return refuse(403, "The ticket is closed");
            }
            t.messages.add(message(in.get("message")));
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", t.id);
        data.addProperty("isExpired", expired(t));
        JsonArray messages = new JsonArray();
        for (Message m : t.messages) {
            JsonObject item = new JsonObject();
            item.addProperty("id", m.id);
            item.addProperty("message", m.text);
            item.addProperty("createdAt", MINUTE.format(m.at.atZone(ZoneId.systemDefault())));
            item.addProperty("fromUser", m.fromUser);
            messages.add(item);
        }
        data.add("ticketMessages", messages);
        o.add("data", data);
        return o;
    }

    private Message message(String text) {
        Message m = new Message();
        m.id = nextMessage++;
        m.text = text;
        m.at = Instant.now();
        m.fromUser = true;
        return m;
    }

    private boolean expired(Ticket t) {
        return Duration.between(t.created, Instant.now()).toMinutes() >= Long.parseLong(setting("ticketMaxAgeMinutes"));
    }

    /** layerMap/<request>.png: the request is the tile's JSON, encrypted, Base64, URL-encoded twice. */
    private void tile(HttpExchange ex, String file) throws Exception {
        JsonObject req = null;
        if (file.endsWith(".png")) {
            String b64 = URLDecoder.decode(URLDecoder.decode(file.substring(0, file.length() - 4), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            try {
                req = JsonParser.parseString(decrypt(b64)).getAsJsonObject();
            } catch (Exception e) {
                req = null;
            }
        }
        if (req == null || !users.containsKey(req.has("token") ? req.get("token").getAsString() : "")
                || !req.has("layer") || !"precipitation_new".equals(req.get("layer").getAsString())) {
            send(ex, 404, "text/plain", "No tile".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int zoom = req.get("z").getAsInt();
        long x = req.get("x").getAsLong(), y = req.get("y").getAsLong();
        if (zoom < 1 || zoom > 30 || x < 0 || y < 0 || x >= 1L << zoom || y >= 1L << zoom) {
            send(ex, 404, "text/plain", "No tile".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<double[]> rain = new ArrayList<>();
        for (Place p : places) {
            rain.add(new double[]{p.latitude, p.longitude, weather.day(p, LocalDate.now(ZoneId.of(p.timezone))).rain});
        }
        send(ex, 200, "image/png", Pictures.rainTile(zoom, x, y, rain));
    }

    /** images/photo/<id>.jpg, images/avatar/<nick>.png, images/app/<name>.png */
    private void image(HttpExchange ex, String file) throws IOException {
        int slash = file.indexOf('/'), dot = file.lastIndexOf('.');
        String kind = slash < 0 ? "" : file.substring(0, slash);
        String name = slash < 0 || dot < slash ? "" : file.substring(slash + 1, dot);
        byte[] bytes = null;
        String type = "image/png";
        if (kind.equals("photo") && photos.containsKey(name)) {
            Photo p = photos.get(name);
            bytes = p.jpeg != null ? p.jpeg : Pictures.picture(p.placeId, 360, 640, "jpg");
            type = "image/jpeg";
        } else if (kind.equals("avatar")) {
            for (Photo p : photos.values()) {
                if (p.nick.equals(name)) {
                    bytes = Pictures.picture(name, 96, 96, "png");
                    break;
                }
            }
        } else if (kind.equals("app") && APP_IMAGES.contains(name)) {
            bytes = Pictures.picture(name, 360, 640, "png");
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "No image".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    private static String photoUrl(Photo p, String base) {
        return base + "images/photo/" + p.id + ".jpg";
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        JsonObject meta = new JsonObject();
        meta.addProperty("httpStatusCode", "200");
        o.add("meta", meta);
        o.addProperty("status", "success");
        o.addProperty("success", true);
        return o;
    }

    /** A refusal in the shape every client reads: meta (app), status/message (network module), success (katana). */
    private static JsonObject refuse(int code, String message) {
        JsonObject o = new JsonObject();
        JsonObject meta = new JsonObject();
        meta.addProperty("httpStatusCode", String.valueOf(code));
        meta.addProperty("errorMessage", message);
        o.add("meta", meta);
        o.addProperty("status", "error");
        o.addProperty("message", message);
        o.addProperty("success", false);
        return o;
    }

    private String setting(String key) {
        return System.getProperty("apiserver." + key, settings.get(key).getAsString());
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** True when version a is below b (dotted numbers); a missing version counts as oldest. */
    private static boolean older(String a, String b) {
        String[] x = empty(a) ? new String[]{"0"} : a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i]) : 0, q = i < y.length ? parseInt(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Double number(String s) {
        try {
            return empty(s) ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Lower case without accents, so "ist" finds "Istanbul" and "izm" finds "İzmir". */
    private static String plain(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static Map<String, String> fromJson(String body) {
        Map<String, String> map = new HashMap<>();
        if (!body.trim().isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    map.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        }
        return map;
    }

    private static Map<String, String> fromForm(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static String encrypt(String text) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    static String decrypt(String base64) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(BaseApplication.SECRET_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(BaseApplication.Iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    private static String data(String file) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/" + file)) {
            return new String(read(in), StandardCharsets.UTF_8);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
