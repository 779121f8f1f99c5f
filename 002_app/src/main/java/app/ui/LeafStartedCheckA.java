/*
 * Function reference that returns true when its receiver leaf's container state is LeafState.START
 * and false for any other state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LeafStartedCheckA extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        BaseGiftPanelLeaf leaf = (BaseGiftPanelLeaf) this.receiver;
        LeafState leafState = LeafState.START;
        if (leaf.diContainer.state == leafState) {
            return true;
        }
        return false;
    }

    public LeafStartedCheckA(LeafHost core) {
        // Arity 0 and the hasLeafStarted name and signature describe the referenced method, with
        // core as the receiver.
        super(0, core, LeafHost.class, "hasLeafStarted", "hasLeafStarted()Z", 0);
    }
}
