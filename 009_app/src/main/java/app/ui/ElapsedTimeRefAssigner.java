/*
 * A Function1 that stores each received long, boxed as Long, into the shared ObjectRef. Each call
 * overwrites the previous value, so the last call wins.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ElapsedTimeRefAssigner extends LambdaBase implements Function1<Long, Unit> {
    public final ObjectRef<Long> ref;


    @Override
    public final Object invoke(Object o) {
        long it = ((Number) o).longValue();
        ref.element = Long.valueOf(it);
        return Unit.INSTANCE;
    }

    public ElapsedTimeRefAssigner(ObjectRef<Long> ref) {
        super(1);
        this.ref = ref;
    }
}
