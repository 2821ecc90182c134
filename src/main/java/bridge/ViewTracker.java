package bridge;

import java.util.ArrayList;

import tracking.TrackedView;

/**
 * The views that report tasks deliver to; the caller sets instance, and tasks skip delivery while
 * it is null.
 */
public class ViewTracker {
    /**
     * The caller sets this; tasks skip delivery while it is null.
     */
    public static ViewTracker instance;

    /**
     * Callers add to this list directly. Nothing here removes entries or checks for duplicate ids.
     */
    public final ArrayList<TrackedView> views = new ArrayList<>();
}
