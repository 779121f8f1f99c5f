/*
 * Drives the apply guide shown on the guest seats of the layout. Each operation first calls
 * LinkMicManager.syncSeats, then reads the seats from DataChannelQuery.getSeats and acts on the
 * ActiveGuestItem entries, usually the one with the lowest position. changeApplyGuide shows the
 * guide at once and stores a chain built from the guide info's delay in guideDisposable, whose
 * subscriber is given this handler. clearGuideState disposes that chain and forgets which seat and
 * user were shown. setApplyGuideEnabled picks the current seat, resets all guides and notifies the
 * auto-accept and guide controllers, while reportSeatPositions pushes every seat position to the
 * auto-accept controller.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.ApplyGuideViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.IApplyGuideAbility;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.ApplyGuideSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveAgreeApplyGuideHelperDataChannelSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import X._02um;
import X._02w6;

public final class ApplyLinkMicHandler implements LifecycleOwner {
    public final DataChannel dataChannel;
    public String applyRoomId;
    public final LazyValue viewModelLazy;
    public final LifecycleRegistry lifecycleRegistry;
    /**
     * Guest seat chosen by the last setApplyGuideEnabled call, or null when disabled or when no
     * guest seat exists; compared there to skip a repeated update.
     */
    public ActiveGuestItem currentSeatView;
    public IApplyGuideAbility guideAbility;
    public ApplyGuideConfig guideConfig;
    public User applyUser;
    public boolean applyEnabled;
    /**
     * System.identityHashCode of the window of the seat where showApplyGuide last placed the
     * guide, or 0 after clearGuideState; a report-driven show on the same window returns early.
     */
    public int shownSeatHash;
    /**
     * Handle of the pending chain started by changeApplyGuide; clearGuideState disposes and nulls
     * it before any replacement is stored.
     */
    public _02w6 guideDisposable;
    /**
     * Source passed to changeApplyGuide; forwarded to setGuideState and the event tracker, and set
     * back to null when the guide is hidden.
     */
    public String guideSource;
    public final ApplyLinkMicObserver applyObserver;

    public ApplyLinkMicHandler(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        this.applyRoomId = "";
        this.viewModelLazy = RoomIdProvider.lazy(new ApplyLinkMicLazyFactory(this));
        this.lifecycleRegistry = new LifecycleRegistry(this);
        this.applyObserver = new ApplyLinkMicObserver(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    /**
     * Copies the ActiveGuestItem seats into a separate list before invoking action on each, so the
     * action runs over that copy rather than during iteration of the queried list; other seat
     * types are skipped.
     */
    public static void forEachGuest(Function1 action) {
        LinkMicManager.getInstance().syncSeats();
        List<BaseLayoutElement> all = DataChannelQuery.getSeats(ElementType.NO_GUEST, null);
        List<BaseLayoutElement> guests = new ArrayList<>();
        Iterator<BaseLayoutElement> itr = all.iterator();
        while (itr.hasNext()) {
            BaseLayoutElement element = itr.next();
            if (element instanceof ActiveGuestItem) {
                guests.add(element);
            }
        }
        for (BaseLayoutElement guest : guests) {
            action.invoke(guest);
        }
    }

    /**
     * Stores the flag and, when enabled, selects the guest seat with the lowest position; the
     * comparison is strict, so on a tie the earlier seat wins (positions 3, 1, 1 select the
     * second). When disabled the selection stays null.
     */
    public final void setApplyGuideEnabled(boolean enabled) {
        this.applyEnabled = enabled;
        ActiveGuestItem selected = null;
        if (enabled) {
            LinkMicManager.getInstance().syncSeats();
            List<BaseLayoutElement> all = DataChannelQuery.getSeats(ElementType.NO_GUEST, null);
            List<BaseLayoutElement> candidate = (List<BaseLayoutElement>) new ArrayList();
            Iterator<BaseLayoutElement> itr = all.iterator();
            while (true) {
                if (!itr.hasNext()) break;
                BaseLayoutElement e = itr.next();
                if (e instanceof ActiveGuestItem) {
                    candidate.add(e);
                }
            }
            // Pick the guest seat with the lowest position.
            Iterator<BaseLayoutElement> itr2 = candidate.iterator();
            if (itr2.hasNext()) {
                BaseLayoutElement first = itr2.next();
                if (itr2.hasNext()) {
                    BaseLayoutElement min = first;
                    int minPos = PosIdentityUtil.toPosition(first.getWindow().getPosIdentity());
                    
                    BaseLayoutElement minItem = min;
                    do {
                        BaseLayoutElement next = itr2.next();
                        int nextPos = PosIdentityUtil.toPosition(next.getWindow().getPosIdentity());
                        if (minPos > nextPos) {
                            minItem = next;
                            minPos = nextPos;
                        }
                    } while (itr2.hasNext());
                    
                    selected = (ActiveGuestItem) minItem;
                } else {
                    selected = (ActiveGuestItem) first;
                }
            }
        }

        // The update is skipped only when the same non-null seat is still selected and already
        // carries an applyUser; disabling always runs the body because the selection is null.
        if (selected == null || selected != this.currentSeatView || selected.applyUser == null) {
            this.currentSeatView = selected;
            if (selected != null) {
                // Guides on every guest seat are hidden and the pending chain, shown hash and user
                // are cleared before the listeners are notified of the new seat.
                dismissAllApplyGuides();
                clearGuideState();
                if (LinkMicFeatureGate.isEnabled()) {
                    DataChannel channel = this.dataChannel;
                    AgreeApplyGuideHelper agreeGuideHelper = null;
                    // The agree-guide helper comes from the data channel when this setting is on
                    // and from the shared INSTANCE otherwise; a null channel leaves it null and
                    // the hide is skipped.
                    if (LiveAgreeApplyGuideHelperDataChannelSetting.INSTANCE.enable()) {
                        if (channel != null) {
                            agreeGuideHelper = (AgreeApplyGuideHelper) channel.get(AgreeApplyGuideHelperChannel.class);
                        }
                    } else {
                        agreeGuideHelper = AgreeApplyGuideHelper.INSTANCE;
                    }
                    if (agreeGuideHelper != null) {
                        agreeGuideHelper.hideGuide();
                    }
                    AutoAcceptController controller = AutoAcceptController.INSTANCE;
                    if (controller != null) {
                        for (Function0<Unit> callback : controller.onApplyGuideShownCallbacks) {
                            callback.invoke();
                        }
                    }
                    LinkMicGuideController guideController = LinkMicGuideControllerHolder.current;
                    if (guideController != null) {
                        guideController.onApplyGuideShown();
                    }
                    forEachGuest(new ApplyGuideRefresher());
                }
            }

            // Runs with a null selection too, so disabling still hands null to SeatStateUpdater
            // for every guest seat.
            forEachGuest(new SeatStateUpdater(selected));

            if (selected != null) {
                int pos = PosIdentityUtil.toPosition(selected.getWindow().getPosIdentity());
                AutoAcceptController controller = AutoAcceptController.INSTANCE;
                if (controller != null) {
                    AutoAcceptSeatGuide seatGuide = controller.seatGuide;
                    if (seatGuide != null) {
                        // A position of Integer.MAX_VALUE is reported as 1; any other position,
                        // such as 2, is passed through unchanged.
                        seatGuide.updateSeatPosition(pos != Integer.MAX_VALUE ? pos : 1);
                    }
                }
            }

            // Hidden callbacks fire only on the disable path; enabling with no guest seat present
            // fires neither the shown nor the hidden callbacks.
            if (!enabled) {
                AutoAcceptController controller = AutoAcceptController.INSTANCE;
                if (controller != null) {
                    for (Function0<Unit> callback : controller.onApplyGuideHiddenCallbacks) {
                        callback.invoke();
                    }
                }
            }
        }
    }

    /**
     * Resets only the per-show state; guideSource, applyRoomId and currentSeatView keep their
     * values.
     */
    public final void clearGuideState() {
        if (this.guideDisposable != null) {
            this.guideDisposable.dispose();
        }
        this.guideDisposable = null;
        this.shownSeatHash = 0;
        this.applyUser = null;
    }

    /**
     * Takes the lowest-position seat among all seats, not only guests, and does nothing unless
     * that seat is an ActiveGuestItem; with a non-guest seat at position 0 and a guest at 1,
     * nothing is shown.
     */
    public final void showApplyGuide(User user, boolean isFromReport) {
        LinkMicManager.getInstance().syncSeats();
        List<BaseLayoutElement> all = DataChannelQuery.getSeats(ElementType.NO_GUEST, null);

        BaseLayoutElement selected = null;
        Iterator<BaseLayoutElement> itr = all.iterator();
        if (itr.hasNext()) {
            BaseLayoutElement first = itr.next();
            if (itr.hasNext()) {
                BaseLayoutElement min = first;
                int minPos = PosIdentityUtil.toPosition(first.getWindow().getPosIdentity());
                
                BaseLayoutElement minItem = min;
                do {
                    BaseLayoutElement next = itr.next();
                    int nextPos = PosIdentityUtil.toPosition(next.getWindow().getPosIdentity());
                    if (minPos > nextPos) {
                        minItem = next;
                        minPos = nextPos;
                    }
                } while (itr.hasNext());
                
                selected = minItem;
            } else {
                selected = first;
            }
        }

        if (selected instanceof ActiveGuestItem) {
            // A report-driven call on the window already recorded returns without logging; any
            // other report-driven call first clears the guide from all guest seats.
            if (isFromReport) {
                int pendingHash = this.shownSeatHash;
                ElementConfig window = selected.getWindow();
                int currentHash = System.identityHashCode(window);
                if (pendingHash == currentHash) {
                    Logger.log("ApplyLinkMicHandler", "showApplyGuide show on the same");
                    return;
                }
                dismissAllApplyGuides();
            }
            ElementConfig window2 = selected.getWindow();
            // The window object's identity marks where the guide is, so a new window object at the
            // same position counts as a different seat.
            this.shownSeatHash = System.identityHashCode(window2);
            this.applyUser = user;

            StringBuilder sb = new StringBuilder();
            sb.append("showApplyGuide show apply request resume=");
            sb.append(isFromReport);
            Logger.log("ApplyLinkMicHandler", sb.toString());

            ActiveGuestItem castedItem = (ActiveGuestItem) selected;
            castedItem.setGuideState(true, true, user, isFromReport, this.guideSource);

            // The seat count minus one is logged, and a guide style above 0 is sent as "2",
            // otherwise "1".
            int count = LinkMicManager.getInstance().getDataSource().getSeatCount() - 1;
            SeatEventLogger.logApplyGuideShow(RoomIdProvider.getRoomId(), count,
                    PosIdentityUtil.toPosition(selected.getWindow().getPosIdentity()), this.applyRoomId,
                    ApplyGuideSetting.INSTANCE.getStyle() > 0 ? "2" : "1");

            LiveSession session = LiveSessionManager.getSession();
            if (session != null) {
                GuideEventTracker.track(session, this.guideSource, 3, 3);
            }
        }
    }

    /**
     * With show true, stores the room id and source and, unless the guide style is 2, marks every
     * guest seat with the guide flag set but no user before showing the guide on the lowest seat.
     */
    public final void changeApplyGuide(User user, String roomId, String guideSource, boolean show) {
        Logger.log("ApplyLinkMicHandler", "changeApplyGuide show:" + show);
        if (show) {
            this.applyRoomId = roomId;
            this.guideSource = guideSource;

            boolean isFloating = ApplyGuideSetting.INSTANCE.getStyle() == 2;
            if (!isFloating) {
                LinkMicManager.getInstance().syncSeats();
                List<BaseLayoutElement> all = DataChannelQuery.getSeats(ElementType.NO_GUEST, null);
                Iterator<BaseLayoutElement> itr = all.iterator();
                while (itr.hasNext()) {
                    BaseLayoutElement element = itr.next();
                    if (element instanceof ActiveGuestItem) {
                        ((ActiveGuestItem) element).setGuideState(true, false, null, false, null);
                    }
                }
            }

            showApplyGuide(user, false);
            // Runs after showApplyGuide, so the seat hash and user it just recorded go back to 0
            // and null, and any earlier chain is disposed before the new one is stored.
            clearGuideState();

            IApplyGuideAbility ability = this.guideAbility;
            // Stays 0 when the ability, its view model or its guide info is missing.
            long delay = 0L;
            if (ability != null) {
                ApplyGuideViewModel viewModel = ability.getViewModel();
                if (viewModel != null) {
                    ApplyGuideInfo info = viewModel.getGuideInfo();
                    if (info != null) {
                        delay = info.delayMillis;
                    }
                }
            }
            // The chain starts from _02um.LJLJL with the delay in milliseconds, maps through
            // ResponseMapper and subscribes ApplyGuideSubscriber with this handler; the returned
            // handle is kept so clearGuideState can dispose it.
            this.guideDisposable = (_02w6) _02um.LJLJL(delay, TimeUnit.MILLISECONDS)
                .LJIILIIL(new ResponseMapper())
                .LJJLL(new ApplyGuideSubscriber(this));
        } else {
            // Hiding clears the pending state before the seats and then drops the source;
            // applyRoomId keeps its last value.
            clearGuideState();
            dismissAllApplyGuides();
            this.guideSource = null;
        }
    }

    /**
     * Turns the guide off, with no user and no source, on every guest seat.
     */
    public static void dismissAllApplyGuides() {
        LinkMicManager.getInstance().syncSeats();
        List<BaseLayoutElement> all = DataChannelQuery.getSeats(ElementType.NO_GUEST, null);
        Iterator<BaseLayoutElement> itr = all.iterator();
        while (itr.hasNext()) {
            BaseLayoutElement element = itr.next();
            if (element instanceof ActiveGuestItem) {
                ((ActiveGuestItem) element).setGuideState(false, false, null, false, null);
            }
        }
    }

    /**
     * Does nothing without an auto-accept controller; otherwise enables it only while audio is
     * disabled and passes the positions of all seats, guests or not, in query order.
     */
    public static final void reportSeatPositions() {
        AutoAcceptController controller = AutoAcceptController.INSTANCE;
        if (controller == null) {
            return;
        }
        boolean isEnabled = !AudioSettings.isAudioEnabled();
        controller.setEnabled(isEnabled);

        LinkMicManager.getInstance().syncSeats();
        List<BaseLayoutElement> all = DataChannelQuery.getSeats(ElementType.NO_GUEST, null);
        
        List<Integer> positions = (List<Integer>) new ArrayList(CollectionUtils.mapCapacity(all, 10));
        Iterator<BaseLayoutElement> itr = all.iterator();
        while (itr.hasNext()) {
            BaseLayoutElement element = itr.next();
            int pos = PosIdentityUtil.toPosition(element.getWindow().getPosIdentity());
            positions.add(Integer.valueOf(pos));
        }

        controller.setSeatPositions(positions);
    }
}
