/*
 * Immutable event that records the pipeline scene of a confirmed purchase, with value equality on
 * that scene.
 */
package app.ui;

public final class PurchaseConfirmedEvent extends PanelEvent {
    public final IapPipelineType sourceScene;

    public PurchaseConfirmedEvent(IapPipelineType iapPipelineType) {
        this.sourceScene = iapPipelineType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseConfirmedEvent)) {
            return false;
        }
        return this.sourceScene == ((PurchaseConfirmedEvent) obj).sourceScene;
    }

    @Override
    public final int hashCode() {
        return this.sourceScene.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("PurchaseConfirmed(sourceScene=");
        newBuilder.append(this.sourceScene);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
