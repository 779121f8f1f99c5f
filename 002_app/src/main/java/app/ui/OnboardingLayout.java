/*
 * Base type for the onboarding animation presets, holding a duration in ms, a start and end
 * offset, and a start and end scale, all fixed at construction.
 */
package app.ui;

public abstract class OnboardingLayout {
    public static final int NONE = 0;
    public final long durationMs;
    public final int endOffset;
    public final float endScale;
    public final int startOffset;
    public final float startScale;

    public OnboardingLayout(long j, int i, int i2, float f, float f2) {
        this.durationMs = j;
        this.startOffset = i;
        this.endOffset = i2;
        this.startScale = f;
        this.endScale = f2;
    }
}
