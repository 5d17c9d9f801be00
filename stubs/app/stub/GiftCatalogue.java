/*
 * Part of the content server stand-in (see ContentServer): the daily gift list, served at
 * <base>/gifts (the address ApiConfig gives the gift list when the setting app.content.server is
 * set) as a Gson array of the keys WallpaperDailyGift reads, and the gift pictures at
 * <base>/gift/<i>/small.png and big.png (solid PNGs, one colour per gift). Every gift is type 1,
 * a still picture, so its material is the big picture.
 */
package app.stub;

import com.sun.net.httpserver.HttpServer;

public final class GiftCatalogue {

    /** While true the gift list answers HTTP 500, as a failed load (tests set it). */
    public static volatile boolean failing;

    static final String[] NAMES = {"Pink Glow", "Star Dust", "Night Sparkle", "Golden Hour", "Candy Rain"};
    static final int[] COLOURS = {0xFF4FA3, 0x5CA8FF, 0x3D2B8F, 0xFFC35C, 0x5CFF9C};

    private GiftCatalogue() {
    }

    static void register(HttpServer server) {
        server.createContext("/gifts", ex -> {
            ContentServer.readBody(ex);
            if (failing) {
                ContentServer.sendJson(ex, 500, "{\"error\":\"unavailable\"}");
                return;
            }
            String base = ContentServer.base(ex);
            StringBuilder json = new StringBuilder("[");
            for (int i = 0; i < NAMES.length; i++) {
                String img = base + "/gift/" + i;
                json.append(i == 0 ? "" : ",")
                        .append("{\"id\":").append(100 + i)
                        .append(",\"name\":\"").append(NAMES[i])
                        .append("\",\"desc\":\"Daily gift ").append(i + 1)
                        .append("\",\"uniqid\":\"gift").append(100 + i)
                        .append("\",\"data_size\":").append(ContentServer.png(90, 160, COLOURS[i]).length)
                        .append(",\"type\":1,\"statue\":2,\"like\":").append(10 * i)
                        .append(",\"daily_img\":\"").append(img).append("/small.png")
                        .append("\",\"daily_image\":\"").append(img).append("/big.png")
                        .append("\",\"daily_4data\":\"\"}");
            }
            ContentServer.sendJson(ex, 200, json.append("]").toString());
        });
        server.createContext("/gift/", ex -> {
            String[] parts = ex.getRequestURI().getPath().split("/");
            int i = parts.length == 4 ? parseIndex(parts[2]) : -1;
            if (i < 0 || i >= NAMES.length) {
                ContentServer.send(ex, 404, new byte[0]);
                return;
            }
            boolean big = "big.png".equals(parts[3]);
            ContentServer.sendFile(ex, ContentServer.png(big ? 90 : 45, big ? 160 : 80, COLOURS[i]), "image/png");
        });
    }

    private static int parseIndex(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
