/*
 * Robolectric tests of TaskQueue running HierarchyTask, DiffTask and ResetTask. Each test
 * registers views in a fresh ViewTracker, queues tasks sharing one ReportSession, and runs the
 * queue until currentTask is null. What was delivered is read back from log lines under the tag
 * "NativeBridge", each "path method payload", in delivery order.
 */
package report;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import bridge.ViewTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import node.ViewNode;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import session.ReportSession;

import tracking.TrackedView;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {
    private final ReportSession session = new ReportSession();
    private final TaskQueue queue = new TaskQueue();

    @Before
    public void setUp() {
        // A fresh tracker per test keeps views registered by an earlier test from receiving
        // deliveries.
        ViewTracker.instance = new ViewTracker();
    }

    private static ViewNode track(String targetId, long timestamp) {
        // The path is "/" plus the id, which is how each delivered line begins.
        ViewNode node = new ViewNode("/" + targetId, timestamp);
        ViewTracker.instance.views.add(new TrackedView(targetId, node));
        return node;
    }

    private static HashSet<String> targets(String... ids) {
        return new HashSet<>(Arrays.asList(ids));
    }

    // Queues the tasks as a caller does, then runs the queue until it is idle.
    private void run(BaseTask... tasks) throws InterruptedException {
        for (BaseTask task : tasks) {
            task.reportTask = queue;
            queue.pendingTasks.add(task);
        }
        queue.startNext();
        // Waits at most 500 × 5 ms = 2.5 s; the queue is idle once currentTask is null.
        for (int i = 0; i < 500 && queue.currentTask != null; i++) {
            Thread.sleep(5);
            shadowOf(getMainLooper()).idle();
        }
    }

    private static List<String> delivered() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NativeBridge")) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void hierarchyTaskDeliversToTargetedViewsUnchangedSinceItsStart() throws Exception {
        ViewNode target = track("a", 100);
        ViewNode updatedLater = track("b", 300);
        ViewNode alreadySent = track("c", 100);
        alreadySent.state = 3;
        ViewNode notTargeted = track("d", 100);
        // With start time 200: a (changed at 100) is delivered; b changed at 300, after the start,
        // so it is skipped; c already has state 3 and is skipped; d is not targeted.
        run(new HierarchyTask(session, targets("a", "b", "c"), new JSONObject("{\"k\":1}"), 200));
        assertEquals(Arrays.asList("/a setNativeViewHierarchy {\"k\":1}"), delivered());
        assertEquals(3, target.state);
        assertEquals(0, updatedLater.state);
        assertEquals(0, notTargeted.state);
    }

    @Test
    public void diffTaskDeliversOnlyAChangedPayloadUntilReset() throws Exception {
        ViewNode node = track("a", 0);
        String payload = "{\"x\":1,\"y\":{\"z\":[1,2]}}";
        // The second payload has the same content in a different key order, so it equals
        // lastPayload and is not sent; ResetTask clears lastPayload, so the fourth sends again,
        // giving two deliveries and state 2.
        run(new DiffTask(session, targets("a"), new JSONObject(payload), 1),
                new DiffTask(session, targets("a"), new JSONObject("{\"y\":{\"z\":[1,2]},\"x\":1}"), 1),
                new ResetTask(session),
                new DiffTask(session, targets("a"), new JSONObject(payload), 1));
        String call = "/a setNativeViewHierarchy " + payload;
        assertEquals(Arrays.asList(call, call), delivered());
        assertEquals(2, node.state);
    }

    @Test
    public void queuedTasksRunOneAtATimeInOrder() throws Exception {
        track("a", 0);
        // Mixed task types still deliver n=1, 2, 3 in queue order; the DiffTask sends because no
        // earlier DiffTask has set lastPayload.
        run(new HierarchyTask(session, targets("a"), new JSONObject("{\"n\":1}"), 1),
                new DiffTask(session, targets("a"), new JSONObject("{\"n\":2}"), 1),
                new HierarchyTask(session, targets("a"), new JSONObject("{\"n\":3}"), 1));
        assertEquals(Arrays.asList("/a setNativeViewHierarchy {\"n\":1}", "/a setNativeViewHierarchy {\"n\":2}",
                "/a setNativeViewHierarchy {\"n\":3}"), delivered());
        // Both null and empty show the queue fully drained.
        assertNull(queue.currentTask);
        assertTrue(queue.pendingTasks.isEmpty());
    }
}
