/*
 * Holds a single shared instance and no other state.
 */
package app.ui;

public final class AnimationHolder {

    public static final AnimationHolder INSTANCE = new AnimationHolder();
}
