package app.ui;

/**
 * Ability that can clear the current search
 */
public interface SearchClearable extends EventHost<SearchEvents> {

    /**
     * Redeclared from EventHost. Implementations supply the current search keyword.
     */
    @Override
    String getKeyword();

    /**
     * Clear the current search
     */
    void clearSearch();
}
