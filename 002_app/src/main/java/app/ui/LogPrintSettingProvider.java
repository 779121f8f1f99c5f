/*
 * Reads the integer starship_log_print_setting with 0 passed as the default, and returns it boxed
 * as the Object that invoke yields.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class LogPrintSettingProvider extends LambdaBase implements Function0 {

    public LogPrintSettingProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager.getInstance().getIntValue("starship_log_print_setting", 0);
    }
}
