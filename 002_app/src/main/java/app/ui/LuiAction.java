package app.ui;

/**
 * Abstract base with no members, extended by the LuiActionA and LuiActionB singletons.
 */
public abstract class LuiAction {
}
