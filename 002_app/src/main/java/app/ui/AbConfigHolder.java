/*
 * Exposes a lazy value whose initializer is NetworkParamsOptFlagLoader; ColorFlagFunction reads
 * it.
 */
package app.ui;

/**
 * 冷启动 Ab 配置标志的懒加载持有者
 */
public final class AbConfigHolder {

    public static final AbConfigHolder INSTANCE = new AbConfigHolder();
    public static final LazyValue flagsLazy = LazyFactory.lazy(new NetworkParamsOptFlagLoader());
}
