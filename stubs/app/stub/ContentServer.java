/*
 * Stand-in for the app's content servers (api.wallpapers.example, the gift list, the music host
 * m1.content.example): a small HTTP server on the JDK's com.sun.net.httpserver, bound to
 * 127.0.0.1 on a free port. It answers the endpoints the app calls from small catalogues it holds
 * (WallpaperCatalogue; GiftCatalogue and MusicCatalogue for the gift and music areas) and serves
 * the files its answers name, which it makes itself (plain PNGs, zips of them).
 * start() also sets the app's one setting, the system property "app.content.server", to its
 * base URL, so ApiConfig and NetManager ask it instead of the hosts they name.
 */
package app.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ContentServer {

    /** The app's setting that points it at this server (read by ApiConfig and NetManager). */
    public static final String SETTING = "app.content.server";

    private static HttpServer server;
    private static String baseUrl;

    private ContentServer() {
    }

    /**
     * Starts the server once per JVM and returns its base URL, e.g. "http://127.0.0.1:40123".
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "content-server");
                t.setDaemon(true);
                return t;
            }));
            WallpaperCatalogue.register(server);
            GiftCatalogue.register(server);
            MusicCatalogue.register(server);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty(SETTING, baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(SETTING);
        }
    }

    /** "http://host:port" as the request addressed this server, for the URLs an answer names. */
    public static String base(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host");
    }

    public static String readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void sendJson(HttpExchange ex, int code, String json) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Sends a file, or its tail from N on with 206 when the request asks "Range: bytes=N-".
     */
    public static void sendFile(HttpExchange ex, byte[] data, String contentType) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from > data.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                send(ex, 416, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            byte[] tail = new byte[data.length - from];
            System.arraycopy(data, from, tail, 0, tail.length);
            send(ex, 206, tail);
            return;
        }
        send(ex, 200, data);
    }

    public static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A solid RGB PNG of the given size. */
    public static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + width * 3];
                for (int x = 0; x < width; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < height; y++) z.write(row);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] header = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0};
            putInt(header, 0, width);
            putInt(header, 4, height);
            chunk(png, "IHDR", header);
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        out.write(length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] sum = new byte[4];
        putInt(sum, 0, (int) crc.getValue());
        out.write(sum);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
