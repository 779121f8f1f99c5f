/*
 * Static String array, empty at first; it is not final, so any code can replace it.
 */
package app.ui;

public final class EmptyStringArrayHolder {
    public static String[] strings = new String[0];
}
