/*
 * Holds one shared, memberless instance in INSTANCE.
 */
package app.ui;

public final class SceneHolder {
    public static final SceneHolder INSTANCE = new SceneHolder();
}
