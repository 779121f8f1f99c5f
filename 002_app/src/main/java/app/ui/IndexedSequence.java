/*
 * Lazily maps each element of source through transform, together with its zero-based position.
 * Each iterator() call creates a new IndexedTransformIterator, so every pass walks source again
 * and starts counting at 0.
 */
package app.ui;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

public final class IndexedSequence<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final Function2<Integer, T, R> transform;

    public IndexedSequence(Sequence<? extends T> sequence, Function2<? super Integer, ? super T, ? extends R> function2) {
        this.source = (Sequence<T>) sequence;
        this.transform = (Function2<Integer, T, R>) function2;
    }

    @Override
    public final Iterator<R> iterator() {
        return new IndexedTransformIterator(this);
    }
}
