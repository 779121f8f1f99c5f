/*
 * Builds a coroutine scope for the pipeline from three parts: the job returned by supervisorJob, a
 * CoroutineDispatcher2 backed by the pipeline's executor, and a PipelineExceptionHandler tied to
 * the same pipeline. The job and dispatcher are joined through _03W9.LIZLLL and the handler is
 * added with plus.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PipelineScopeFactory extends LambdaBase implements Function0<_03W0> {
    public final StreamPipeline pipeline;

    public PipelineScopeFactory(StreamPipeline tarsStreamPipelineExecution) {
        super(0);
        this.pipeline = tarsStreamPipelineExecution;
    }

    @Override // kotlin.jvm.functions.Function0
    public _03W0 invoke() {
        StreamPipeline tarsStreamPipelineExecution = this.pipeline;
        CoroutineExceptionHandlerKey key = CoroutineExceptionHandler.Key;
        PipelineExceptionHandler exceptionHandler = new PipelineExceptionHandler(key, tarsStreamPipelineExecution);
        ScopeJob job = AwemeConfig.supervisorJob();
        // Each call makes a fresh dispatcher and handler, but they all wrap the same executor, so
        // scopes from separate calls share its threads.
        ExecutorService executor = this.pipeline.executor;
        return RealCoroutineScope.invoke(_03W9.LIZLLL(job, new CoroutineDispatcher2(executor)).plus(exceptionHandler));
    }
}
