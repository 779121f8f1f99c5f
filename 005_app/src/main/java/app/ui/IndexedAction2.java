/*
 * Holds one index and passes it to ItemDismisser.dismiss on each call, so a given instance always
 * targets the same item.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedAction2 extends LambdaBase implements Function0<Unit> {
    public final int index;

    @Override
    public final Object invoke() {
        ItemDismisser.dismiss(index);
        return Unit.INSTANCE;
    }

    public IndexedAction2(int param) {
        super(0);
        this.index = param;
    }

}
