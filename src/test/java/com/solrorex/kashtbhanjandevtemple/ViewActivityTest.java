/*
 * Tests ViewActivity's set-wallpaper button against a real image load. A loopback HTTP server
 * serves an 8x8 PNG but holds each response until a latch is released, so the first press comes
 * before any bitmap exists and must set nothing; after release the test polls until the image view
 * holds a bitmap, then presses again and expects the wallpaper set.
 */
package com.solrorex.kashtbhanjandevtemple;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewActivityTest {

    @Test
    public void setsTheLoadedImageAsWallpaperAndNothingBeforeItLoads() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // The image is served only once the test lets it go, so the first press sees no bitmap.
        CountDownLatch served = new CountDownLatch(1);
        // Port 0 lets the system pick a free port; backlog 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wallpaper.png", exchange -> {
            try {
                // Capped at ten seconds so the handler thread cannot block forever if the test
                // fails before releasing it.
                served.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
            // The body length is sent up front, so the client reads exactly the PNG's bytes.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/wallpaper.png";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewActivity.class).putExtra("images", url);
            ViewActivity activity = Robolectric.buildActivity(ViewActivity.class, intent).setup().get();
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);

            activity.setWallpaperButton.performClick();
            assertEquals("Wallpaper not load yet!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));

            served.countDown();
            // Polls for up to 250 × 20 ms = 5 s; idling the main looper runs the load's
            // main-thread callbacks that put the bitmap in the view.
            for (int i = 0; i < 250 && !(activity.imageView.getDrawable() instanceof BitmapDrawable); i++) {
                Thread.sleep(20);
                shadowOf(getMainLooper()).idle();
            }
            assertTrue(activity.imageView.getDrawable() instanceof BitmapDrawable);
            activity.setWallpaperButton.performClick();
            assertEquals("Set Wallpaper Successfully ", ShadowToast.getTextOfLatestToast());
            assertNotNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        } finally {
            // In finally so the port is released even when an assertion fails.
            server.stop(0);
        }
    }
}
