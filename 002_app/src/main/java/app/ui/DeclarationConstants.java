/*
 * Holds the threshold a declaration date must exceed to count as set; values at or below it mean
 * no date.
 */
package app.ui;

public final class DeclarationConstants {
    public static final int DEFAULT_VALUE = 0;
}
