/*
 * Holds a single emote index constant whose value is zero.
 */
package app.ui;

public final class EmoteConstants {
    public static final int DEFAULT_INDEX = 0;
}
