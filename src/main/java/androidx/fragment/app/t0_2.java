package androidx.fragment.app;

import gallery.ImageItem;

import java.util.ArrayList;

public final class t0_2 {
    // Appends the wallpaper at this URL to the list.
    public static void k(String url, ArrayList list) {
        list.add(new ImageItem(url));
    }
}
