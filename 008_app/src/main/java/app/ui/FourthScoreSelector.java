/*
 * Reads a Detection's bottom field and returns it as a Float, wherever a detection-to-number
 * function is needed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FourthScoreSelector extends LambdaBase
        implements Function1<Detection, Float> {
    public FourthScoreSelector() {
        super(1);
    }

    @Override
    public final Float invoke(Object object) {
        return ((Detection) object).bottom;
    }
}
