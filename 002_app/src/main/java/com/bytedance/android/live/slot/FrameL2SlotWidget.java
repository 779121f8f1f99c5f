/*
 * Hosts a frame slot that has no layout of its own, since getLayoutId returns 0. onLoad hides the
 * widget and, only when the data channel holds a charge id, records the start time and posts
 * FrameL2SlotOnLoadRunnable through DelayedExecutor. When a view model arrives through
 * onSlotViewModelChanged, the widget observes its visibility pair, and onVisibilityResult forces a
 * visible slot hidden on a conflict. onUnload disposes the subscription, resets the height and
 * visibility channels, destroys the controller and detaches the root view from its container.
 */
package com.bytedance.android.live.slot;

import app.ui.ChargeIdKey;
import app.ui.BanRecordView;
import app.ui.DelayedExecutor;
import app.ui.Disposable3;
import app.ui.FrameL2SlotOnLoadRunnable;
import app.ui.FrameSlotCallback;
import app.ui.IndexedItem;
import app.ui.ScoredItem;
import app.ui.SlotPriorityPolicy;
import app.ui.SlotVisibilityObserver;
import app.ui.ViewUtils;

import android.os.Message;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.slot.FrameL2SlotBizVisibilityChannel;
import com.bytedance.android.livesdk.slot.FrameL2SlotVisibilityChannel;
import com.bytedance.android.livesdk.slot.FullBottomContainerHeightChannel;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

import kotlin.Unit;

public class FrameL2SlotWidget extends LiveRecyclableWidget implements BanRecordView, WeakHandler.IHandler, FrameSlotCallback {
    public View container;
    public IFrameSlot.SlotViewModel slotViewModel;
    public Disposable3 disposable;
    /**
     * Uptime in milliseconds taken in onLoad, just before loading is posted.
     */
    public long startTime;
    /**
     * Cleared to false in onUnload.
     */
    public boolean isVisibleToUser;
    public FrameSlotController slotController;
    /**
     * Sent as the reason in the biz visibility channel on unload, as an empty string when null.
     */
    public String bizReason;
    public boolean isAttached;

    /**
     * A null hasConflict would throw NullPointerException on unboxing. The method returns
     * Unit.INSTANCE in every case.
     */
    public final Unit onVisibilityResult(final Boolean hasConflict) {
        // On a conflict, a currently visible slot is hidden.
        if (hasConflict && this.slotViewModel != null) {
            // The value is a pair of visible flag and reason. Only a pair whose first element is
            // true is replaced, so an already hidden slot keeps its reason.
            final Pair value = this.slotViewModel.visibility.getValue();
            if (value != null && (boolean)value.first) {
                this.slotViewModel.visibility.setValue(new Pair(Boolean.FALSE, "visibility_reason_conflict"));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onSlotPositionChanged(final SlotPriorityPolicy slotPriorityPolicy) {
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void handleMsg(final Message message) {
    }

    @Override
    public final void onInit(final Object[] array) {
    }

    @Override
    public final void onLoad(final Object[] array) {
        this.hide();
        // Without a charge id, the widget stays hidden and nothing is scheduled.
        if (this.dataChannel.get(ChargeIdKey.class) == null) {
            return;
        }
        this.startTime = SystemClock.uptimeMillis();
        // The rest of loading runs later through DelayedExecutor, with this widget passed along
        // with the runnable.
        DelayedExecutor.INSTANCE.post(new FrameL2SlotOnLoadRunnable(this), this);
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }

    @Override
    public final void onUnload() {
        if (this.slotViewModel != null) {
            this.slotViewModel.removeObservers(this);
        }
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        if (this.dataChannel != null) {
            // Height goes to 0 and both visibility channels go to false; the biz channel gets a
            // pair of false and bizReason.
            this.dataChannel.put(FullBottomContainerHeightChannel.class, 0);
            final DataChannel dataChannel = this.dataChannel;
            final Class visibilityChannel = FrameL2SlotVisibilityChannel.class;
            final Boolean hidden = Boolean.FALSE;
            dataChannel.put(visibilityChannel, hidden);
            this.dataChannel.put(FrameL2SlotBizVisibilityChannel.class, new Pair(hidden, (this.bizReason == null) ? "" : this.bizReason));
        }
        this.isVisibleToUser = false;
        if (this.slotController != null) {
            // The controller is unregistered from the lifecycle before its onDestroy.
            this.getLifecycle().removeObserver(this.slotController);
            this.slotController.onDestroy();
        }
        // The same channel values are written again after the controller is destroyed, and then
        // this widget stops observing the channel.
        if (this.dataChannel != null) {
            this.dataChannel.put(FullBottomContainerHeightChannel.class, 0);
            final DataChannel dataChannel2 = this.dataChannel;
            final Class visibilityChannel2 = FrameL2SlotVisibilityChannel.class;
            final Boolean hidden2 = Boolean.FALSE;
            dataChannel2.put(visibilityChannel2, hidden2);
            this.dataChannel.put(FrameL2SlotBizVisibilityChannel.class, new Pair(hidden2, (this.bizReason == null) ? "" : this.bizReason));
            this.dataChannel.removeObserver(this);
        }
        DataChannelGlobal.INSTANCE.removeObserver(this);
        if (this.container != null) {
            // Removes the root view from the container view.
            ViewUtils.removeChild(this.container, (ViewGroup)this.getView());
        }
    }

    @Override
    public final void onSlotViewModelChanged(final IndexedItem indexedItem, final IFrameSlot.SlotViewModel slotViewModel) {
        final ScoredItem slotItem = indexedItem.slotItem;
        this.slotViewModel = slotViewModel;
        // Visibility is observed with this widget as lifecycle owner and with the item's
        // ScoredItem, which replaces the previously held model.
        this.slotViewModel.visibility.observe((LifecycleOwner)this, new SlotVisibilityObserver(this, slotItem));
    }
}
