/*
 * Zero-argument lambda that reads the "quick_share_button_cep_enable" integer from
 * SettingsManager.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class QuickShareButtonCepEnableLazy extends Lambda implements Function0 {

    public QuickShareButtonCepEnableLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager.getInstance().getInt(31744, 0, "quick_share_button_cep_enable", true);
    }
}
