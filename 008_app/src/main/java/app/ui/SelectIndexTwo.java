/*
 * A no-argument callback bound to index 2. Each invoke boxes 2 with Integer.valueOf, hands it to
 * the stored onIndex handler and returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectIndexTwo extends LambdaBase implements Function0 {
    public final Function1<Integer, Unit> onIndex;

    public SelectIndexTwo(Function1<? super Integer, Unit> onIndex) {
        super(0);
        this.onIndex = (Function1<Integer, Unit>) onIndex;
    }

    @Override
    public final Object invoke() {
        onIndex.invoke(Integer.valueOf(2));
        return Unit.INSTANCE;
    }
}
