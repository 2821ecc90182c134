/*
 * Common state for tasks that report a payload to a set of target views, with a start time that
 * DiffTask and HierarchyTask compare against each node's timestamp.
 */
package report;

import java.util.HashSet;

import org.json.JSONObject;

import session.ReportSession;

public abstract class ReportTask extends BaseTask {

    public final HashSet<String> targets;
    public final JSONObject payload;
    public final long startTime;

    public ReportTask(ReportSession session, HashSet<String> targets, JSONObject payload, long startTime) {
        super(session);
        // Copying the set keeps later changes to the caller's set from changing which views this
        // task targets; the payload is kept by reference.
        this.targets = new HashSet<>(targets);
        this.payload = payload;
        this.startTime = startTime;
    }
}
