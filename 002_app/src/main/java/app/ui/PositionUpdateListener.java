/*
 * Converts a packed pixel position from the event into dp, stores each positive coordinate in its
 * ValueState and reports both coordinates to the optional callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PositionUpdateListener implements Function1 {
    public final DensityScope2 converter;
    public final ValueState xState;
    public final ValueState yState;
    public final Function2 callback;

    @Override
    public final Object invoke(Object event) {
        DensityScope2 densityScope = converter;
        ValueState xState = this.xState;
        ValueState yState = this.yState;
        Function2 callback = this.callback;
        AdEventParams params = (AdEventParams) event;
        // The packed value holds x in the high 32 bits and y in the low 32 bits
        double xNumber = densityScope.pxToDp((int) (params.packedValue() >> 32));
        double yNumber = densityScope.pxToDp((int) (params.packedValue() & 0xffffffffL));

        // Zero or negative results leave the state unchanged, but the callback below still
        // receives them.
        if (xNumber >  0.0) {
            xState.setValue(xNumber);
        }
        if (yNumber > 0.0) {
            yState.setValue(yNumber);
        }
        // A null callback is allowed; the states are updated either way.
        if (callback != null) {
            callback.invoke(xNumber, yNumber);
        }
        return Unit.INSTANCE;
    }

    public PositionUpdateListener(DensityScope2 densityScope, ValueState xState, ValueState yState, Function2 callback) {

        this.converter = densityScope;
        this.xState = xState;
        this.yState = yState;
        this.callback = callback;
    }
}
