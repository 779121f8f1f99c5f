package app.ui;

import com.ss.android.ugc.aweme.creative.model.ame.AMEImageCutoutInput;

import java.util.Map;

import kotlin.Pair;

/**
 * A utility class for tracking analytics events in the Cutout feature.
 */
public final class CutoutAnalytics {

    /**
     * Reports when a user cancels the image cutout operation.
     *
     * @param input The input data containing context information, or null
     */
    public static final void reportCancel(AMEImageCutoutInput input) {
        // Nothing is sent without input.
        if (input == null) return;

        // Null input fields become empty strings, so every key is always present, and is_ame_data
        // is always 1.
        Map<String, String> params = MapUtils2.mapOf(
            new Pair<>("is_ame_data", "1"),
            new Pair<>("enter_from", input.enterFrom != null ? input.enterFrom : ""),
            new Pair<>("ame_enter_from", input.ameEnterFrom != null ? input.ameEnterFrom : ""),
            new Pair<>("bottomtab_from", input.bottomTabFrom != null ? input.bottomTabFrom : "")
        );

        // When no tracker is available the event is dropped without notice.
        EventTracker36 tracker = AnalyticsHolder4.get();
        if (tracker != null) {
            tracker.track("add_asset_image_edit_cancel", params);
        }
    }

    /**
     * Reports when a user applies the image cutout operation.
     *
     * @param input   The input data containing context information, or null
     * @param success Whether the operation was successful
     */
    public static final void reportApplyResult(AMEImageCutoutInput input, boolean success) {
        if (input == null) return;

        Map<String, String> params = MapUtils2.mapOf(
            new Pair<>("is_ame_data", "1"),
            new Pair<>("enter_from", input.enterFrom != null ? input.enterFrom : ""),
            new Pair<>("ame_enter_from", input.ameEnterFrom != null ? input.ameEnterFrom : ""),
            new Pair<>("success", success ? "1" : "0"),
            new Pair<>("bottomtab_from", input.bottomTabFrom != null ? input.bottomTabFrom : "")
        );

        EventTracker36 tracker = AnalyticsHolder4.get();
        if (tracker != null) {
            tracker.track("add_asset_image_edit_apply", params);
        }
    }

    /**
     * Reports when a user performs a revert action in the image cutout operation.
     *
     * @param input The input data containing context information, or null
     * @param type  The type of revert action performed
     */
    public static final void reportRevertAction(AMEImageCutoutInput input, String type) {
        if (input == null) return;

        Map<String, String> params = MapUtils2.mapOf(
            new Pair<>("is_ame_data", "1"),
            new Pair<>("action_type", type),
            new Pair<>("enter_from", input.enterFrom != null ? input.enterFrom : ""),
            new Pair<>("ame_enter_from", input.ameEnterFrom != null ? input.ameEnterFrom : ""),
            new Pair<>("bottomtab_from", input.bottomTabFrom != null ? input.bottomTabFrom : "")
        );

        EventTracker36 tracker = AnalyticsHolder4.get();
        if (tracker != null) {
            tracker.track("add_asset_image_edit_revert_action_click", params);
        }
    }

    /**
     * Converts a brush mode integer to its corresponding string representation.
     *
     * @param mode The integer value of the brush mode
     * @return The string representation of the brush mode
     */
    public static final String modeName(int mode) {
        // Uses the same numbering as the brush mode values 0 to 4; any unknown mode maps to an
        // empty string.
        switch (mode) {
            case 0:
                return "auto";
            case 1:
                return "quick_brush";
            case 2:
                return "brush";
            case 3:
                return "eraser";
            case 4:
                return "invert";
            default:
                return "";
        }
    }
}
