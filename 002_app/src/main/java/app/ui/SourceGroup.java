package app.ui;

import java.util.List;

/**
 * A titled group whose getItems returns its member items.
 */
public interface SourceGroup {
    List<SourceItem> getItems();

    String getTitle();
}
