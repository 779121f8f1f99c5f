/*
 * Callback for Map.forEach, used by the alignment click tracker, that turns each entry into an
 * event parameter, with the value first and the String key as its name.
 */
package app.ui;

import java.util.function.BiConsumer;

public final class AnalyticsBiConsumerB implements BiConsumer {
    public final EventBuilder3 event;

    public AnalyticsBiConsumerB(EventBuilder3 eventBuilder3) {
        this.event = eventBuilder3;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        String str = (String) obj;
        this.event.appendParam(obj2, str);
    }
}
