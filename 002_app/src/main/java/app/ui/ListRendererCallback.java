/*
 * Adapts a StickerGiftListRenderer to StickerController2 by reading and writing its currentGift,
 * currentMessage and messageList fields directly. Replay decisions go to StickerGiftReplayHelper,
 * which compares the playing gift with the head of the list, the message playNextMessage would
 * remove next.
 */
package app.ui;

import android.os.Message;

public final class ListRendererCallback implements StickerController2 {
    public final StickerGiftListRenderer renderer;

    public ListRendererCallback(StickerGiftListRenderer renderer) {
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
        StickerGiftListRenderer listRenderer = renderer;
        listRenderer.currentMessage = isCurrentMessageLocked ? listRenderer.currentGift : null;
    }

    @Override
    public final boolean canReplayNext() {
        EffectMessage effectMessage = (EffectMessage) ListUtils.getOrNull(0, renderer.messageList);
        return StickerGiftReplayHelper.canReplayOnEnd(renderer.currentGift, effectMessage);
    }

    @Override
    public final boolean canReplayCurrent() {
        return StickerGiftReplayHelper.canReplayBeforeStart(renderer.currentGift, renderer.currentMessage);
    }

    @Override
    public final void reset() {
        EffectMessage currentGift = (EffectMessage) ListUtils.getOrNull(0, renderer.messageList);
        if (currentGift == null) {
            return;
        }
        currentGift.setActive(true);
    }

    @Override
    public final EffectMessage getCurrentGift() {
        return ListUtils.firstOrNull(renderer.messageList);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        return StickerGiftReplayHelper.canHandleEffectReplayMsg(renderer.currentGift, msg);
    }
}
