/*
 * Sets up the quick-charge widget by looking up its two animation views and its text view in
 * onCreate. onCreate then posts a ChargeButtonRunnable against the primary view, follows gift
 * dialog visibility on the data channel and subscribes to QuickChargeEventType on the event bus.
 * onDestroy hands the three views to ResourceReleaser after the parent teardown.
 */
package com.bytedance.android.livesdk.widgets;

import app.ui.ChargeAnimationView;
import app.ui.ChargeButtonRunnable;
import app.ui.EventBus7;
import app.ui.GiftDialogVisibilityListener;
import app.ui.QuickChargeEventType;
import app.ui.QuickChargeObserver;
import app.ui.ResourceReleaser;
import app.ui.StyledTextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.gift.GiftDialogVisibilityChannel;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import online.lihon.tiktok.R;

public final class LiveQuickChargeWidget extends LiveWidget {
    public boolean chargeShown;
    public StyledTextView chargeTextView;
    public ChargeAnimationView primaryAnimationView;
    public ChargeAnimationView secondaryAnimationView;

    @Override
    public final void onCreate() {
        super.onCreate();
        this.primaryAnimationView = (ChargeAnimationView) findViewById(R.id.tls);
        this.secondaryAnimationView = (ChargeAnimationView) findViewById(R.id.tlr);
        this.chargeTextView = (StyledTextView) findViewById(R.id.tlq);
        if (this.primaryAnimationView != null) {
            // The runnable is posted only when the primary view lookup succeeded, and a null view
            // skips it.
            HandlerHook.viewPost(this.primaryAnimationView, new ChargeButtonRunnable(this));
        }
        this.dataChannel.observe(this, GiftDialogVisibilityChannel.class, new GiftDialogVisibilityListener(this));
        // This widget is the registration key for the subscription, and each QuickChargeEventType
        // is handed to a QuickChargeObserver bound to it.
        EventBus7.getInstance().register(this, QuickChargeEventType.class).subscribe(new QuickChargeObserver<>(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.htn;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ResourceReleaser.release(this.primaryAnimationView, this.secondaryAnimationView, this.chargeTextView);
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }
}
