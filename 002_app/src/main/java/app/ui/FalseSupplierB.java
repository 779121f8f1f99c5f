/*
 * Zero-argument Kotlin function whose invoke always returns a boxed Boolean false, usable as a
 * default value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 默认值提供者, 假 2 提供者
 */
public final class FalseSupplierB extends LambdaBase implements Function0 {

    public static final int FLAG = 0;

    static {
        // The instance built here is discarded, since it is not stored anywhere.
        new FalseSupplierB();
    }

    @Override
    public final Object invoke() {
        return false;
    }

    public FalseSupplierB() {
        super(0);
    }

}
