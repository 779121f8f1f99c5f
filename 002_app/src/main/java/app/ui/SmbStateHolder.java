/*
 * A state holder for a time range whose initial value is null.
 */
package app.ui;

public final class SmbStateHolder extends StateFlowBase<TimeRange3> {
    public SmbStateHolder() {
        super(null);
    }
}
