/*
 * A one-argument function for a suggested emote cell: invoking it reads the cell's enterFrom and
 * pairs it with the key "show_entrance" through PairCollections.of.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.content.emotelist.SuggestEmoteListEmoteCell;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

import X._02pH;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestEmoteEntranceAction extends _02pH implements Function1 {
    public final SuggestEmoteListEmoteCell cell;

    public SuggestEmoteEntranceAction(SuggestEmoteListEmoteCell cell) {
        super(1);
        this.cell = cell;
    }

    @Override
    public final Object invoke(Object it) {
        new IHostSubscription.Params();
        String enterFrom = this.cell.enterFrom;
        PairCollections.of(new Pair<>("show_entrance", enterFrom));
        return Unit.INSTANCE;
    }
}
