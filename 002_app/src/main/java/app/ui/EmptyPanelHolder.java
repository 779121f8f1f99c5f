package app.ui;

/**
 * Has no members; every instance is equivalent and holds no data.
 */
public final class EmptyPanelHolder {
}
