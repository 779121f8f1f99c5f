/*
 * A supplier that returns a new, empty SparseArray on every invoke, so callers never share one
 * map.
 */
package app.ui;

import android.util.SparseArray;

import kotlin.jvm.functions.Function0;

public final class SparseArrayProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new SparseArray();
    }

    public SparseArrayProvider() {
        super(0);
    }
}
