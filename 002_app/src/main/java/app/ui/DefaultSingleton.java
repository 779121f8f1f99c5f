package app.ui;

/**
 * One shared instance is created when the class loads.
 */
public final class DefaultSingleton extends SingletonBase {
    public static final DefaultSingleton instance = new DefaultSingleton();
}
