// Stand-in for the media API server (https://media-api.example/video/ in HomeFragment, reached through
// App.getMediaApiUrl(); not in the repo) and for the share-link redirector in front of it. An HTTP
// server on 127.0.0.1 that serves a folder of media given by its caller:
//   <folder>/<id>.mp4   a video (its id is the file name);
//   <folder>/<id>.mp3   optional: the video's music track (music.play_url);
//   <folder>/<id>.jpg   optional: its cover (cover lists, music covers).
// Routes (base = getBaseUrl()):
//   GET /tiktok/<id>                 share link: 302 to base/@user_<id>/video/<id>
//   GET /@<user>/video/<id>          the video's page (200 for a known id)
//   GET /video/<id>?get_raw=true     {"url": base/detail/<id>, "headers": {"x-burger": <the request's>}}
//   GET /detail/<id>                 {"aweme_detail": {...}} filled from the files of <id>
//   GET /video/<id>                  the app.model.VideoInfo JSON of <id>
//   GET /media/<file>                the file's bytes
// The /video and /detail routes answer 403 without an x-burger header and {"error":true} for an
// id that has no <id>.mp4.
package mediaapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.model.MusicItem;
import app.model.VideoAuthor;
import app.model.VideoInfo;
import app.model.VideoMedia;
import app.model.VideoStatistics;

public class MediaApiServer {
    public final File folder;
    private final int port;
    private HttpServer server;
    private ExecutorService executor;

    /**
     * Port 0 takes any free port.
     */
    public MediaApiServer(File folder, int port) {
        this.folder = folder;
        this.port = port;
    }

    public MediaApiServer(File folder) {
        this(folder, 0);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** For example "http://127.0.0.1:40123". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The value for App.setMediaApiUrl: the video id is appended to it. */
    public String getVideoApiUrl() {
        return getBaseUrl() + "/video/";
    }

    /** A share link for the id, as a user would paste it. */
    public String getShareLink(String id) {
        return getBaseUrl() + "/tiktok/" + id;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String query = exchange.getRequestURI().getQuery();
        String burger = exchange.getRequestHeaders().getFirst("x-burger");
        try {
            if (parts.length == 3 && parts[1].equals("tiktok")) {
                exchange.getResponseHeaders().set("Location", getBaseUrl() + "/@user_" + parts[2] + "/video/" + parts[2]);
                send(exchange, 302, "text/plain", new byte[0]);
            } else if (parts.length == 4 && parts[1].startsWith("@") && parts[2].equals("video")) {
                String page = "<html><body><video src=\"/media/" + parts[3] + ".mp4\"></video></body></html>";
                send(exchange, file(parts[3], "mp4").exists() ? 200 : 404, "text/html", page.getBytes(StandardCharsets.UTF_8));
            } else if (parts.length == 3 && parts[1].equals("media") && new File(folder, parts[2]).isFile()) {
                File media = new File(folder, parts[2]);
                send(exchange, 200, Files.probeContentType(media.toPath()), Files.readAllBytes(media.toPath()));
            } else if (parts.length == 3 && (parts[1].equals("video") || parts[1].equals("detail"))) {
                String id = parts[2];
                JsonObject body = new JsonObject();
                if (burger == null) {
                    send(exchange, 403, "text/plain", "x-burger header required".getBytes(StandardCharsets.UTF_8));
                    return;
                } else if (!file(id, "mp4").isFile()) {
                    body.addProperty("error", true);
                } else if (parts[1].equals("detail")) {
                    body.add("aweme_detail", detail(id));
                } else if ("get_raw=true".equals(query)) {
                    JsonObject headers = new JsonObject();
                    headers.addProperty("x-burger", burger);
                    body.addProperty("url", getBaseUrl() + "/detail/" + id);
                    body.add("headers", headers);
                } else {
                    body = new Gson().toJsonTree(videoInfo(id)).getAsJsonObject();
                }
                send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private File file(String id, String extension) {
        return new File(folder, id + "." + extension);
    }

    /** The file's address on this server, or null when the folder has no such file. */
    private String url(String id, String extension) {
        return file(id, extension).isFile() ? getBaseUrl() + "/media/" + id + "." + extension : null;
    }

    /** {"url_list": [url]}, or an empty list for null. */
    private static JsonObject urlList(String url) {
        JsonArray list = new JsonArray();
        if (url != null) {
            list.add(url);
        }
        JsonObject object = new JsonObject();
        object.add("url_list", list);
        return object;
    }

    /** The aweme_detail object, with every field VideoDetailResponseHandler reads. */
    private JsonObject detail(String id) throws IOException {
        String videoUrl = url(id, "mp4");
        String cover = url(id, "jpg");
        JsonObject video = new JsonObject();
        video.addProperty("duration", durationMillis(file(id, "mp4")));
        JsonObject downloadAddr = urlList(videoUrl);
        downloadAddr.addProperty("uri", id);
        video.add("download_addr", downloadAddr);
        video.add("play_addr", urlList(videoUrl));
        video.add("cover", urlList(cover));
        video.add("origin_cover", urlList(cover));
        video.add("dynamic_cover", urlList(cover));
        JsonObject author = new JsonObject();
        author.addProperty("uid", id);
        author.addProperty("unique_id", "user_" + id);
        author.addProperty("nickname", "user_" + id);
        author.addProperty("sec_uid", id);
        author.addProperty("custom_verify", "");
        author.add("avatar_thumb", urlList(null));
        author.add("avatar_medium", urlList(null));
        author.add("avatar_larger", urlList(null));
        JsonObject music = new JsonObject();
        music.addProperty("mid", id);
        music.addProperty("title", id);
        music.addProperty("owner_handle", "user_" + id);
        music.addProperty("is_original", true);
        music.add("play_url", urlList(url(id, "mp3")));
        music.add("cover_thumb", urlList(cover));
        music.add("cover_medium", urlList(cover));
        JsonObject statistics = new JsonObject();
        for (String count : new String[]{"digg_count", "comment_count", "play_count", "share_count"}) {
            statistics.addProperty(count, 0);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("aweme_id", id);
        detail.addProperty("desc", id);
        detail.add("video", video);
        detail.add("author", author);
        detail.add("music", music);
        detail.add("statistics", statistics);
        return detail;
    }

    /** The same item as the app's own model, for GET /video/<id>. */
    private VideoInfo videoInfo(String id) throws IOException {
        String videoUrl = url(id, "mp4");
        String cover = url(id, "jpg");
        VideoInfo info = new VideoInfo();
        info.setId(id);
        info.setDesc(id);
        info.setVideo(new VideoMedia());
        info.getVideo().setUri(id);
        info.getVideo().setDuration(durationMillis(file(id, "mp4")));
        info.getVideo().setDownloadAddr(videoUrl);
        info.getVideo().setDownloadUrl(videoUrl);
        info.getVideo().setPlayAddr(videoUrl);
        info.getVideo().setPlayUrl(videoUrl);
        info.getVideo().setStreamUrl(videoUrl);
        info.getVideo().setCover(cover);
        info.getVideo().setOriginCover(cover);
        info.getVideo().setDynamicCover(cover);
        info.setAuthor(new VideoAuthor());
        info.getAuthor().setUid(id);
        info.getAuthor().setUniqueId("user_" + id);
        info.getAuthor().setNickname("user_" + id);
        info.getAuthor().setSecUid(id);
        info.setMusic(new MusicItem());
        info.getMusic().setId(id);
        info.getMusic().setTitle(id);
        info.getMusic().setOwnerHandle("user_" + id);
        info.getMusic().setOriginal(true);
        info.getMusic().setPlayUrl(url(id, "mp3"));
        info.getMusic().setCoverThumb(cover);
        info.getMusic().setCoverMedium(cover);
        info.setStatistics(new VideoStatistics());
        return info;
    }

    /**
     * The length in the MP4's movie header (mvhd), or 0 for a file without one.
     */
    private static long durationMillis(File mp4) throws IOException {
        byte[] bytes = Files.readAllBytes(mp4.toPath());
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        for (int i = 0; i + 36 <= bytes.length; i++) {
            if (bytes[i] == 'm' && bytes[i + 1] == 'v' && bytes[i + 2] == 'h' && bytes[i + 3] == 'd') {
                boolean wide = bytes[i + 4] == 1;
                long timescale = buffer.getInt(i + (wide ? 24 : 16)) & 0xffffffffL;
                long duration = wide ? buffer.getLong(i + 28) : buffer.getInt(i + 20) & 0xffffffffL;
                return timescale == 0 ? 0 : duration * 1000 / timescale;
            }
        }
        return 0;
    }

    /**
     * Serves a folder until the process ends: java mediaapi.MediaApiServer FOLDER [PORT]
     */
    public static void main(String[] args) throws IOException {
        MediaApiServer server = new MediaApiServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        server.start();
        System.out.println(server.getVideoApiUrl());
    }
}
