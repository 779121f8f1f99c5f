/*
 * Builds a pool through ViewUtils.newThreadPool with a size argument of 1, using
 * PressureThreadFactory threads named MemRelief_Pressure.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PressureExecutorFactory extends LambdaBase implements Function0 {

    public PressureExecutorFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ViewUtils.newThreadPool(1, new PressureThreadFactory("MemRelief_Pressure"));
    }
}
