/*
 * Pins advertising cards in a live room through the pin card service, using subclass hooks for the
 * card type, pin scene, enable switch and schema rewriting. When a component starts, it first
 * passes the card attached to the editStickerScene room to tryShowPinCard, which records a
 * per-room pin key in settings before pinning. If that does not pin, and the leads-ads setting and
 * the entry session allow it, it falls back to showPinCard in auto mode. showPinCard builds the
 * processor, keeps it as componentHandler for later update events, and arms shouldRemoveCard so
 * that a manual close marks the card as dismissed; the static lastRoomId is shared by all
 * instances and cleared on component stop.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.chatroom.api.SubPinCard;
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveLeadsAdsPinCardEnableSetting;
import com.bytedance.android.livesdk.model.message.SubPinEventMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.Reference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public abstract class AdsPinCardBehavior extends PcsPinCardBehavior {

    /**
     * Id of the room whose attached card onComponentStart last pinned, or -1. Auto-mode
     * showPinCard refuses to pin again for that room. The field is static, so every subclass and
     * instance shares it.
     */
    public static long lastRoomId = -1L;
    /**
     * Processor from the last successful showPinCard. onSubPinEvent forwards card updates to it
     * and does nothing while it is null.
     */
    public PinCardComponentHandler componentHandler;
    /**
     * Set to true only by an auto-mode showPinCard (z true). onPinCardEvent reads it and then
     * resets it.
     */
    public boolean shouldRemoveCard;

    public final long requestCode = DEFAULT_REQUEST_CODE;

    public abstract int getPinCardType();

    public abstract boolean isPinEnabled();

    public abstract PinCardScene getPinScene();

    /**
     * Hook to rewrite a card's action schema before it is pinned. The default returns the input
     * unchanged, and both show paths store the result back into the card.
     */
    public String transformActionSchema(String str) {
        return str;
    }

    @Override
    public final void onPinCardEvent(PinCardCloseReason reason, Map<String, ? extends Object> extra) {
        SubPinCard subPinCard;
        if (shouldRemoveCard) {
            Room room = editStickerScene;
            // Only a manual close, while the room still carries a card, marks that card id as
            // dismissed. Any other close reason just clears the flag.
            if (reason == PinCardCloseReason.MANUALLY_CLOSE && room != null && (subPinCard = PinCardHelper.getPinCard(room)) != null) {
                long j = subPinCard.id;
                ConcurrentHashMap<Long, Boolean> concurrentHashMap = PinCardStore.dismissedCards;
                // The containsKey check means listeners hear about each card id once, even if the
                // close event repeats.
                if (!concurrentHashMap.containsKey(j)) {
                    concurrentHashMap.put(j, true);
                    // Notify live listeners and drop the ones that were garbage collected
                    for (Reference reference : PinCardStore.listeners) {
                        PinCardListener pinCardListener = (PinCardListener) reference.get();
                        if (pinCardListener == null) {
                            PinCardStore.listeners.remove(reference);
                        } else {
                            pinCardListener.onCardDismissed(j);
                        }
                    }
                }
            }
            // The flag is reset on every event that sees it set, so one auto pin records at most
            // one dismissal.
            shouldRemoveCard = false;
        }
        super.onPinCardEvent(reason, extra);
    }

    @Override
    public final void onComponentStart(ComponentEvent component, Map<String, ? extends Object> extra) {
        super.onComponentStart(component, extra);
        final Room room = editStickerScene;
        if (room != null) {
            SubPinCard subPinCard = room.subPinCard;
            if (subPinCard != null) {
                // First path: the room's attached card of this subclass's type goes through
                // tryShowPinCard. On success the card is detached from the room so it is not
                // reused, and lastRoomId is set, which blocks a later auto pin for this room.
                if (subPinCard.type == getPinCardType()) {
                    if (tryShowPinCard(new PinCardRequest(subPinCard, new GiftGameType(-1L), null, 12))) {
                        room.subPinCard = null;
                        Room room2 = editStickerScene;
                        lastRoomId = room2 != null ? room2.getId() : -1;
                        return;
                    }
                }
            }
        }
        // Fallback path, reached when there is no matching attached card or tryShowPinCard
        // returned false. It needs the leads-ads enable setting and an entry session whose ad
        // config flags leads-ads traffic.
        Room room3 = editStickerScene;
        int pinCardType = getPinCardType();
        LiveLeadsAdsPinCardEnableSetting enablePinCard = LiveLeadsAdsPinCardEnableSetting.INSTANCE;
        if (enablePinCard.enable()) {
            EnterRoomLinkSession linkSession = EnterRoomSessionProvider.INSTANCE.getSession();
            if (linkSession != null 
                    && linkSession.mEnterRoomConfig != null 
                    && linkSession.mEnterRoomConfig.mRoomsData != null) {
                Boolean isLeadsAdsTraffic = linkSession.mEnterRoomConfig.mRoomsData.adLiveEnterRoomConfig != null 
                        ? linkSession.mEnterRoomConfig.mRoomsData.adLiveEnterRoomConfig.isLeadsAdsTraffic : null;
                if (PinCardHelper.isTrue(isLeadsAdsTraffic)) {
                    SubPinCard subPinCard2 = PinCardHelper.getPinCard(room3);
                    if (subPinCard2 != null && subPinCard2.type == pinCardType) {
                        SubPinCard pinCard = PinCardStore.pendingCard;
                        // A card the user already dismissed is never auto-pinned again.
                        if (!PinCardStore.isDismissed(subPinCard2.id)) {
                            if (room3 != null) {
                                SubPinCard subPinCard3 = room3.subPinCard;
                                // When PcsCheck.isPcsRoom accepts a room that has an attached
                                // card, the method stops here unless that card's pin key is
                                // already recorded as shown.
                                if (subPinCard3 != null && PcsCheck.isPcsRoom(room3)) {
                                    String pinTicket = PinCardStore.buildPinKey(room3.getId(), subPinCard3.id, subPinCard3.lastPinTimestamp);
                                    if (!PinCardStore.hasShownPinKey(pinTicket)) {
                                        return;
                                    }
                                }
                            }
                            // Re-reads the card from editStickerScene, rewrites its schema in
                            // place and pins it in auto mode; the boolean result is not used.
                            SubPinCard subPinCard4 = PinCardHelper.getPinCard(editStickerScene);
                            if (subPinCard4 != null) {
                                PinCardRequest req = new PinCardRequest(subPinCard4, new GiftGameType(-1L), null, 12);
                                final SubPinCard card = subPinCard4;
                                card.actionSchema = this.transformActionSchema(card.actionSchema);
                                this.showPinCard(req, true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pins req.card in the subclass's scene and returns whether the pin service accepted it. z
     * selects auto mode, which adds the room checks and arms shouldRemoveCard.
     */
    public final boolean showPinCard(final PinCardRequest req, boolean z) {
        // Only one card per scene: if the scene already has a pin, it stays and this call fails.
        if (pinCardService().isPinned(getPinScene())) return false;
        if (z) {
            Room room = editStickerScene;
            if (room != null) {
                // In auto mode, the call fails when onComponentStart already pinned this room's
                // attached card. For a room accepted by PcsCheck.isPcsRoom that has an attached
                // card, it also fails unless that card's pin key is recorded as shown.
                if (AdsPinCardBehavior.lastRoomId == room.getId()) return false;
                SubPinCard subPinCard = room.subPinCard;
                if (subPinCard != null && PcsCheck.isPcsRoom(room)) {
                    SubPinCard pinCard = PinCardStore.pendingCard;
                    String pinTicket = PinCardStore.buildPinKey(room.getId(), subPinCard.id, subPinCard.lastPinTimestamp);
                    if (!PinCardStore.hasShownPinKey(pinTicket)) return false;
                }
            }
        }
        // Both the data channel and the lifecycle owner are needed to build the card. Without
        // either, nothing is pinned and no state changes.
        DataChannel dataChannel = editPreviewApi;
        if (dataChannel == null) return false;
        LifecycleOwner lifecycleOwner = avatarView;
        if (lifecycleOwner == null) return false;
        
        PinCardDataProvider pinCardDataProvider = new PinCardDataProvider(diContainer, dataChannel);
        ServiceLocator.getService(IPcsService.class).getUiAbility();
        
        PinCardProcessor processor = PcsEntranceHelper.createPinCard(getPinScene(), req.card, apiComponent, pinCardDataProvider, lifecycleOwner);
        // State is updated only after a processor exists, so a failed creation keeps the previous
        // componentHandler and shouldRemoveCard.
        if (processor == null) return false;
        
        aiLivePhotoApi = processor;
        shouldRemoveCard = z;
        Long l = req.operatorId;
        // A null operatorId becomes 0. The requests built here pass 12 as the last argument, so
        // their operatorId is always null and buildFlag becomes 0.
        buildFlag = (l != null ? l : 0L);
        componentHandler = processor;
        
        return pinCardService().pin(getPinScene(), processor, req.gameType, this.requestCode, null);
    }

    @Override
    public boolean tryShowPinCard(PinCardRequest request) {
        // Non-auto entry point. It returns false when the subclass is disabled or when the card's
        // pin key is already in the shown set.
        if (!isPinEnabled()) return false;
        SubPinCard card = request.card;
        card.actionSchema = this.transformActionSchema(card.actionSchema);

        SubPinCard pinCard = PinCardStore.pendingCard;
        Room room = editStickerScene;
        // The pin key combines the room id (0 without a room), the card id and lastPinTimestamp.
        // Re-pinning the same card with a new timestamp therefore gives a new key.
        String pinTicket = PinCardStore.buildPinKey(room != null ? room.getId() : 0L, card.id, card.lastPinTimestamp);
        
        if (PinCardStore.hasShownPinKey(pinTicket)) return false;

        // Remember this card so it is not shown again
        Preference preference = LiveSettings.shownPinCards;
        // Copies the stored map into a new LinkedHashMap, adds the key and writes the map back.
        // The key is stored before showPinCard runs, so it counts as shown even if the pin then
        // fails.
        Map map = (Map) preference.getValue();
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
        if (map != null) linkedHashMap.putAll(map);
        linkedHashMap.put(pinTicket, "");
        preference.setValue(linkedHashMap);

        return showPinCard(request, false);
    }

    @Override
    public final void onComponentStop(ComponentEvent component, Map<String, ? extends Object> extra) {
        // Clearing the shared room id lets the next component start pin again.
        lastRoomId = -1;
        super.onComponentStop(component, extra);
    }

    @Override
    public final void onPinCardCleared() {
    }

    @Override
    public final void onSubPinEvent(SubPinEventMessage msg) {
        PinCardComponentHandler handler = this.componentHandler;
        if (handler == null) return;
        SubPinCard card = msg.card;
        if (card == null) return;
        // The handler decides through canUpdate whether it takes the card; cards it rejects are
        // dropped.
        if (handler.canUpdate(card)) {
            handler.updateCard(card);
        }
    }

    @Override
    public final void requestUnpin(PinCardCloseReason reason, Long operatorId) {
        // operatorUserId is 0 when no operator is given, and the reason goes both to unpin and
        // into the extra map.
        pinCardService().unpin(getPinScene(), reason, MapUtils.mapOf(
            new Pair<>("reason", reason),
            new Pair<>("operatorUserId", operatorId != null ? operatorId : 0L)
        ));
    }

    @Override
    public final int getCardType() {
        return getPinCardType();
    }

    @Override
    public final void onPinCardShow(View view, Map<String, ? extends Object> extra) {
        super.onPinCardShow(view, extra);
        // Adds one show to the monitor count only when the data channel belongs to an anchor.
        if (editPreviewApi != null && AnchorUtils.isAnchor(editPreviewApi)) {
            DisposableMonitor monitor = MonitorHolder.monitor;
            monitor.increment(1, "smb_anchor_pin_card_show_count");
        }
    }
}
