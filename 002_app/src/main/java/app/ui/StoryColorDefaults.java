/*
 * Holds a single default value constant of 0 for story colors.
 */
package app.ui;

public final class StoryColorDefaults {
    public static final int DEFAULT_VALUE = 0;
}
