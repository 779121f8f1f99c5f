/*
 * Turns a possibly null list of fusion blocks into a sequence. Null is replaced with the shared
 * empty list, so the result is never null.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class NullableListToSequence extends LambdaBase implements Function1<List<? extends FusionBlock>, Sequence<? extends FusionBlock>> {
    public NullableListToSequence() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Iterable iterable = (Iterable) obj;
        return new IterableSequence(iterable != null ? iterable : EmptyListSingleton.INSTANCE);
    }
}
