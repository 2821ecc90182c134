/*
 * Clears the session's last payload on the queue's worker, so DiffTask no longer has the previous
 * baseline to compare against.
 */
package report;

import session.ReportSession;

public final class ResetTask extends BaseTask {

    public ResetTask(TaskHost host) {
        super(host);
    }

    @Override
    public final String doInBackground(Object[] args) {
        ((ReportSession) host).lastPayload = null;
        return null;
    }
}
