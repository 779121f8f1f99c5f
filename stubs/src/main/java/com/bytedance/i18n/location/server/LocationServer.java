// Stand-in for the maker's location server: a small HTTP server on this machine that answers the
// location client's uploads with the geocode of the uploaded coordinates (a geohash cell, and area
// ids and names derived from its prefixes unless the device named them, and the area's Wi-Fi rule),
// takes Wi-Fi submits and permission-status uploads, and keeps every request it received.
package com.bytedance.i18n.location.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationServer {
    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";

    /** The path and decoded JSON body of each request, in order. */
    public final List<String[]> requests = new CopyOnWriteArrayList<>();
    /** Seconds the client may keep an uploaded location. */
    public long cacheTtl = 600;
    private final HttpServer server;

    public LocationServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String encode(String text) {
        return Base64.getUrlEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String decode(String text) {
        return new String(Base64.getUrlDecoder().decode(text), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.startsWith("locinfo=")) {
            body = decode(URLDecoder.decode(body.substring("locinfo=".length()), "UTF-8"));
        }
        requests.add(new String[] {path, body});
        String answer;
        int status = 200;
        try {
            JsonObject json = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            if (path.endsWith("/submit/") && json.has("location")) {
                answer = encode(geocode(json.getAsJsonObject("location")).toString());
            } else if (path.contains("/wifi/")) {
                JsonObject result = new JsonObject();
                result.addProperty("accepted", json.getAsJsonObject("wifi_info").getAsJsonArray("list").size());
                answer = encode(result.toString());
            } else {
                answer = encode("{}");
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = String.valueOf(e.getMessage());
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A plain or an encrypted coordinate. */
    private static double coordinate(JsonObject location, String key) {
        String value = location.get(key).getAsString();
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return Double.parseDouble(decode(value));
        }
    }

    private JsonObject geocode(JsonObject location) {
        String hash = geohash(coordinate(location, "latitude"), coordinate(location, "longitude"), 7);
        JsonObject country = area(location, "country", hash.substring(0, 2));
        JsonObject admin = area(location, "admin_area", hash.substring(0, 3));
        JsonObject address = new JsonObject();
        address.add("country", country);
        JsonArray subdivisions = new JsonArray();
        subdivisions.add(admin);
        address.add("subdivisions", subdivisions);
        JsonObject city = area(location, "city", hash.substring(0, 5));
        address.add("city", city);
        address.add("district", area(location, "district", hash.substring(0, 6)));
        address.addProperty("detail", hash);
        JsonObject answer = new JsonObject();
        answer.addProperty("Location", address.toString());
        answer.addProperty("EncryptedGeohash", encode(hash));
        answer.addProperty("EncryptedH3", "");
        answer.addProperty("EncryptedS2", "");
        answer.addProperty("location_cache_ttl", cacheTtl);
        JsonObject wifiRule = new JsonObject();
        wifiRule.add("l0_id", country.get("geoNameId"));
        wifiRule.add("l1_id", admin.get("geoNameId"));
        wifiRule.add("l2_id", city.get("geoNameId"));
        wifiRule.addProperty("version", "1");
        wifiRule.add("conf_list", new JsonArray());
        answer.addProperty("wifi_conf", wifiRule.toString());
        return answer;
    }

    /** The area the device named, else one named after the geohash cell; its id is the cell's number. */
    private static JsonObject area(JsonObject location, String key, String cell) {
        String named = location.has(key) ? location.get(key).getAsString() : "";
        JsonObject area = new JsonObject();
        area.addProperty("name", named.isEmpty() ? cell : named);
        area.addProperty("code", cell);
        long id = 0;
        for (char c : cell.toCharArray()) {
            id = id * 32 + BASE32.indexOf(c);
        }
        area.addProperty("geoNameId", id + 1);
        return area;
    }

    static String geohash(double latitude, double longitude, int length) {
        double[] lat = {-90, 90};
        double[] lon = {-180, 180};
        StringBuilder hash = new StringBuilder();
        int bits = 0;
        int value = 0;
        boolean even = true;
        while (hash.length() < length) {
            double[] range = even ? lon : lat;
            double coordinate = even ? longitude : latitude;
            double mid = (range[0] + range[1]) / 2;
            value <<= 1;
            if (coordinate >= mid) {
                value |= 1;
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            even = !even;
            if (++bits == 5) {
                hash.append(BASE32.charAt(value));
                bits = 0;
                value = 0;
            }
        }
        return hash.toString();
    }
}
