/*
 * Resume state for InboxSkylightStoryDataCenter.initLayeredDiskCachePaged. It holds a disk cache
 * reader and an int across suspension. On resume it calls that method again with itself as the
 * continuation.
 */
package app.ui;

@DebugMetadata(c="com.ss.android.ugc.aweme.base.util.InboxSkylightStoryDataCenter", f="SkylightStoryDataCenter.kt", l= {805, 815, 820, 837}, m= "initLayeredDiskCachePaged")
public final class SkylightPagedDiskCacheContinuation extends ContinuationImpl {
    public Object result;
    public int I$0;
    public SkylightDiskCacheReader L$0;
    public int label;
    public final InboxSkylightStoryDataCenter dataCenter;

    public SkylightPagedDiskCacheContinuation(InboxSkylightStoryDataCenter reflectedClass, Continuation<? super SkylightPagedDiskCacheContinuation> continuation) {
        super((Continuation) continuation);
        this.dataCenter = reflectedClass;
    }

    @Override
    public final Object invokeSuspend(Object result_obj) {
        TraceLogger.begin("InboxSkylightStoryDataCenter@fba4.initLayeredDiskCachePaged$1");
        this.result = result_obj;
        // Setting the top bit of label makes the method continue from its saved label and reader
        // rather than start paging again.
        this.label |= 0x80000000;
        Object ret = this.dataCenter.initLayeredDiskCachePaged(null, 0, this);
        TraceLogger.end("InboxSkylightStoryDataCenter@fba4.initLayeredDiskCachePaged$1");
        return ret;
    }
}
