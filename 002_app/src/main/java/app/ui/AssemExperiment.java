/*
 * Experiment that is on only when the integer value of ExperimentSettings.value is greater than
 * zero.
 */
package app.ui;

public final class AssemExperiment extends ExperimentBase {
    @Override
    public final boolean experiment() {
        return ((Number) ExperimentSettings.value.getValue()).intValue() > 0;
    }
}
