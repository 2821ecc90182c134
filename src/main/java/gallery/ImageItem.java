package gallery;

/**
 * One wallpaper of the grid, by its URL.
 */
public class ImageItem {
    /**
     * It is passed to Glide and ViewActivity unchecked, so null is not rejected.
     */
    public final String url;

    public ImageItem(String url) {
        this.url = url;
    }
}
