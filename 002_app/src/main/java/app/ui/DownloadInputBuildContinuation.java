/*
 * Keeps the suspended state of the download node's input build, which calls loadResultUrls on
 * ResultUrlListLoader. It re-enters that call when the coroutine resumes.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowDownloadNode$inputBuilder$1", f = "AIGCWorkflowDownloadNode.kt", l = {237}, m = "build")
public final class DownloadInputBuildContinuation extends ContinuationImpl {
    public int label;
    public final ResultUrlListLoader loader;
    public Object result;

    public DownloadInputBuildContinuation(ResultUrlListLoader resultUrlListLoader, Continuation continuation) {
        super(continuation);
        this.loader = resultUrlListLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.enter("AIGCWorkflowDownloadNode@bb4b.inputBuilder$1$build$1");
        this.result = obj;
        // high bit marks a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation back lets loadResultUrls recognise the resumed call from the
        // flagged label. It then continues with the stored result instead of starting over.
        Object outcome = this.loader.loadResultUrls(null, this);
        MethodTrace.exit("AIGCWorkflowDownloadNode@bb4b.inputBuilder$1$build$1");
        return outcome;
    }
}
