/*
 * Reads the boolean setting dm_customize_bubble_skip_default_load_if_cached through
 * SettingsManager on every invocation, supplying false as the default value, and returns it boxed.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class BubbleSkipDefaultLoadIfCachedFlag extends Lambda implements Function0<Boolean> {
    public BubbleSkipDefaultLoadIfCachedFlag() { super(0); }
    @Override
    public Boolean invoke() {
        SettingsManager.getInstance().getClass();
        return SettingsManager.getBooleanValue("dm_customize_bubble_skip_default_load_if_cached", false);
    }
}
