/*
 * Resume frame for GroupShotManager.removeUserPhotos. When resumed, invokeSuspend records the
 * delivered value, sets the resuming flag in label and calls removeUserPhotos again with this
 * frame as its continuation. Whatever that call returns goes straight back to the code that
 * resumed the frame. A trace section named after the method surrounds the call.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.service.IMAIGroupShotService", f = "IMAIGroupShotService.kt", l = {244}, m = "removeUserPhotos")
public final class GroupShotRemoveUserPhotosContinuation extends ContinuationFrame {

    // Holds the value delivered on resume. It is written before the call so it is already set when
    // removeUserPhotos receives this frame.
    public Object result;
    public int label;
    // The manager whose removeUserPhotos is re-entered. It is set once in the constructor.
    public final GroupShotManager service;

    public GroupShotRemoveUserPhotosContinuation(GroupShotManager groupShotManager, CoroutineContinuation<? super GroupShotRemoveUserPhotosContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.service = groupShotManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("IMAIGroupShotService@20f6.removeUserPhotos$1");
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object removeUserPhotos = this.service.removeUserPhotos(null, this);
        TraceLogger.endSection("IMAIGroupShotService@20f6.removeUserPhotos$1");
        return removeUserPhotos;
    }
}
