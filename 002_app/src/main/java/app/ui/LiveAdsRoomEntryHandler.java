/*
 * On entry to a live room from leads-ads traffic, it can open the landing page of the pin card,
 * while pinning the card itself is left to the pin card behavior. handleRoomEntry runs at most
 * once per instance. It acts only when the enable setting is on, the entry session's ad config
 * flags leads-ads traffic, a card is available and that card was not dismissed. The page opens
 * only if the entry config asks for a click or the mock setting forces one, and the schema is
 * shaped by card type before the action handler service opens it.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.chatroom.api.SubPinCard;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveLeadsAdsPinCardEnableSetting;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveLeadsAdsPinCardMockSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class LiveAdsRoomEntryHandler {

    public final DataChannel channel;
    public final Context context;
    /**
     * Set on the first call before any check, so even a call that returns early stops all later
     * calls.
     */
    public boolean handled;

    public LiveAdsRoomEntryHandler(Context context, DataChannel dataChannel) {
        this.context = context;
        this.channel = dataChannel;
    }

    public final void handleRoomEntry() {
        if (handled) return;
        handled = true;

        if (!LiveLeadsAdsPinCardEnableSetting.INSTANCE.enable()) return;

        EnterRoomLinkSession linkSession = EnterRoomSessionProvider.INSTANCE.getSession();
        EnterRoomConfig config = (linkSession != null) ? linkSession.mEnterRoomConfig : null;
        if (config == null || config.mRoomsData == null) {
            return;
        }

        Boolean isLeadsAdsTraffic = (config.mRoomsData.adLiveEnterRoomConfig != null) ? config.mRoomsData.adLiveEnterRoomConfig.isLeadsAdsTraffic : null;
        if (!PinCardHelper.isTrue(isLeadsAdsTraffic)) {
            return;
        }

        DataChannelGlobal global = DataChannelGlobal.INSTANCE;
        Room room = (Room) global.getData(RoomDataKey.class);
        // The pending card from PinCardStore takes priority; the room's pin card, from the global
        // data channel, is the fallback.
        SubPinCard card = PinCardStore.pendingCard;
        if (card == null) {
            card = PinCardHelper.getPinCard(room);
            if (card == null) return;
        }

        if (PinCardStore.isDismissed(card.id)) {
            LiveLogger.info("LiveAdsRoomEntryHandler", "leadsAdsPinCard dismissed, cardId=" + card.id);
            return;
        }

        if (config.mRoomsData.clickAdsPinCard || LiveLeadsAdsPinCardMockSetting.INSTANCE.shouldForceClickAdsPinCard()) {
            String targetUrl = card.actionSchema;
            int cardType = card.type;
            
            LiveLogger.info("LiveAdsRoomEntryHandler", "scenario 1: auto-open landing page and still show pin card, schema=" + targetUrl + ", type=" + cardType);
            // An empty schema opens nothing.
            if (targetUrl.length() == 0) return;

            Room room2 = (Room) global.getData(RoomDataKey.class);
            SubPinCard cardForSchema = PinCardHelper.getPinCard(room2);
            
            String finalSchema;
            // Type 3 goes through decorateSchema. Type 4 gets a card id appended, is resolved
            // against the room and then passed through SchemaTransformer with this channel. Any
            // other type opens unchanged. The appended id comes from the room's current pin card,
            // which may differ from a pending card, and null is passed when the room has none.
            if (cardType != 3) {
                if (cardType != 4) {
                    // Other card types open the schema unchanged
                    ServiceLocator.getService(IActionHandlerService.class).handle(context, targetUrl);
                    return;
                } else {
                    String schemaWithId = PinCardSchemaHelper.appendCardId(targetUrl, (cardForSchema != null) ? Long.valueOf(cardForSchema.id).toString() : null);
                    SchemaRoomResolver resolver = SchemaRoomResolver.INSTANCE;
                    finalSchema = SchemaRoomResolver.resolve(resolver, schemaWithId, room2);
                }
                finalSchema = SchemaTransformer.transform(finalSchema, new DataChannelSchemaArgs(channel));
            } else {
                finalSchema = PinCardSchemaHelper.decorateSchema(targetUrl, null, true);
            }
            ServiceLocator.getService(IActionHandlerService.class).handle(context, finalSchema);
        } else {
            LiveLogger.info("LiveAdsRoomEntryHandler", "scenario 2: only pin card show delegated to PcsSimplePinCardBehavior");
        }
    }
}
