/*
 * Hosts the bottom-left toolbar slot in a live room. On each load it resets its views, asks the
 * slot service for an icon slot controller of the live watcher toolbar type, and ties that
 * controller to the widget lifecycle. The controller hands slots back in two ways: through
 * enqueueSlot, which queues each item by priority and watches its show state according to the
 * current load priority, or through attachViewModel, which binds one view model's LiveData to the
 * widget's views and click listeners. Visibility goes through updateSlotVisibility, which records
 * the current slot, reports events and tells the toolbar handle when the slot is shown or hidden.
 * onUnload removes observers, clears the queue and model map, and destroys the controller.
 */
package com.bytedance.android.live.slot;

import app.ui.AudiencePartnershipPanel;
import app.ui.CoHostKey;
import app.ui.CreativeToolHolder;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.IconStyle;
import app.ui.IndexedItem;
import app.ui.ListenerUtils;
import app.ui.MultiIconLoadHelper;
import app.ui.PartnerIconView;
import app.ui.ResourceUtils;
import app.ui.ScoredItem;
import app.ui.ServiceLocator7;
import app.ui.SlotDataHandler;
import app.ui.SlotDataSource;
import app.ui.SlotEventReporter;
import app.ui.SlotLoadPriority;
import app.ui.SlotParamsFiller;
import app.ui.SlotStateObserver;
import app.ui.SlotType;
import app.ui.StyledTextView;
import app.ui.ToolbarHandle;
import app.ui.ToolbarSlot;
import app.ui.ViewUtils;

import app.callback.ViewClickListener;
import app.callback.SlotClickListener;
import app.callback.PriorityComparator;
import app.callback.ActionListenerAdapter;
import app.callback.DataChannelCallback;
import app.callback.SlotViewObserver;
import app.callback.SlotModelObserver;
import app.callback.VisibilityObserver;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.toolbar.IToolbarService;
import com.bytedance.android.livesdk.dataChannel.PublicScreenNewMessageVisible;
import com.bytedance.android.livesdk.ecommerce.datachannel.EcLiveBarrageEnable;
import com.bytedance.android.livesdk.event.NotifyGamePartnershipIconVisible;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.ies.sdk.widgets.RecycleSource;
import com.bytedance.ies.sdk.widgets.widgetloadpriority.RoomRecycleWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

import online.lihon.tiktok.R;

public class BottomLeftSlotWidget extends RoomRecycleWidget implements WeakHandler.IHandler, SlotDataHandler {
    /**
     * Built once in the static block below. Index 0 is the front layer at 30dp with full alpha
     * 255. Each later entry is 2dp smaller, its third value grows from 0 to 6dp to 12dp, and its
     * alpha drops to 204 and then 102.
     */
    public static final List<IconStyle> darkCardColors;
    /**
     * Null until onLoad resolves a context; every use in this class checks it for null first.
     */
    public SlotDataSource slotController;
    public ImageView iconView;
    public FrameLayout container;
    public View placeholderView;
    public TextView titleView;
    public ImageView badgeView;
    public StyledTextView extraView;
    public PartnerIconView partnerView;
    /**
     * Set by updateSlotVisibility when visible and cleared when hidden; it is set even when the
     * game partnership icon blocks the show.
     */
    public ScoredItem currentSlot;
    /**
     * Set by attachViewModel, possibly to null; onUnload removes this widget's observers from it.
     */
    public IIconSlot.SlotViewModel viewModel;
    /**
     * Recreated in each onLoad and ordered by PriorityComparator, so enqueueSlot must not run
     * before onLoad.
     */
    public Queue<IndexedItem> pendingQueue;
    /**
     * Maps each queued item to its view model so that onUnload can detach observers from every
     * one.
     */
    public Map<IndexedItem, IIconSlot.SlotViewModel> slotModels;
    /**
     * Uptime in milliseconds taken in onLoad and passed to SlotParamsFiller on the first show.
     */
    public long loadStartTime;
    /**
     * Gates the first-show report; it becomes true after the first showSlot and neither onLoad nor
     * onUnload resets it.
     */
    public boolean hasShown;
    /**
     * Set in getLayoutId from the CoHostKey channel value; onInit and bindViewModel read it, so
     * they rely on getLayoutId having run before them.
     */
    public boolean hasExtraView;
    public MultiIconLoadHelper iconLoadHelper;
    /**
     * Set through setLoadPriority and read by enqueueSlot; any value other than FIRST, LAST or
     * PRIORITY, including null, attaches no show-state observer.
     */
    public SlotLoadPriority loadPriority;
    public final ActionListenerAdapter actionListener;

    // One style per stacked icon layer, shrinking in size and alpha.
    static {
        darkCardColors = new ArrayList<>();
        darkCardColors.add(new IconStyle((int)ResourceUtils.dp2px(30.0f), (int)ResourceUtils.dp2px(30.0f), 0, 255));
        darkCardColors.add(new IconStyle((int)ResourceUtils.dp2px(28.0f), (int)ResourceUtils.dp2px(28.0f), (int)ResourceUtils.dp2px(6.0f), 204));
        darkCardColors.add(new IconStyle((int)ResourceUtils.dp2px(26.0f), (int)ResourceUtils.dp2px(26.0f), (int)ResourceUtils.dp2px(12.0f), 102));
    }

    public BottomLeftSlotWidget() {
        this.actionListener = new ActionListenerAdapter(this, 3);
    }

    /**
     * Sends a toolbar button click event tagged with the icon-slot button name and the screen
     * orientation; the flag is sent as 1 or 0, so reportButtonClick(true) records is_false_trigger
     * as 1.
     */
    public final void reportButtonClick(final boolean isFalseTrigger) {
        final EventBuilder3 event = EventFactory.create("livesdk_toolbar_button_click");
        event.withDataChannel(this.dataChannel);
        event.addParam(AudiencePartnershipPanel.ICON_SLOT.getIdentifier(), "button_name");
        event.addParam(isFalseTrigger ? 1 : 0, "is_false_trigger");
        event.addParam(ResourceUtils.isPortrait() ? "portrait" : "landscape", "room_orientation");
        event.send();
    }

    /**
     * Sets the badge, title and placeholder to View.GONE (8); the icon view and container keep
     * their visibility.
     */
    public final void hideViews() {
        ViewUtils.setImageVisibility(8, this.badgeView);
        ViewUtils.setTextVisibility(8, this.titleView);
        ViewUtils.setViewVisibility(8, this.placeholderView);
    }

    /**
     * When hidden, the slot is cleared and a visibility event is reported with no extra params.
     * When visible, the slot is recorded before the partnership check, so it stays current even if
     * the show is skipped.
     */
    public final void updateSlotVisibility(final ScoredItem currentSlot, final boolean visible) {
        if (!visible) {
            this.currentSlot = null;
            this.hide();
            SlotEventReporter.reportVisibility(currentSlot, null);
        }
        else {
            this.currentSlot = currentSlot;
            // The game partnership icon takes this place while it is visible.
            if (this.dataChannel != null && Boolean.TRUE.equals(this.dataChannel.get(NotifyGamePartnershipIconVisible.class))) {
                return;
            }
            this.showSlot(currentSlot);
        }
    }

    /**
     * show() also notifies the toolbar handle. The same map is used for both reports: on the first
     * call it is filled from loadStartTime and the controller's data container, and on every later
     * call it stays empty.
     */
    public final void showSlot(final ScoredItem scoredItem) {
        this.show();
        final HashMap hashMap = new HashMap();
        if (!this.hasShown) {
            if (this.slotController != null) {
                SlotParamsFiller.fill(this.loadStartTime, hashMap, this.slotController.getDataContainer());
            }
            SlotEventReporter.reportFirstShow(scoredItem, (Map)hashMap);
        }
        SlotEventReporter.reportVisibility(scoredItem, (Map)hashMap);
        // Set only after both reports, so the first call still sees false and sends the first-show
        // event.
        this.hasShown = true;
        // Unlike the first-show report, this show event is sent on every call.
        final EventBuilder3 event = EventFactory.create("livesdk_toolbar_button_show");
        event.withDataChannel(this.dataChannel);
        event.addParam(AudiencePartnershipPanel.ICON_SLOT.getIdentifier(), "button_name");
        event.addParam(ResourceUtils.isPortrait() ? "portrait" : "landscape", "room_orientation");
        event.send();
    }

    /**
     * Every LiveData is observed with this widget as lifecycle owner, so the observers follow the
     * widget lifecycle and onUnload can remove them by owner.
     */
    public final void bindViewModel(final ScoredItem scoredItem, final IIconSlot.SlotViewModel slotViewModel) {
        // The cast throws ClassCastException if the item's slot is not an IIconSlot.
        final IIconSlot iconSlot = (IIconSlot) scoredItem.getSlot();
        slotViewModel.iconInfo.observe((LifecycleOwner)this, new SlotModelObserver(this, slotViewModel, 10));
        slotViewModel.textInfo.observe((LifecycleOwner)this, new SlotModelObserver(this, slotViewModel, 11));
        slotViewModel.badgeInfo.observe((LifecycleOwner)this, new SlotModelObserver(this, slotViewModel, 12));
        slotViewModel.placeholderInfo.observe((LifecycleOwner)this, new SlotModelObserver(this, slotViewModel, 13));
        slotViewModel.animationInfo.observe((LifecycleOwner)this, new SlotModelObserver(this, slotViewModel, 14));
        slotViewModel.slotState.observe((LifecycleOwner)this, new SlotStateObserver(this, slotViewModel, iconSlot, scoredItem));
        // extraText is observed only with the alternative layout; otherwise extraView is null.
        if (this.hasExtraView) {
            slotViewModel.extraText.observe((LifecycleOwner)this, new SlotModelObserver(this, slotViewModel, 15));
        }
        slotViewModel.refreshState.observe((LifecycleOwner)this, new SlotViewObserver(this, slotViewModel, scoredItem, 4));
        slotViewModel.containerVisibility.observe((LifecycleOwner)this, new VisibilityObserver(this, 13));
        // The click listeners are installed on the root view, which is assumed to exist here.
        ListenerUtils.setClickListeners(this.getView(), new SlotClickListener(this, iconSlot, scoredItem, 3), new ViewClickListener(this, 41));
    }

    @Override
    public final void onModelBound(final IIconSlot.SlotViewModel slotViewModel) {
    }

    @Override
    public final View getSlotView() {
        return null;
    }

    @Override
    public final void setLoadPriority(final SlotLoadPriority loadPriority) {
        this.loadPriority = loadPriority;
    }

    @Override
    public final void onExtraVisibleChanged(final Boolean visible) {
    }

    @Override
    public final int getLayoutId() {
        // The extra text view only exists in the alternative layout.
        this.hasExtraView = (this.dataChannel != null && Boolean.TRUE.equals(this.dataChannel.get(CoHostKey.class)));
        // With no data channel, hasExtraView is false and the plain layout is chosen.
        int n;
        if (this.hasExtraView) {
            n = R.layout.i9q;
        }
        else {
            n = R.layout.i9p;
        }
        return n;
    }

    @Override
    public final void handleMsg(final Message message) {
    }

    /**
     * If the toolbar service returns no handle for this channel, only the widget itself is hidden.
     */
    @Override
    public final void hide() {
        super.hide();
        final ToolbarHandle handle = ((IToolbarService)ServiceLocator7.getService(IToolbarService.class)).getToolbarHandle(this.dataChannel);
        if (handle != null) {
            handle.notifyHidden(ToolbarSlot.BOTTOM_LEFT_SLOT, this.dataChannel);
        }
    }

    /**
     * Room info triggers a full reload from the current recycle source, with the reset steps in
     * onLoad.
     */
    @Override
    public final void onGetRoomInfo(final Room room) {
        this.onLoad(this.getRecycleSourceInfo().loadFrom, null);
    }

    @Override
    public final void onInit(final Object[] array) {
        this.iconView = (ImageView)this.findViewById(R.id.zdz);
        this.container = (FrameLayout) this.findViewById(R.id.ze0);
        this.titleView = (TextView)this.findViewById(R.id.zdn);
        this.badgeView = (ImageView)this.findViewById(R.id.zdl);
        this.placeholderView = this.findViewById(R.id.zdv);
        this.partnerView = (PartnerIconView) this.findViewById(R.id.zdo);
        // extraView is looked up only when the alternative layout is in use; onLoad checks it for
        // null before clearing it.
        if (this.hasExtraView) {
            this.extraView = (StyledTextView) this.findViewById(R.id.ze8);
        }
    }

    @Override
    public final void onLoad(final RecycleSource recycleSource, final Object[] array) {
        // The view fields are used without null checks, so onInit must have found them. Clearing
        // images and text ensures nothing from an earlier load stays on screen.
        this.hide();
        this.hideViews();
        this.badgeView.setImageDrawable(null);
        this.titleView.setText(null);
        this.iconView.setImageDrawable(null);
        if (this.extraView != null) {
            this.extraView.setText((CharSequence)null);
        }
        // Start time for the first-show params, taken before the controller is created.
        this.loadStartTime = SystemClock.uptimeMillis();
        final Context context = CreativeToolHolder.resolveContext(this.getContext(), false);
        // Without a resolvable context, no new controller is created here.
        if (context != null) {
            this.slotController = ((ISlotService) ServiceLocator7.getService(ISlotService.class)).createIconSlotController(context, this, SlotType.SLOT_LIVE_WATCHER_TOOLBAR, SlotLoadPriority.PRIORITY,  null);
        }
        // A fresh queue and map on each load drop any items left from before.
        this.pendingQueue = new PriorityBlockingQueue<>(3, new PriorityComparator(3));
        this.slotModels = new HashMap<>();
        if (this.slotController != null) {
            this.slotController.setDataChannel(this.dataChannel);
            this.slotController.load(SlotType.SLOT_LIVE_WATCHER_TOOLBAR);
            // Registered as a lifecycle observer so the controller follows the widget lifecycle;
            // onUnload removes it again.
            this.getLifecycle().addObserver(this.slotController);
        }
        if (this.getView() != null) {
            this.getView().setTag((Object)"BottomLeftSlotWidget");
        }
        // The second channel is the same flag that updateSlotVisibility checks before showing a
        // slot.
        this.dataChannel.observe(this, PublicScreenNewMessageVisible.class, new DataChannelCallback(this, 4));
        this.dataChannel.observe(this, NotifyGamePartnershipIconVisible.class, new DataChannelCallback(this, 5));
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }

    /**
     * Undoes onLoad. It also puts TRUE into the EcLiveBarrageEnable channel before the rest of the
     * cleanup.
     */
    @Override
    public final void onUnload(final RecycleSource recycleSource) {
        if (this.viewModel != null) {
            this.viewModel.removeObservers(this);
        }
        if (this.dataChannel != null) {
            this.dataChannel.put(EcLiveBarrageEnable.class, Boolean.TRUE);
        }
        if (this.pendingQueue != null) {
            this.pendingQueue.clear();
        }
        if (this.slotModels != null) {
            for (final IIconSlot.SlotViewModel slotViewModel : this.slotModels.values()) {
                slotViewModel.removeObservers(this);
            }
            this.slotModels.clear();
        }
        // Calls into the icon load helper's job only when the helper holds one.
        if (this.iconLoadHelper != null && this.iconLoadHelper.job != null) {
            this.iconLoadHelper.job.LIZ(null);
        }
        if (this.slotController != null) {
            // The controller is destroyed first and then unregistered from the lifecycle.
            this.slotController.onDestroy();
            this.getLifecycle().removeObserver(this.slotController);
        }
    }

    /**
     * Mirrors hide: the toolbar handle, when one exists, is told the bottom-left slot is shown.
     */
    @Override
    public final void show() {
        super.show();
        final ToolbarHandle handle = ((IToolbarService)ServiceLocator7.getService(IToolbarService.class)).getToolbarHandle(this.dataChannel);
        if (handle != null) {
            handle.notifyShown(ToolbarSlot.BOTTOM_LEFT_SLOT, this.dataChannel);
        }
    }

    @Override
    public final void attachViewModel(final ScoredItem scoredItem, final IIconSlot.SlotViewModel viewModel) {
        this.viewModel = viewModel;
        // The model is stored even when null; binding is skipped if the model or the root view is
        // missing.
        if (this.viewModel == null || this.getView() == null) {
            return;
        }
        // postValue delivers TRUE asynchronously on the main thread, not during this call.
        this.viewModel.bound.postValue(Boolean.TRUE);
        viewModel.showState.observe((LifecycleOwner)this, new SlotViewObserver(this, viewModel, scoredItem, 2));
        this.bindViewModel(scoredItem, viewModel);
    }

    /**
     * Both collections must already exist from onLoad. Each of FIRST, LAST and PRIORITY attaches a
     * SlotViewObserver built with a different code; any other value leaves the show state
     * unobserved.
     */
    @Override
    public final void enqueueSlot(final IndexedItem indexedItem, final IIconSlot.SlotViewModel slotViewModel) {
        this.pendingQueue.add(indexedItem);
        this.slotModels.put(indexedItem, slotViewModel);
        if (this.loadPriority == SlotLoadPriority.FIRST) {
            slotViewModel.showState.observe((LifecycleOwner)this, new SlotViewObserver(this, slotViewModel, indexedItem, 3));
        }
        else if (this.loadPriority == SlotLoadPriority.LAST) {
            slotViewModel.showState.observe((LifecycleOwner)this, new SlotViewObserver(this, slotViewModel, indexedItem, 0));
        }
        else if (this.loadPriority == SlotLoadPriority.PRIORITY) {
            slotViewModel.showState.observe((LifecycleOwner)this, new SlotViewObserver(this, slotViewModel, indexedItem, 1));
        }
    }
}
