/*
 * Holds DEFAULT_INDEX, a static final int constant equal to 0.
 */
package app.ui;

public final class IndexConstants {
    public static final int DEFAULT_INDEX = 0;
}
