/*
 * Reads the integer setting search_general_container_radius with default 0; PhotoSpacing consumes
 * it, and any thrown Throwable also yields 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContainerRadiusLambda extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        try {
            return SettingsManager2.getInstance().getInt(31744, 0, "search_general_container_radius", true);
        } catch (Throwable e) {
            return 0;
        }
    }

    public ContainerRadiusLambda() {
        super(0);
    }
}
