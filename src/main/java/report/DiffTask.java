/*
 * Sends a view-hierarchy payload to native views only when it differs from the last payload the
 * session recorded. The comparison and the update of the session's lastPayload run in
 * doInBackground on the queue's worker thread; onPostExecute then runs on the main thread and
 * pushes the string to each tracked view in the target set that is not newer than the task.
 */
package report;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import util.JsonUtils;

import session.ReportSession;

import tracking.TrackedView;

import bridge.NativeBridge;

import bridge.ViewTracker;

import node.ViewNode;

public final class DiffTask extends ReportTask {


    public DiffTask(ReportSession session, HashSet<String> targets, JSONObject payload, long startTime) {
        super(session, targets, payload, startTime);
    }


    // only reports a payload that differs from the last one sent
    @Override
    public final String doInBackground(Object[] args) {
        String receipt = null;

        ReportSession session = ((ReportSession) host);
        JSONObject savedPayload = session.lastPayload;
        // An equal payload leaves receipt null, which onPostExecute treats as nothing to send; a
        // differing one becomes the new baseline, so sending the same payload again is skipped.
        if (!JsonUtils.areEqual(payload, savedPayload)) {
            session.lastPayload = payload;
            receipt = payload.toString();
        }

        return receipt;
    }

    @Override
    public void onPostExecute(String receipt) {
        if (!TextUtils.isEmpty(receipt)) {
            ViewTracker tracker = ViewTracker.instance;
            if (tracker != null) {
                for (TrackedView view : Collections.unmodifiableCollection(tracker.views))
                    if (targets.contains(view.targetId)) {
                        ViewNode viewNode = view.viewNode;
                        // Nodes stamped after this task started are skipped: with startTime 100, a
                        // node with timestamp 90 or 100 is updated, one with 120 is not.
                        if (startTime >= viewNode.timestamp) {
                            viewNode.state = 2;
                            NativeBridge.instance.callNative(viewNode.getPath(), "setNativeViewHierarchy", receipt);
                        }
                    }
            }
        }

        // Calling super last frees the queue for its next task even when nothing was sent.
        super.onPostExecute(receipt);
    }
}
