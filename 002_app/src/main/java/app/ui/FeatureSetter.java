/*
 * Function that puts the captured feature string into an EventBuilder3 under "features" and
 * returns the same builder for chaining.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FeatureSetter implements Function1 {
    public final String feature;

    public FeatureSetter(String str) {
        this.feature = str;
    }

    @Override
    public final Object invoke(Object obj) {
        EventBuilder3 eventBuilder3 = (EventBuilder3) obj;
        eventBuilder3.put(this.feature, "features");
        return eventBuilder3;
    }
}
