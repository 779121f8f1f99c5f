/*
 * Makes sure the owner's language model is loaded and reports the outcome. If the state is already
 * MODEL_LOADED it returns TRUE at once. Otherwise it resolves the model path, runs LoadModelTask,
 * catches any throwable into a result, and sends errors or a success event to the owner's
 * reporter. The final boolean also goes into resultRef, so the caller can read it after the lambda
 * runs.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class EnsureModelLoadedTask extends LambdaBase implements Function0<Boolean> {
    public final ByteLangDeviceExecution owner;
    /**
     * Shared holder that receives the load outcome; the early return paths leave it unchanged.
     */
    public final BooleanRef resultRef;

    @Override
    public final Object invoke() {
        ModelState state = owner.modelState;
        ModelState loaded = ModelState.MODEL_LOADED;
        if (state == loaded) {
            return Boolean.TRUE;
        }
        ByteLangDeviceExecution exec = owner;
        // The path has to be resolved before loading, because LoadModelTask hands this same config
        // to the engine.
        exec.config.modelPath = ModelFiles.resolvePath(exec.modelSource);
        if (owner.modelState != loaded) {
            ByteLangDeviceExecution exec1 = owner;
            ModelReporter reporter = exec1.reporter;
            String modelName = exec1.config.modelName();
            ModelState previousState = owner.modelState;
            LoadModelTask task = new LoadModelTask(owner);
            // Start time for the elapsed durations in both the error report and the success
            // report.
            long uptimeMillis = SystemClock.uptimeMillis();
            Object result;
            try {
                result = task.invoke();
                ResultWrapper.constructor_impl(result);
            } catch (Throwable e) {
                result = new ResultFailure(e);
                ResultWrapper.constructor_impl(result);
            }
            Throwable e = ResultWrapper.exceptionOrNull_impl(result);
            if (e != null) {
                long elapsed = SystemClock.uptimeMillis() - uptimeMillis;
                reporter.reportError("load model failed", LangErrorFactory.create(LangError.Companion, modelName, previousState, elapsed, null, e, 8));
            }
            if (ResultWrapper.isSuccess_impl(result)) {
                Pair pair = (Pair) result;
                long elapsed = SystemClock.uptimeMillis() - uptimeMillis;
                // First is the engine's success flag and second is its message; for example, a
                // (false, "3") pair is reported as "load model failed with code 3".
                if ((Boolean) pair.getFirst()) {
                    reporter.modelLoaded = true;
                    ModelLoadResult loadResult = new ModelLoadResult(elapsed, reporter.scene, (Boolean) pair.getFirst(), modelName, (String) pair.getSecond());
                    ResultListener listener = reporter.loadListener;
                    if (listener != null) {
                        listener.onModelLoaded(loadResult);
                    }
                } else {
                    reporter.reportError(StringBuilderUtils.release(StringBuilderUtils.obtain().append("load model failed with code ")
                            .append((String) pair.getSecond())),
                            LangErrorFactory.create(LangError.Companion, modelName, previousState, elapsed, null, null, 24));
                }
            }
            // A thrown load turns into a null pair and then into (FALSE, "get result null"). So an
            // exception gives an error report, resultRef set to false and a FALSE return.
            Pair pair = (Pair) (ResultWrapper.isFailure_impl(result) ? null : result);
            if (pair == null) {
                pair = new Pair(Boolean.FALSE, "get result null");
            }
            resultRef.element = (Boolean) pair.getFirst();
            return pair.getFirst();
        }
        return Boolean.FALSE;
    }

    public EnsureModelLoadedTask(ByteLangDeviceExecution owner, BooleanRef resultRef) {
        this.owner = owner;
        this.resultRef = resultRef;
        super(0);
    }
}
