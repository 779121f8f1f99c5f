/*
 * Single instance with no state of its own, created when the class loads.
 */
package app.ui;

public final class SingletonHolder2 {
    public static final SingletonHolder2 INSTANCE = new SingletonHolder2();
}
