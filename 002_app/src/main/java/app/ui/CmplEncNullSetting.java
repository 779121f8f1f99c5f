/*
 * Function0 that reads the boolean setting cmpl_enc_null_settings from SettingsManager on each
 * invoke, passing true as the second argument.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

/**
 * 功能描述：cmpl_enc_null
 */
public final class CmplEncNullSetting extends LambdaBase implements Function0<Boolean> {
    @Override
    public final Boolean invoke() {
        return SettingsManager.getInstance().getBoolean("cmpl_enc_null_settings", true);
    }

    public CmplEncNullSetting() {
        super(0);
    }
}
