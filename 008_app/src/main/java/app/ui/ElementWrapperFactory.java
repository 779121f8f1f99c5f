/*
 * Maps each ElementId to a new FeatureTarget that wraps it. Every call creates a separate object.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.ElementId;

import kotlin.jvm.functions.Function1;

public final class ElementWrapperFactory extends LambdaBase implements Function1<ElementId, FeatureTarget> {
    public ElementWrapperFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ElementId elementId = (ElementId) obj;
        return new FeatureTarget(elementId);
    }
}
