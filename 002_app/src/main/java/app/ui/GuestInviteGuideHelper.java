/*
 * Places the guest-invite guide on the guest seat with the lowest position and logs close events
 * for it. showOrHideGuestInviteGuide is the entry point: a null or empty image list hides every
 * invite, otherwise the guide is shown at once unless the auto-accept seat guide is showing, and a
 * chain built from the view model's delay is stored in guestInviteDisposable with a subscriber
 * that is given this helper. bindGuestInvite starts the lifecycle, resolves the ability and
 * subscribes to its view model events; without it the ability is null and the delay falls back to
 * 0. shownSeatHash and guestIconRank are shared between the show and logging paths.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.GuestInviteViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.IGuestInviteAbility;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import alrelin.linkmic.common.PosIdentity;

import X._02um;
import X._02w6;

public final class GuestInviteGuideHelper implements LifecycleOwner {
    public final DataChannel dataChannel;
    public final LifecycleRegistry lifecycleRegistry;
    public final GuestInviteAbilityObserver guestInviteObserver;
    public final GuestInviteAbilityLinker guestInviteLinker;
    public final GuestInviteStateObserver guestInviteStateObserver;
    public final LazyValue guestInviteLazy;
    /**
     * UI position of the seat last shown, or 0 when that seat reports none; sent as icon_rank in
     * close events.
     */
    public int guestIconRank;
    public GuestInviteData guestInviteData;
    public IGuestInviteAbility guestInviteAbility;
    /**
     * Identity hash of the window last given the invite, or 0 after cancelPending.
     */
    public int shownSeatHash;
    /**
     * Pending chain started by showOrHideGuestInviteGuide; cancelPending disposes the previous one
     * before a new one is stored.
     */
    public _02w6 guestInviteDisposable;
    // Set when the invite guide was not shown because the auto-accept seat guide is showing.
    public boolean skippedForAutoAccept;
    public AutoAcceptController autoAcceptController;

    /**
     * Clears the invite from every guest seat by passing null data.
     */
    public static void dismissAllGuestInvites() {
        LinkMicManager.getInstance().syncSeats();
        List<BaseLayoutElement> all = DataChannelQuery.getSeats(ElementType.NO_GUEST, null);
        Iterator<BaseLayoutElement> itr = all.iterator();
        while (itr.hasNext()) {
            BaseLayoutElement element = itr.next();
            if (element instanceof ActiveGuestItem) {
                ((ActiveGuestItem) element).updateGuestInvite(null, false);
            }
        }
    }

    public GuestInviteGuideHelper(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        this.lifecycleRegistry = new LifecycleRegistry(this);
        this.guestInviteObserver = new GuestInviteAbilityObserver(this);
        this.guestInviteLinker = new GuestInviteAbilityLinker(this);
        this.guestInviteStateObserver = new GuestInviteStateObserver(this);
        this.guestInviteLazy = RoomIdProvider.lazy(new GuestInviteLazyFactory(this));
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    /**
     * guest_id is 0 when there is no invite data or user. Callers pass 1 when the data is cleared
     * to null and 99 when a report-driven show replaces a visible invite.
     */
    public final void logCloseEvent(int closeType) {
        User user = null;
        long userId = 0;
        GuestInviteData data = this.guestInviteData;
        if (data != null) {
            user = data.user;
        }
        if (user != null) {
            userId = user.getId();
        }
        int rank = this.guestIconRank;
        HashMap eventParams = new HashMap<>();
        CommonParams.fill(null, eventParams);
        
        eventParams.put("guest_id", String.valueOf(userId));
        eventParams.put("user_id", String.valueOf(RoomIdProvider.getUserId()));
        eventParams.put("set_guest_cnt", String.valueOf(AudioSettings.getGuestCount()));
        eventParams.put("icon_rank", String.valueOf(rank));
        eventParams.put("close_type", String.valueOf(closeType));
        
        MultiGuestEventLogger.log("livesdk_multi_guest_seat_icon_close", eventParams, null, true);
    }

    /**
     * Only the pending chain and seat hash are reset; guestInviteData and guestIconRank keep their
     * values.
     */
    public final void cancelPending() {
        if (this.guestInviteDisposable != null) {
            this.guestInviteDisposable.dispose();
        }
        this.guestInviteDisposable = null;
        this.shownSeatHash = 0;
    }

    public final void bindGuestInvite() {
        // The registry reaches STARTED before this helper is handed to observe as the lifecycle
        // owner.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        
        // When RoomIdProvider reports disabled, lookup and observing are skipped and
        // guestInviteAbility keeps whatever value it had.
        if (!RoomIdProvider.isDisabled()) {
            AbilityHost host = (AbilityHost) this.dataChannel.get(ToolbarEventSource.class);
            if (host != null) {
                this.guestInviteAbility = AbilityResolver.resolve(host, IGuestInviteAbility.class, null);
            }
            IGuestInviteAbility ability = this.guestInviteAbility;
            if (ability != null) {
                GuestInviteViewModel vm = ability.getViewModel();
                if (vm != null) {
                    GuestInviteViewModel.observe(vm, GuestInviteEventKey.EVENT, this, new GuestInviteViewCallback(this));
                }
            }
        }
        
        if (GuideEnableChecker.isApplyGuideEnabled()) {
            // The lazy value is read and handed to the manager only when the apply guide is
            // enabled.
            LinkMicManager.getInstance().setGuestInviteType((GuestInviteTypeKey)this.guestInviteLazy.getValue());
        }
        
        if (LinkMicFeatureGate.isEnabled()) {
            Long flag = RoomIdProvider.getFlagValue();
            // A missing flag value binds with id 0.
            long id = flag != null ? flag.longValue() : 0L;
            LinkMicFeatureGate.bind(id, this.guestInviteStateObserver);
        }
    }

    /**
     * Null data and data with an empty image list both hide and reset skippedForAutoAccept, but
     * only null data logs close type 1.
     */
    public final void showOrHideGuestInviteGuide(GuestInviteData data) {
        List<ImageModel> images = data != null ? data.images : null;
        
        StringBuilder sb = new StringBuilder();
        boolean ok = !(images == null || images.isEmpty());
        sb.append("showOrHideGuestInviteGuide show:");
        sb.append(ok);
        
        Logger.log("GuestInviteGuideHelper", sb.toString());
        
        if (images == null || images.isEmpty()) {
            this.skippedForAutoAccept = false;
            this.guestInviteData = data;
            cancelPending();
            dismissAllGuestInvites();
            if (data == null) {
                logCloseEvent(1);
            }
            return;
        }
        
        // Data is stored before the priority check, so a skipped invite is still held in
        // guestInviteData.
        this.guestInviteData = data;
        if (LinkMicFeatureGate.isEnabled()) {
            AutoAcceptController controller = AutoAcceptController.INSTANCE;
            if (controller != null) {
                AutoAcceptSeatGuide seatGuide = controller.seatGuide;
                // Returns without showing and without cancelling, so any earlier pending chain
                // stays active.
                if (seatGuide != null && seatGuide.isShowing()) {
                    this.skippedForAutoAccept = true;
                    Logger.log("GuestInviteGuideHelper",
                            "skip guest invite: auto-accept seat guide has higher priority");
                    return;
                }
            }
        }
        this.skippedForAutoAccept = false;
        showGuestInviteGuide(data, false);
        // Runs after the show, so the shownSeatHash it just set goes back to 0 and the previous
        // chain is disposed before the new one is stored.
        cancelPending();
        
        IGuestInviteAbility ability = this.guestInviteAbility;
        // Stays 0 when the ability, its view model or its invite info is missing.
        long delay = 0L;
        if (ability != null) {
            GuestInviteViewModel vm = ability.getViewModel();
            if (vm != null) {
                GuestInviteInfo info = vm.getInviteInfo();
                if (info != null) {
                    delay = info.delayMillis;
                }
            }
        }
        
        this.guestInviteDisposable = (_02w6) _02um.LJLJL(delay, TimeUnit.MILLISECONDS)
            .LJIILIIL(new ResponseMapper<Long>())
            .LJJLL(new GuestInviteSubscriber(this));
    }

    /**
     * Parses each seat's PosIdentity value with LongParser; a missing identity, value or parse
     * result counts as Integer.MAX_VALUE and loses to any parsed position. Ties keep the earlier
     * seat, so values "2", null, "1" select the third.
     */
    public final void showGuestInviteGuide(GuestInviteData data, boolean isFromReport) {
        LinkMicManager.getInstance().syncSeats();
        List<BaseLayoutElement> all = DataChannelQuery.getSeats(ElementType.NO_GUEST, null);
        
        BaseLayoutElement selected = null;
        Iterator<BaseLayoutElement> itr = all.iterator();
        if (itr.hasNext()) {
            BaseLayoutElement min = itr.next();
            if (itr.hasNext()) {
                BaseLayoutElement minItem = min;
                PosIdentity posId = min.getWindow().getPosIdentity();
                String str;
                int minVal = Integer.MAX_VALUE;
                if (posId != null && (str = posId.value) != null) {
                    Integer parsed = LongParser.parse(str);
                    if (parsed != null) {
                        minVal = parsed.intValue();
                    }
                }
                
                do {
                    BaseLayoutElement next = itr.next();
                    PosIdentity nextPosId = next.getWindow().getPosIdentity();
                    String nextStr;
                    int nextVal = Integer.MAX_VALUE;
                    if (nextPosId != null && (nextStr = nextPosId.value) != null) {
                        Integer parsed = LongParser.parse(nextStr);
                        if (parsed != null) {
                            nextVal = parsed.intValue();
                        }
                    }
                    
                    if (minVal > nextVal) {
                        minItem = next;
                        minVal = nextVal;
                    }
                } while (itr.hasNext());
                min = minItem;
            }
            selected = min;
        }

        // Nothing happens when the lowest seat is not an ActiveGuestItem, even if other guest
        // seats exist.
        if (selected instanceof ActiveGuestItem) {
            // A report-driven call on the recorded window returns early; otherwise every invite is
            // cleared and a close of type 99 is logged before the new one is shown.
            if (isFromReport) {
                int pendingHash = this.shownSeatHash;
                ElementConfig window = selected.getWindow();
                int currentHash = System.identityHashCode(window);
                if (pendingHash == currentHash) {
                    Logger.log("GuestInviteGuideHelper", "showGuestInviteGuide show on the same");
                    return;
                }
                dismissAllGuestInvites();
                logCloseEvent(99);
            }
            int rank = 0;
            // getUiPos may return null, which gives rank 0.
            Integer index = ((ActiveGuestItem) selected).getUiPos();
            if (index != null) {
                rank = index.intValue();
            }
            this.guestIconRank = rank;
            
            ElementConfig config = selected.getWindow();
            this.shownSeatHash = System.identityHashCode(config);
            
            StringBuilder sb = new StringBuilder();
            sb.append("showGuestInviteGuide show resume=");
            sb.append(isFromReport);
            Logger.log("GuestInviteGuideHelper", sb.toString());
            
            ActiveGuestItem guest = (ActiveGuestItem)selected;
            guest.updateGuestInvite(data, isFromReport);
            
            LiveSession session = LiveSessionManager.getSession();
            if (session != null) {
                // Tracking uses the invite's own source, or null when data is null.
                String src = data != null ? data.source : (String)null;
                GuideEventTracker.track(session, src, 4, 3);
            }
        }
    }
}
