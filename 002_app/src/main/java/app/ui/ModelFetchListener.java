/*
 * Receives the outcome of a model-resource fetch. On failure or success it logs the configured
 * model names under the AlgorithmSystemManagerExt tag, then tells the processor the fetch has
 * finished.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.algorithm.FetchResourcesListener;

public final class ModelFetchListener implements FetchResourcesListener {
    public final SmartMovieProcessor processor;

    public ModelFetchListener(SmartMovieProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void onFailed(Exception e) {
        // The exception's string form is appended after the model names and a space, so the log
        // line shows which names failed and why.
        Logger11.logWithTag(LogTag2.DEFAULT, "AlgorithmSystemManagerExt", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("fetchModelResource onFailure ")
                .append(this.processor.workspace.config.modelNames)
                .append(' ')
                .append(e)));
        // The failure is not passed on: the processor gets the same onFetchFinished call as on
        // success, so this listener gives it no way to tell the two apart.
        this.processor.onFetchFinished();
    }

    @Override
    public final void onSuccess() {
        Logger11.logWithTag(LogTag2.DEFAULT, "AlgorithmSystemManagerExt", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("fetchModelResource onSuccess ")
                .append(this.processor.workspace.config.modelNames)));
        this.processor.onFetchFinished();
    }
}
