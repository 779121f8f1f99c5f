/*
 * Shared preset: 200 ms, offset from 15 to 40, scale from 0 to 3.
 */
package app.ui;

public final class QuickFadePreset extends OnboardingLayout {
    public static final QuickFadePreset INSTANCE = new QuickFadePreset();

    public QuickFadePreset() {
        super(200, 15, 40, 0.0f, 3.0f);
    }
}
