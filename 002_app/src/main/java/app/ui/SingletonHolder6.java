/*
 * Has no members besides INSTANCE, which is created once when the class is initialized.
 */
package app.ui;

/**
 * 单例持有者
 */
public final class SingletonHolder6 {
    public static final SingletonHolder6 INSTANCE = new SingletonHolder6();
}
