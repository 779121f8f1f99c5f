/*
 * True only when the lazily obtained setting from NimbleComponentPerfOptProvider equals 1.
 */
package app.ui;

public final class NimbleComponentPerfOpt {
    public static final LazyValue perfOptFlag = LazyFactory.lazy(new NimbleComponentPerfOptProvider());

    public static boolean isPerfOptEnabled() {
        return ((Number) perfOptFlag.getValue()).intValue() == 1;
    }
}
