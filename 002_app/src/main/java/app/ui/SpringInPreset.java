/*
 * Shared preset: 0 ms, offset from -4 to 75, scale from 2 to 0.
 */
package app.ui;

public final class SpringInPreset extends OnboardingLayout {
    public static final SpringInPreset INSTANCE = new SpringInPreset();

    public SpringInPreset() {
        super(0, -4, 75, 2.0f, 0.0f);
    }
}
