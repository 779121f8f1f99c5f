/*
 * Holds one shared instance; the class has no other members or behavior.
 */
package app.ui;

public final class ViewHelperSingleton {
    public static final ViewHelperSingleton INSTANCE = new ViewHelperSingleton();
}
