/*
 * Resume state for CreateTaskBodyBuilder.buildTaskBody: on resumption it saves the result and
 * calls buildTaskBody on the owning builder again with itself as continuation, inside a trace
 * section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.graph.nodes.node.DefaultI2VCreateBodyInputBuilder", f = "AIGCLegacyWorkflowServerNode.kt", l = {241, 245, 249, 253, 257, 261, 265, 269, 273, 277}, m = "build")
public final class I2VCreateBodyBuildContinuation extends ContinuationImpl {

    // L$0 to L$8 are slots for values kept across suspension points; nothing in this class reads
    // or writes them.
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object result;
    public int label;
    // Builder whose buildTaskBody is re-entered on resumption.
    public final CreateTaskBodyBuilder owner;

    public I2VCreateBodyBuildContinuation(CreateTaskBodyBuilder builder, Continuation<? super I2VCreateBodyBuildContinuation> continuation) {
        super((Continuation<Object>)continuation);
        this.owner = builder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("DefaultI2VCreateBodyInputBuilder@51e7.build$1");
        this.result = obj;
        // Sign bit on label marks a resumption, per the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object buildTaskBody = owner.buildTaskBody(null, this);
        TraceLogger.endSection("DefaultI2VCreateBodyInputBuilder@51e7.build$1");
        return buildTaskBody;
    }
}
