/*
 * A task continuation that opens and closes a trace section, ignores its executor and always
 * returns null.
 */
package app.ui;

public final class SurveyRecordTask implements TaskContinuation {
    @Override
    public Object then(TaskExecutor taskExecutor) {
        TraceLogger.begin("SurveyManager@516d.recordAnswer$1L");
        TraceLogger.end("SurveyManager@516d.recordAnswer$1L");
        return null;
    }
}
