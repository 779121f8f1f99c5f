/*
 * Hosts a frame slot that has no layout of its own and lets a visible slot be toggled against its
 * container. onLoad hides the widget and, only when a charge id is present, records the start time
 * and posts a DelayedRefreshRunnable through DelayedExecutor. onSlotViewModelChanged stores the
 * slot and the model and observes the model's visibility. refreshVisibility flips between shown
 * and hidden based on containerVisible and publishes the result, while onUnload disposes both
 * subscriptions, resets the channels to false and 0, and destroys the controller.
 */
package com.bytedance.android.live.slot;

import app.ui.ChargeIdKey;
import app.ui.DelayedExecutor;
import app.ui.Disposable3;
import app.ui.IndexedItem;
import app.ui.ScoredItem;
import app.ui.SlotEventReporter;
import app.ui.SlotPriorityPolicy;
import app.ui.StringBuilderUtils;
import app.ui.BanRecordView;
import app.ui.FrameSlotCallback;

import app.callback.DelayedRefreshRunnable;
import app.callback.SlotModelObserver;
import app.callback.VisibilityRunnable;

import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.slot.FrameL3SlotHeightChannel;
import com.bytedance.android.livesdk.slot.FrameL3SlotVisibilityChannel;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

public class FrameL3SlotWidget extends LiveRecyclableWidget implements BanRecordView, WeakHandler.IHandler, FrameSlotCallback {
    public View containerView;
    public IFrameSlot.SlotViewModel viewModel;
    public Disposable3 disposable;
    public long startTime;
    /**
     * Read by refreshVisibility but not changed there; reset to false in onUnload.
     */
    public boolean containerVisible;
    public Disposable3 containerDisposable;
    /**
     * Cast from the item's slot in onSlotViewModelChanged.
     */
    public IFrameSlot slot;
    public FrameSlotController slotController;
    public boolean visibleFlag;

    /**
     * Does nothing unless the root view, container view, model and visibility value all exist and
     * the value's first element is true.
     */
    public final void refreshVisibility() {
        if (this.getView() != null && this.containerView != null) {
            if (this.viewModel != null && this.viewModel.visibility.getValue() != null) {
                if (!this.viewModel.visibility.getValue().first) {
                    return;
                }
                // Toggle the widget against the current container state.
                boolean visible;
                // For example, containerVisible false shows the widget and yields visible true,
                // while containerVisible true hides it and yields visible false.
                if (!this.containerVisible) {
                    visible = true;
                    this.show();
                } else {
                    visible = false;
                    this.hide();
                }

                StringBuilderUtils.release(StringBuilderUtils.acquire().append("slot visible change for changeContainerVisibilityDirect, visible: ").append(visible));
                // Reports visibility with no slot item and no params.
                SlotEventReporter.reportVisibility(null, null);

                // The new value goes into the visibility channel before VisibilityRunnable is
                // posted on the container view.
                this.dataChannel.put(FrameL3SlotVisibilityChannel.class, visible);
                HandlerHook.viewPost(this.containerView, new VisibilityRunnable(this, visible, 0));
            }
        }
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
        // Without a charge id, the widget stays hidden and no refresh is scheduled.
        if (this.dataChannel.get(ChargeIdKey.class) == null) {
            return;
        }
        this.startTime = SystemClock.uptimeMillis();
        // Refresh work runs later through DelayedExecutor, with this widget passed along with the
        // runnable.
        DelayedExecutor.INSTANCE.post(new DelayedRefreshRunnable(this, 47), this);
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }

    @Override
    public final void onUnload() {
        if (this.viewModel != null) {
            this.viewModel.removeObservers(this);
        }
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        // The container subscription is disposed separately from the main one.
        if (this.containerDisposable != null) {
            this.containerDisposable.dispose();
        }
        if (this.dataChannel != null) {
            // Visibility is reset to false and height to 0 before the controller is torn down.
            this.dataChannel.put(FrameL3SlotVisibilityChannel.class, false);
            this.dataChannel.put(FrameL3SlotHeightChannel.class, 0);
        }
        this.containerVisible = false;

        if (this.slotController != null) {
            // The controller is unregistered from the lifecycle before its onDestroy.
            this.getLifecycle().removeObserver(this.slotController);
            this.slotController.onDestroy();
        }
        // The same resets are written again after the controller is destroyed, and then this
        // widget stops observing the channel.
        if (this.dataChannel != null) {
            this.dataChannel.put(FrameL3SlotVisibilityChannel.class, false);
            this.dataChannel.put(FrameL3SlotHeightChannel.class, 0);
            this.dataChannel.removeObserver(this);
        }
    }

    @Override
    public final void onSlotViewModelChanged(final IndexedItem indexedItem, final IFrameSlot.SlotViewModel viewModel) {
        final ScoredItem slotItem = indexedItem.slotItem;
        // Throws ClassCastException if the item's slot is not an IFrameSlot.
        this.slot = (IFrameSlot)slotItem.getSlot();
        this.viewModel = viewModel;
        // Observed with this widget as lifecycle owner, so onUnload can remove the observer by
        // owner.
        this.viewModel.visibility.observe((LifecycleOwner)this, new SlotModelObserver(slotItem,  this, 16));
    }

}
