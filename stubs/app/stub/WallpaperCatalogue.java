/*
 * Part of the content server stand-in (see ContentServer): the wallpaper catalogue. A few groups
 * of plain one-colour wallpapers per type (1 4K, 2 4D, 3 live) and the colour list (5). The four
 * list endpoints take the app's POST {"statue":2,"package":...} and answer with the groups or
 * colours, naming files on this server; /files/<id>/<small.png|big.png|material.png|material.zip>
 * serves them (a 4D material is a zip of three layer PNGs). To extend it, add rows to ITEMS.
 * While failing is set, the list endpoints answer 500 (a server that is down).
 */
package app.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class WallpaperCatalogue {

    /** type, group, id, name, colour. */
    static final Object[][] ITEMS = {
            {1, "Pink", "k001", "Pink sparkle", 0xFF69B4},
            {1, "Pink", "k002", "Coral glow", 0xFF7F50},
            {1, "Pink", "k003", "Rose dust", 0xE75480},
            {1, "Gold", "k004", "Gold rain", 0xFFD700},
            {1, "Gold", "k005", "Amber", 0xFFBF00},
            {2, "Layers", "d001", "Blue depth", 0x1E90FF},
            {2, "Layers", "d002", "Deep pink", 0xFF1493},
            {2, "Space", "d003", "Violet sky", 0x8A2BE2},
            {3, "Sparkle", "l001", "Turquoise flow", 0x00CED1},
            {3, "Sparkle", "l002", "Orange flame", 0xFF4500},
            {5, null, "c001", "Raspberry", 0xE91E63},
            {5, null, "c002", "Indigo", 0x3F51B5},
            {5, null, "c003", "Green", 0x4CAF50},
            {5, null, "c004", "Amber", 0xFFC107},
    };

    public static volatile boolean failing;

    private WallpaperCatalogue() {
    }

    static void register(HttpServer server) {
        server.createContext("/V2/MColorGirlyWallPaper/getGroupWallPapers", ex -> list(ex, 1));
        server.createContext("/V2/MColorGirlyWallPaper/getGroup4D", ex -> list(ex, 2));
        server.createContext("/V2/MColorGirlyWallPaper/getGroupLives", ex -> list(ex, 3));
        server.createContext("/V2/MColorGirlyWallPaper/getColorWallpapers", ex -> list(ex, 5));
        server.createContext("/files/", WallpaperCatalogue::file);
    }

    /**
     * Answers a list request: the groups of that type (or the flat colour list) as JSON, its
     * files named on the address the request came to. A request that is no POST of a JSON body
     * naming the package gets 400.
     */
    private static void list(HttpExchange ex, int type) throws IOException {
        JsonElement body;
        try {
            body = JsonParser.parseString(ContentServer.readBody(ex));
        } catch (RuntimeException e) {
            body = null;
        }
        if (failing) {
            ContentServer.sendJson(ex, 500, "{\"error\":\"unavailable\"}");
            return;
        }
        if (!"POST".equals(ex.getRequestMethod()) || body == null || !body.isJsonObject()
                || !body.getAsJsonObject().has("package")) {
            ContentServer.sendJson(ex, 400, "{\"error\":\"POST a JSON body with the package\"}");
            return;
        }
        String base = ContentServer.base(ex);
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        JsonArray colours = new JsonArray();
        for (Object[] item : ITEMS) {
            if ((int) item[0] != type) continue;
            String id = (String) item[2];
            JsonObject material = new JsonObject();
            material.addProperty("title", (String) item[3]);
            material.addProperty("wallpaper_id", id);
            material.addProperty("small_img", base + "/files/" + id + "/small.png");
            material.addProperty("big_img", base + "/files/" + id + "/big.png");
            material.addProperty("material_url", base + "/files/" + id + (type == 2 ? "/material.zip" : "/material.png"));
            if (type == 5) {
                colours.add(material);
            } else {
                groups.computeIfAbsent((String) item[1], k -> new JsonArray()).add(material);
            }
        }
        if (type == 5) {
            ContentServer.sendJson(ex, 200, colours.toString());
            return;
        }
        JsonArray answer = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("group_name", group.getKey());
            g.add("material", group.getValue());
            answer.add(g);
        }
        ContentServer.sendJson(ex, 200, answer.toString());
    }

    /** GET /files/<id>/<name>: the file made from that item's colour, or 404. */
    private static void file(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        Object[] item = null;
        for (Object[] row : ITEMS) {
            if (parts.length == 4 && row[2].equals(parts[2])) item = row;
        }
        if (item == null) {
            ContentServer.send(ex, 404, new byte[0]);
            return;
        }
        int colour = (int) item[4];
        switch (parts[3]) {
            case "small.png":
                ContentServer.sendFile(ex, ContentServer.png(90, 160, colour), "image/png");
                break;
            case "big.png":
                ContentServer.sendFile(ex, ContentServer.png(360, 640, colour), "image/png");
                break;
            case "material.png":
                ContentServer.sendFile(ex, ContentServer.png(720, 1280, colour), "image/png");
                break;
            case "material.zip":
                ContentServer.sendFile(ex, layers(colour), "application/zip");
                break;
            default:
                ContentServer.send(ex, 404, new byte[0]);
        }
    }

    /** A 4D material: three layers, each darker than the one before. */
    private static byte[] layers(int colour) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < 3; i++) {
                int shade = ((colour >> 16 & 0xFF) * (3 - i) / 3) << 16 | ((colour >> 8 & 0xFF) * (3 - i) / 3) << 8
                        | (colour & 0xFF) * (3 - i) / 3;
                zip.putNextEntry(new ZipEntry("layer" + i + ".png"));
                zip.write(ContentServer.png(720, 1280, shade));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
