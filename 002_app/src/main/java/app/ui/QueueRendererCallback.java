/*
 * Adapts a StickerGiftQueueRenderer to StickerController2, working on its currentGift and
 * currentMessage fields and peeking its bucket queue without removing anything. Replay checks go
 * to StickerGiftReplayHelper, pairing the playing gift either with the queue's next message or
 * with the locked currentMessage.
 */
package app.ui;

import android.os.Message;

public final class QueueRendererCallback implements StickerController2 {
    public final StickerGiftQueueRenderer renderer;

    public QueueRendererCallback(StickerGiftQueueRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void setMuted(boolean muted) {
        EffectMessage effectMessage = renderer.currentGift;
        if (effectMessage != null) {
            GiftMessageContext giftMessageContext = effectMessage.context;
            if (giftMessageContext != null) {
                giftMessageContext.setEnabled(muted);
            }
        }
    }

    @Override
    public final void setCurrentLocked(boolean isCurrentMessageLocked) {
        StickerGiftQueueRenderer queueRenderer = renderer;
        queueRenderer.currentMessage = isCurrentMessageLocked ? queueRenderer.currentGift : null;
    }

    @Override
    public final boolean canReplayNext() {
        EffectMessage effectMessage = (EffectMessage) renderer.messageQueue.peek(null);
        return StickerGiftReplayHelper.canReplayOnEnd(renderer.currentGift, effectMessage);
    }

    @Override
    public final boolean canReplayCurrent() {
        return StickerGiftReplayHelper.canReplayBeforeStart(renderer.currentGift, renderer.currentMessage);
    }

    @Override
    public final void reset() {
        EffectMessage currentGift = (EffectMessage) renderer.messageQueue.peek(null);
        if (currentGift == null) {
            return;
        }
        currentGift.setActive(true);
    }

    @Override
    public final EffectMessage getCurrentGift() {
        return (EffectMessage) renderer.messageQueue.peek(null);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        return StickerGiftReplayHelper.canHandleEffectReplayMsg(renderer.currentGift, msg);
    }
}
