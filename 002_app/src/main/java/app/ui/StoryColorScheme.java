/*
 * Immutable holder for four color configurations, labeled primary, secondary, tertiary and accent,
 * each stored exactly as passed to the constructor without null checks.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.setting.ui.color.ColorConfig;

public final class StoryColorScheme {
    public final ColorConfig primaryColor;
    public final ColorConfig secondaryColor;
    public final ColorConfig tertiaryColor;
    public final ColorConfig accentColor;

    public StoryColorScheme(ColorConfig primaryColor, ColorConfig secondaryColor, ColorConfig tertiaryColor, ColorConfig accentColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.accentColor = accentColor;
    }
}
