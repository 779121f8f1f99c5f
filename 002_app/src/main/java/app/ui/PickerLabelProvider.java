package app.ui;

import java.util.Map;

/**
 * Provides labels for the picker UI.
 */
public interface PickerLabelProvider {

    /**
     * Returns a map of label key → display string used by the picker UI.
     */
    Map<String, String> getLabels();
}
