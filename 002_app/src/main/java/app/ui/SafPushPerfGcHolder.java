/*
 * Holds the lazy saf_opt_push_perf_gc integer setting read by SafPushPerfGcProvider.
 */
package app.ui;

public final class SafPushPerfGcHolder {
    public static final LazyValue lazyPushPerfGc = LazyFactory.lazy(new SafPushPerfGcProvider());
}
