package stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Images, videos and plain pages for any host: generated, so every URL in the data resolves. */
final class Static {
    private Static() {
    }

    /** A small PNG whose colour follows the path, so different images look different. */
    static Reply image(Req r) {
        int h = (r.host + "/" + r.path).hashCode();
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(64 + (h & 0x7f), 64 + ((h >> 8) & 0x7f), 64 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 32, 32);
        g.setColor(Color.WHITE);
        g.fillOval(8, 8, 16, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }

    /** A few bytes with the MP4 content type (an "ftyp" box header); enough for players to start. */
    static Reply video(Req r) {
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
