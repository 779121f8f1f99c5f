/*
 * Final class whose only member is a shared INSTANCE; it holds no state.
 */
package app.ui;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
