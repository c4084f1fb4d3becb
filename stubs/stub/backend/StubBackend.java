// Stand-in for the app's backend: a small local HTTP(S) server answering every endpoint that
// apiclient.ApiService names, each answer computed from the request (see Imaging for the pixel work).
package stub.backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import javax.net.ssl.*;
import stub.backend.Imaging.Region;
import stub.backend.Imaging.Style;
import stub.backend.Request.Bad;

public final class StubBackend {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The server's own catalogue: restyle styles, then the anime (imagen) styles. */
    private static final List<Style> RESTYLE = List.of(
            new Style("sepia", "Sepia", "Classic", false, new float[] {
                .393f, .769f, .189f, 0, .349f, .686f, .168f, 0, .272f, .534f, .131f, 0}, 0),
            new Style("noir", "Noir", "Classic", false, new float[] {
                .28f, .93f, .09f, -38, .28f, .93f, .09f, -38, .28f, .93f, .09f, -38}, 0),
            new Style("pop_art", "Pop Art", "Art", true, Imaging.saturation(2.0f), 4),
            new Style("ice", "Ice", "Mood", true, new float[] {.8f, 0, 0, 0, 0, .95f, 0, 10, 0, 0, 1.1f, 40}, 0),
            new Style("sunset", "Sunset", "Mood", false, new float[] {1.1f, 0, 0, 30, 0, 1, 0, 5, 0, 0, .8f, 0}, 0));
    private static final List<Style> ANIME = List.of(
            new Style("anime", "Anime", "Anime", false, Imaging.saturation(1.5f), 6),
            new Style("comic", "Comic", "Anime", true, Imaging.saturation(1.8f), 3),
            new Style("negative", "Negative", "Art", true, new float[] {-1, 0, 0, 255, 0, -1, 0, 255, 0, 0, -1, 255}, 0),
            new Style("pastel", "Pastel", "Art", false, new float[] {.6f, 0, 0, 100, 0, .6f, 0, 100, 0, 0, .6f, 100}, 0));
    /** Backgrounds: category, name, colours (one = solid, more = vertical gradient). */
    private static final Object[][] BACKGROUNDS = {
        {"Solid", "white", new int[] {0xffffff}}, {"Solid", "black", new int[] {0x101010}},
        {"Solid", "sky", new int[] {0x7ec8f0}}, {"Gradient", "dawn", new int[] {0xff9a8b, 0xffd86f}},
        {"Gradient", "ocean", new int[] {0x2e3192, 0x1bffff}}, {"Gradient", "forest", new int[] {0x134e5e, 0x71b280, 0xe0f0c0}}};
    /** The form fields the app sends to the two record endpoints, each with the pattern it must match. */
    private static final String[] REGISTER_FIELDS = {"deviceID=.+", "token_id=.*", "code=.+", "package=.*",
        "os_version=.*", "version=.*", "phone_name=.*", "country=.*", "referrer=.*", "install_from_store=true|false"};
    private static final String[] TRANSACTION_FIELDS = {"deviceID=.+", "os=.*", "sub_id=.*", "country=.*",
        "current_time=\\d+", "phone_name=.*", "os_version=.*", "version=.*", "extend=-?\\d+", "signature=.*"};

    private record Route(String method, boolean auth, Function<Request, Object> handler) {}
    private record Raw(String type, byte[] data) {}
    private static final class Session { String id; BufferedImage preview, current, large; }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, BufferedImage> images = lru(64);
    private final Map<String, Session> sessions = lru(32);
    private final Map<String, byte[]> videos = lru(8);
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    private final Map<String, Long> rateLimited = new ConcurrentHashMap<>();
    private final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> transactions = Collections.synchronizedList(new ArrayList<>());
    private final List<Set<String>> restyles = new ArrayList<>(); // the field names of each restyle request
    private final AtomicInteger ids = new AtomicInteger();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private HttpServer http;
    private HttpsServer https;

    private static <V> Map<String, V> lru(int max) {
        return Collections.synchronizedMap(new LinkedHashMap<String, V>(16, .75f, true) {
            @Override protected boolean removeEldestEntry(Map.Entry<String, V> e) { return size() > max; }
        });
    }

    private StubBackend() {
        routes.put("api/v1/restyle/styles", new Route("GET", true, r -> styles(r, RESTYLE)));
        routes.put("api/imagen/v1/styles", new Route("GET", true, r -> styles(r, ANIME)));
        routes.put("api/v1/restyle", new Route("POST", true, this::restyle));
        routes.put("api/rmbg/v1", new Route("POST", true, this::removeBackground));
        routes.put("api/v2/enhance", new Route("POST", true, r -> enhance(r, false)));
        routes.put("api/v2/pro/enhance", new Route("POST", true, r -> enhance(r, true)));
        routes.put("api/v6/erase", new Route("POST", true, this::erase));
        routes.put("api/object_removal/v5/onetouch_suggest", new Route("POST", true, r -> detect(r, true)));
        routes.put("api/v6/ai_detection", new Route("POST", true, r -> detect(r, false)));
        routes.put("api/v6/save_large_image", new Route("POST", true, this::saveLarge));
        routes.put("api/imagen/v1", new Route("POST", true, this::imagen));
        routes.put("api/video/v1/generate", new Route("POST", true, this::video));
        routes.put("removebg/backgrounds.json", new Route("GET", false, this::backgrounds));
        routes.put("api/apps/register_token.php", new Route("POST", false, r -> record(r, REGISTER_FIELDS, registrations)));
        routes.put("api/apps/transaction.php", new Route("POST", false, r -> record(r, TRANSACTION_FIELDS, transactions)));
        routes.put("json", new Route("GET", false, this::ipInfo));
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static StubBackend start(int httpPort) throws IOException {
        StubBackend b = new StubBackend();
        b.serve(b.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0));
        return b;
    }

    private void serve(HttpServer server) {
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Also serves the same handlers over TLS with the key in a PKCS12 keystore; returns the port. */
    public int startHttps(int port, String keystorePath, char[] password) throws IOException {
        try (FileInputStream in = new FileInputStream(keystorePath)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ctx));
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException("cannot load keystore " + keystorePath, e);
        }
        serve(https);
        return httpsPort();
    }

    public int port() { return http.getAddress().getPort(); }
    public int httpsPort() { return https == null ? -1 : https.getAddress().getPort(); }
    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        if (https != null) https.stop(0);
        pool.shutdownNow();
    }

    /** Requests seen for a route (e.g. "api/v6/erase") or, off the routes, for a path. */
    public int hits(String path) {
        AtomicInteger n = hits.get(path.startsWith("/") ? path.substring(1) : path);
        return n == null ? 0 : n.get();
    }

    /** The server's rate limit: the next request to this route is answered 429 with Retry-After seconds. */
    public void rateLimitNext(String route, long retryAfterSeconds) { rateLimited.put(route, retryAfterSeconds); }

    public List<Map<String, String>> registrations() { synchronized (registrations) { return List.copyOf(registrations); } }
    public List<Map<String, String>> transactions() { synchronized (transactions) { return List.copyOf(transactions); } }
    public List<Set<String>> restyles() { synchronized (restyles) { return List.copyOf(restyles); } }

    public static void main(String[] args) throws IOException {
        StubBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub backend on " + b.url());
        if (args.length >= 4) {
            b.startHttps(Integer.parseInt(args[1]), args[2], args[3].toCharArray());
            System.out.println("stub backend TLS on port " + b.httpsPort());
        }
    }

    // ---- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", ""), key = path;
            Route route = null; // routed by path only; a path prefix in front of the route is allowed
            for (Map.Entry<String, Route> e : routes.entrySet()) {
                if (("/" + path).endsWith("/" + e.getKey())) { key = e.getKey(); route = e.getValue(); break; }
            }
            hits.computeIfAbsent(key, k -> new AtomicInteger()).incrementAndGet();
            int media = ("/" + path).indexOf("/media/");
            try {
                if (route == null && media >= 0) {
                    send(ex, 200, media(path.substring(media + "media/".length())));
                } else if (route == null) {
                    send(ex, 404, error("no such endpoint: /" + path));
                } else if (!route.method().equals(ex.getRequestMethod())) {
                    send(ex, 405, error("use " + route.method() + " for /" + key));
                } else if (route.auth() && !bearer(ex)) {
                    send(ex, 401, error("missing bearer token"));
                } else if (rateLimited.containsKey(key)) {
                    ex.getResponseHeaders().set("Retry-After", String.valueOf(rateLimited.remove(key)));
                    send(ex, 429, error("too many requests"));
                } else {
                    send(ex, 200, route.handler().apply(new Request(ex, path.substring(0, path.length() - key.length()))));
                }
            } catch (Bad e) {
                System.out.println("stub backend: 400 for /" + path + ": " + e.getMessage());
                send(ex, 400, error(e.getMessage()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, error(e.toString()));
            }
        }
    }

    private static boolean bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        return h != null && h.startsWith("Bearer ") && !h.substring(7).isBlank();
    }

    private static Map<String, Object> error(String message) { return Map.of("error", message); }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] data = body instanceof Raw raw ? raw.data() : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body instanceof Raw raw ? raw.type() : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, data.length);
        ex.getResponseBody().write(data); // closed with the exchange
    }

    private String newId(String kind) { return kind + "-" + ids.incrementAndGet(); }

    private String keep(BufferedImage img) { String id = newId("img"); images.put(id, img); return id; }

    /** {key: base64 PNG, image_id: id it is kept under}. */
    private Map<String, Object> result(BufferedImage img, String key) { return m(key, Imaging.base64Png(img), "image_id", keep(img)); }

    private BufferedImage stored(String id) {
        return Optional.ofNullable(images.get(id)).orElseThrow(() -> new Bad("unknown image_id: " + id));
    }

    /** input_image when sent, else the stored image named by image_id. */
    private BufferedImage input(Request r) {
        BufferedImage img = r.optImage("input_image");
        if (img != null) return img;
        if (r.opt("image_id") == null) throw new Bad("send input_image or image_id");
        return stored(r.opt("image_id"));
    }

    private static Style style(String id) {
        for (Style s : RESTYLE) if (s.id().equals(id)) return s;
        for (Style s : ANIME) if (s.id().equals(id)) return s;
        throw new Bad("unknown style: " + id);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    // ---- media the JSON answers point at (no auth: image loaders and downloads send none)

    private Object media(String sub) {
        String name = sub.replaceFirst("\\.[a-z0-9]+$", "");
        if (sub.startsWith("style/")) {
            return png(Imaging.applyStyle(Imaging.sample(96), style(name.substring(6)), 1f));
        } else if (sub.startsWith("bg/")) {
            boolean thumb = name.startsWith("bg/thumb/");
            String bg = name.substring(thumb ? 9 : 3);
            for (Object[] b : BACKGROUNDS) {
                if (b[1].equals(bg)) return png(Imaging.gradient(thumb ? 120 : 720, thumb ? 160 : 1280, (int[]) b[2]));
            }
            throw new Bad("unknown background: " + bg);
        } else if (sub.startsWith("image/")) {
            return png(stored(name.substring(6)));
        } else if (sub.startsWith("video/")) {
            return new Raw("video/mp4", Optional.ofNullable(videos.get(name.substring(6)))
                    .orElseThrow(() -> new Bad("unknown video: " + name.substring(6))));
        }
        throw new Bad("unknown media: " + sub);
    }

    private static Raw png(BufferedImage img) { return new Raw("image/png", Imaging.encode(img, "png")); }

    // ---- endpoints

    private Object styles(Request r, List<Style> list) {
        List<Object> out = new ArrayList<>();
        for (Style s : list) {
            out.add(m("name", s.name(), "style_id", s.id(), "thumbnail_url", r.base() + "media/style/" + s.id() + ".png",
                    "category", s.category(), "premium", s.premium()));
        }
        return m("styles", out);
    }

    private Object restyle(Request r) {
        Style s = style(r.need("style_id"));
        synchronized (restyles) { restyles.add(Set.copyOf(r.parts.keySet())); }
        BufferedImage in = input(r);
        // image_id names the source picture, so each later style applies to the same source.
        String id = r.parts.containsKey("input_image") ? keep(in) : r.opt("image_id");
        return m("output_image", Imaging.base64Png(Imaging.applyStyle(in, s, 1f)), "image_id", id);
    }

    private Object removeBackground(Request r) {
        return m("output", Imaging.base64Png(Imaging.cutout(r.needImage("input_image"))));
    }

    private Object enhance(Request r, boolean pro) {
        if (r.opt("zoom_factor") == null) throw new Bad("missing field: zoom_factor");
        double zoom = r.number("zoom_factor", 2, 1, 8);
        BufferedImage in = r.needImage("input_image");
        long w = Math.round(in.getWidth() * zoom), h = Math.round(in.getHeight() * zoom);
        if (w * h > 40_000_000L) throw new Bad("output too large: " + w + "x" + h);
        BufferedImage out = Imaging.scale(in, (int) w, (int) h, pro);
        if (pro) out = Imaging.sharpen(out, 0.8f);
        List<Region> regions = Imaging.regions(in, 64);
        List<Object> faces = new ArrayList<>();
        for (int i = 0; i < Math.min(4, regions.size()); i++) {
            Region g = regions.get(i);
            int fw = (int) Math.max(1, Math.round(g.w() * zoom)), fh = (int) Math.max(1, Math.round(g.h() * zoom));
            BufferedImage crop = Imaging.scale(in.getSubimage(g.x(), g.y(), g.w(), g.h()), fw, fh, true);
            List<String> alts = new ArrayList<>();
            alts.add(r.base() + "media/image/" + keep(Imaging.sharpen(crop, pro ? 1.5f : 1f)) + ".png");
            alts.add(r.base() + "media/image/" + keep(Imaging.applyStyle(crop, ANIME.get(3), .3f)) + ".png");
            faces.add(m("face_id", i, "box", List.of(g.x(), g.y(), g.w(), g.h()), "png", alts));
        }
        return m("output_images", List.of(Imaging.base64Png(out)), "faces", faces,
                "num_face_models", faces.isEmpty() ? 0 : 2, "num_total_faces", regions.size(), "error", null);
    }

    /** The session named by session_id, or a new one made from the image part. */
    private Session session(Request r, String imagePart, boolean preview) {
        String id = r.opt("session_id");
        BufferedImage img = r.optImage(imagePart);
        Session s = id == null ? null : sessions.get(id);
        if (s == null && img == null) {
            throw new Bad(id == null ? "send session_id or " + imagePart : "unknown session_id: " + id);
        }
        if (s == null) { s = new Session(); s.id = id == null ? newId("ses") : id; sessions.put(s.id, s); }
        if (img != null && preview) { s.preview = img; s.current = img; }
        if (img != null && !preview) s.large = img;
        return s;
    }

    private Object detect(Request r, boolean oneTouch) {
        Session s = session(r, "original_preview_image", true);
        if (s.current == null) throw new Bad("session has no preview image");
        String event = newId("evt");
        List<Object> objects = new ArrayList<>();
        List<String> idsOut = new ArrayList<>();
        for (Region g : Imaging.regions(s.current, 8)) {
            String maskId = String.valueOf(ids.incrementAndGet()); // the app reads mask ids as decimal ints
            boolean person = g.tall();
            objects.add(m("accuracy", String.format(Locale.ROOT, "%.2f", 0.5f + 0.49f * Math.min(1f, g.meanDiff() / 200f)),
                    "mask_id", maskId, "mask", Imaging.base64Png(Imaging.maskImage(g.px(), g.w(), g.h())),
                    "object_type", person ? "person" : "other",
                    "object_description", person ? "person" : Imaging.colourName(g.meanRgb()) + " object",
                    "box", List.of((float) g.x(), (float) g.y(), (float) (g.x() + g.w()), (float) (g.y() + g.h()))));
            idsOut.add(maskId);
        }
        Map<String, Object> base = m("event_id", event, "session_id", s.id, "detected_objects", objects);
        if (oneTouch) base.put("suggest_object_ids", idsOut);
        return base;
    }

    private Object erase(Request r) {
        Session s = session(r, "original_preview_image", true);
        if (s.preview == null) throw new Bad("session has no preview image");
        if (!r.has("mask_base") && !r.has("mask_brush") && !r.has("mask_objects")) {
            throw new Bad("send mask_base, mask_brush or mask_objects");
        }
        int w = s.preview.getWidth(), h = s.preview.getHeight();
        boolean[] mask = new boolean[w * h];
        for (String part : new String[] {"mask_base", "mask_brush"}) {
            BufferedImage mi = r.optImage(part);
            if (mi != null) Imaging.addMask(mask, w, h, mi, 0, 0, w, h);
        }
        if (r.has("mask_objects")) {
            try {
                for (JsonElement el : new JsonParser().parse(r.need("mask_objects")).getAsJsonArray()) {
                    JsonArray box = el.getAsJsonObject().getAsJsonArray("box");
                    int x0 = box.get(0).getAsInt(), y0 = box.get(1).getAsInt(), x1 = box.get(2).getAsInt(), y1 = box.get(3).getAsInt();
                    BufferedImage mi = Imaging.decode(el.getAsJsonObject().get("mask").getAsString().getBytes(StandardCharsets.US_ASCII));
                    if (mi == null) throw new Bad("undecodable mask in mask_objects");
                    if (x1 > x0 && y1 > y0) Imaging.addMask(mask, w, h, mi, x0, y0, x1 - x0, y1 - y0);
                }
            } catch (RuntimeException e) {
                throw e instanceof Bad ? e : new Bad("mask_objects must be a JSON array of {box: [x1,y1,x2,y2], mask}");
            }
        }
        BufferedImage out = Imaging.fill(s.preview, mask);
        s.current = out;
        return m("session_id", s.id, "event_id", newId("evt"), "edited_image",
                m("image_id", keep(out), "image", Imaging.base64Png(out), "mask", Imaging.base64Png(Imaging.maskImage(mask, w, h))));
    }

    private Object saveLarge(Request r) {
        Session s = session(r, "original_large_image", false);
        if (s.large == null) throw new Bad("send original_large_image for this session");
        r.needImage("preview_image_to_save");
        BufferedImage large = s.large, out = large;
        BufferedImage mi = r.optImage("preview_mask_to_save");
        if (mi != null) {
            boolean[] mask = new boolean[large.getWidth() * large.getHeight()];
            Imaging.addMask(mask, large.getWidth(), large.getHeight(), mi, 0, 0, large.getWidth(), large.getHeight());
            out = Imaging.fill(large, mask);
        }
        String b64 = Imaging.base64Png(out);
        return m("session_id", s.id, "image_id", keep(out), "event_id", newId("evt"),
                "large_edited_image_base64", b64, "large_image_to_save", b64);
    }

    private Object imagen(Request r) {
        BufferedImage in = input(r);
        String sourceId = r.opt("image_id") != null && !r.has("input_image") ? r.opt("image_id") : keep(in);
        Style s = style(r.need("style"));
        String run = r.opt("run_config");
        float strength = "super".equals(run) ? 1f : "simple".equals(run) ? .7f : .85f;
        int n = (int) r.number("n_results", 1, 1, 4);
        List<Object> outs = new ArrayList<>();
        for (int i = 0; i < n; i++) outs.add(result(Imaging.applyStyle(in, s, Math.max(.2f, strength * (1 - .2f * i))), "image"));
        return m("image_id", sourceId, "output_images", outs);
    }

    private Object video(Request r) {
        String outId = r.need("output_image_id");
        BufferedImage to = stored(outId);
        String srcId = r.opt("image_id");
        BufferedImage from = srcId == null ? to : stored(srcId);
        String style = r.opt("style");
        if (style != null) style(style);
        String vid = newId("vid");
        videos.put(vid, Imaging.crossfadeMp4(from, to, 16, 8, 480));
        return m("image_id", outId, "output_video_url", r.base() + "media/video/" + vid + ".mp4");
    }

    private Object backgrounds(Request r) {
        List<Object> out = new ArrayList<>();
        for (Object[] b : BACKGROUNDS) {
            out.add(m("category", b[0], "name", b[1], "thumbnail_url", r.base() + "media/bg/thumb/" + b[1] + ".png",
                    "url", r.base() + "media/bg/" + b[1] + ".png"));
        }
        return m("backgrounds", out);
    }

    private Object record(Request r, String[] fields, List<Map<String, String>> into) {
        Map<String, String> rec = new LinkedHashMap<>();
        for (String spec : fields) {
            String f = spec.substring(0, spec.indexOf('=')), pattern = spec.substring(f.length() + 1);
            if (!r.parts.containsKey(f)) throw new Bad("missing field: " + f);
            String v = Objects.toString(r.opt(f), "");
            if (!v.matches(pattern)) throw new Bad("field " + f + " must match " + pattern + ": '" + v + "'");
            rec.put(f, v);
        }
        into.add(Collections.unmodifiableMap(rec));
        return m("status", "ok", "deviceID", rec.get("deviceID"), "count", into.size());
    }

    private Object ipInfo(Request r) {
        String lang = r.ex.getRequestHeaders().getFirst("Accept-Language");
        String country = "US";
        if (lang != null) {
            String region = Locale.forLanguageTag(lang.split(",")[0].split(";")[0].trim()).getCountry();
            if (region.matches("[A-Z]{2}")) country = region;
        }
        return m("ip", r.ex.getRemoteAddress().getAddress().getHostAddress(), "country", country);
    }
}
