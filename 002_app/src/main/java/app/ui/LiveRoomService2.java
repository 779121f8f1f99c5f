/*
 * Declares the contract that the outside-room service fulfils: registering pin cards and creating
 * their views, deeplink allow-list and route checks, and visibility control of the anchor and
 * audience service and shopping icons.
 */
package app.ui;

import android.net.Uri;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.slot.IIconSlot;

import java.util.Map;

public interface LiveRoomService2 {
    PinCardProcessor createPinCardView(ViewGroup viewGroup, String str, PinCardScene pinCardScene, Fragment fragment, Map map, LiveRoomCallback2 liveRoomCallback2);

    String[] getAllowList();

    boolean isSmbRoute(Uri uri);

    void observeAnchorServiceIcon(LifecycleOwner lifecycleOwner, IIconSlot.SlotViewModel iconSlotViewModel);

    void observeAudienceServiceIcon(LifecycleOwner lifecycleOwner, IIconSlot.SlotViewModel iconSlotViewModel, Long l);

    /**
     * registerPinCard and removePinCard take the same room id and callback pair to identify one
     * registration.
     */
    void registerPinCard(long j, LiveRoomCallback2 liveRoomCallback2);

    void removePinCard(long j, LiveRoomCallback2 liveRoomCallback2);

    void setAnchorShoppingIconVisible(int i);

    void setEcommerceAudienceIconVisible(Long l, boolean z);
}
