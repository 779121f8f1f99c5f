/*
 * On each emission, whatever its value, asks the logic component to refresh its recommend strip,
 * inside begin and end trace sections that share one label so the call shows as one span.
 */
package app.ui;

public final class LoadCompleteConsumer<T> implements Consumer2<Object> {
    public final AICreationInputLogicComponent component;

    public LoadCompleteConsumer(AICreationInputLogicComponent aICreationInputLogicComponent) {
        this.component = aICreationInputLogicComponent;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("AICreationInputLogicComponent@741f.initObserve$12");
        this.component.refreshRecommendStrip();
        TraceLogger.endSection("AICreationInputLogicComponent@741f.initObserve$12");
    }
}
