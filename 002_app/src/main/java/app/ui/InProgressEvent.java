/*
 * Immutable panel event that pairs a purchase action with the pipeline scene it came from, with
 * value equality over both fields.
 */
package app.ui;

public final class InProgressEvent extends PanelEvent {
    public final PurchaseAction action;
    public final IapPipelineType sourceScene;

    public InProgressEvent(PurchaseAction purchaseAction, IapPipelineType iapPipelineType) {
        this.action = purchaseAction;
        this.sourceScene = iapPipelineType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InProgressEvent)) {
            return false;
        }
        InProgressEvent inProgressEvent = (InProgressEvent) obj;
        return this.action == inProgressEvent.action && this.sourceScene == inProgressEvent.sourceScene;
    }

    @Override
    public final int hashCode() {
        return (this.action.hashCode() * 31) + this.sourceScene.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("InProgress(action=");
        newBuilder.append(this.action);
        newBuilder.append(", sourceScene=");
        newBuilder.append(this.sourceScene);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
