/*
 * Handles dialog button clicks for boost cards and for a take-stage turn switch, choosing the
 * branch by caseIndex and casting host and card to the types that branch expects. Cases 0 to 2
 * treat host as a LiveCenterPanel and card as a BoostCardState: case 0 logs a "start" click, case
 * 1 may consume the card through the broadcast room API and logs "later", and case 2 sends a
 * failure-show event. Cases 3 and 4 treat host as a TakeStagePlayingManageFragment and card as a
 * SeatItem. Every handled case ends by dismissing the dialog.
 */
package Y;

import X.ApiProvider;
import X.BoostCardEventLogger;
import X.BoostCardState;
import X.DialogAction;
import X.EventBuilder;
import X.EventFactory;
import X.IoScheduler;
import X.LiveCenterPanel;
import X.LiveLog;
import X.LongParser;
import X.RequestConfig;
import X.RequestPriority;
import X.RoomHelper;
import X.SeatItem;
import X.StringBuilderUtils;
import X.TurnAction;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.competition.takestage.connection.playing.TakeStagePlayingManageFragment;
import com.bytedance.android.livesdk.api.BroadcastRoomApi;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;
import java.util.List;

import alrelin.api.anchor_data.FlareCard;
import alrelin.api.anchor_data.RealtimeLiveCenterDetailData;
import alrelin.api.anchor_data.RealtimeLiveCenterTrafficToolInfo;
import alrelin.api.boost.BoostTier;
import alrelin.api.boost.Card;

public class BoostCardDialogClickListener implements DialogAction {

    public final int caseIndex;

    public Object host;

    public Object card;

    /**
     * The casts happen only inside onClick, so pairing objects with the wrong caseIndex fails with
     * a ClassCastException at click time, not here.
     */
    public BoostCardDialogClickListener(Object obj, Object obj2, int i) {
        this.caseIndex = i;
        this.host = obj;
        this.card = obj2;
    }

    @Override // X.DialogAction
    public final void onClick(LiveDialog liveDialog) {
        switch (this.caseIndex) {
            case 0:
                BoostCardEventLogger.INSTANCE.clickBoostCard(((LiveCenterPanel) this.host).dataSource.getDataChannel(), ((BoostCardState) this.card).card, "start");
                liveDialog.dismiss();
                return;
            case 1:
                Room room = RoomHelper.getRoom(((LiveCenterPanel) this.host).dataSource.getDataChannel());
                // Both the room id and the card id are needed to send the request; without either
                // one the request is skipped, but the "later" log and dismiss still run.
                Long valueOf = room == null ? null : Long.valueOf(room.getId());
                Card card = ((BoostCardState) this.card).card;
                Long cardId = card == null || card.id == null ? null : LongParser.parseOrNull(card.id);
                if (valueOf != null && cardId != null) {
                    RealtimeLiveCenterDetailData detailData = ((LiveCenterPanel) this.host).dataSource.getDetailData();
                    // str carries the matching tier's image path and stays empty when detail data,
                    // traffic tool info, flare card or the tier list is null.
                    String str = "";
                    if (detailData != null) {
                        RealtimeLiveCenterTrafficToolInfo realtimeLiveCenterTrafficToolInfo = detailData.trafficToolInfo;
                        if (realtimeLiveCenterTrafficToolInfo != null) {
                            FlareCard flareCard = realtimeLiveCenterTrafficToolInfo.flareCard;
                            if (flareCard != null) {
                                List<BoostTier> list = flareCard.tiers;
                                if (list != null) {
                                    BoostCardState boostCardState = (BoostCardState) this.card;
                                    Iterator<BoostTier> it = list.iterator();
                                    Object next;
                                    // first tier whose goal tier matches the card's
                                    while (true) {
                                        // When the iterator runs out, next is null, so no match
                                        // leaves str empty; tiers with goalTier 1 and 3 and a card
                                        // with goalTier 2 give "".
                                        if (!it.hasNext()) {
                                            next = null;
                                            break;
                                        }
                                        next = it.next();
                                        BoostTier boostTier = (BoostTier) next;
                                        Card card2 = boostCardState.card;
                                        // A null card never matches, so the loop walks the whole
                                        // list and ends with null.
                                        if (card2 != null && boostTier.goalTier == card2.goalTier) {
                                            break;
                                        }
                                    }
                                    BoostTier boostTier2 = (BoostTier) next;
                                    // A matching tier with a null imagePath is reset to an empty
                                    // string, so str is never null when it is logged and passed
                                    // on.
                                    if (boostTier2 != null && (str = boostTier2.imagePath) == null) {
                                        str = "";
                                    }
                                }
                            }
                        }
                    }
                    LiveLog.info("LiveCenterProp", StringBuilderUtils.release(StringBuilderUtils.obtain().append("img: ").append(str)));
                    // The consume request runs on the IO scheduler under the
                    // "live_center_props_card" config; success gets the card id, image path and
                    // state, and failure gets the panel and state.
                    ApiProvider.getInstance().getClass();
                    ((BroadcastRoomApi) ApiProvider.create(BroadcastRoomApi.class)).boostCardConsume(valueOf, cardId).applyConfig(RequestConfig.of("live_center_props_card", 0, RequestPriority.NORMAL, true)).withScheduler(IoScheduler.getScheduler()).subscribe(new BoostCardConsumeSuccess(cardId, str, (BoostCardState) this.card, 2), new BoostCardConsumeFailure((LiveCenterPanel) this.host, (BoostCardState) this.card, 27));
                }
                // Runs whether or not the consume request was sent.
                BoostCardEventLogger.INSTANCE.clickBoostCard(((LiveCenterPanel) this.host).dataSource.getDataChannel(), ((BoostCardState) this.card).card, "later");
                liveDialog.dismiss();
                return;
            case 2:
                DataChannel dataChannel = ((LiveCenterPanel) this.host).dataSource.getDataChannel();
                Card failedCard = ((BoostCardState) this.card).card;
                EventBuilder eventBuilder = EventFactory.create("livesdk_boost_card_fail_show");
                eventBuilder.withDataChannel(dataChannel);
                BoostCardEventLogger.putBoostCardParams(eventBuilder, failedCard);
                eventBuilder.put("errorMessage", "fail_reason");
                eventBuilder.send();
                liveDialog.dismiss();
                return;
            // Cases 3 and 4 run the same code: the seat's player is passed with SWITCH_TURN to the
            // fragment's onItemAction before the dialog is dismissed.
            case 3:
                ((TakeStagePlayingManageFragment) this.host).onItemAction.invoke(TurnAction.SWITCH_TURN, ((SeatItem) this.card).player);
                liveDialog.dismiss();
                return;
            case 4:
                ((TakeStagePlayingManageFragment) this.host).onItemAction.invoke(TurnAction.SWITCH_TURN, ((SeatItem) this.card).player);
                liveDialog.dismiss();
                return;
            default:
                return;
        }
    }
}
