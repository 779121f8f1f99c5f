/*
 * Continuation frame for the suspend updateCampus call. It saves a pending value and campus data
 * across suspensions and, on resume, stores the result and calls updateCampus again with itself so
 * the state machine continues at label. Trace begin and end calls bracket every resumption, and
 * the method's outcome is returned as is.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.datasource.LoadableAutoBackupCampusService;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.school.datasource.LoadableAutoBackupCampusService", f = "LoadableAutoBackupCampusService.kt", l = {212, 214, 215, 219, 222}, m = "updateCampus")
public final class UpdateCampusContinuation extends ContinuationImpl {
    // Kept across suspension points for the resumed call.
    public Object pending;
    // Campus data held between the suspending steps of the update.
    public CampusInfo campusInfo;
    public Object result;
    public int label;
    public final LoadableAutoBackupCampusService service;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LoadableAutoBackupCampusService@ea34.updateCampus$1");
        // The resumed value or failure for updateCampus to read.
        this.result = obj;
        // Sign bit marks the frame as resumed for the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are placeholders; the resumed call reads its state from this frame.
        Object outcome = this.service.updateCampus(null, null, this);
        TraceLogger.end("LoadableAutoBackupCampusService@ea34.updateCampus$1");
        return outcome;
    }

    public UpdateCampusContinuation(LoadableAutoBackupCampusService iSchoolService, Continuation<? super UpdateCampusContinuation> continuation) {
        super((Continuation) continuation);
        this.service = iSchoolService;
    }
}
