/*
 * Reports whether the story photo import setting is on.
 */
package app.ui;

public final class StoryImportPhotoExperiment {
    public static final boolean isStoryImportPhotoEnabled() {
        // True only when the looked-up integer is exactly 1; 0 and every other value mean off.
        return SettingsManager2.get().getIntValue(
                31744,
                0,
                "story_opt_import_photo_exp",
                true
        ) == 1;
    }
}
