/*
 * Implements the outside-room service by relaying icon visibility through global data channels,
 * tracking pin card listeners per room and callback, and building ad pin card views from JSON.
 * Registrations live in pinCards, keyed by room id plus the callback's identity hash, and every
 * add or removal is reported to PinCardStore. createPinCardView parses the card, checks the enable
 * setting and PinCardStore's dismissed state, maps the numeric card type to an AnchorInfo2 value,
 * chooses a processor by scene, then attaches and binds the view. The shopping-icon setters
 * publish only while the icon-conflict setting is on.
 */
package app.ui;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.slot.IIconSlot;
import com.bytedance.android.livesdk.chatroom.api.SubPinCard;
import com.bytedance.android.livesdk.comp.api.pcs.data.api.setting.PCSDeeplinkAllowList;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveLeadsAdsPinCardEnableSetting;
import com.bytedance.android.livesdk.dataChannel.PcsAnchorServicePlusIconVisibleChannel;
import com.bytedance.android.livesdk.dataChannel.PcsAnchorShoppingIconVisibleChannel;
import com.bytedance.android.livesdk.dataChannel.PcsAudienceServicePlusIconVisibleGlobalChannel;
import com.bytedance.android.livesdk.dataChannel.PcsAudienceShoppingIconVisibleChannel;
import com.bytedance.android.livesdk.livesetting.broadcast.LivePcsFixBusinessIconConflictSetting;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.UriProtector;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.text.b0;

public final class OutsideRoomPcsServiceImpl implements LiveRoomService2 {
    /**
     * Keys have the form roomId_identityHash, so each room and callback pair holds at most one
     * entry.
     */
    public final ConcurrentHashMap<String, PinCardListener> pinCards = new ConcurrentHashMap<>();

    @Override
    public final void observeAnchorServiceIcon(LifecycleOwner lifecycleOwner, IIconSlot.SlotViewModel vm) {
        if (lifecycleOwner != null) {
            // A null lifecycle owner skips registration entirely; otherwise the observer is tied
            // to that owner.
            DataChannelGlobal.LLJJIJI.u53(this, lifecycleOwner, PcsAnchorServicePlusIconVisibleChannel.class, new AnchorServiceIconObserver(lifecycleOwner, vm));
        }
    }

    @Override
    public final void observeAudienceServiceIcon(LifecycleOwner lifecycleOwner, IIconSlot.SlotViewModel vm, Long l) {
        if (lifecycleOwner != null) {
            // This works like the anchor case, but the observer also carries the room id l.
            DataChannelGlobal.LLJJIJI.u53(this, lifecycleOwner, PcsAudienceServicePlusIconVisibleGlobalChannel.class, new AudienceServiceIconObserver(lifecycleOwner, vm, l));
        }
    }

    @Override
    public final void setAnchorShoppingIconVisible(int visibility) {
        // Both shopping-icon setters do nothing while the conflict setting is off.
        if (LivePcsFixBusinessIconConflictSetting.INSTANCE.getValue()) {
            // Publishes false for 0 and true for any nonzero argument, for example 1.
            DataChannelGlobal.LLJJIJI.A53(PcsAnchorShoppingIconVisibleChannel.class, visibility != 0);
        }
    }

    @Override
    public final void setEcommerceAudienceIconVisible(Long l, boolean z) {
        if (LivePcsFixBusinessIconConflictSetting.INSTANCE.getValue()) {
            Logger13.info("ServiceIconConflictsResolution", "LiveSdkPcsOuterService.setEcommerceAudienceIconVisible roomId=" + l + " visible=" + z);
            // The room id travels with the flag as a kotlin Pair, for example (123, true).
            DataChannelGlobal.LLJJIJI.A53(PcsAudienceShoppingIconVisibleChannel.class, new Pair(l, Boolean.valueOf(z)));
        }
    }

    @Override
    public final void registerPinCard(long roomId, LiveRoomCallback2 callback) {
        // For example, room 42 with a callback whose identity hash is 7 gives the key "42_7". The
        // identity hash keeps key equality independent of the callback's own equals.
        String str = roomId + "_" + System.identityHashCode(callback);
        // Dropping any earlier entry under the same key first keeps one entry per key and reports
        // the replaced entry to PinCardStore.
        removePinCard(roomId, callback);
        // The callback is held through a WeakReference, so this registration alone does not keep
        // it alive.
        PinCardEntry pinCardEntry = new PinCardEntry(roomId, new WeakReference(callback), this, str);
        this.pinCards.put(str, pinCardEntry);
        PinCardStore.update(pinCardEntry);
        // PinCardStore's listener list holds the entry only weakly; the strong reference stays in
        // pinCards until removePinCard.
        PinCardStore.listeners.add(new WeakReference<>(pinCardEntry));
    }

    @Override
    public final void removePinCard(long roomId, LiveRoomCallback2 callback) {
        // Rebuilds the same key as registerPinCard. An unknown pair returns without touching
        // PinCardStore.
        PinCardListener listener = this.pinCards.remove(roomId + "_" + System.identityHashCode(callback));
        if (listener == null) {
            return;
        }
        PinCardStore.update(listener);
    }

    @Override
    public final PinCardProcessor createPinCardView(ViewGroup parent, String pinCardJson, PinCardScene scene, Fragment fragment, Map params, LiveRoomCallback2 callback) {
        Logger13.debug("LiveSdkPcsOuterService", "getAndLoadOutsideRoomAdsPinCardView start scene=" + scene);
        PinCardContext pinCardContext = new PinCardContext(scene, callback);
        SubPinCard subPinCard;
        try {
            // Malformed JSON ends the call with null after logging, and nothing is added to
            // parent.
            subPinCard = (SubPinCard) GsonHolder3.gson.fromJson(pinCardJson, SubPinCard.class);
        } catch (Exception e) {
            Logger13.error("LiveSdkPcsOuterService", "getAndLoadOutsideRoomAdsPinCardView parse pinCard failed + " + pinCardJson, e);
            return null;
        }
        // If the setting is off, the card is dismissed or its type is unmapped, control falls
        // through to the skip log and returns null.
        if (!LiveLeadsAdsPinCardEnableSetting.INSTANCE.enable()) {
            Logger13.debug("LiveSdkPcsOuterService", "getAdsPinCardView disabled by setting cardId=" + subPinCard.id);
        } else {
            SubPinCard currentCard = PinCardStore.current;
            if (PinCardStore.isDismissed(subPinCard.id)) {
                Logger13.debug("LiveSdkPcsOuterService", "getAdsPinCardView dismissed cardId=" + subPinCard.id);
            } else {
                AnchorInfo2 cardType;
                // Only types 3, 4, 6, 7, 8 and 9 map to a card kind; type 5, for example, is
                // logged as unsupported and yields no view.
                switch (subPinCard.type) {
                    case 3:
                        cardType = AnchorInfo2.SERVICE_PLUS_DM;
                        break;
                    case 4:
                        cardType = AnchorInfo2.SERVICE_PLUS_FORM;
                        break;
                    case 6:
                        cardType = AnchorInfo2.PCS_COURSE_VIDEO_NATIVE;
                        break;
                    case 7:
                        cardType = AnchorInfo2.SERVICE_PLUS_BIO;
                        break;
                    case 8:
                        cardType = AnchorInfo2.SERVICE_PLUS_CALENDLY_BOOKING;
                        break;
                    case 9:
                        cardType = AnchorInfo2.SERVICE_PLUS_THIRD_PARTY_LINK;
                        break;
                    default:
                        Logger13.warn("OutsideRoomPinCardExt", "Unsupported outside-room pin card type=" + subPinCard.type + ", cardId=" + subPinCard.id);
                        cardType = null;
                        break;
                }
                if (cardType != null) {
                    PinCardProcessor pinCardProcessor;
                    // VIDEO_FEED_ADS_PIN_CARD gets PinCardProcessorV3; every other scene uses the
                    // base PinCardProcessor with the same arguments.
                    switch (scene) {
                        case VIDEO_FEED_ADS_PIN_CARD:
                            Logger13.debug("LiveSdkPcsOuterService", "getAdsPinCardView create V3 cardId=" + subPinCard.id);
                            pinCardProcessor = new PinCardProcessorV3(cardType, subPinCard, params, pinCardContext, fragment);
                            break;
                        default:
                            Logger13.debug("LiveSdkPcsOuterService", "getAdsPinCardView create V2 cardId=" + subPinCard.id + " scene=" + scene);
                            pinCardProcessor = new PinCardProcessor(cardType, subPinCard, params, pinCardContext, fragment);
                            break;
                    }
                    // The card gets pin source 2 and becomes PinCardStore.current before its view
                    // is created, so the store already points at it during createView and bind.
                    subPinCard.pinSource = 2;
                    PinCardStore.current = subPinCard;
                    View viewCreateView = pinCardProcessor.createView(parent.getContext());
                    // -1 for both width and height is ViewGroup.LayoutParams.MATCH_PARENT, so the
                    // card view fills parent.
                    parent.addView(viewCreateView, -1, -1);
                    // bind runs after addView, so the view is already attached to parent when it
                    // is bound.
                    pinCardProcessor.bind(viewCreateView, MapUtils2.getDefaultParams());
                    Logger13.debug("LiveSdkPcsOuterService", "getAndLoadOutsideRoomAdsPinCardView load success cardId=" + subPinCard.id);
                    return pinCardProcessor;
                }
                Logger13.debug("LiveSdkPcsOuterService", "getAdsPinCardView resolveLivePinCardType failed cardId=" + subPinCard.id);
            }
        }
        Logger13.debug("LiveSdkPcsOuterService", "getAndLoadOutsideRoomAdsPinCardView skip create view cardId=" + subPinCard.id);
        return null;
    }

    @Override
    public final boolean isSmbRoute(Uri uri) {
        // A null uri or a missing source_params query value makes the method return false.
        String sourceParams = uri != null ? UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "source_params") : null;
        return sourceParams != null && b0.LJJIJIIJI(sourceParams, "route_smb", false);
    }

    @Override
    public final String[] getAllowList() {
        // Delegates to the PCSDeeplinkAllowList setting.
        return PCSDeeplinkAllowList.INSTANCE.getAllowList();
    }
}
