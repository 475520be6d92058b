// Stand-in for the SVGAPlayer library (com.opensource.svgaplayer): reads an SVGA 2.x file (zlib-compressed protobuf movie) or a zip holding movie.binary and its pictures; anything else is reported as an error.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told about the audio files of a movie; this stand-in plays no audio. */
    public interface PlayCallback {
    }

    /** Fetches and decodes url in the background; the completion is called on the main thread. */
    public void parse(final URL url, final ParseCompletion callback) {
        // Nothing is cached here, whereas the real parser keeps downloaded files in a cache keyed
        // by the URL.
        decode(() -> {
            try (InputStream in = url.openStream()) {
                return readAll(in);
            }
        }, callback);
    }

    /**
     * playCallback is ignored; the real library hands it the movie's audio files.
     */
    public void decodeFromAssets(final String name, final ParseCompletion callback, PlayCallback playCallback) {
        decode(() -> {
            try (InputStream in = mContext.getAssets().open(name)) {
                return readAll(in);
            }
        }, callback);
    }

    private interface Source {
        byte[] read() throws IOException;
    }

    private void decode(final Source source, final ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            SVGAVideoEntity entity = null;
            try {
                entity = decodeBytes(source.read());
            } catch (Exception e) {
                e.printStackTrace();
            }
            final SVGAVideoEntity result = entity;
            mMain.post(() -> {
                if (callback == null) return;
                if (result != null) callback.onComplete(result);
                else callback.onError();
            });
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static SVGAVideoEntity decodeBytes(byte[] data) throws Exception {
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            byte[] movie = null;
            Map<String, Bitmap> files = new HashMap<>();
            try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(data))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    String name = entry.getName();
                    byte[] bytes = readAll(zip);
                    if (name.equals("movie.binary")) {
                        movie = bytes;
                    } else if (name.endsWith(".png")) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bitmap != null) files.put(name.substring(0, name.length() - 4), bitmap);
                    }
                }
            }
            if (movie == null) throw new IOException("no movie.binary in the zip (a JSON movie.spec is not read)");
            SVGAVideoEntity entity = readMovie(new Proto(movie, 0, movie.length));
            for (Map.Entry<String, Bitmap> e : files.entrySet()) {
                if (!entity.images.containsKey(e.getKey())) entity.images.put(e.getKey(), e.getValue());
            }
            return entity;
        }
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buf);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) throw new IOException("truncated SVGA data");
            out.write(buf, 0, n);
        }
        inflater.end();
        byte[] movie = out.toByteArray();
        return readMovie(new Proto(movie, 0, movie.length));
    }

    /** MovieEntity: 2 params, 3 images (map entries: 1 key, 2 bytes), 4 sprites. */
    private static SVGAVideoEntity readMovie(Proto p) throws IOException {
        SVGAVideoEntity e = new SVGAVideoEntity();
        while (p.more()) {
            int tag = p.tag();
            // The version (field 1) and the audios (field 5) fall to skip here, so no audio data
            // is kept, unlike the real parser.
            switch (tag >>> 3) {
                case 2: {
                    Proto m = p.message();
                    while (m.more()) {
                        int t = m.tag();
                        switch (t >>> 3) {
                            case 1: e.viewBoxWidth = m.float32(); break;
                            case 2: e.viewBoxHeight = m.float32(); break;
                            case 3: e.fps = (int) m.varint(); break;
                            case 4: e.frames = (int) m.varint(); break;
                            default: m.skip(t);
                        }
                    }
                    break;
                }
                case 3: {
                    Proto m = p.message();
                    String key = null;
                    byte[] bytes = null;
                    while (m.more()) {
                        int t = m.tag();
                        if (t >>> 3 == 1) key = m.string();
                        else if (t >>> 3 == 2) bytes = m.bytes();
                        else m.skip(t);
                    }
                    if (key != null && bytes != null) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bitmap != null) e.images.put(key, bitmap);
                    }
                    break;
                }
                case 4:
                    e.sprites.add(readSprite(p.message()));
                    break;
                default:
                    p.skip(tag);
            }
        }
        if (e.viewBoxWidth <= 0 || e.viewBoxHeight <= 0 || e.frames <= 0) throw new IOException("not an SVGA movie");
        if (e.fps <= 0) e.fps = 20;
        return e;
    }

    /** SpriteEntity: 1 imageKey, 2 frames (FrameEntity: 1 alpha, 2 layout x/y/width/height, 3 transform a/b/c/d/tx/ty). */
    private static SVGAVideoEntity.Sprite readSprite(Proto p) throws IOException {
        SVGAVideoEntity.Sprite s = new SVGAVideoEntity.Sprite();
        while (p.more()) {
            int tag = p.tag();
            // Field 3, the matteKey, is skipped, so this stub loses the matte masking that the
            // real parser keeps.
            if (tag >>> 3 == 1) {
                s.imageKey = p.string();
            } else if (tag >>> 3 == 2) {
                Proto f = p.message();
                SVGAVideoEntity.Frame frame = new SVGAVideoEntity.Frame();
                while (f.more()) {
                    int t = f.tag();
                    // Fields 4 and 5, the clip path and the vector shapes, are skipped here, where
                    // the real parser reads both.
                    int field = t >>> 3;
                    if (field == 1) {
                        frame.alpha = f.float32();
                    } else if (field == 2 || field == 3) {
                        float[] v = new float[6];
                        Proto m = f.message();
                        while (m.more()) {
                            int mt = m.tag();
                            int i = (mt >>> 3) - 1;
                            if (i >= 0 && i < 6 && (mt & 7) == 5) v[i] = m.float32();
                            else m.skip(mt);
                        }
                        if (field == 2) frame.layout.set(v[0], v[1], v[0] + v[2], v[1] + v[3]);
                        else frame.transform.setValues(new float[]{v[0], v[2], v[4], v[1], v[3], v[5], 0, 0, 1});
                    } else {
                        f.skip(t);
                    }
                }
                s.frames.add(frame);
            } else {
                p.skip(tag);
            }
        }
        return s;
    }

    /** A minimal protobuf wire-format reader over buf[pos, limit). */
    private static class Proto {
        final byte[] buf;
        int pos;
        final int limit;

        Proto(byte[] buf, int pos, int limit) {
            this.buf = buf;
            this.pos = pos;
            this.limit = limit;
        }

        boolean more() {
            return pos < limit;
        }

        int tag() throws IOException {
            return (int) varint();
        }

        long varint() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= limit) throw new IOException("truncated varint");
                byte b = buf[pos++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) return result;
            }
            throw new IOException("bad varint");
        }

        float float32() throws IOException {
            if (pos + 4 > limit) throw new IOException("truncated float");
            int bits = (buf[pos] & 0xff) | (buf[pos + 1] & 0xff) << 8 | (buf[pos + 2] & 0xff) << 16 | (buf[pos + 3] & 0xff) << 24;
            pos += 4;
            return Float.intBitsToFloat(bits);
        }

        Proto message() throws IOException {
            int len = (int) varint();
            if (len < 0 || pos + len > limit) throw new IOException("bad length");
            Proto m = new Proto(buf, pos, pos + len);
            pos += len;
            return m;
        }

        byte[] bytes() throws IOException {
            Proto m = message();
            byte[] out = new byte[m.limit - m.pos];
            System.arraycopy(buf, m.pos, out, 0, out.length);
            return out;
        }

        String string() throws IOException {
            return new String(bytes(), StandardCharsets.UTF_8);
        }

        void skip(int tag) throws IOException {
            switch (tag & 7) {
                case 0: varint(); break;
                case 1: pos += 8; break;
                case 2: message(); break;
                case 5: pos += 4; break;
                default: throw new IOException("bad wire type " + (tag & 7));
            }
            if (pos > limit) throw new IOException("truncated field");
        }
    }
}
