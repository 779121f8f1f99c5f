/*
 * Parameter builder carrying three replaceable actions on a ParamsBuilder2, each starting as a
 * no-op, so invoking one before it is assigned does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParamsBuilderWithCallbacks extends ParamsBuilder2 {
    public Function1<? super ParamsBuilder2, Unit> action1 = new NoOpParamsAction1();
    public Function1<? super ParamsBuilder2, Unit> action2 = new NoOpParamsAction2();
    public Function1<? super ParamsBuilder2, Unit> action3 = new NoOpParamsAction3();
}
