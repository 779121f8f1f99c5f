/*
 * Stateless singleton UiState5 value for the footer section, shared through INSTANCE.
 */
package app.ui;

public final class FooterSection extends UiState5 {
    public static final FooterSection INSTANCE = new FooterSection();
}
