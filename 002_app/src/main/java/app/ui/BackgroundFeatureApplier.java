/*
 * Function that puts "background" into an EventBuilder3 under "features" and returns the same
 * builder, so calls can chain.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BackgroundFeatureApplier implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        EventBuilder3 eventBuilder3 = (EventBuilder3) obj;
        eventBuilder3.put("background", "features");
        return eventBuilder3;
    }
}
