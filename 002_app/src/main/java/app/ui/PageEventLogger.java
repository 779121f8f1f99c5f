/*
 * Logs a page event with its key-value map when the page setting is enabled, and returns Unit
 * either way.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageEventLogger extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object eventNameArg, Object keyValuesArg) {
        String eventName = (String) eventNameArg;
        Map keyValues = (Map) keyValuesArg;
        if ((Boolean) BtmPageSettings.enabled.getValue()) {
            // An empty event name falls back to the page-start event name.
            if (eventName.length() == 0) {
                EventTracker2.logEvent("btm_page_start", keyValues);
            } else {
                EventTracker2.logEvent(eventName, keyValues);
            }
        }
        return Unit.INSTANCE;
    }

    public PageEventLogger() {
        super(2);
    }
}
