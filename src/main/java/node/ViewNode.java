package node;

/**
 * A view as the native side knows it: its path, when it last changed, and what was last sent to
 * it (2 after a diff, 3 after a full hierarchy).
 */
public class ViewNode {
    private final String path;
    public long timestamp;
    /**
     * Starts at 0, since int fields default to 0, until a task sends something.
     */
    public int state;

    public ViewNode(String path, long timestamp) {
        this.path = path;
        this.timestamp = timestamp;
    }

    public String getPath() {
        return path;
    }
}
