/*
 * Zero-argument Kotlin function whose invoke always returns a boxed Integer zero, usable as a
 * default value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 默认值提供者, 0 提供者
 */
public final class ZeroSupplier extends LambdaBase implements Function0 {

    public static final int ZERO = 0;

    static {
        // The instance built here is discarded, since it is not stored anywhere.
        new ZeroSupplier();
    }

    @Override
    public final Object invoke() {
        return 0;
    }

    public ZeroSupplier() {
        super(0);
    }

}
