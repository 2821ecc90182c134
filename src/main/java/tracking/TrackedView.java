package tracking;

import node.ViewNode;

/**
 * A view that tasks reach through the id they target.
 */
public class TrackedView {
    /**
     * Compared with the ids a task targets; nothing here keeps ids unique.
     */
    public final String targetId;
    public final ViewNode viewNode;

    public TrackedView(String targetId, ViewNode viewNode) {
        this.targetId = targetId;
        this.viewNode = viewNode;
    }
}
