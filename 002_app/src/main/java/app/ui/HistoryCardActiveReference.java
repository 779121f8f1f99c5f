/*
 * Bound function reference that forwards a single String argument to onHistoryCardActiveChanged on
 * the panel component it was built with, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.component.sheet.BaseAutoPickClipRailPanelComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HistoryCardActiveReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        // A non-String argument fails this cast with ClassCastException, while null passes
        // through.
        String cardId = (String) p1;
        ((BaseAutoPickClipRailPanelComponent) receiver).onHistoryCardActiveChanged(cardId);
        return Unit.INSTANCE;
    }

    public HistoryCardActiveReference(BaseAutoPickClipRailPanelComponent receiver) {
        super(1, receiver, BaseAutoPickClipRailPanelComponent.class, "onHistoryCardActiveChanged",
                "onHistoryCardActiveChanged(Ljava/lang/String;)V", 0);
    }
}
