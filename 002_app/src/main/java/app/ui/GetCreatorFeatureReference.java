/*
 * Function object whose invoke casts its one argument to a String key and returns the gate's
 * creator feature for it, a Float by the recorded signature; a non-String argument throws
 * ClassCastException.
 */
package app.ui;

import X._02xV;

import kotlin.jvm.functions.Function1;

// Function reference to DecisionFeatureGate::getCreatorFeature
public final class GetCreatorFeatureReference extends _02xV implements Function1 {

    @Override
    public final Object invoke(Object o) {
        String key = (String) o;
        return DecisionFeatureGate.getCreatorFeature(key);
    }

    public GetCreatorFeatureReference(DecisionFeatureGate gate) { super(1, gate, DecisionFeatureGate.class, "getCreatorFeature", "getCreatorFeature(Ljava/lang/String;)Ljava/lang/Float;", 0); }

}
