/*
 * Chooses how to turn a PollingContext into OUT based on the task's source. transform resolves the
 * source, then tries the subclass's transformsBySource map, then its creationResolver. The
 * abstract transformSource runs only when neither yields a transform or when no source resolves.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;

public abstract class SourceDispatchTransform<OUT> implements StateTransform<OUT> {
    public final SourceResolver sourceResolver;

    public abstract Object transformSource(PollingContext pollingContext, Source source, Continuation<? super OUT> continuation);

    public SourceDispatchTransform(SourceResolver sourceResolver) {
        this.sourceResolver = sourceResolver;
    }

    @Override // app.ui.StateTransform
    public final Object transform(PollingContext pollingContext, Continuation<? super OUT> continuation) {
        Source sourceResolveSource = this.sourceResolver.resolveSource(pollingContext);
        if (sourceResolveSource != null) {
            // Whenever a source resolves, this cast runs, so only TaskUpgradeTransformer
            // subclasses can get past this point without a ClassCastException.
            TaskUpgradeTransformer taskUpgradeTransformer = (TaskUpgradeTransformer) this;
            SourceTransform sourceTransform = taskUpgradeTransformer.transformsBySource.get(sourceResolveSource);
            if (sourceTransform != null) {
                return sourceTransform.transform(pollingContext, sourceResolveSource, continuation);
            }
            sourceTransform = taskUpgradeTransformer.creationResolver.resolve(sourceResolveSource);
            if (sourceTransform != null) {
                return sourceTransform.transform(pollingContext, sourceResolveSource, continuation);
            }
        }
        // Also reached with a null source, which transformSource must then accept.
        return transformSource(pollingContext, sourceResolveSource, continuation);
    }
}
