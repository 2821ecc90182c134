// Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in a method signature,
// and SDK 35 lacks it, so WallpaperManager fails to load; this empty class only lets it load.
package android.app.wallpaper;

/**
 * Needs no members; only the class name must resolve.
 */
public final class WallpaperDescription {
}
