/*
 * Shares one lazy holder for the consumption timestamp signal setting.
 */
package app.ui;

public final class ConsumptionTimestampHolder {
    public static final LazyValue timestampSignalLazy = LazyFactory.lazy(new TimestampSignalFactory());
}
