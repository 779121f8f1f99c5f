/*
 * Immutable holder that pairs a triggering EnterType with a QualityState.
 */
package app.ui;

public final class TriggerRequest {
    public final EnterType trigger;
    public final QualityState qualityState;
    public TriggerRequest(EnterType enterType, QualityState qualityState) {
        this.trigger = enterType;
        this.qualityState = qualityState;
    }
}
