/*
 * Supplies no picker labels: each call returns a new, empty, mutable HashMap.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides an empty label map.
 */
public final class EmptyPickerLabels implements PickerLabelProvider {

    @Override
    public final Map<String, String> getLabels() {
        return new HashMap<>();
    }
}
