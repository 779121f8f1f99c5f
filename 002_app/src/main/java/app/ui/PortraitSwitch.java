/*
 * Reads a boolean switch whose value comes from a lazy holder built with SwitchInitializer.
 */
package app.ui;

public final class PortraitSwitch {
    public static final LazyValue enabledLazy = LazyFactory.create(new SwitchInitializer());

    public static boolean isEnabled() {
        return (Boolean) enabledLazy.getValue();
    }
}
