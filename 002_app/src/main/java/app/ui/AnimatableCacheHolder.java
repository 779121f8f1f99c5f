/*
 * Holds one process-wide AnimatableCache, created when the class is first loaded.
 */
package app.ui;

public final class AnimatableCacheHolder {
    public static final AnimatableCache instance = new AnimatableCache();
}
