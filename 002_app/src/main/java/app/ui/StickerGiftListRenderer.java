/*
 * Plays sticker gifts one at a time from a LinkedList ordered by StickerGiftQueueInserter.
 * enqueueMessage inserts a message, preloads it when it lands inside the preload window, then
 * calls playNextMessage, which removes the head, checks it can render and starts asset
 * preparation. onAssetsReady preloads the upcoming effects and posts a delayed RendererRunnable,
 * and onEnd finishes the current gift and pulls the next, so playback chains through the list
 * until it is empty.
 */
package app.ui;

import Y.ObjectActionAdapter;
import Y.RendererConsumer;
import Y.RendererRunnable;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.livesetting.gift.GiftStickerComposerPreloadSetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.LinkedList;
import java.util.List;

public final class StickerGiftListRenderer extends AnimationStateBase {

    public static final int DEFAULT_INDEX = 0;
    public EffectMessage currentMessage;
    /**
     * Pending messages; index 0 plays next, and insertions can land anywhere in the list.
     */
    public final List<EffectMessage> messageList = new LinkedList<>();
    public final ObjectActionAdapter renderTask;
    public final ListRendererCallback callback;

    public StickerGiftListRenderer() {
        EventStream.of(ListGiftEvents.INSTANCE).transform(new StreamTransformer<>()).subscribe(new RendererConsumer(this, 10));
        renderTask = new ObjectActionAdapter(this, 1);
        callback = new ListRendererCallback(this);
    }

    @Override
    public final StickerController2 getCallback() {
        return callback;
    }

    @Override
    public final String getRenderTag() {
        return "gift_sticker_ttlive_gift_render";
    }

    @Override
    public final void onEnd() {
        EffectMessage effectMessage = currentGift;
        if (effectMessage != null) {
            effectMessage.getContext().onPlayEnd();
        }
        release();
        GiftRenderLogger.logMessage("");
        playNextMessage();
    }

    @Override
    public final void beginRender() {
    }

    @Override
    public final void onAssetsReady(EffectMessage message, AssetsModel assets) {
        // Carries the built LiveEffect into the delayed runnable; it stays empty when preloading
        // is off.
        ObjectRef object = new ObjectRef<>();
        if (StickerEffectPreloader.isPreloadEnabled()) {
            object.element = EffectMessageFactory.create(message, dataChannel);
            DataChannel dataChannel2 = dataChannel;
            List<EffectMessage> list = messageList;
            EffectMessage effectMessage = currentGift;
            LiveEffect effect = (LiveEffect) object.element;
            // Preloads this message under the "will_play" key, then up to getPreloadCount() - 1
            // messages from the list head keyed by index. Example: a count of 3 with five queued
            // messages preloads indices 0 and 1; a count of 1 or less preloads none from the list.
            if (StickerEffectPreloader.isPreloadEnabled()) {
                StickerEffectPreloader.preload(dataChannel2, null, "will_play", message, effect);
                int intValue = GiftStickerComposerPreloadSetting.INSTANCE.getPreloadCount() - 1;
                for (int i2 = 0; i2 < intValue; i2++) {
                    if (i2 >= list.size()) {
                        break;
                    }
                    StickerEffectPreloader.preload(dataChannel2, effectMessage, String.valueOf(i2), ListProtector.get(list, i2), null);
                }
            }
        }
        long delay;
        // Messages with a non-zero role start after 100 ms, all others after 1000 ms.
        if (message.role != 0L) {
            delay = 100L;
        } else {
            delay = 1000L;
        }
        GiftLog.info("gift_sticker", "startPlayDelay: " + delay);
        handler.postDelayed(new RendererRunnable(this, message, assets, object, 4), delay);
    }

    @Override
    public final void onRenderReady(EffectMessage message, AssetsModel assets) {
        prepareFacialAlgorithm(message, assets);
    }

    public final void enqueueMessage(EffectMessage message) {
        // While isStarted is set, new messages are dropped rather than queued.
        if (isStarted) {
            return;
        }
        if (message == null) {
            return;
        }
        message.getContext().onDismiss();
        // i2 is the index the inserter chose; the message is preloaded only if that index is
        // inside the window, e.g. index 2 with a preload count of 3, but not index 3.
        int i2 = StickerGiftQueueInserter.insertMessage(messageList, message, true);
        DataChannel dataChannel = this.dataChannel;
        List<EffectMessage> list2 = messageList;
        EffectMessage effectMessage = currentGift;
        if (StickerEffectPreloader.isPreloadEnabled() && i2 < GiftStickerComposerPreloadSetting.INSTANCE.getPreloadCount()) {
            String string2 = String.valueOf(i2);
            EffectMessage effectMessage2 = (EffectMessage) ListUtils.getOrNull(i2, list2);
            if (effectMessage2 != null) {
                StickerEffectPreloader.preload(dataChannel, effectMessage, string2, effectMessage2, null);
            }
        }
        playNextMessage();
    }

    public final void playNextMessage() {
        // Starts nothing while started, rendering or empty, so a call made during playback is
        // harmless and onEnd drains the list later.
        if (!isStarted && !isRendering() && !messageList.isEmpty()) {
            EffectMessage nextMessage = ListProtector.remove(messageList, 0);
            nextMessage.getContext().onComplete();
            DataChannel channel = dataChannel;
            // The rejected message has already left the list; this call stops with stopRender(202)
            // and does not take another message itself.
            if (!GiftConfigHolder2.canRender(nextMessage, channel)) {
                stopRender(202);
                return;
            }
            release();
            currentGift = nextMessage;
            prepareAssets(nextMessage);
        }
    }
}
