package app.ui;

/**
 * An entry named by a key that exposes one section item.
 */
public interface SourceEntry {
    String getKey();

    SourceItem getSection();
}
