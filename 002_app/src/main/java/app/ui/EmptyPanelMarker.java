package app.ui;

/**
 * Has no members; only its type can distinguish it.
 */
public final class EmptyPanelMarker {
}
