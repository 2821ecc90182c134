/*
 * Pushes a hierarchy payload to the tracked views in the target set without comparing it to the
 * session's last payload, unlike DiffTask. The JSON is turned into a string on the worker thread
 * and delivered on the main thread.
 */
package report;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import session.ReportSession;

import tracking.TrackedView;

import bridge.NativeBridge;

import bridge.ViewTracker;

import node.ViewNode;

public final class HierarchyTask extends ReportTask {

    public HierarchyTask(ReportSession session, HashSet<String> targets, JSONObject payload, long startTime) {
        super(session, targets, payload, startTime);
    }


    @Override
    public final String doInBackground(Object[] args) {
        return payload.toString();
    }

    @Override
    public void onPostExecute(String receipt) {
        ViewTracker tracker = ViewTracker.instance;
        if (tracker != null) {
            for (TrackedView view : Collections.unmodifiableCollection(tracker.views))
                if (targets.contains(view.targetId)) {
                    ViewNode viewNode = view.viewNode;
                    // State 3 both marks and guards: a node already at 3 is not sent the payload
                    // again, and nodes stamped after startTime are skipped.
                    if (startTime >= viewNode.timestamp && viewNode.state != 3) {
                        viewNode.state = 3;
                        NativeBridge.instance.callNative(viewNode.getPath(), "setNativeViewHierarchy", receipt);
                    }
                }
        }

        super.onPostExecute(receipt);
    }
}
