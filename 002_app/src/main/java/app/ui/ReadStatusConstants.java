package app.ui;

/**
 * Shared default value.
 */
public final class ReadStatusConstants {
    /**
     * Zero. Changing it changes every default that reads this constant.
     */
    public static final int DEFAULT = 0;
}
