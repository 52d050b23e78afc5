package com.lanvevan.amoledwallpapers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvevan.amoledwallpapers.start.Launcher;
import com.lanvevan.amoledwallpapers.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** The back-end stand-in over plain HTTP: every list of the app rests on these answers. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    private String base;

    @Before
    public void start() throws Exception {
        AppDriver.server = Launcher.startServer();
        base = URI.create(Constants.baseAppUrl()).resolve("/").toString();
    }

    @After
    public void stop() {
        AppDriver.stopServer();
    }

    /** Pages with total_count, the category filter, search over tags, categories by type; status false when nothing matches. */
    @Test
    public void listsArePagedFilteredAndSearched() throws Exception {
        page("api/wallpapers?status=1&page=1", true, 30, 12, "30");
        page("api/wallpapers?status=1&page=3", true, 30, 6, "6");
        page("api/wallpapers?status=1&page=4", false, 30, 0, null);
        page("api/categories/1/wallpapers?page=2", true, 13, 1, "1");
        page("api/categories/15/wallpapers?page=1", true, 1, 1, "27");
        page("api/categories/99/wallpapers?page=1", false, 0, 0, null);
        page("api/wallpapers/search?q=rick%20and%20morty&page=1", true, 1, 1, "26");
        page("api/wallpapers/search?q=Pokemon&page=1", true, 2, 2, "29");
        page("api/wallpapers/search?q=nothing&page=1", false, 0, 0, null);
        JsonObject portrait = call("GET", "api/categories?status=1&type=Portrait");
        assertEquals(15, portrait.getAsJsonArray("data").size());
        assertEquals(1, call("GET", "api/categories?status=1&type=Landscape").getAsJsonArray("data").size());
        String thumb = call("GET", "api/wallpapers?status=1&page=1").getAsJsonArray("data").get(0).getAsJsonObject().get("thumb").getAsString();
        assertEquals(base + "images/black_thumb.png", thumb);
        HttpURLConnection image = (HttpURLConnection) new URL(thumb).openConnection();
        assertEquals(200, image.getResponseCode());
        assertEquals("image/png", image.getContentType());
    }

    /** The view count kept per id, and the config of the package asked for. */
    @Test
    public void viewsAndConfig() throws Exception {
        call("POST", "api/wallpapers/7/view");
        assertEquals(2, item(call("POST", "api/wallpapers/7/view")).get("views").getAsInt());
        assertEquals(1, item(call("POST", "api/wallpapers/8/view")).get("views").getAsInt());
        assertEquals(false, call("POST", "api/wallpapers/99/view").get("status").getAsBoolean());
        JsonObject config = call("GET", "ads/config?package_name=com.lanvevan.amoledwallpapers");
        assertEquals(true, config.get("status").getAsBoolean());
        assertEquals(base + "pages/privacy.html", config.getAsJsonObject("data").get("privacy_policy_link").getAsString());
        assertEquals(false, call("GET", "ads/config?package_name=other.app").get("status").getAsBoolean());
    }

    private void page(String path, boolean status, int total, int size, String firstId) throws Exception {
        JsonObject answer = call("GET", path);
        assertEquals(path, status, answer.get("status").getAsBoolean());
        assertEquals(path, total, answer.get("total_count").getAsInt());
        assertEquals(path, size, answer.getAsJsonArray("data").size());
        if (firstId != null) {
            assertEquals(path, firstId, item(answer).get("id").getAsString());
        }
    }

    private static JsonObject item(JsonObject answer) {
        return answer.getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private JsonObject call(String method, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setRequestMethod(method);
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
