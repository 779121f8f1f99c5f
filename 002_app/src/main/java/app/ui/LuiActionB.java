package app.ui;

/**
 * Stateless LuiAction variant that is reached through its single shared INSTANCE.
 */
public final class LuiActionB extends LuiAction {
    public static final LuiActionB INSTANCE = new LuiActionB();
}
