/*
 * Continuation frame for the campus service's suspend deleteCampus call. It keeps one pending
 * local across suspension and, on resume, stores the result and calls deleteCampus again with
 * itself so execution continues from the saved label. Trace begin and end calls wrap each
 * resumption.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.datasource.LoadableAutoBackupCampusService;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.school.datasource.LoadableAutoBackupCampusService", f = "LoadableAutoBackupCampusService.kt", l = {231, 234, 235}, m = "deleteCampus")
public final class DeleteCampusContinuation extends ContinuationImpl {
    // Carried across suspension points for the resumed call to use.
    public Object pending;
    public Object result;
    public int label;
    public final LoadableAutoBackupCampusService service;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LoadableAutoBackupCampusService@ea34.deleteCampus$1");
        // Holds the resumed value or failure for deleteCampus to inspect.
        this.result = obj;
        // Sign bit marks the frame as resumed for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The null argument is a placeholder; state comes from this frame.
        Object outcome = this.service.deleteCampus(null, this);
        TraceLogger.end("LoadableAutoBackupCampusService@ea34.deleteCampus$1");
        return outcome;
    }

    public DeleteCampusContinuation(LoadableAutoBackupCampusService iSchoolService, Continuation<? super DeleteCampusContinuation> continuation) {
        super((Continuation) continuation);
        this.service = iSchoolService;
    }
}
