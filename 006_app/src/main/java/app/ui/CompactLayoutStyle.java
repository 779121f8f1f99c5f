/*
 * Stateless UiState subclass that is shared through its static INSTANCE field.
 */
package app.ui;

public final class CompactLayoutStyle extends UiState {
    public static final CompactLayoutStyle INSTANCE = new CompactLayoutStyle();
}
