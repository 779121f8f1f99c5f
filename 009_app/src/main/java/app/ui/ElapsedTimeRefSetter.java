/*
 * A Function1 that writes the received long into the shared ObjectRef's element as a boxed Long. A
 * later call replaces an earlier value, the same as ElapsedTimeRefAssigner.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ElapsedTimeRefSetter extends LambdaBase implements Function1<Long, Unit> {
    public final ObjectRef<Long> ref;


    @Override
    public final Object invoke(Object o) {
        long it = ((Number) o).longValue();
        ref.element = Long.valueOf(it);
        return Unit.INSTANCE;
    }

    public ElapsedTimeRefSetter(ObjectRef<Long> ref) {
        super(1);
        this.ref = ref;
    }
}
