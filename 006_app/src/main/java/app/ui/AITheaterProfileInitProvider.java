/*
 * Each provide call builds a separate DefaultEventState, so callers never share one instance.
 */
package app.ui;

/**
 * 提供新的默认 EventState
 */
public final class AITheaterProfileInitProvider extends app.ui.ProviderBase<EventState> {

    @Override
    public Object provide( DiContainer container) {
        return new DefaultEventState();
    }

}
