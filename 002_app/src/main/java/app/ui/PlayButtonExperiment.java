/*
 * Holds the play button experiment value lazily. The check returns true only for 1, and false for
 * 2 or any other value.
 */
package app.ui;

public final class PlayButtonExperiment {
    public static final LazyValue playButtonExperiment = LazyFactory.create(new PlayButtonExperimentSupplier());

    public static final boolean isPlayButtonExperimentEnabled() {
        if (((Number) playButtonExperiment.getValue()).intValue() == 2) return false;
        return ((Number) playButtonExperiment.getValue()).intValue() == 1;
    }
}
