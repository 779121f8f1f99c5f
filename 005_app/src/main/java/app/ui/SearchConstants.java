/*
 * Holds a single int constant DEFAULT_VALUE set to zero.
 */
package app.ui;

public final class SearchConstants {
    public static final int DEFAULT_VALUE = 0;
}
