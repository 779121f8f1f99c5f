/*
 * Runnable that logs one tfe_compliance_settings_tracking event carrying the status passed to its
 * constructor, wrapped in begin and end trace markers.
 */
package app.ui;

import org.json.JSONObject;

public final class ComplianceSettingsLogTask implements Runnable {
    public final int cmplEncStatus;

    @Override
    public final void run() {
        try {
            TraceMethodProxy.begin("ComplianceSettingsServiceImpl@7e34.logCmplSettings$1");
            try {
                JSONObject cmplEncNullParams = new JSONObject();
                cmplEncNullParams.putOpt("cmpl_enc_status", cmplEncStatus);
                EventLogger2.logEvent("tfe_compliance_settings_tracking", cmplEncNullParams);
            } catch (Throwable th) {
                // Throwables accepted by ExceptionFilter.shouldIgnore are swallowed so the end
                // marker still runs; others propagate and skip it.
                if (!ExceptionFilter.shouldIgnore(th)) {
                    throw th;
                }
            }
            TraceMethodProxy.end("ComplianceSettingsServiceImpl@7e34.logCmplSettings$1");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public ComplianceSettingsLogTask(int i) {
        this.cmplEncStatus = i;
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged and the declared
        // return value is never produced.
        throw (T) thrown;
    }
}
