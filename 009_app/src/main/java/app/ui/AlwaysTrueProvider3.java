/*
 * A no-argument Kotlin function object whose invoke returns Boolean.TRUE on every call, usable
 * wherever a provider that never says no is expected.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 总是返回 true 的提供者
 */
public final class AlwaysTrueProvider3 extends Lambda
        implements Function0<Boolean> {

    public static final int INSTANCE = 0;

    static {
        new AlwaysTrueProvider3();
    }

    /**
     * 始终返回 true
     */
    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    public AlwaysTrueProvider3() {
        super(0);
    }
}
