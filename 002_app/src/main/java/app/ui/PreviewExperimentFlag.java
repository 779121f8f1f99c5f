/*
 * Its experiment state comes from LiveExperimentGate.isEnabled, checked again on each call.
 */
package app.ui;

public final class PreviewExperimentFlag extends ExperimentFlagBase {
    @Override
    public final boolean experiment() {
        return LiveExperimentGate.isEnabled();
    }
}
