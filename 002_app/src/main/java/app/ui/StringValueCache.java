/*
 * Holds one static shared ActionSheetHolder parameterized with String, created at class load.
 */
package app.ui;

public final class StringValueCache {

    public static final ActionSheetHolder<String> cache = new ActionSheetHolder<>();
}
