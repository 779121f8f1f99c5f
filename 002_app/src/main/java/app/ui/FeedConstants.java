/*
 * Holds a shared default value of zero.
 */
package app.ui;

public final class FeedConstants {

    public static final int DEFAULT_VALUE = 0;
}
