/*
 * A no-argument callback bound to index 3. Each invoke boxes 3 with Integer.valueOf, hands it to
 * the stored onIndex handler and returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectIndexThree extends LambdaBase implements Function0 {
    public final Function1<Integer, Unit> onIndex;

    public SelectIndexThree(Function1<? super Integer, Unit> onIndex) {
        super(0);
        this.onIndex = (Function1<Integer, Unit>) onIndex;
    }

    @Override
    public final Object invoke() {
        onIndex.invoke(Integer.valueOf(3));
        return Unit.INSTANCE;
    }
}
