/*
 * Holds player prerender settings as static values, each produced by its own supplier wrapped with
 * LazyFactory.lazy. getPrerenderConfig and getPrerenderCount unwrap two of them with casts, and
 * the lettered values are exposed as public fields for other callers.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.ab.abs.prender.PlayerPrerenderConfig;

public final class PlayerPrerenderConfigHolder {
    public static final PlayerPrerenderConfigHolder INSTANCE = new PlayerPrerenderConfigHolder();
    /**
     * Default config instance, built once at class initialization rather than through a supplier.
     */
    public static final PlayerPrerenderConfig defaultConfig = new PlayerPrerenderConfig(false, 0L, 0L, false, null, 0, false, false, 0, 511, null);
    public static final LazyValue prerenderConfigLazy = LazyFactory.lazy(new PrerenderConfigSupplier());
    public static final LazyValue prerenderLazyH = LazyFactory.lazy(new PrerenderLazyHSupplier());
    public static final LazyValue prerenderLazyA = LazyFactory.lazy(new PrerenderLazyASupplier());
    public static final LazyValue prerenderLazyB = LazyFactory.lazy(new PrerenderLazyBSupplier());
    public static final LazyValue prerenderCountLazy = LazyFactory.lazy(new PrerenderCountSupplier());
    public static final LazyValue prerenderLazyC = LazyFactory.lazy(new PrerenderLazyCSupplier());
    public static final LazyValue prerenderLazyD = LazyFactory.lazy(new PrerenderLazyDSupplier());
    public static final LazyValue prerenderLazyE = LazyFactory.lazy(new PrerenderLazyESupplier());
    public static final LazyValue prerenderLazyF = LazyFactory.lazy(new PrerenderLazyFSupplier());
    public static final LazyValue prerenderLazyG = LazyFactory.lazy(new PrerenderLazyGSupplier());

    /**
     * Unboxes through Number, so the supplier may return any boxed numeric type; a value that is
     * not a Number fails this cast with ClassCastException.
     */
    public static final int getPrerenderCount() {
        return ((Number)prerenderCountLazy.getValue()).intValue();
    }

    /**
     * The config supplier must yield a PlayerPrerenderConfig, or this cast throws.
     */
    public static PlayerPrerenderConfig getPrerenderConfig() {
        return (PlayerPrerenderConfig) prerenderConfigLazy.getValue();
    }
}
