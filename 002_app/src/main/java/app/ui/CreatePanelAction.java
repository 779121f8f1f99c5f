/*
 * Wraps a bound call to createPanel as a one-argument function: invoke casts its argument to Gift
 * and returns the panel that the receiver GiftPanelLeaf builds for it.
 */
package app.ui;

import X._02xV;

import com.bytedance.android.livesdk.model.Gift;

import kotlin.jvm.functions.Function1;

/**
 * Function reference to GiftPanelLeaf.createPanel.
 */
public final class CreatePanelAction extends _02xV implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // A non-Gift argument fails here with a ClassCastException.
        Gift gift = (Gift) obj;
        return ((GiftPanelLeaf) this.receiver).createPanel(gift);
    }

    public CreatePanelAction(Object panel) {
        // Arity 1 matches invoke's single argument; the descriptor names a method that takes a
        // Gift and returns an AbsPanel.
        super(1, panel, GiftPanelLeaf.class, "createPanel",
                "createPanel(Lcom/bytedance/android/livesdk/model/Gift;)Lcom/bytedance/android/livesdk/gift/model/panel/AbsPanel;",
                0);
    }
}
