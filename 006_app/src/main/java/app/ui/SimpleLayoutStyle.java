/*
 * Stateless UiState subclass that is shared through its static INSTANCE field.
 */
package app.ui;

public final class SimpleLayoutStyle extends UiState {
    public static final SimpleLayoutStyle INSTANCE = new SimpleLayoutStyle();
}
