/*
 * Resume state for PreprocessedFileListLoader.loadFileList: on resumption it saves the result and
 * calls loadFileList on the stored loader again with itself as continuation, inside a trace
 * section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowUploadNode$inputBuilder$1", f = "AIGCWorkflowUploadNode.kt", l = {497, 501}, m = "build")
public final class UploadNodeBuildContinuation extends ContinuationImpl {

    // Slot for a value kept across suspensions; unused within this class.
    public Object L$0;
    public Object result;
    public int label;
    public final PreprocessedFileListLoader owner;

    public UploadNodeBuildContinuation(PreprocessedFileListLoader loader, Continuation continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIGCWorkflowUploadNode@a90a.inputBuilder$1$build$1");
        this.result = obj;
        // Sign bit on label marks a resumption per the coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object loadFileList = owner.loadFileList(null, this);
        TraceLogger.endSection("AIGCWorkflowUploadNode@a90a.inputBuilder$1$build$1");
        return loadFileList;
    }
}
