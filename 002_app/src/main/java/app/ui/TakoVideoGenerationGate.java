/*
 * isEnabled reads the integer flag for this class through FeatureFlags.getIntFlag, passing 0 as
 * given, and is true only when the value equals 1.
 */
package app.ui;

@FeatureKey(value = "tako_video_generation")
public final class TakoVideoGenerationGate {

    public static final TakoVideoGenerationGate INSTANCE = new TakoVideoGenerationGate();

    public static boolean isEnabled() {
        return FeatureFlags.getIntFlag(0, TakoVideoGenerationGate.class)== 1;
    }
}
