/*
 * Flow collector that ignores each emitted value and instead calls the observer with the
 * provider's featureType, after logging that type and the observer's hash code. Every emission
 * acts as a change signal, and the type is read from the provider at emit time.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.history.AIChatEditorAutoCutFeatureProvider;

import kotlin.Unit;

public final class FeatureChangeEmitter<T> implements FlowCollector {

    public final AIChatEditorAutoCutFeatureProvider provider;

    public final ResultCallback observer;

    public FeatureChangeEmitter(AIChatEditorAutoCutFeatureProvider provider, ResultCallback observer) {
        this.provider = provider;
        this.observer = observer;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AppLogger.INSTANCE.log("AIChatEditorAutoCutProvider", "[ReadDot] observeChanges: notify featureType=" + provider.featureType + ", observer=" + observer.hashCode());
        this.observer.onResult(provider.featureType);
        return Unit.INSTANCE;
    }
}
