/*
 * Holds one shared zero-length String array for reuse.
 */
package app.ui;

public final class EmptyArrays {

    public static final String[] EMPTY = new String[0];
}
