/*
 * Creates a new identity Matrix on every invoke; ShimmerTextView wraps it in a LazyValue to make
 * it on first use.
 */
package app.ui;

import android.graphics.Matrix;

import kotlin.jvm.functions.Function0;

public final class MatrixSupplier extends Lambda implements Function0<Object> {
    @Override
    public final Object invoke() {
        return new Matrix();
    }

    public MatrixSupplier() {
        super(0);
    }
}
