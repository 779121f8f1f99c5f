package app.ui;

/**
 * Stateless LuiAction variant that is reached through its single shared INSTANCE.
 */
public final class LuiActionA extends LuiAction {
    public static final LuiActionA INSTANCE = new LuiActionA();
}
