/*
 * Function that puts the captured feature string into an EventBuilder3 under "features" and
 * returns that same builder, so calls can chain.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FeatureSetterAlt implements Function1 {
    public final String feature;

    public FeatureSetterAlt(String str) {
        this.feature = str;
    }

    @Override
    public final Object invoke(Object obj) {
        EventBuilder3 eventBuilder3 = (EventBuilder3) obj;
        eventBuilder3.put(this.feature, "features");
        return eventBuilder3;
    }
}
