/*
 * Reports the event named by the context, after converting every payload value to a string with
 * toString and copying it into fresh parameters.
 */
package app.ui;

import java.util.Map;

public final class TagMapApplier implements PayloadHandler {
    public static final TagMapApplier INSTANCE = new TagMapApplier();

    @Override
    public final void apply(PayloadContext context) {
        EventParams3 params = new EventParams3();
        for (Map.Entry entry : context.payload.entrySet()) {
            params.put((String) entry.getKey(), entry.getValue().toString());
        }
        EventReporter6.report(context.eventName, params.values);
    }
}
