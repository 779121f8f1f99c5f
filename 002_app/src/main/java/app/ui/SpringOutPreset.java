/*
 * Shared preset: 100 ms, offset from -15 to 32, scale from 0 to -4.
 */
package app.ui;

public final class SpringOutPreset extends OnboardingLayout {
    public static final SpringOutPreset INSTANCE = new SpringOutPreset();

    public SpringOutPreset() {
        super(100, -15, 32, 0.0f, -4.0f);
    }
}
