/*
 * Stateless UiState subclass that is shared through its static INSTANCE field.
 */
package app.ui;

public final class ExpandedLayoutStyle extends UiState {
    public static final ExpandedLayoutStyle INSTANCE = new ExpandedLayoutStyle();
}
