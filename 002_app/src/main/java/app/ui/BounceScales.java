/*
 * Scale keyframes (start, overshoot, settle) for the top and bottom image bounces in
 * EntryAnimations.
 */
package app.ui;

public final class BounceScales {
    public static final float[] BOUNCE_SCALES = {0.4f, 1.12f, 1.0f};
    public static final float[] ALT_BOUNCE_SCALES = {0.4f, 1.08f, 0.99f};
}
