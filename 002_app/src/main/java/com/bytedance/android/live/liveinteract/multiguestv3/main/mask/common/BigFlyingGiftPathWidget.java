/*
 * Base widget that queues and plays large flying-gift animations. onCreate records the anchor
 * view's window position and subscribes to BigFlyingGiftEvent, ScreenClearEvent and GiftEvent.
 * loadFlyingGift starts an asynchronous load whose listeners report back to this widget. Play
 * requests go through enqueueGift into pendingGifts. playPendingGifts then plays and removes every
 * entry that has an animation view and is marked ready. Subclasses supply the resource path for
 * each gift id.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.mask.common;

import X._00QJ;
import X._00Qd;
import X._00Qf;
import X._01g8;
import X._038C;

import app.ui.BigFlyingGiftEventHandler;
import app.ui.EditorTrackContext;
import app.ui.EventBus7;
import app.ui.FlyingGiftCallback;
import app.ui.FlyingGiftErrorListener;
import app.ui.FlyingGiftLoadListener;
import app.ui.FlyingGiftSlot;
import app.ui.GiftEvent;
import app.ui.GiftEventConsumer;
import app.ui.GiftPlayCallback;
import app.ui.Logger13;
import app.ui.PendingGift;
import app.ui.RoomIdProvider;
import app.ui.ScreenClearHandler;
import app.ui.StatsReporter3;
import app.ui.StringBuilderUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.BigFlyingGiftEvent;
import com.bytedance.android.livesdk.dataChannel.ScreenClearEvent;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BigFlyingGiftPathWidget extends LiveWidget {
    public FlyingGiftSlot<_01g8> flyingGiftSlot;
    public final ViewGroup anchorView;
    /**
     * Filled by onCreate with the anchor's x and y in window coordinates. It stays {0, 0} when
     * there is no anchor.
     */
    public final int[] anchorLocation = new int[2];
    public final ArrayList<_01g8> loadedGiftViews = new ArrayList<>();
    public final ArrayList<PendingGift> pendingGifts = new ArrayList<>();
    public final Map<String, _00QJ> giftCache = new LinkedHashMap<>();
    public boolean useLocalFlyingGift;

    /**
     * A failure while starting the load is only logged. Load success and failure go to the two
     * listeners; the success listener also receives this widget, the path, the given Long and the
     * callback.
     */
    public final void loadFlyingGift(_01g8 animationView, String str, Long l, EditorTrackContext editorTrackContext, FlyingGiftCallback flyingGiftCallback) {
        try {
            _00Qd<_00QJ> task = _00Qf.LJIIJJI(animationView.getContext(), str);
            task.LIZIZ(new FlyingGiftLoadListener<>(str, l, this, flyingGiftCallback, animationView, editorTrackContext));
            task.LIZ(new FlyingGiftErrorListener<>(editorTrackContext, str));
        } catch (Exception e) {
            Logger13.error("FlyingGiftManager", "catch an exception when load " + str + ", exception = " + e);
        }
    }

    /**
     * Reuses the first queued entry with the same gift id and room id that has no animation yet. A
     * second request for that pair therefore fills that entry in rather than queuing a duplicate.
     * Otherwise a new entry is appended with ready set to false. The queue is drained either way,
     * and an entry that is not ready stays queued.
     */
    public final void enqueueGift(long j, long j2, GiftPlayCallback giftPlayCallback, EditorTrackContext editorTrackContext, _01g8 animationView) {
        PendingGift pendingGift;
        Iterator<PendingGift> it = this.pendingGifts.iterator();
        while (true) {
            if (!it.hasNext()) {
                pendingGift = null;
                break;
            }
            pendingGift = it.next();
            PendingGift pendingGift2 = pendingGift;
            if (pendingGift2.giftId == j && pendingGift2.roomId == j2 && pendingGift2.animation == null) {
                break;
            }
        }
        PendingGift pendingGift3 = pendingGift;
        if (pendingGift3 == null) {
            this.pendingGifts.add(new PendingGift(j, j2, giftPlayCallback, editorTrackContext, animationView, false));
        } else {
            pendingGift3.callback = giftPlayCallback;
            pendingGift3.trackContext = editorTrackContext;
            pendingGift3.animation = animationView;
        }
        playPendingGifts();
    }

    public abstract String getGiftResourcePath(long j);

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        View view = this.anchorView;
        if (view != null) {
            // The position is read only once here, so later moves of the anchor are not reflected.
            view.getLocationInWindow(this.anchorLocation);
        }
        DataChannel dataChannel = this.dataChannel;
        if (dataChannel != null) {
            dataChannel.observeEvent(this, BigFlyingGiftEvent.class, new BigFlyingGiftEventHandler(this));
        }
        DataChannelGlobal.INSTANCE.observeGlobalEvent(ScreenClearEvent.class, this, new ScreenClearHandler(this));
        EventBus7.getInstance().register(this, GiftEvent.class).subscribe(new GiftEventConsumer<>(this));
    }

    @Override
    public final void onDestroy() {
        // Only the global observers are removed here. Both lists are emptied, so nothing queued
        // can be played by this widget afterwards.
        DataChannelGlobal.INSTANCE.removeObservers(this);
        this.loadedGiftViews.clear();
        this.pendingGifts.clear();
        super.onDestroy();
    }

    /**
     * Joins the two ids with an underscore; for example, 12 and 34 give "12_34".
     */
    public static String buildGiftKey(long j, long j2) {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append(j);
        builder.append('_');
        builder.append(j2);
        return StringBuilderUtils.release(builder);
    }

    public final void playPendingGifts() {
        // Iterate over a copy so ready gifts can be removed from the queue
        Iterator it = _038C.LLIIII(this.pendingGifts).iterator();
        while (it.hasNext()) {
            PendingGift pendingGift = (PendingGift) it.next();
            _01g8 animationView = pendingGift.animation;
            if (animationView != null && pendingGift.ready) {
                // In local mode the entry is reported to stats instead of played, and its callback
                // is not called. In both modes the entry is then removed from the queue.
                if (!this.useLocalFlyingGift) {
                    animationView.playAnimation();
                    GiftPlayCallback giftPlayCallback = pendingGift.callback;
                    if (giftPlayCallback != null) {
                        giftPlayCallback.onPlay();
                    }
                } else {
                    EditorTrackContext editorTrackContext = pendingGift.trackContext;
                    if (editorTrackContext != null) {
                        StatsReporter3.report(editorTrackContext, 0, 2, 2, RoomIdProvider.fromUserId(UserService.getInstance().user().getCurrentUserId()));
                    }
                }
                this.pendingGifts.remove(pendingGift);
            }
        }
    }

    /**
     * The anchor may be null; onCreate then skips the location lookup.
     */
    public BigFlyingGiftPathWidget(ViewGroup viewGroup) {
        this.anchorView = viewGroup;
    }
}
