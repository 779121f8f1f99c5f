/*
 * Connects a StickerGiftListRenderer to the gift render lifecycle and gift handler interfaces.
 * start registers this object for the sticker gift type. stop and destroy set a flag that makes
 * all later gift messages be ignored. destroy also unregisters, clears the config and effect
 * caches, empties the message list and drops the current session. A gift message of type 4 is
 * wrapped in a GiftMessageRunnable, which either runs directly or, for cross-screen role 2, is
 * handed to GiftConfigHolder2.
 */
package app.ui;

import adapters.GiftMessageRunnable;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.liveinteract.multiguestv3.RtcSeiReceivedChannel;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.ies.sdk.datachannel.BaseDataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftStickerRenderer implements GiftRenderLifecycle, GiftHandler {
    public static final int NO_ROLE = 0;
    public final StickerGiftListRenderer listRenderer = new StickerGiftListRenderer();
    /**
     * Set by stop and destroy and never reset in this class, so once set, handleGiftMessage drops
     * every message.
     */
    public boolean stopped;
    public LifecycleOwner lifecycleOwner;

    public GiftStickerRenderer(DataChannel dataChannel) {
        // The list renderer is attached to the channel as soon as the object is built.
        setDataChannel(dataChannel);
    }

    @Override
    public void start() {
        Object result;
        // A registration error is caught and logged rather than thrown, so start never fails for
        // its caller.
        try {
            GiftEngineRegistry.register(GiftType3.STICKER_GIFT, this);
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        Throwable exceptionOrNull = Result2.exceptionOrNull_impl(result);
        if (exceptionOrNull != null) {
            Logger13.error("gift_sticker_ttlive_gift_render", "setGiftAnimEngine error", exceptionOrNull);
        }
    }

    @Override
    public void stop() {
        this.stopped = true;
        StickerGiftHandler giftListRenderer = this.listRenderer;
        giftListRenderer.getClass();
        giftListRenderer.logError("stopAnimation", null);
        giftListRenderer.isStarted = true;
        // Any current player is stopped before the render session ends with code 200.
        StickerPlayer stickerPlayer = giftListRenderer.renderCall;
        if (stickerPlayer != null) {
            stickerPlayer.stop();
        }
        giftListRenderer.stopRender(200);
    }

    @Override
    public void destroy() {
        this.stopped = true;
        this.lifecycleOwner = null;
        GiftEngineRegistry.unregister(GiftType3.STICKER_GIFT);
        GiftConfigHolder2.INSTANCE.getClass();
        GiftConfigHolder2.clear();
        StickerGiftListRenderer giftListRenderer = this.listRenderer;
        giftListRenderer.isStarted = true;
        giftListRenderer.stopRender(200);
        // Clearing the list and the current session leaves the renderer with no queued or active
        // work.
        giftListRenderer.messageList.clear();
        BaseDataChannel dataChannel = giftListRenderer.dataChannel;
        if (dataChannel != null) {
            dataChannel.s53(giftListRenderer);
        }
        giftListRenderer.currentSession = null;
        EffectConfigHolder.cache.clear();
    }

    @Override
    public void setDataChannel(DataChannel dataChannel) {
        StickerGiftListRenderer giftListRenderer = this.listRenderer;
        giftListRenderer.dataChannel = dataChannel;
        if (dataChannel != null) {
            // A null channel is stored, but no listener call is made.
            dataChannel.v53(RtcSeiReceivedChannel.class, giftListRenderer, giftListRenderer.messageListener);
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // Stored in both places so the list renderer and this object report the same owner.
        this.listRenderer.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public EffectMessage getCurrentMessage() {
        return this.listRenderer.currentGift;
    }

    @Override
    public void iterateQueue(Function1<? super EffectMessage, Boolean> function1) {
        for (EffectMessage effectMessage : this.listRenderer.messageList) {
            if (function1.invoke(effectMessage)) {
                return;
            }
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    @Override
    public void handleCustomMessage(Object obj, StickerPlayerCallback stickerPlayerCallback, EffectMessage effectMessage) {
    }

    @Override
    public void release() {
    }

    @Override
    public void onMessageReceived(int i, int i2, int i3, String str) {
    }

    @Override
    public void handleGiftMessage(final GiftMessage giftMessage, final StickerPlayerCallback stickerPlayerCallback, final EffectMessage effectMessage) {
        if (this.stopped) {
            Logger13.info("gift_sticker_ttlive_gift_render", "handleGiftMessage return due to stop");
            return;
        }
        Gift gift = giftMessage.mGift;
        // Only gift type 4 is handled; a null gift or any other type is logged and dropped.
        if (gift != null && 4 == gift.type) {
            GiftMessageRunnable giftMessageRunnable = new GiftMessageRunnable(effectMessage, giftMessage, stickerPlayerCallback, this, 3);
            GiftConfigHolder2.INSTANCE.getClass();
            GiftMessage.InteractiveGiftInfo interactiveGiftInfo = giftMessage.interactiveGiftInfo;
            // Only the cross-screen role 2 is routed through the multi-generate handling
            if (interactiveGiftInfo == null || interactiveGiftInfo.crossScreenRole == null || interactiveGiftInfo.crossScreenRole.longValue() != 2) {
                // Runs on the current thread when there is no interactive info, no role, or a role
                // other than 2.
                giftMessageRunnable.run();
                return;
            } else {
                GiftConfigHolder2.runWithCrossScreen(giftMessage.interactiveGiftInfo, giftMessage.multiGenerateMessage, giftMessageRunnable);
                return;
            }
        }
        Logger13.info("gift_sticker_ttlive_gift_render", "handleGiftMessage return due to wrong gift type");
    }
}
