/*
 * Supplies a list of label strings and a title string.
 */
package app.ui;

import java.util.List;

public interface InspirationLabelProvider {
    List<String> getLabels();

    String getTitle();
}
