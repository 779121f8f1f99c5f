/*
 * Continuation frame for the suspend updateSchoolInfo call. It keeps only the result and label; on
 * resume it stores the result and re-enters updateSchoolInfo with itself so execution continues
 * after the suspension point. Trace begin and end calls wrap each resumption, and whatever the
 * method returns is passed back.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.datasource.LoadableAutoBackupCampusService;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.school.datasource.LoadableAutoBackupCampusService", f = "LoadableAutoBackupCampusService.kt", l = {255}, m = "updateSchoolInfo")
public final class UpdateSchoolInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoadableAutoBackupCampusService service;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LoadableAutoBackupCampusService@ea34.updateSchoolInfo$1");
        // Holds the resumed value or failure for the service method to inspect.
        this.result = obj;
        // Sign bit marks the frame as resumed for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The 0 and null arguments are placeholders; real state comes from this frame.
        Object outcome = this.service.updateSchoolInfo(0, null, null, null, null, this);
        TraceLogger.end("LoadableAutoBackupCampusService@ea34.updateSchoolInfo$1");
        return outcome;
    }

    public UpdateSchoolInfoContinuation(LoadableAutoBackupCampusService iSchoolService, Continuation<? super UpdateSchoolInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.service = iSchoolService;
    }
}
