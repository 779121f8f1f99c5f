/*
 * Two-argument lambda that preprocesses an input's image files. create copies the captured
 * service, input, task and config into a fresh instance, and invoke runs that copy, so each call
 * starts from clean state. The body resolves an output location for the input, copies every limit
 * from the experiment config into an ImagePreprocessRequest, and returns the result list produced
 * by ImagePreprocessService.preprocessImages.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.experiments.AIGCImagePreprocessConfigExp;
import com.ss.android.ugc.image.format.ImagePreprocessService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationImagePreprocessTask$run$results$1$1", f = "AICreationImagePreprocessTask.kt", l = {}, m = "invokeSuspend")
public final class ImagePreprocessSuspendFunction extends SuspendLambda implements Function2 {

    public final ImagePreprocessService service;
    public final ImagePreprocessInput input;
    public final ImagePreprocessChildTask taskState;
    public final AIGCImagePreprocessConfigExp.AIGCImagePreprocessConfig config;

    public ImagePreprocessSuspendFunction(ImagePreprocessService service,
                                   ImagePreprocessInput input,
                                   ImagePreprocessChildTask taskState,
                                   AIGCImagePreprocessConfigExp.AIGCImagePreprocessConfig config,
                                   Continuation<? super ImagePreprocessSuspendFunction> continuation) {
        // Arity 2 matches the Function2 interface this lambda implements.
        super(2, (Continuation<Object>)continuation);
        this.service = service;
        this.input = input;
        this.taskState = taskState;
        this.config = config;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is not kept; only the four captured values and the new continuation
        // carry over.
        return (Continuation<Unit>) (Continuation) new ImagePreprocessSuspendFunction(this.service, this.input, this.taskState, this.config, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the fresh copy with Unit, the value the coroutine convention passes on a first
        // run.
        return ((ImagePreprocessSuspendFunction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AICreationImagePreprocessTask@b4bf.run$results$1$1");
        CoroutineMarkers.suspended();
        ResultUtils.throwOnFailure(obj);
        ImagePreprocessService service = this.service;
        ImagePreprocessInput input = this.input;
        List<String> files = input.files;
        ImagePreprocessChildTask taskState = this.taskState;
        AIGCImagePreprocessConfigExp.AIGCImagePreprocessConfig config = this.config;
        // Calling getClass forces a NullPointerException here if the task state is null, before
        // any path lookup or image work; the task state is not otherwise used.
        taskState.getClass();
        // The output location comes from the shared path provider, keyed by this input's id and
        // type.
        String location = AIResourceHolder.getPathProvider()
                .getPath(input.id, input.type);

        // Aspect-ratio, edge and file-size bounds are read as boxed objects, so a null bound
        // reaches the request unchanged, while quality, downsample ratio and iteration count are
        // taken as primitives.
        List<String> whitelist = config.formatWhitelist;
        Float min = config.aspectRatioMin;
        Float max = config.aspectRatioMax;
        Integer minEdge = config.minEdgePx;
        Integer maxEdge = config.maxEdgePx;
        Long maxFile = config.maxFileSizeBytes;
        int quality = config.imageQuality;
        List<Integer> qualityFallbackSteps = config.imageQualityFallbackSteps;
        float downsampleRatioOnOverflow = config.downsampleRatioOnOverflow;
        int maxIterations = config.maxIterations;
        // Arguments are positional: min and max aspect ratio are both Float and the two edge
        // bounds are both Integer, so swapping either pair still compiles but inverts the limits.
        ImagePreprocessRequest req = new ImagePreprocessRequest(
                location,
                whitelist,
                min,
                max,
                minEdge,
                maxEdge,
                maxFile,
                quality,
                qualityFallbackSteps,
                downsampleRatioOnOverflow,
                maxIterations
        );
        // preprocessImages is an ordinary call, so the whole file list is processed before the
        // lambda returns its list.
        List<ImagePreprocessResult> results = service.preprocessImages(files, req);
        TraceLogger.endSection("AICreationImagePreprocessTask@b4bf.run$results$1$1");
        return results;
    }
}
