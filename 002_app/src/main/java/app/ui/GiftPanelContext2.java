/*
 * Holds the optional data channel that panel assembly reads viewer-wish status from. It also
 * decides whether a page gets the match-game layout: it must be type 1, have match-game gifts from
 * the gift manager, and the competition service must report catch-bean mode.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public final class GiftPanelContext2 {
    public final DataChannel channel;

    /**
     * Leaves the channel null, in which case assembly skips the viewer-wish reorder.
     */
    public GiftPanelContext2() {
        this(null);
    }

    public GiftPanelContext2(DataChannel channel) {
        this.channel = channel;
    }

    public static boolean isMatchGamePage(GiftPage page) {
        if (page.pageType != 1) {
            return false;
        }
        List<Gift> matchGameGifts = GiftManager.Companion.getInstance().getMatchGameGifts(page.pageType);
        if (matchGameGifts == null || matchGameGifts.isEmpty()) {
            return false;
        }
        ILiveCompetitionExternalService competitionService =
                ServiceLocator3.getService(ILiveCompetitionExternalService.class);
        return competitionService.isCatchBeanMode();
    }
}
