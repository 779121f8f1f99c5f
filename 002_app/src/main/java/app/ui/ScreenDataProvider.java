/*
 * Exposes the source data and the selector state for one screen.
 */
package app.ui;

public interface ScreenDataProvider {
    SourceData getSourceData();

    SelectorState getSelectorState();
}
