/*
 * Runs the same playback cycle as the list renderer but keeps pending messages in a
 * GiftBucketQueue, whose buckets are walked in map iteration order and whose total is tracked by a
 * count. enqueueMessage offers the message, finds its overall position by scanning the buckets,
 * preloads it if that position is within the window, and calls playNextMessage. playNextMessage
 * polls under lock, cancels pending handler work and swaps currentGift before preparing assets;
 * onAssetsReady preloads upcoming messages and posts the delayed render, and onEnd chains to the
 * next message.
 */
package app.ui;

import Y.ObjectActionAdapter;
import Y.RendererConsumer;
import Y.RendererRunnable;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.livesetting.gift.GiftStickerComposerPreloadSetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * 用于在 Sticker 礼物渲染时处理队列消息缓存和调用
 */
public final class StickerGiftQueueRenderer extends AnimationStateBase {
    public EffectMessage currentMessage;
    /**
     * Also peeked by QueueRendererCallback; its buckets are walked here while holding the queue's
     * own monitor.
     */
    public final GiftBucketQueue messageQueue = new GiftBucketQueue();
    public final ObjectActionAdapter renderTask;
    public final QueueRendererCallback callback;

    public StickerGiftQueueRenderer() {
        EventStream.of(QueueGiftEvents.INSTANCE).transform(new StreamTransformer<>()).subscribe(new RendererConsumer(this, 1));
        renderTask = new ObjectActionAdapter(this, 0);
        callback = new QueueRendererCallback(this);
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
    public final void logError(String message, Throwable throwable) {
        RenderLog.error("gift_sticker_ttlive_gift_render", message, throwable);
    }

    @Override
    public final void logInfo(String message) {
        RenderLog.info("gift_sticker_ttlive_gift_render", message);
    }

    @Override
    public final void onAssetsReady(EffectMessage message, AssetsModel assets) {
        // Holds the built LiveEffect for the delayed runnable; it stays empty when preloading is
        // disabled.
        ObjectRef object = new ObjectRef<>();
        if (StickerEffectPreloader.isPreloadEnabled()) {
            object.element = EffectMessageFactory.create(message, dataChannel);
            DataChannel dataChannel2 = dataChannel;
            GiftBucketQueueAbs bucketQueue = messageQueue;
            EffectMessage effectMessage = currentGift;
            LiveEffect effect = (LiveEffect) object.element;
            if (StickerEffectPreloader.isPreloadEnabled()) {
                StickerEffectPreloader.preload(dataChannel2, null, "will_play", message, effect);
                // Besides the "will_play" preload, at most getPreloadCount() - 1 queued messages
                // are preloaded, keyed by overall index.
                int intValue = GiftStickerComposerPreloadSetting.INSTANCE.getPreloadCount() - 1;
                for (int i = 0; i < intValue; i++) {
                    long index = i;
                    if (index >= bucketQueue.size()) {
                        break;
                    }
                    // 按桶的顺序取出队列中第 i 条消息
                    EffectMessage giftMessage = null;
                    synchronized (bucketQueue) {
                        if (i >= 0 && !bucketQueue.isEmpty()) {
                            // A non-empty count with no buckets is resynced to 0, leaving
                            // giftMessage null so the loop stops.
                            if (bucketQueue.buckets.isEmpty()) {
                                bucketQueue.count.set(0L);
                            } else if (index < bucketQueue.size()) {
                                Iterator iterator = bucketQueue.buckets.entrySet().iterator();
                                int offset = 0;
                                while (iterator.hasNext()) {
                                    LinkedList bucket = (LinkedList) ((Map.Entry) iterator.next()).getValue();
                                    // Turns the overall index into a position inside the current
                                    // bucket by subtracting earlier bucket sizes. Example: buckets
                                    // of sizes 2 and 3 with i = 3 skip the first (offset becomes
                                    // 2) and take index 1 of the second.
                                    int bucketIndex = i - offset;
                                    if (!bucket.isEmpty()) {
                                        if (bucketIndex < bucket.size()) {
                                            giftMessage = (EffectMessage) bucket.get(bucketIndex);
                                            break;
                                        }
                                        offset += bucket.size();
                                    } else {
                                        // Empty buckets met during the walk are removed from the
                                        // map.
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    }
                    // Preloading stops at the first index where no message was found.
                    if (giftMessage == null) {
                        break;
                    }
                    StickerEffectPreloader.preload(dataChannel2, effectMessage, String.valueOf(i), giftMessage, null);
                }
            }
        }
        long animationDelay;
        // Non-zero-role messages start after 100 ms, the rest after 1000 ms.
        if (message.role != 0L) {
            animationDelay = 100L;
        } else {
            animationDelay = 1000L;
        }
        logInfo("startPlayDelay: " + animationDelay);
        handler.postDelayed(new RendererRunnable(this, message, assets, object, 2), animationDelay);
    }

    @Override
    public final void onRenderReady(EffectMessage message, AssetsModel assets) {
        prepareFacialAlgorithm(message, assets);
    }

    /**
     * 消息放入队列并尝试播放下一条
     */
    public final void enqueueMessage(EffectMessage message) {
        // Messages arriving while isStarted is set are discarded.
        if (isStarted) {
            return;
        }
        if (message == null) {
            return;
        }
        message.getContext().onDismiss();
        messageQueue.offer(message);
        GiftBucketQueueAbs bucketQueue = messageQueue;
        // 计算消息在所有桶中的整体位置，未找到时为 -1
        int messageInsertPosition;
        found:
        {
            // Same bucket walk as in onAssetsReady, but locating the message with indexOf.
            // Example: buckets of sizes 2 and 3 with the message first in the second bucket give
            // position 2.
            synchronized (bucketQueue) {
                if (!bucketQueue.isEmpty()) {
                    if (!bucketQueue.buckets.isEmpty()) {
                        Iterator iterator = bucketQueue.buckets.entrySet().iterator();
                        int offset = 0;
                        while (iterator.hasNext()) {
                            LinkedList bucket = (LinkedList) ((Map.Entry) iterator.next()).getValue();
                            if (!bucket.isEmpty()) {
                                int indexOf = bucket.indexOf(message);
                                if (indexOf >= 0) {
                                    messageInsertPosition = offset + indexOf;
                                    break found;
                                }
                                offset += bucket.size();
                            } else {
                                iterator.remove();
                            }
                        }
                    } else {
                        bucketQueue.count.set(0L);
                    }
                }
            }
            // Reached only when the walk did not break out with a position, including an empty
            // queue.
            messageInsertPosition = -1;
        }
        DataChannel channel = dataChannel;
        EffectMessage effectMessage = currentGift;
        // A position of -1 also passes this check, so an unlocated message is preloaded with the
        // key "-1".
        if (StickerEffectPreloader.isPreloadEnabled()
                && messageInsertPosition < GiftStickerComposerPreloadSetting.INSTANCE.getPreloadCount()) {
            StickerEffectPreloader.preload(channel, effectMessage, String.valueOf(messageInsertPosition), message, null);
        }
        playNextMessage();
    }

    public final void playNextMessage() {
        EffectMessage poll;
        // The guard, poll and currentGift swap share one lock, so another holder of lock never
        // sees the queue changed but currentGift not yet updated.
        synchronized (lock) {
            if (isStarted || isRendering() || messageQueue.isEmpty()) {
                return;
            }
            poll = (EffectMessage) messageQueue.poll(null);
            if (poll == null) {
                return;
            }
            // removeCallbacksAndMessages(null) drops every pending callback and message on the
            // handler, including a delayed render posted for the previous gift.
            handler.removeCallbacksAndMessages(null);
            renderCall = null;
            currentGift = poll;
        }
        // Runs outside the lock, after the message already owns currentGift.
        poll.getContext().onComplete();
        DataChannel channel = dataChannel;
        if (!GiftConfigHolder2.canRender(poll, channel)) {
            // Clears currentGift only if it is still this message, as another call may have
            // replaced it after the lock was released.
            synchronized (lock) {
                if (currentGift == poll) {
                    currentGift = null;
                }
            }
            stopRender(202);
            return;
        }
        prepareAssets(poll);
    }
}
