/*
 * Zero-argument function reference that reports whether its receiver leaf's container state equals
 * LeafState.START.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LeafStartedCheckB extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        BaseGiftPanelLeaf leaf = (BaseGiftPanelLeaf) this.receiver;
        LeafState leafState = LeafState.START;
        if (leaf.diContainer.state == leafState) {
            return true;
        }
        return false;
    }

    public LeafStartedCheckB(LeafHost core) {
        // The receiver passed here is the object that invoke casts and reads the state from.
        super(0, core, LeafHost.class, "hasLeafStarted", "hasLeafStarted()Z", 0);
    }
}
