/*
 * Resume state for InboxSkylightStoryDataCenter.initLayeredDiskCache, which keeps one long across
 * suspension. On resume it stores the resumed value and calls that method again with itself.
 */
package app.ui;

@DebugMetadata(c="com.ss.android.ugc.aweme.base.util.InboxSkylightStoryDataCenter", f="SkylightStoryDataCenter.kt", l= {778, 780}, m= "initLayeredDiskCache")
public final class SkylightDiskCacheInitJob extends ContinuationImpl {
    public Object result;
    public long J$0;
    public int label;
    public final InboxSkylightStoryDataCenter dataCenter;

    public SkylightDiskCacheInitJob(InboxSkylightStoryDataCenter reflectedClass, Continuation<? super SkylightDiskCacheInitJob> continuation) {
        super((Continuation) continuation);
        this.dataCenter = reflectedClass;
    }

    @Override
    public final Object invokeSuspend(Object result_obj) {
        TraceLogger.begin("InboxSkylightStoryDataCenter@fba4.initLayeredDiskCache$1");
        this.result = result_obj;
        // The top bit of label tells initLayeredDiskCache this is a resume of the saved call, so
        // it continues from there.
        this.label |= 0x80000000;
        Object ret = this.dataCenter.initLayeredDiskCache(this);
        TraceLogger.end("InboxSkylightStoryDataCenter@fba4.initLayeredDiskCache$1");
        return ret;
    }
}
