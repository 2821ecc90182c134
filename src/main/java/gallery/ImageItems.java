package gallery;

import java.util.ArrayList;

/**
 * A stateless helper for filling the grid's list.
 */
public final class ImageItems {
    // Appends the wallpaper at this URL to the list.
    public static void add(String url, ArrayList<ImageItem> list) {
        list.add(new ImageItem(url));
    }
}
