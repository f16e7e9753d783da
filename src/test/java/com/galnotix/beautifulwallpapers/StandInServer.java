package com.galnotix.beautifulwallpapers;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import stubs.StubServer;

/**
 * Runs the stand-in server of stubs/ once for all tests, on port 80 under the host names of
 * stubs/hosts, and writes the files a test hands it.
 */
public final class StandInServer {
    private static Path root;

    public static synchronized void start() throws IOException {
        if (root == null) {
            root = Files.createTempDirectory("stand-in");
            StubServer.start(root);
        }
    }

    /** Serves a solid image of that colour at the URL. */
    public static void image(String url, Color color) throws IOException {
        BufferedImage image = new BufferedImage(48, 80, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, url.endsWith(".png") ? "png" : "jpg", out);
        write(url, out.toByteArray());
    }

    /** Serves the text at the URL; a URL ending in "/index" serves its folder. */
    public static void text(String url, String body) throws IOException {
        write(url, body.getBytes(StandardCharsets.UTF_8));
    }

    public static void remove(String url) throws IOException {
        Files.deleteIfExists(file(url));
    }

    private static void write(String url, byte[] data) throws IOException {
        start();
        Path file = file(url);
        Files.createDirectories(file.getParent());
        Files.write(file, data);
    }

    private static Path file(String url) {
        URI uri = URI.create(url.replace(" ", "%20"));
        return root.resolve(uri.getHost()).resolve(uri.getPath().substring(1)).normalize();
    }
}
