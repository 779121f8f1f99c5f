/*
 * Final step of the smart-movie template-list pipeline, run as a three-argument suspend lambda.
 * After logging completion for the request's execId, it prunes the workspace's "tos" resource
 * cache when caching is enabled. It deletes each entry whose name parses as a number no greater
 * than the numeric execId. invoke ignores its first two arguments and runs a fresh copy with the
 * same request and dependencies.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;

@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.autocut.sdk.smartmovie.domain.SmartMovieTemplateListPipeline$execute$2",
        f = "SmartMovieTemplateListPipeline.kt",
        l = {},
        m = "invokeSuspend"
)
public final class TemplateListPipelineContinuation extends SuspendLambdaBase implements TriFunction {

    public final TemplateListRequest request;
    public final PipelineDependencies dependencies;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SmartMovieTemplateListPipeline@97ee.execute$2");
        CoroutineIntrinsics.suspendedMarker();
        // If resumed with a failure, this rethrows it, so no cleanup runs.
        ResultChecks.rethrowFailure(result);
        Logger.d(SmartMovieLogTag.PIPELINE, "SmartMovieTemplateListPipeline", StringBuilderUtils.build(StringBuilderUtils.create().append("execute complete execId=").append(this.request.execId)));
        PipelineDependencies pipelineDependencies = this.dependencies;
        String execId = this.request.execId;
        SmartMovieConfig config = pipelineDependencies.source.config;
        // Cleanup runs only when the config is enabled, the directory exists, execId parses as a
        // long, and the listing succeeds.
        if (config.enabled) {
            File currentCacheDir = new LocalFile(config.resourceDir, "tos");
            if (currentCacheDir.exists()) {
                Long execIdLong = LongParser.parseLong(execId);
                if (execIdLong != null) {
                    long execIdValue = execIdLong.longValue();
                    File[] cacheFiles = currentCacheDir.listFiles();
                    if (cacheFiles != null) {
                        for (File file : cacheFiles) {
                            Long timestamp = LongParser.parseLong(file.getName());
                            // With execId "1700", entries named "1500" and "1700" are deleted,
                            // "1800" is kept, and "abc" is skipped because it does not parse.
                            if (timestamp != null && timestamp.longValue() <= execIdValue) {
                                FileCopier.delete(file);
                            }
                        }
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SmartMovieTemplateListPipeline@97ee.execute$2");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object continuation) {
        // The body never suspends, so calling invokeSuspend directly completes the whole step
        // before returning.
        return new TemplateListPipelineContinuation(this.request, this.dependencies, (CoroutineContinuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public TemplateListPipelineContinuation(TemplateListRequest templateListRequest, PipelineDependencies pipelineDependencies, CoroutineContinuation<? super TemplateListPipelineContinuation> continuation) {
        // Arity 3 matches the TriFunction invoke signature.
        super(3, (CoroutineContinuation) continuation);
        this.request = templateListRequest;
        this.dependencies = pipelineDependencies;
    }
}
