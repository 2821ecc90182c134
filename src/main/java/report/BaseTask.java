/*
 * Base for background tasks that run through a TaskQueue one at a time: each task holds the host
 * it works on and, once finished, frees the queue so the next task can start.
 */
package report;

import android.os.AsyncTask;

public abstract class BaseTask extends AsyncTask<Object, Void, String> {

    public QueueCallback reportTask;
    public final TaskHost host;


    public BaseTask(TaskHost session) {
        super();
        this.host = session;
    }

    // frees the owning queue and lets it start its next task
    @Override
    public void onPostExecute(String receipt) {
        QueueCallback queue = reportTask;
        if (queue != null) {
            // The callback is cast to TaskQueue; clearing currentTask before startNext lets the
            // next pending task take its place, and a null callback leaves the queue untouched.
            TaskQueue taskQueue = (TaskQueue) queue;
            taskQueue.currentTask = null;
            taskQueue.startNext();
        }
    }

    public interface TaskHost {}
    public interface QueueCallback {}
}
