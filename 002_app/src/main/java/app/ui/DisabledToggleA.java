/*
 * Shared singleton of SettingsBase, constructed with false.
 */
package app.ui;

public final class DisabledToggleA extends SettingsBase {
    public static final DisabledToggleA INSTANCE = new DisabledToggleA();

    public DisabledToggleA() {
        super(false);
    }
}
