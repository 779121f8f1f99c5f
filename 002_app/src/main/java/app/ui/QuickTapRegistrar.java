/*
 * Registers a new QuickTapPlugin on a SparkContext, but only when the settings are enabled and
 * list quick_tap among their enabled features.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class QuickTapRegistrar {
    public static final QuickTapRegistrar instance = new QuickTapRegistrar();

    public static final void registerQuickTap(SparkContext context) {
        SparkSettings settings = SparkSettings.instance;
        if (!settings.enable) {
            return;
        }
        // Both checks must pass; if either fails, the method returns before a plugin is created.
        if (!SparkSettings.getSettings().enableSubs.contains("quick_tap")) {
            return;
        }
        context.registerPlugin(new QuickTapPlugin());
    }
}
