/*
 * Runs BaseTask instances one at a time, in the order they were queued. startNext takes the head
 * of pendingTasks and runs it on a single-thread executor; for tasks whose reportTask points at
 * this queue, BaseTask.onPostExecute clears currentTask and calls startNext again, so the chain
 * continues until the deque is empty.
 */
package report;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskQueue implements BaseTask.QueueCallback {

    public final ArrayDeque<BaseTask> pendingTasks = new ArrayDeque<>();

    public final ThreadPoolExecutor executor;

    public BaseTask currentTask = null;


    public TaskQueue() {
        super();
        // One core thread, one maximum thread and an unbounded queue mean at most one task body
        // runs at a time.
        executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }


    public final void startNext() {
        // An empty deque gives null, which leaves the queue idle until startNext is called again.
        currentTask = pendingTasks.poll();
        if (currentTask != null)
            currentTask.executeOnExecutor(executor);
    }
}
