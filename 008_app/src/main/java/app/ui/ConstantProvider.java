/*
 * Dependency provider that ignores the container and returns the same AdvancedSettingView, given
 * at construction, on every call.
 */
package app.ui;

/**
 * 返回常量Provider｜Constant Provider
 */
public final class ConstantProvider extends ProviderBase<AdvancedSettingView> {
    public final AdvancedSettingView value;

    public ConstantProvider(AdvancedSettingView value) {
        this.value = value;
    }

    @Override
    public final AdvancedSettingView provide(DiContainer container) {
        return value;
    }
}
