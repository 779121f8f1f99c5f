/*
 * Returns the same three picker labels on every call: confirm and cancel map to their own key
 * names, and wheel_text_bound_text maps to Week.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Provides default picker labels.
 */
public final class DefaultPickerLabelsB implements PickerLabelProvider {

    @Override
    public final Map<String, String> getLabels() {
        return MapUtils2.mapOf(
            new Pair<String, String>("confirm", "confirm"),
            new Pair<String, String>("cancel", "cancel"),
            new Pair<String, String>("wheel_text_bound_text", "Week")
        );
    }
}
