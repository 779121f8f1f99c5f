/*
 * Returns true when the lazily loaded network params flag has its lowest bit set; for example, 3
 * gives true and 2 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 检查网络公共参数优化标志的最低位
 */
public final class ColorFlagFunction extends LambdaBase implements Function0<Boolean> {

    public ColorFlagFunction() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return (((Number) AbConfigHolder.flagsLazy.getValue()).intValue() & 1) == 1;
    }
}
