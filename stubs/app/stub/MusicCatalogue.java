/*
 * Part of the content server stand-in (see ContentServer): the music groups and their audio
 * files, for the music API (Retrofit GET on NetManager's base URL).
 * GET /V1/MagicVideoPlus/getGroupAudioNew?statue=2 answers the groups of TRACKS as the app's
 * MVMusicResponse JSON, naming files on this server: /music/audio/<uniqid>.wav (a short sine
 * tone, made here, as long as the track's time says), /music/cover/<uniqid>.png and
 * /music/icon/<group id>.png. A track whose tone is 0 names an audio file that does not exist
 * (404), for the failed-download path. To extend it, add rows to TRACKS.
 */
package app.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MusicCatalogue {

    /** group id, group name, group sort_num, uniqid, track name, seconds, tone Hz (0 = no file). */
    static final Object[][] TRACKS = {
            {12, "Pop", 3, "p01", "Sunny Day", 2, 440},
            {12, "Pop", 3, "p02", "Night Drive", 1, 660},
            {7, "Classic", 2, "c01", "Moonlight", 1, 523},
            {7, "Classic", 2, "c02", "Morning Bell", 2, 880},
            {7, "Classic", 2, "c03", "Lost Tune", 1, 0},
    };

    private static final int RATE = 8000;

    private MusicCatalogue() {
    }

    static void register(HttpServer server) {
        server.createContext("/V1/MagicVideoPlus/getGroupAudioNew", MusicCatalogue::groups);
        server.createContext("/music/", MusicCatalogue::file);
    }

    /**
     * The groups in table order (the app sorts them by sort_num). A request without statue=2 gets
     * 400.
     */
    private static void groups(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        if (query == null || !("&" + query + "&").contains("&statue=2&")) {
            ContentServer.sendJson(ex, 400, "{\"status\":0,\"msg\":\"statue\"}");
            return;
        }
        String base = ContentServer.base(ex);
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        for (Object[] t : TRACKS) {
            int gid = (Integer) t[0];
            JsonObject group = groups.get(gid);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("id", gid);
                group.addProperty("name", (String) t[1]);
                group.addProperty("sort_num", (Integer) t[2]);
                group.addProperty("icon", base + "/music/icon/" + gid + ".png");
                group.add("conf", new JsonArray());
                groups.put(gid, group);
            }
            JsonObject material = new JsonObject();
            material.addProperty("name", (String) t[4]);
            material.addProperty("album", base + "/music/cover/" + t[3] + ".png");
            material.addProperty("data_url", base + "/music/audio/" + ((Integer) t[6] == 0 ? "missing" : t[3]) + ".wav");
            material.addProperty("time", (Integer) t[5]);
            JsonObject row = new JsonObject();
            row.addProperty("uniqid", (String) t[3]);
            row.addProperty("g_id", gid);
            row.addProperty("sort_num", group.getAsJsonArray("conf").size() + 1);
            row.add("material", material);
            group.getAsJsonArray("conf").add(row);
        }
        JsonArray data = new JsonArray();
        for (JsonObject g : groups.values()) data.add(g);
        JsonObject body = new JsonObject();
        body.addProperty("status", 1);
        body.addProperty("server_time", System.currentTimeMillis() / 1000);
        body.addProperty("msg", "ok");
        body.add("data", data);
        ContentServer.sendJson(ex, 200, body.toString());
    }

    private static void file(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String id = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
        if (path.startsWith("/music/icon/") || path.startsWith("/music/cover/")) {
            ContentServer.sendFile(ex, ContentServer.png(48, 48, 0x7B61FF ^ id.hashCode() & 0xFFFFFF), "image/png");
            return;
        }
        if (path.startsWith("/music/audio/")) {
            for (Object[] t : TRACKS) {
                if (t[3].equals(id) && (Integer) t[6] != 0) {
                    ContentServer.sendFile(ex, wav((Integer) t[5], (Integer) t[6]), "audio/wav");
                    return;
                }
            }
        }
        ContentServer.send(ex, 404, new byte[0]);
    }

    /** A mono 16-bit PCM WAV of a sine tone. */
    static byte[] wav(int seconds, int hz) {
        int samples = seconds * RATE;
        byte[] out = new byte[44 + samples * 2];
        System.arraycopy("RIFF".getBytes(), 0, out, 0, 4);
        putIntLE(out, 4, 36 + samples * 2);
        System.arraycopy("WAVEfmt ".getBytes(), 0, out, 8, 8);
        putIntLE(out, 16, 16);
        out[20] = 1;
        out[22] = 1;
        putIntLE(out, 24, RATE);
        putIntLE(out, 28, RATE * 2);
        out[32] = 2;
        out[34] = 16;
        System.arraycopy("data".getBytes(), 0, out, 36, 4);
        putIntLE(out, 40, samples * 2);
        for (int i = 0; i < samples; i++) {
            short v = (short) (Math.sin(2 * Math.PI * hz * i / RATE) * 8000);
            out[44 + i * 2] = (byte) v;
            out[45 + i * 2] = (byte) (v >> 8);
        }
        return out;
    }

    private static void putIntLE(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }
}
