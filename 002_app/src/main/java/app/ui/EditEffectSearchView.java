/*
 * Declares a search view taking an item listener, query text, keyboard visibility and suggestions,
 * with observable visibility.
 */
package app.ui;

public interface EditEffectSearchView extends ApiComponent {
    void setItemListener(SearchItemListener itemListener);

    void reset();

    ObservableValue<Boolean> getVisible();

    void setQuery(String query);

    void setKeyboardVisible(boolean visible);

    void showSuggestion(String query, String latestSuggestion);
}
