/*
 * Reads a Detection's right field and returns it as a Float, wherever a detection-to-number
 * function is needed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ThirdScoreSelector extends LambdaBase
        implements Function1<Detection, Float> {
    public ThirdScoreSelector() {
        super(1);
    }

    @Override
    public final Float invoke(Object object) {
        return ((Detection) object).right;
    }
}
