/*
 * Zero-argument function that returns a new, empty HashSet wrapped by Collections.synchronizedSet,
 * so each call gives an independent set whose single operations are synchronized while iteration
 * still needs manual locking.
 */
package app.ui;

import java.util.Collections;
import java.util.HashSet;

import kotlin.jvm.functions.Function0;

public final class SynchronizedSetFactory extends Lambda implements Function0 {
    public SynchronizedSetFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Collections.synchronizedSet(new HashSet());
    }
}
