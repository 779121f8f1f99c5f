/*
 * Runs once, after every gift tray view reports that its hide animation has finished. It fires the
 * completion action, decides whether the tray must be shown again with a new layout flag, and may
 * start tracking item indices. It then hands queued flow callbacks to the tray items and
 * unregisters itself. The visibility LiveData supplies only a count; the views, guest flag,
 * callback queue and type are all fixed at construction.
 */
package app.ui;

import app.listener.LiveDataObserver;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostGiftTrayLayoutFixEnableSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveMultiGuestGiftTrayOptSetting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiGuestGiftTrayObserver implements Observer {
    public final /* synthetic */ Queue<FlowCallback> $flowCallbackQueue;
    public final /* synthetic */ boolean $hasGuest;
    public final /* synthetic */ Function0<Unit> $onCompleteAction;
    public final /* synthetic */ TrayLayoutState $trayLayoutState;
    public final /* synthetic */ int $type;
    public final /* synthetic */ MutableLiveData<Integer> $visibilityLiveData;
    public final /* synthetic */ ArrayList<GiftTrayItem> $views;
    public final /* synthetic */ GiftQueueProvider this$0;

    public MultiGuestGiftTrayObserver(ArrayList<GiftTrayItem> arrayList, Function0<Unit> function0, boolean z, GiftQueueProvider giftQueueProvider, TrayLayoutState trayLayoutState, Queue<FlowCallback> queue, int i, MutableLiveData<Integer> mutableLiveData) {
        this.$views = arrayList;
        this.$onCompleteAction = function0;
        this.$hasGuest = z;
        this.this$0 = giftQueueProvider;
        this.$trayLayoutState = trayLayoutState;
        this.$flowCallbackQueue = queue;
        this.$type = i;
        this.$visibilityLiveData = mutableLiveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The value is the number of views that have finished hiding. Any count other than
        // $views.size() is ignored, and the observer stays registered.
        int intValue = ((Number) obj).intValue();
        ArrayList<GiftTrayItem> arrayList = this.$views;
        // Wait until every tray view has finished its hide animation
        if (intValue != arrayList.size()) {
            return;
        }
        this.$onCompleteAction.invoke();
        LiveLog.i("GiftTrayMultiHost", "onCompleteHideAnim done");
        // The layout flag depends on the cohost layout fix setting. With the fix enabled it needs
        // fewer than two linked rooms; without it, a game that is not fullscreen. In both cases
        // the tray must have a guest and the multi-guest optimisation must be on.
        boolean z = (LiveCohostGiftTrayLayoutFixEnableSetting.INSTANCE.isEnable()
                ? ServiceManager.getService(IInteractService.class).getLinkedRoomIds().size() < 2
                : !GameManager.isFullscreen()) && this.$hasGuest
                && LiveMultiGuestGiftTrayOptSetting.INSTANCE.isOptimizeMultiGuest();
        // Index tracking below is set up only outside fullscreen and only when the
        // small-tray-on-public-screen setting is on.
        boolean z3 = !GameManager.isFullscreen() && LiveMultiGuestGiftTrayOptSetting.INSTANCE.isSmallTrayOnPublicScreen();
        GiftQueueProvider giftQueueProvider = this.this$0;
        boolean z2 = this.$hasGuest;
        // With no pending callbacks, the tray is shown again only if some provider view's guest
        // flag differs from $hasGuest. An empty provider list, or flags that all match, skip
        // showTray. Any pending callback always triggers showTray.
        if (this.$flowCallbackQueue.isEmpty()) {
            ArrayList arrayList2 = giftQueueProvider.views;
            boolean z4 = arrayList2 instanceof Collection;
            if (z4 && arrayList2.isEmpty()) {
                giftQueueProvider.getClass();
            } else {
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    if (z2 != ((GiftTrayItem) it.next()).isGuest) {
                        giftQueueProvider.showTray(giftQueueProvider.trayMode, z, this.$trayLayoutState, z2);
                        break;
                    }
                }
            }
        } else {
            giftQueueProvider.showTray(giftQueueProvider.trayMode, z, this.$trayLayoutState, z2);
        }
        int i = this.$type;
        if (z3) {
            GiftQueueProvider giftQueueProvider2 = this.this$0;
            giftQueueProvider2.getClass();
            // Merges every provider item's liveData into one MediatorLiveData, then observes it
            // forever with a GiftTrayIndexObserver for $type.
            MediatorLiveData mediatorLiveData = new MediatorLiveData();
            Iterator it2 = giftQueueProvider2.views.iterator();
            while (it2.hasNext()) {
                mediatorLiveData.addSource(((GiftTrayItem) it2.next()).liveData, new LiveDataObserver(mediatorLiveData, 6));
            }
            mediatorLiveData.observeForever(new GiftTrayIndexObserver<>(giftQueueProvider2, i));
        }
        // Callbacks are handed out in queue order, one per view in $views order. Views beyond the
        // end of the queue get none, and extra callbacks stay queued. An IDLE item starts the flow
        // at once and a WAITING item queues it. In any other state the callback is marked consumed
        // and nothing further is done.
        Iterator<GiftTrayItem> it3 = arrayList.iterator();
        while (it3.hasNext()) {
            GiftTrayItem giftTrayItem = it3.next();
            FlowCallback flowCallback = this.$flowCallbackQueue.poll();
            if (flowCallback != null) {
                giftTrayItem.prepare();
                flowCallback.consumed = true;
                PlayState playState = giftTrayItem.playState;
                if (playState == PlayState.IDLE) {
                    giftTrayItem.startFlow(flowCallback);
                } else if (playState == PlayState.WAITING) {
                    giftTrayItem.queueFlow(flowCallback);
                }
            }
        }
        // Removing itself here means the whole block runs at most once per registration.
        this.$visibilityLiveData.removeObserver(this);
    }
}
