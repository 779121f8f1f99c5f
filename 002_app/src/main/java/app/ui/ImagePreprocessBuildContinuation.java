/*
 * Resume state for FileListLoader.build: on resumption it keeps the result and calls build on the
 * stored loader again with itself as continuation, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowImagePreprocessNode$DefaultImagePreprocessInputBuilder", f = "AIGCWorkflowImagePreprocessNode.kt", l = 303, m = "build")
public final class ImagePreprocessBuildContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final FileListLoader loader;

    public ImagePreprocessBuildContinuation(FileListLoader loader, Continuation<? super ImagePreprocessBuildContinuation> continuation) {
        super((Continuation<Object>)continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIGCWorkflowImagePreprocessNode$DefaultImagePreprocessInputBuilder@247a.build$1");
        this.result = obj;
        // Setting label's sign bit is the coroutine convention that marks this object as a
        // resumption, not a fresh entry.
        this.label |= Integer.MIN_VALUE;
        Object build = this.loader.build(null, this);
        TraceLogger.endSection("AIGCWorkflowImagePreprocessNode$DefaultImagePreprocessInputBuilder@247a.build$1");
        // Returns either the finished value or the suspension marker.
        return build;
    }
}
