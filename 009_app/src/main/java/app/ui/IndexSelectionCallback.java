/*
 * A Function1 that writes a chosen index into a shared ProgressTracker, the same holder type
 * CutoutContentComposable remembers, so later getIntValue reads return it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexSelectionCallback extends LambdaBase implements Function1<Integer, Unit> {
    public final ProgressTracker selector;


    @Override
    public final Object invoke(Object o) {
        int i = ((Number) o).intValue();
        selector.setIntValue(i);
        return Unit.INSTANCE;
    }

    public IndexSelectionCallback(ProgressTracker selector) {
        super(1);
        this.selector = selector;
    }
}
