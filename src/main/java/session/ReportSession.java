package session;

import org.json.JSONObject;

import report.BaseTask;

/**
 * State shared by the report tasks of one caller.
 */
public class ReportSession implements BaseTask.TaskHost {
    // The payload that a DiffTask last sent; null before the first and after a ResetTask.
    public JSONObject lastPayload;
}
