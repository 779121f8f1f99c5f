/*
 * Immutable event that records the purchase action and pipeline scene for which the panel was
 * shown. equals, hashCode and toString all cover both fields.
 */
package app.ui;

public final class PanelShownEvent extends PanelEvent {
    public final PurchaseAction action;
    public final IapPipelineType sourceScene;

    public PanelShownEvent(PurchaseAction action, IapPipelineType iapPipelineType) {
        this.action = action;
        this.sourceScene = iapPipelineType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PanelShownEvent)) {
            return false;
        }
        PanelShownEvent panelShownEvent = (PanelShownEvent) obj;
        return this.action == panelShownEvent.action && this.sourceScene == panelShownEvent.sourceScene;
    }

    @Override
    public final int hashCode() {
        return (this.action.hashCode() * 31) + this.sourceScene.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("IapPanelShown(action=");
        newBuilder.append(this.action);
        newBuilder.append(", sourceScene=");
        newBuilder.append(this.sourceScene);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
