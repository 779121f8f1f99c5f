/*
 * Starts the model-resource fetch for a processor as a coroutine body. With no model names
 * configured it reports the fetch finished. Otherwise it turns the names into an array,
 * initializes downloadable models through the service locator and hands the array to
 * DownloadableModelSupport, with ModelFetchListener reporting back. create and invoke follow the
 * two-argument suspend-lambda pattern.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.DownloadableModelSupport;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

/**
 * Suspend lambda of AlgorithmSystemManagerExt.startFetchModelResourceIfNeeded: fetches the comma-separated
 * model names through DownloadableModelSupport, or finishes at once when none are configured.
 */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.autocut.sdk.smartmovie.interop.AlgorithmSystemManagerExt$startFetchModelResourceIfNeeded$1", f = "AlgorithmSystemManagerExt.kt", l = {}, m = "invokeSuspend")
public final class StartFetchModelResourceLambda extends SuspendLambdaBase implements Function2 {
    public final SmartMovieProcessor processor;

    public StartFetchModelResourceLambda(SmartMovieProcessor processor, CoroutineContinuation<? super StartFetchModelResourceLambda> completion) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, (CoroutineContinuation) completion);
        this.processor = processor;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object receiver, CoroutineContinuation<?> completion) {
        StartFetchModelResourceLambda it = new StartFetchModelResourceLambda(this.processor, (CoroutineContinuation) completion);
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) it;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke runs the body on a fresh instance, so one lambda object can be started more
        // than once without sharing state between runs.
        return ((StartFetchModelResourceLambda) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.beginSection("AlgorithmSystemManagerExt@93da.startFetchModelResourceIfNeeded$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the incoming result holds a failure it is rethrown here, before any fetch is started.
        ResultUtils.throwOnFailure($result);
        if (this.processor.workspace.config.modelNames.length() == 0) {
            this.processor.onFetchFinished();
        } else {
            // The names go to b0.LJJLIIIJL with a single "," delimiter and the arguments 0 and 6.
            // The list that comes back is turned into the String array handed to the fetch.
            List<String> split = b0.LJJLIIIJL(this.processor.workspace.config.modelNames, new String[]{","}, 0, 6);
            Object[] $this$toTypedArray$iv = split.toArray(new String[0]);
            String[] modelNames = (String[]) $this$toTypedArray$iv;
            // initDownloadableModel is called on every non-empty run, before the fetch request is
            // made.
            ServiceLocator5.get().initDownloadableModel();
            // The body returns Unit right after this call. Completion reaches the processor
            // through ModelFetchListener, which calls onFetchFinished on both outcomes.
            DownloadableModelSupport.getInstance().fetchResourcesWithModelNames(0, modelNames, new ModelFetchListener(this.processor));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("AlgorithmSystemManagerExt@93da.startFetchModelResourceIfNeeded$1");
        return unit;
    }
}
