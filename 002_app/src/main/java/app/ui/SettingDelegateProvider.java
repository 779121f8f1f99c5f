package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns the value of the setting delegate holder.
 */
public final class SettingDelegateProvider implements Function0 {

    public final ValueProvider provider;

    public SettingDelegateProvider() {
        // The holder is captured once here; each invoke asks it for a fresh value.
        this.provider = SettingDelegateHolder.INSTANCE;
    }

    @Override
    public final Object invoke() {
        return this.provider.get();
    }
}
