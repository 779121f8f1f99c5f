/*
 * Deferred task that writes un-favorite counts onto the playbook held by a channel item and then
 * refreshes that item.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.Playbook;

public final class FavoriteCountUpdater extends LambdaBase implements Function0 {
    public final long totalFavorites;
    public final long totalUsage;
    public final ChannelItem item;

    public FavoriteCountUpdater(final long totalFavorites, final long totalUsage, final ChannelItem item) {
        super(0);
        this.totalFavorites = totalFavorites;
        this.totalUsage = totalUsage;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Logger13.logDebug("PlaybookDetailHandlerV2", "updatePlaybookFromUnFavorite, totalFavorites=" + this.totalFavorites + ", totalUsage=" + this.totalUsage);
        final ChannelItem item = this.item;
        // Mutates the item's current playbook object in place, so every reference to that same
        // object sees the new totals and the cleared isMyFavorite flag.
        final Playbook playbook = item.stateValue.playbook;
        playbook.totalFavorites = this.totalFavorites;
        playbook.totalUsage = this.totalUsage;
        playbook.isMyFavorite = false;
        // refresh runs after all three fields are written, so it sees them.
        item.refresh(false);
        return Unit.INSTANCE;
    }
}
