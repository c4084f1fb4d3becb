// Stand-in for the app's backend: the pixel work behind the stub endpoints (colour styles, cut-out,
// region finding, fill-from-surroundings, scaling) and a tiny Motion-JPEG MP4 writer.
package stub.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;
import javax.imageio.ImageIO;

/**
 * Image helpers behind the backend endpoints: decoding and encoding, colour styles, border-based
 * background detection, region finding, masked fill, scaling and a Motion-JPEG MP4 writer. Most
 * operations pull packed ARGB pixels with px, work on the int array and wrap the result with img,
 * so inputs and outputs are TYPE_INT_ARGB. cutout and regions both start from borderColour and
 * isBackground and walk pixels with flood, which shares a queue and a seen array with its caller.
 * fill grows its mask with dilate first, and crossfadeMp4 scales, blends and JPEG-encodes frames
 * before mp4 wraps them in boxes.
 */
final class Imaging {
    private Imaging() {}

    /**
     * Compared with dist, whose largest value between two colours is about 441, black to white.
     */
    static final int DIFF = 40; // RGB distance above which a pixel differs from the background

    /** A style: a 3x4 colour matrix (rows r,g,b; columns r,g,b,offset) then optional posterize. */
    record Style(String id, String name, String category, boolean premium, float[] m, int levels) {}

    /** A connected region differing from the background: box, pixels in the box, mean distance/colour. */
    record Region(int x, int y, int w, int h, boolean[] px, int area, float meanDiff, int meanRgb) {
        /**
         * True when the box is at least 1.4 times as high as it is wide; a 10-wide box needs h of
         * 14 or more.
         */
        boolean tall() { return h >= 1.4f * w; }
    }

    /**
     * Builds the rows of a 3x4 matrix for applyStyle from the Rec. 709 luma weights: s=1 gives the
     * identity, s=0 makes all three channels the same luminance, and s above 1 pushes colours
     * further from grey.
     */
    static float[] saturation(float s) {
        float r = .2126f * (1 - s), g = .7152f * (1 - s), b = .0722f * (1 - s);
        return new float[] {r + s, g, b, 0, r, g + s, b, 0, r, g, b + s, 0};
    }

    /** Decodes PNG/JPEG bytes, or the same bytes base64-encoded; null when neither works. */
    static BufferedImage decode(byte[] data) {
        try {
            // ImageIO.read returns null rather than throwing when no reader recognises the bytes,
            // which is what sends the input to the base64 retry.
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            if (img == null) {
                String s = new String(data, "US-ASCII").trim();
                // Only the text after the first comma is decoded, so a data-URL prefix is dropped;
                // with no comma, indexOf gives -1 and the whole string is used, and the MIME
                // decoder skips line breaks.
                img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(s.substring(s.indexOf(',') + 1))));
            }
            // Redrawing into an ARGB copy gives every later step the same pixel type, whatever
            // format was read.
            return img == null ? null : copy(img);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    static BufferedImage copy(BufferedImage src) {
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        out.getGraphics().drawImage(src, 0, 0, null);
        return out;
    }

    /**
     * Row-major packed ARGB: pixel (x, y) is at index y * width + x.
     */
    static int[] px(BufferedImage img) { return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth()); }

    static BufferedImage img(int w, int h, int[] px) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        out.setRGB(0, 0, w, h, px, 0, w);
        return out;
    }

    static byte[] encode(BufferedImage img, String format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            // Rethrown unchecked so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static String base64Png(BufferedImage img) { return Base64.getEncoder().encodeToString(encode(img, "png")); }

    /**
     * Rounds to nearest and clamps: -3 gives 0, 300 gives 255, 12.5 gives 13.
     */
    static int clamp(float v) { return v < 0 ? 0 : v > 255 ? 255 : Math.round(v); }

    static int ch(int p, int k) { return p >> (16 - 8 * k) & 255; } // channel k: 0 red, 1 green, 2 blue

    /**
     * Alpha is used as given; only the colour channels go through clamp.
     */
    static int rgb(int alpha, float r, float g, float b) { return alpha << 24 | clamp(r) << 16 | clamp(g) << 8 | clamp(b); }

    static int mix(int a, int b, float t) {
        // Alpha comes from a alone. Example: red 100 in a and 200 in b at t=0.25 gives 125.
        return rgb(a >>> 24, ch(a, 0) + (ch(b, 0) - ch(a, 0)) * t, ch(a, 1) + (ch(b, 1) - ch(a, 1)) * t, ch(a, 2) + (ch(b, 2) - ch(a, 2)) * t);
    }

    static int dist(int p, int q) {
        int r = ch(p, 0) - ch(q, 0), g = ch(p, 1) - ch(q, 1), b = ch(p, 2) - ch(q, 2);
        // Euclidean RGB distance, truncated to int; alpha plays no part.
        return (int) Math.sqrt(r * r + g * g + b * b);
    }

    /** The style's colour transform, blended with the input by strength (0..1). */
    static BufferedImage applyStyle(BufferedImage src, Style st, float strength) {
        int[] px = px(src);
        float[] m = st.m(), c = new float[3];
        // levels of 0 or 1 turns posterize off. With levels 4 the step is 85, so a computed 100
        // becomes round(100/85)=1, then 85.
        float step = st.levels() > 1 ? 255f / (st.levels() - 1) : 0;
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            for (int k = 0; k < 3; k++) {
                float v = m[k * 4] * ch(p, 0) + m[k * 4 + 1] * ch(p, 1) + m[k * 4 + 2] * ch(p, 2) + m[k * 4 + 3];
                // The value is clamped to 0..255 before snapping, so matrix results out of range
                // land on the end levels.
                if (step > 0) v = Math.round(Math.max(0, Math.min(255, v)) / step) * step;
                // Blends from the original channel: strength 0 leaves the pixel, 1 gives the full
                // styled value.
                c[k] = ch(p, k) + (v - ch(p, k)) * strength;
            }
            px[i] = rgb(p >>> 24, c[0], c[1], c[2]);
        }
        return img(src.getWidth(), src.getHeight(), px);
    }

    /** A hue sweep with a brightness ramp: the sample a style thumbnail is rendered from. */
    static BufferedImage sample(int size) {
        int[] px = new int[size * size];
        // Column sets the hue across the wheel and row sets brightness, from 1.0 on the top row
        // down to .35 + .65/size on the bottom; saturation stays .8.
        for (int i = 0; i < px.length; i++) px[i] = Color.HSBtoRGB(i % size / (float) size, .8f, .35f + .65f * (size - i / size) / size);
        return img(size, size, px);
    }

    /** Vertical gradient through the given colours (one colour gives a solid fill). */
    static BufferedImage gradient(int w, int h, int[] colours) {
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++) {
            // t runs from 0 on the top row to colours.length-1 on the bottom; max(1, h-1) avoids a
            // zero divisor when h is 1. Example, 3 colours and h=5: row 1 has t=0.5, halfway
            // between colours 0 and 1, and row 4 has t=2 with i=j=2.
            float t = y * (colours.length - 1f) / Math.max(1, h - 1);
            int i = Math.min((int) t, colours.length - 1), j = Math.min(i + 1, colours.length - 1);
            // Forcing the first colour opaque makes each row opaque, since mix keeps the alpha of
            // its first argument.
            Arrays.fill(px, y * w, y * w + w, mix(colours[i] | 0xff000000, colours[j], t - i));
        }
        return img(w, h, px);
    }

    /** The border colour: the most common (coarsely binned) colour along the edge, averaged. */
    static int borderColour(int[] px, int w, int h) {
        Map<Integer, long[]> bins = new HashMap<>();
        long[] best = null;
        for (int i = 0; i < w * h; i++) {
            // Only pixels in the first or last column or row are counted.
            if (i % w != 0 && i % w != w - 1 && i / w != 0 && i / w != h - 1) continue;
            int p = px[i];
            // The key is the top 4 bits of each channel, 4096 bins, so close shades fall together;
            // s holds the count and the three channel sums.
            long[] s = bins.computeIfAbsent((p >> 20 & 15) << 8 | (p >> 12 & 15) << 4 | (p >> 4 & 15), k -> new long[4]);
            s[0]++; s[1] += ch(p, 0); s[2] += ch(p, 1); s[3] += ch(p, 2);
            // Strict comparison, so among bins with equal counts the one that reached that count
            // first stays best.
            if (best == null || s[0] > best[0]) best = s;
        }
        // Returns the opaque mean of the actual colours in the winning bin, not the bin's corner
        // value.
        return rgb(255, best[1] / best[0], best[2] / best[0], best[3] / best[0]);
    }

    /**
     * Pixels under half opacity count as background whatever their colour.
     */
    static boolean isBackground(int p, int bg) { return (p >>> 24) < 128 || dist(p, bg) <= DIFF; }

    /** Breadth-first walk over 4-neighbours of the seeds that pass the test; returns queue and length. */
    static int flood(int w, int h, int[] queue, int tail, boolean[] seen, java.util.function.IntPredicate ok) {
        // Seeds must already be in queue[0..tail) and marked seen; found pixels are appended
        // behind head, so the queue doubles as the result list, and since seen is set on entry
        // each pixel enters once and w*h slots suffice.
        for (int head = 0; head < tail; head++) {
            int i = queue[head], x = i % w, y = i / w;
            // -1 stands for a neighbour off the image, such as the left one when x is 0, and is
            // skipped by the j >= 0 test.
            for (int j : new int[] {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1}) {
                if (j >= 0 && !seen[j] && ok.test(j)) { seen[j] = true; queue[tail++] = j; }
            }
        }
        return tail;
    }

    /** Cut-out: background-coloured pixels connected to the border become transparent. */
    static BufferedImage cutout(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight(), tail = 0;
        int[] px = px(src), queue = new int[w * h];
        int bg = borderColour(px, w, h);
        boolean[] seen = new boolean[w * h];
        for (int i = 0; i < w * h; i++) {
            boolean edge = i % w == 0 || i % w == w - 1 || i / w == 0 || i / w == h - 1;
            // Only edge pixels that look like background seed the walk, so background-coloured
            // areas enclosed by the subject stay opaque.
            if (edge && isBackground(px[i], bg)) { seen[i] = true; queue[tail++] = i; }
        }
        tail = flood(w, h, queue, tail, seen, j -> isBackground(px[j], bg));
        // Clears alpha and keeps the RGB bits.
        for (int k = 0; k < tail; k++) px[queue[k]] &= 0x00ffffff;
        return img(w, h, px);
    }

    /** 4-connected regions differing from the border colour, biggest first, tiny ones dropped. */
    static List<Region> regions(BufferedImage src, int max) {
        // Example: 640x480 gives minArea 307; any image under 9000 pixels uses 9.
        int w = src.getWidth(), h = src.getHeight(), minArea = Math.max(9, w * h / 1000);
        int[] px = px(src), queue = new int[w * h];
        int bg = borderColour(px, w, h);
        boolean[] seen = new boolean[w * h];
        List<Region> found = new ArrayList<>();
        for (int s = 0; s < w * h; s++) {
            // seen is shared by all walks, so each pixel joins at most one region and a walk
            // starts only where no earlier walk reached.
            if (seen[s] || isBackground(px[s], bg)) continue;
            seen[s] = true;
            queue[0] = s;
            int n = flood(w, h, queue, 1, seen, j -> !isBackground(px[j], bg)), x0 = w, y0 = h, x1 = 0, y1 = 0;
            // A region too small is dropped, but its pixels stay marked seen and are not scanned
            // again.
            if (n < minArea) continue;
            float diff = 0, r = 0, g = 0, b = 0;
            for (int k = 0; k < n; k++) {
                int i = queue[k], p = px[i];
                x0 = Math.min(x0, i % w); y0 = Math.min(y0, i / w); x1 = Math.max(x1, i % w); y1 = Math.max(y1, i / w);
                diff += dist(p, bg); r += ch(p, 0); g += ch(p, 1); b += ch(p, 2);
            }
            int bw = x1 - x0 + 1;
            boolean[] in = new boolean[bw * (y1 - y0 + 1)];
            // Position inside the box: pixel (x, y) maps to (y - y0) * bw + x - x0.
            for (int k = 0; k < n; k++) in[(queue[k] / w - y0) * bw + queue[k] % w - x0] = true;
            // meanRgb is built with alpha 0.
            found.add(new Region(x0, y0, bw, y1 - y0 + 1, in, n, diff / n, rgb(0, r / n, g / n, b / n)));
        }
        // Largest area first; the subtraction cannot overflow, as each area is at most w*h.
        found.sort((a, c) -> c.area() - a.area());
        return found.size() > max ? new ArrayList<>(found.subList(0, max)) : found;
    }

    static String colourName(int rgb) {
        String[] names = {"black", "white", "gray", "red", "green", "blue", "yellow", "orange", "purple", "brown"};
        int[] cols = {0x000000, 0xffffff, 0x808080, 0xd03030, 0x30a030, 0x3050d0, 0xe0d030, 0xf08020, 0x8040a0, 0x805030};
        int best = 0;
        // Picks the nearest of the ten reference colours by dist; strict comparison keeps the
        // earlier name on ties, and ch ignores alpha bits.
        for (int i = 1; i < cols.length; i++) if (dist(rgb, cols[i]) < dist(rgb, cols[best])) best = i;
        return names[best];
    }

    /** A mask pixel counts when it is mostly opaque and not dark (white or coloured strokes). */
    static boolean masked(int p) { return (p >>> 24) >= 64 && Math.max(ch(p, 0), Math.max(ch(p, 1), ch(p, 2))) >= 64; }

    /** ORs a mask image, stretched over the rectangle (x, y, w, h) of a w0 x h0 mask. */
    static void addMask(boolean[] mask, int w0, int h0, BufferedImage m, int x, int y, int w, int h) {
        for (int yy = Math.max(0, y); yy < Math.min(h0, y + h); yy++) {
            for (int xx = Math.max(0, x); xx < Math.min(w0, x + w); xx++) {
                // Nearest-neighbour sampling: a 100-wide mask stretched over w=200 maps offsets 0
                // and 1 both to sx=0, and min keeps sx in range. The loop bounds clip the
                // rectangle to the w0 x h0 mask, so parts off the image are skipped.
                int sx = Math.min(m.getWidth() - 1, (xx - x) * m.getWidth() / w), sy = Math.min(m.getHeight() - 1, (yy - y) * m.getHeight() / h);
                if (masked(m.getRGB(sx, sy))) mask[yy * w0 + xx] = true;
            }
        }
    }

    /** White where the mask is set, transparent elsewhere. */
    static BufferedImage maskImage(boolean[] mask, int w, int h) {
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) if (mask[i]) px[i] = 0xffffffff;
        return img(w, h, px);
    }

    /** Masked pixels (mask grown by a few pixels) filled from their surroundings, ring by ring. */
    static BufferedImage fill(BufferedImage src, boolean[] mask) {
        int w = src.getWidth(), h = src.getHeight(), n = w * h, len = 0;
        // Grow radius is 1% of the shorter side, at least 2: 800x600 gives 6.
        mask = dilate(mask, w, h, Math.max(2, Math.min(w, h) / 100));
        int[] px = px(src), ring = new int[n], next = new int[n], col = new int[n];
        boolean[] known = new boolean[n], queued = new boolean[n];
        // Unmasked pixels are known and form the first ring; queued marks every pixel already
        // placed in some ring.
        for (int i = 0; i < n; i++) if (known[i] = queued[i] = !mask[i]) ring[len++] = i;
        // With every pixel masked there is no source colour, so the image becomes plain grey.
        if (len == 0) Arrays.fill(px, 0xff808080);
        while (len > 0) { // next ring: the unknown neighbours of this one, averaged from known pixels
            int nlen = 0;
            for (int k = 0; k < len; k++) {
                for (int d = 0; d < 9; d++) {
                    int x = ring[k] % w + d % 3 - 1, y = ring[k] / w + d / 3 - 1, j = y * w + x;
                    // Unqueued 8-neighbours form the next ring; d=4 is the pixel itself, already
                    // queued.
                    if (x >= 0 && y >= 0 && x < w && y < h && !queued[j]) { queued[j] = true; next[nlen++] = j; }
                }
            }
            for (int k = 0; k < nlen; k++) {
                float c = 0, r = 0, g = 0, b = 0;
                for (int d = 0; d < 9; d++) {
                    int x = next[k] % w + d % 3 - 1, y = next[k] / w + d / 3 - 1, j = y * w + x;
                    if (x < 0 || y < 0 || x >= w || y >= h || !known[j]) continue;
                    c++; r += ch(px[j], 0); g += ch(px[j], 1); b += ch(px[j], 2);
                }
                // Each next pixel borders a known pixel of the current ring, so c is at least 1;
                // the original alpha is kept.
                col[k] = rgb(px[next[k]] >>> 24, r / c, g / c, b / c);
            }
            // Colours are written only after the whole ring is averaged, so pixels of one ring
            // never feed each other and scan order does not change the result.
            for (int k = 0; k < nlen; k++) { px[next[k]] = col[k]; known[next[k]] = true; }
            // Swapping reuses the two arrays; the loop ends once a ring finds no new neighbours.
            int[] t = ring; ring = next; next = t; len = nlen;
        }
        return img(w, h, px);
    }

    /** The mask grown by r pixels (a (2r+1)-square), rows then columns, with running counts. */
    static boolean[] dilate(boolean[] m, int w, int h, int r) {
        boolean[] a = new boolean[m.length], b = new boolean[m.length];
        for (int pass = 0; pass < 2; pass++) {
            // Pass 0 widens rows of m into a, pass 1 widens columns of a into b; together the two
            // 1-D passes give the square.
            boolean[] in = pass == 0 ? m : a, out = pass == 0 ? a : b;
            int lines = pass == 0 ? h : w, len = pass == 0 ? w : h, step = pass == 0 ? 1 : w;
            for (int l = 0; l < lines; l++) {
                int base = pass == 0 ? l * w : l, count = 0;
                // Pre-counts the first r cells, so once the loop adds cell r the window at i=0
                // covers 0..r.
                for (int i = 0; i < Math.min(r, len); i++) if (in[base + i * step]) count++;
                for (int i = 0; i < len; i++) {
                    // The window is [i-r, i+r]: a cell enters at the right edge and leaves at the
                    // left. With r=2 a set cell at 5 marks cells 3 to 7.
                    if (i + r < len && in[base + (i + r) * step]) count++;
                    if (i - r - 1 >= 0 && in[base + (i - r - 1) * step]) count--;
                    out[base + i * step] = count > 0;
                }
            }
        }
        return b;
    }

    static BufferedImage scale(BufferedImage src, int w, int h, boolean bicubic) {
        // Sizes below 1 become 1.
        BufferedImage out = new BufferedImage(Math.max(1, w), Math.max(1, h), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, bicubic ? RenderingHints.VALUE_INTERPOLATION_BICUBIC : RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, out.getWidth(), out.getHeight(), null);
        return out;
    }

    /** Unsharp mask: each pixel pushed away from its 3x3 mean by amount. */
    static BufferedImage sharpen(BufferedImage src, float amount) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = px(src), out = new int[w * h];
        for (int i = 0; i < in.length; i++) {
            float[] mean = new float[3];
            for (int d = 0; d < 9; d++) {
                // Coordinates are clamped to the image, so edge pixels reuse their border
                // neighbours in the mean.
                int x = Math.min(w - 1, Math.max(0, i % w + d % 3 - 1)), y = Math.min(h - 1, Math.max(0, i / w + d / 3 - 1));
                for (int k = 0; k < 3; k++) mean[k] += ch(in[y * w + x], k) / 9f;
            }
            int p = in[i];
            // Example with amount 1: channel 100 with mean 80 becomes 120, then clamped to 0..255;
            // alpha is kept.
            out[i] = rgb(p >>> 24, ch(p, 0) + amount * (ch(p, 0) - mean[0]), ch(p, 1) + amount * (ch(p, 1) - mean[1]),
                    ch(p, 2) + amount * (ch(p, 2) - mean[2]));
        }
        return img(w, h, out);
    }

    /** A crossfade from a to b (fitted into max x max, even sides) as a Motion-JPEG MP4. */
    static byte[] crossfadeMp4(BufferedImage a, BufferedImage b, int frames, int fps, int max) {
        // Fits b's longer side into max without enlarging: 2048x1024 with max 512 gives k=0.25, so
        // 512x256.
        float k = Math.min(1f, max / (float) Math.max(b.getWidth(), b.getHeight()));
        // & ~1 clears the lowest bit, so 513 becomes 512; each side is at least 2.
        int w = Math.max(2, Math.round(b.getWidth() * k) & ~1), h = Math.max(2, Math.round(b.getHeight() * k) & ~1);
        // a is stretched to b's fitted size, so frames line up pixel for pixel.
        int[] pa = px(scale(a, w, h, false)), pb = px(scale(b, w, h, false)), fr = new int[w * h];
        List<byte[]> jpegs = new ArrayList<>();
        BufferedImage rgb = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB); // JPEG frames carry no alpha
        for (int f = 0; f < frames; f++) {
            // Frame f blends by f/(frames-1): the first frame is a, the last is b.
            for (int i = 0; i < fr.length; i++) fr[i] = mix(pa[i] | 0xff000000, pb[i], f / (frames - 1f));
            rgb.setRGB(0, 0, w, h, fr, 0, w);
            jpegs.add(encode(rgb, "jpg"));
        }
        return mp4(jpegs, w, h, fps);
    }

    /** ftyp + mdat + moov with one 'jpeg' video track: every frame one sample, all in one chunk. */
    static byte[] mp4(List<byte[]> frames, int w, int h, int fps) {
        // Whole milliseconds, truncated: 30 frames at 15 fps gives 2000.
        int n = frames.size(), durMs = n * 1000 / fps;
        byte[] ftyp = box("ftyp", "isom".getBytes(), i32(512), "isomiso2mp41".getBytes());
        byte[] matrix = i32(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000), sizes = new byte[4 * n];
        // Per-sample sizes for stsz, 4 bytes each in frame order.
        for (int i = 0; i < n; i++) System.arraycopy(i32(frames.get(i).length), 0, sizes, 4 * i, 4);
        byte[] entry = box("jpeg", new byte[6], i16(1), new byte[16], i16(w), i16(h), i32(0x480000, 0x480000, 0),
                i16(1), new byte[32], i16(24), i16(-1));
        // stts has one run of n samples, each lasting 1 tick of the timescale fps set in mdhd, so
        // each frame shows for 1/fps s; stsc puts all n samples in chunk 1; stsz size 0 selects
        // the per-sample table; stco points at ftyp's length plus the 8-byte mdat header, where
        // the first JPEG starts.
        byte[] stbl = box("stbl", box("stsd", i32(0, 1), entry), box("stts", i32(0, 1, n, 1)),
                box("stsc", i32(0, 1, 1, n, 1)), box("stsz", i32(0, 0, n), sizes), box("stco", i32(0, 1, ftyp.length + 8)));
        byte[] minf = box("minf", box("vmhd", i32(1, 0, 0)), box("dinf", box("dref", i32(0, 1), box("url ", i32(1)))), stbl);
        byte[] mdia = box("mdia", box("mdhd", i32(0, 0, 0, fps, n), i16(0x55c4), i16(0)),
                box("hdlr", i32(0, 0), "vide".getBytes(), new byte[12], "VideoHandler\0".getBytes()), minf);
        // tkhd width and height are 16.16 fixed point, hence the shift by 16.
        byte[] tkhd = box("tkhd", i32(3, 0, 0, 1, 0, durMs, 0, 0, 0, 0), matrix, i32(w << 16, h << 16));
        // mvhd uses timescale 1000, so its duration is durMs.
        byte[] moov = box("moov", box("mvhd", i32(0, 0, 0, 1000, durMs, 0x10000), i16(0x100), new byte[10], matrix,
                new byte[24], i32(2)), box("trak", tkhd, mdia));
        byte[][] all = new byte[n + 3][];
        all[0] = ftyp;
        // The mdat size counts its 8-byte header plus all frame bytes; frames follow in order,
        // matching the stco offset and stsz sizes.
        all[1] = i32(frames.stream().mapToInt(f -> f.length).sum() + 8, 0x6d646174); // mdat header
        for (int i = 0; i < n; i++) all[i + 2] = frames.get(i);
        all[n + 2] = moov;
        return cat(all);
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = cat(parts);
        // The size field includes the 8-byte header: a 12-byte body gives 20.
        return cat(i32(body.length + 8), type.getBytes(), body);
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    private static byte[] i32(int... v) {
        ByteBuffer b = ByteBuffer.allocate(4 * v.length);
        // ByteBuffer writes big-endian by default, the byte order MP4 boxes use.
        for (int x : v) b.putInt(x);
        return b.array();
    }

    /**
     * Low 16 bits, big-endian: -1 gives ff ff.
     */
    private static byte[] i16(int v) { return new byte[] {(byte) (v >> 8), (byte) v}; }
}
