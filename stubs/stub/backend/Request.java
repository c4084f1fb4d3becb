// Stand-in for the app's backend: one parsed request (multipart parts or form fields) with the
// accessors the stub's handlers use; a missing or bad field throws Bad, which answers 400.
package stub.backend;

import com.sun.net.httpserver.*;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;

final class Request {
    /** A client error: answered 400 with {"error": message}. */
    static final class Bad extends RuntimeException {
        Bad(String message) { super(message); }
    }

    final HttpExchange ex;
    final String prefix; // the part of the path before the matched route ("" when none)
    final Map<String, byte[]> parts = new LinkedHashMap<>(); // multipart parts or form fields, by name

    Request(HttpExchange ex, String prefix) throws IOException {
        this.ex = ex;
        this.prefix = prefix;
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (!m.find()) throw new Bad("multipart body without boundary");
            parseMultipart(body, ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new LinkedHashMap<>();
            decodeForm(new String(body, StandardCharsets.UTF_8), form);
            form.forEach((k, v) -> parts.put(k, v.getBytes(StandardCharsets.UTF_8)));
        }
    }

    private static void decodeForm(String s, Map<String, String> into) {
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            if (!k.isEmpty()) into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, byte[] delim) {
        int pos = indexOf(body, delim, 0);
        if (pos < 0) throw new Bad("multipart body without parts");
        while (pos + delim.length + 1 < body.length && body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2, headEnd = indexOf(body, "\r\n\r\n".getBytes(), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) throw new Bad("truncated multipart body");
            Matcher name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(new String(body, start, headEnd - start, StandardCharsets.UTF_8));
            if (name.find()) parts.put(name.group(1), Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)));
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    boolean has(String name) { return parts.containsKey(name) && parts.get(name).length > 0; }

    /** A text field, or null when absent or empty. */
    String opt(String name) { return has(name) ? new String(parts.get(name), StandardCharsets.UTF_8).trim() : null; }

    String need(String name) {
        if (!has(name)) throw new Bad("missing field: " + name);
        return opt(name);
    }

    /** An image part (PNG/JPEG bytes, or base64 of them), or null when the part is absent. */
    BufferedImage optImage(String name) {
        if (!has(name)) return null;
        BufferedImage img = Imaging.decode(parts.get(name));
        if (img == null) throw new Bad("undecodable image: " + name);
        return img;
    }

    BufferedImage needImage(String name) {
        if (!has(name)) throw new Bad("missing image part: " + name);
        return optImage(name);
    }

    double number(String name, double dflt, double min, double max) {
        String v = opt(name);
        if (v == null) return dflt;
        double d;
        try {
            d = Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Bad(name + " is not a number: " + v);
        }
        if (!(d >= min && d <= max)) throw new Bad(name + " out of range [" + min + ", " + max + "]: " + v);
        return d;
    }

    /** scheme://host + the path prefix in front of the route, for URLs that point back here. */
    String base() {
        String host = Objects.toString(ex.getRequestHeaders().getFirst("Host"), "127.0.0.1:" + ex.getLocalAddress().getPort());
        return (ex instanceof HttpsExchange ? "https://" : "http://") + host + "/" + prefix;
    }
}
