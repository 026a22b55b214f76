// Stand-in for the app's remote APIs (stub server): pictures, pages and videos of any host.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Images, videos and plain pages for any host: generated, so every URL in the data resolves. */
final class Static {
    private Static() {
    }

    /** A small 32x32 PNG: a white dot on a colour that follows the path, so images differ. */
    static Reply image(Req r) {
        int h = (r.host + "/" + r.path).hashCode();
        int size = 32;
        byte[] raw = new byte[size * (1 + size * 3)];
        int i = 0;
        for (int y = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                boolean dot = (x - 15.5) * (x - 15.5) + (y - 15.5) * (y - 15.5) < 64;
                raw[i++] = (byte) (dot ? 255 : 64 + (h & 0x7f));
                raw[i++] = (byte) (dot ? 255 : 64 + ((h >> 8) & 0x7f));
                raw[i++] = (byte) (dot ? 255 : 64 + ((h >> 16) & 0x7f));
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return new Reply(200, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** A few bytes with the MP4 content type (an "ftyp" box header); enough for players to start. */
    static Reply video(Req r) {
        // The body holds only the 24-byte ftyp box, with no moov or mdat box, so unlike a real MP4
        // file it carries no playable media.
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        return new Reply(200, "video/mp4", ftyp);
    }

    /** A page naming its own address, for article links of hosts that have no handler. */
    static Reply page(Req r) {
        String url = "http://" + r.host + "/" + r.path;
        return Reply.html(200, r.path.substring(r.path.lastIndexOf('/') + 1),
                "<p>" + Data.escapeHtml(url) + "</p><p>这是 " + Data.escapeHtml(r.host) + " 上的页面。</p>");
    }
}
