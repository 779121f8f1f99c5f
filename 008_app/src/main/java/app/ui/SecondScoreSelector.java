/*
 * Reads a Detection's top field and returns it as a Float, wherever a detection-to-number function
 * is needed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SecondScoreSelector extends LambdaBase
        implements Function1<Detection, Float> {
    public SecondScoreSelector() {
        super(1);
    }

    @Override
    public final Float invoke(Object object) {
        return ((Detection) object).top;
    }
}
