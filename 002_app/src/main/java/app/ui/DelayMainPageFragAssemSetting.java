/*
 * Function0 that exposes OptimizeDelayMainPageFragAssem.ENABLED, a static final value, so every
 * invoke returns the same boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 功能描述：optimize_delay_main_page_frag_assem 开关
 */
public final class DelayMainPageFragAssemSetting extends LambdaBase implements Function0<Boolean> {

    @Override
    public final Boolean invoke() {
        return OptimizeDelayMainPageFragAssem.ENABLED;
    }

    public DelayMainPageFragAssemSetting() {
        super(0);
    }
}
