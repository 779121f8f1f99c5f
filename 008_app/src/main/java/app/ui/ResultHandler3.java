/*
 * Routes a pipeline result to the load callback. Success reports Unit. A failure is first offered
 * to the shared error handler; if that does not take it, the mapped error info is stored on the
 * session and the callback gets a failure with code -1.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultHandler3 extends LambdaBase implements Function1<PipelineResult, Unit> {
    public final LoadResultCallback tracker;
    public final AigcSessionWrapper $session;
    public final PipelineTask eventSource;

    public ResultHandler3(ResponseSink responseSink, AigcSessionWrapper aigcSessionWrapper, PipelineTask pipelineTask) {
        super(1);
        this.tracker = responseSink;
        this.$session = aigcSessionWrapper;
        this.eventSource = pipelineTask;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(PipelineResult pipelineResult) {
        if (pipelineResult instanceof PipelineSuccess) {
            this.tracker.onSuccess(Unit.INSTANCE, false);
        } else {
            if (!(pipelineResult instanceof PipelineFailure)) {
                // A result that is neither success nor failure raises an error, so any new result
                // subtype needs its own branch here.
                throw new NoWhenBranchError();
            }
            PipelineError error = ((PipelineFailure) pipelineResult).error;
            if (!PipelineErrorHandler.handle(error, this.$session.session, this.tracker, this.eventSource.taskContext)) {
                this.$session.session.errorInfo = PipelineErrorMapper.map(error);
                this.tracker.onFailure(-1, error);
            }
        }
        return Unit.INSTANCE;
    }
}
