package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Reads the maximum for visible class initialization from settings
 */
public final class VisibleInitMaxProvider extends LambdaBase implements Function0 {

    public VisibleInitMaxProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Looked up again on each invoke; any caching depends on the caller wrapping this
        // provider.
        return SettingsManager2.getInstance().getIntSetting(31744, 0, "jato_class_visibleinitialized_max", true);
    }
}
