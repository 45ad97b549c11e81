// Stand-in for the app's API back end (see ApiServer): draws the pictures its answers point at
// (place photos, avatars, app images) and the precipitation map tiles.
package com.teldetro.apiserver;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

final class Pictures {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private Pictures() {
    }

    /** A sky gradient with a sun, its colours taken from the seed. */
    static byte[] picture(String seed, int width, int height, String format) throws IOException {
        int h = seed.hashCode();
        Color top = Color.getHSBColor(((h & 0xff) / 255f) * 0.3f + 0.5f, 0.6f, 0.55f);
        Color bottom = Color.getHSBColor((((h >> 8) & 0xff) / 255f) * 0.15f + 0.05f, 0.5f, 0.95f);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setPaint(new GradientPaint(0, 0, top, 0, height, bottom));
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(255, 240, 200));
        int r = Math.min(width, height) / 6;
        g.fillOval(width / 2 + ((h >> 16) & 0x3f) - r, height / 3 - r, 2 * r, 2 * r);
        g.dispose();
        return encode(image, format);
    }

    /**
     * A 256-pixel web-mercator tile: blue where rain is likely, from the rain chances of the places
     * near each point (inverse-distance weighted, fading out over about ten degrees).
     */
    static byte[] rainTile(int zoom, long x, long y, List<double[]> places) throws IOException {
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
        double size = 256 * Math.pow(2, zoom);
        for (int by = 0; by < 256; by += 16) {
            for (int bx = 0; bx < 256; bx += 16) {
                double lon = (x * 256 + bx + 8) / size * 360 - 180;
                double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (y * 256 + by + 8) / size))));
                double sum = 0, weights = 0, nearest = Double.MAX_VALUE;
                for (double[] p : places) {
                    double d2 = (p[0] - lat) * (p[0] - lat) + (p[1] - lon) * (p[1] - lon);
                    nearest = Math.min(nearest, d2);
                    sum += p[2] / (d2 + 0.01);
                    weights += 1 / (d2 + 0.01);
                }
                int alpha = (int) (2.2 * sum / weights * Math.exp(-Math.sqrt(nearest) / 10));
                int argb = (alpha << 24) | (40 << 16) | (90 << 8) | 255;
                for (int py = by; py < by + 16; py++) {
                    for (int px = bx; px < bx + 16; px++) {
                        image.setRGB(px, py, argb);
                    }
                }
            }
        }
        return encode(image, "png");
    }

    private static byte[] encode(BufferedImage image, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }
}
