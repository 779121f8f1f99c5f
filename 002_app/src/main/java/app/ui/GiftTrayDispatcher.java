/*
 * Paces gift messages to a listener in batches from two buffers, viewerQueue and anchorQueue. Each
 * dispatch call polls up to a configured count from each buffer, delivers the messages, then posts
 * a runnable after the configured insert interval, holding the listener and this dispatcher. The
 * dispatched flag is true after a batch is scheduled and false once both buffers are empty.
 * isAnchor selects the anchor or viewer drop configuration for the whole cycle.
 */
package app.ui;

import Y.ARunnableS135S0100000_39_I1;
import Y.ARunnableS90S0200000_39_I1;

import android.os.Looper;

import com.bytedance.android.livesdk.livesetting.gift.GiftHighTrafficDropMessageAnchorSetting;
import com.bytedance.android.livesdk.livesetting.gift.GiftHighTrafficDropMessageConfig;
import com.bytedance.android.livesdk.livesetting.gift.GiftHighTrafficDropMessageViewerSetting;
import com.bytedance.android.livesdk.livesetting.gift.GiftHighTrafficOutputMessageDelaySetting;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.common.utility.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftTrayDispatcher {
    public final GiftMessageBuffer viewerQueue = new GiftMessageBuffer();
    public final GiftMessageBuffer anchorQueue = new GiftMessageBuffer();
    /**
     * All delayed work is posted to a handler on the main looper, so it runs on the UI thread.
     */
    public final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());
    public final ARunnableS135S0100000_39_I1 flushRunnable;

    public boolean isAnchor;
    public Function1<? super GiftMessage, Unit> messageListener;
    public boolean dispatched;
    /**
     * Starts as true. It stays false from construction until the delay elapses only when the
     * output-delay setting is enabled.
     */
    public boolean isOutputEnabled = true;

    public GiftTrayDispatcher() {
        this.flushRunnable = new ARunnableS135S0100000_39_I1(this, 138);

        GiftHighTrafficOutputMessageDelaySetting delaySetting =
                GiftHighTrafficOutputMessageDelaySetting.INSTANCE;
        if (!delaySetting.enable()) {
            this.isOutputEnabled = true;
            return;
        }
        this.isOutputEnabled = false;
        // With the delay enabled, output is turned off and flushRunnable is posted after the
        // configured interval.
        ViewUtils.postDelayed(delaySetting.getDelayInterval(), mainHandler, flushRunnable);
    }

    public static GiftHighTrafficDropMessageConfig getDropConfig(boolean isAnchorMessage) {
        if (isAnchorMessage) {
            return GiftHighTrafficDropMessageAnchorSetting.INSTANCE.getConfig();
        }
        return GiftHighTrafficDropMessageViewerSetting.INSTANCE.getConfig();
    }

    /**
     * A null listener returns without touching the dispatched flag. When both buffers are empty,
     * dispatched is cleared and nothing is posted, which stops the cycle.
     */
    public final void dispatch(Function1<? super GiftMessage, Unit> listener) {
        if (listener == null) {
            return;
        }

        if (viewerQueue.getBuffer().getMessages().isEmpty() && anchorQueue.getBuffer().getMessages().isEmpty()) {
            dispatched = false;
            return;
        }

        // The viewer count is capped at the buffer size and then raised to at least 1. Example: a
        // config of 5 with 2 queued messages polls 2, and an empty buffer still gets one poll,
        // whose null result is skipped.
        int viewerCount = getDropConfig(isAnchor).insertSmallGiftNum;
        if (viewerCount > viewerQueue.size()) {
            viewerCount = viewerQueue.size();
        }
        if (viewerCount < 1) {
            viewerCount = 1;
        }

        // The anchor buffer is limited in the same way, using insertBigGiftNum instead of
        // insertSmallGiftNum.
        int anchorCount = getDropConfig(isAnchor).insertBigGiftNum;
        if (anchorCount > anchorQueue.size()) {
            anchorCount = anchorQueue.size();
        }
        if (anchorCount < 1) {
            anchorCount = 1;
        }

        IHostAppContext hostContext = ServiceLocator7.get(IHostAppContext.class);
        hostContext.isOffline();

        for (int i = 0; i < viewerCount; i++) {
            GiftMessage msg;
            try {
                // A failed poll is reported and treated as a null message, so the loop goes on to
                // the next poll.
                msg = viewerQueue.getBuffer().poll(false);
            } catch (Throwable e) {
                ErrorReporter.report(e);
                msg = null;
            }

            IHostAppContext ctx = ServiceLocator7.get(IHostAppContext.class);
            // A log line is written for each viewer poll, even a null one, only while the host
            // reports being offline.
            if (ctx.isOffline()) {
                StringBuilder builder = StringBuilderUtils.create();
                builder.append("poll gift -> ");
                builder.append(UserNameFormatter2.format(msg != null ? msg.fromUser : null)).append(" / ");
                Gift gift = msg != null ? msg.mGift : null;
                builder.append(gift != null ? gift.id : null)
                        .append(" / ")
                        .append(msg != null ? msg.comboCount : null);
                Logger.i("Haha", StringBuilderUtils.toText(builder));
            }

            if (msg != null) {
                listener.invoke(msg);
            }
        }

        for (int i = 0; i < anchorCount; i++) {
            GiftMessage msg;
            try {
                // A failed anchor poll is reported and that iteration is skipped.
                msg = anchorQueue.getBuffer().poll(false);
            } catch (Throwable e) {
                ErrorReporter.report(e);
                continue;
            }
            if (msg != null) {
                listener.invoke(msg);
            }
        }

        Runnable dispatchRunnable = new ARunnableS90S0200000_39_I1(listener, this, 83);
        GiftHighTrafficDropMessageConfig config = getDropConfig(isAnchor);
        // The next batch is scheduled only after this batch's messages have been delivered, so
        // successive batches are spaced by insertInterval.
        ViewUtils.postDelayed(config.insertInterval, mainHandler, dispatchRunnable);
        dispatched = true;
    }
}
