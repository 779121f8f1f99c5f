/*
 * Shared singleton of SettingsBase, constructed with false.
 */
package app.ui;

public final class DisabledToggleB extends SettingsBase {
    public static final DisabledToggleB INSTANCE = new DisabledToggleB();

    public DisabledToggleB() {
        super(false);
    }
}
