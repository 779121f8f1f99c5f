/*
 * Lazily reads the push-perf GC config integer; getGcConfig unboxes it through Number.
 */
package app.ui;

public final class SafPushPerfGcFlags {
    public static final LazyValue lazyGcConfig = LazyFactory.lazy(new SafPushPerfGcConfigProvider());

    public static int getGcConfig() {
        return ((Number) lazyGcConfig.getValue()).intValue();
    }
}
