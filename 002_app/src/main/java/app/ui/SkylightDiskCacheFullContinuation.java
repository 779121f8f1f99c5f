/*
 * Resume state for InboxSkylightStoryDataCenter.initLayeredDiskCacheFull. On resume it stores the
 * resumed value, marks label as resuming and calls that method again with itself, returning its
 * result.
 */
package app.ui;

@DebugMetadata(c="com.ss.android.ugc.aweme.base.util.InboxSkylightStoryDataCenter", f="SkylightStoryDataCenter.kt", l= 787, m= "initLayeredDiskCacheFull")
public final class SkylightDiskCacheFullContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final InboxSkylightStoryDataCenter dataCenter;

    public SkylightDiskCacheFullContinuation(InboxSkylightStoryDataCenter reflectedClass, Continuation<? super SkylightDiskCacheFullContinuation> continuation) {
        super((Continuation) continuation);
        this.dataCenter = reflectedClass;
    }

    @Override
    public final Object invokeSuspend(Object result_obj) {
        TraceLogger.begin("InboxSkylightStoryDataCenter@fba4.initLayeredDiskCacheFull$1");
        this.result = result_obj;
        // Setting the top bit of label makes initLayeredDiskCacheFull continue from its saved
        // label, not start a new call.
        this.label |= 0x80000000;
        Object ret = this.dataCenter.initLayeredDiskCacheFull(null, this);
        TraceLogger.end("InboxSkylightStoryDataCenter@fba4.initLayeredDiskCacheFull$1");
        return ret;
    }
}
