/*
 * Exposes one shared instance of an EventTracker27 subclass that adds no members of its own.
 */
package app.ui;

public final class ConstantHolder extends EventTracker27 {
    public static final ConstantHolder INSTANCE = new ConstantHolder();
}
