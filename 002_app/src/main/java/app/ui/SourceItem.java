package app.ui;

/**
 * A single source item that exposes only its text.
 */
public interface SourceItem {
    String getText();
}
