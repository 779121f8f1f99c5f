/*
 * Stateless singleton UiState5 value for the placeholder section, shared through INSTANCE.
 */
package app.ui;

public final class PlaceholderSection extends UiState5 {
    public static final PlaceholderSection INSTANCE = new PlaceholderSection();
}
