/*
 * Static checks that decide whether a sticker gift effect may be replayed rather than started
 * fresh: on a handler message, before the locked message starts, and when the current one ends.
 * Each returns false on any null input and logs via GiftLog why it rejected a case, so true comes
 * back only when every condition holds.
 */
package app.ui;

import android.os.Message;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class StickerGiftReplayHelper {

    public static final int RESULT_NEXT = 0;

    /**
     * Accepts only arg2 == 2 while the current gift has a StickerSDKExtra with enableReplay and
     * its own enableReplay set. Example: arg2 2 with the extra allowing replay but the message's
     * flag false logs a warning, then the generic error, and returns false.
     */
    public static boolean canHandleEffectReplayMsg(EffectMessage currentMessage, Message msg) {
        if (currentMessage == null || msg == null) {
            GiftLog.warn("StickerGiftReplayHelper", "canHandleEffectReplayMsg" + ",  currentMessage = " + currentMessage + ", msg = " + msg);
            return false;
        }
        if (msg.arg2 == 2) {
            LiveEffect.StickerSDKExtra stickerSdkExtra = currentMessage.stickerSdkExtra;
            if (stickerSdkExtra != null && stickerSdkExtra.enableReplay) {
                if (currentMessage.enableReplay) {
                    GiftLog.info("StickerGiftReplayHelper", "isReplayOnFirstFrameEnable" + ", return true, currentMsgTemp.enableReplay = true");
                    return true;
                } else {
                    GiftLog.warn("StickerGiftReplayHelper", "isReplayOnFirstFrameEnable" + ", return false, currentMsgTemp.enableReplay = false");
                }
            } else {
                GiftLog.warn("StickerGiftReplayHelper", "isReplayOnFirstFrameEnable" + ", return false, curStickerSdkExtra = " + stickerSdkExtra);
            }
        }

        GiftLog.warn("StickerGiftReplayHelper", "canHandleEffectReplayMsg" + " error,  msg.arg2 = " + msg.arg2 + ", msg.obj = " + HandlerHook.getMessageObj(msg.obj));

        return false;
    }

    /**
     * Callers pass the playing gift and the locked currentMessage. True needs the current
     * message's enableReplay, both extras present with enableReplay, equal effectIds, and
     * EffectMessageFactory.canReplay with the arguments in swapped order.
     */
    public static boolean canReplayBeforeStart(EffectMessage currentMessage, EffectMessage nextMessage) {
        if (currentMessage != null && nextMessage != null) {
            if (!currentMessage.enableReplay) {
                GiftLog.warn("StickerGiftReplayHelper", "isReplayBeforeStartPlayEnable" + ", return false, currentMsgTemp.enableReplay = false");
                return false;
            } else {
                LiveEffect.StickerSDKExtra preStickerSdkExtra = nextMessage.stickerSdkExtra;
                LiveEffect.StickerSDKExtra curStickerSdkExtra = currentMessage.stickerSdkExtra;
                boolean isEffectIdSame;
                boolean isEffectEnableReplay;
                if (curStickerSdkExtra != null && preStickerSdkExtra != null) {
                    if (currentMessage.effectId == nextMessage.effectId) {
                        isEffectIdSame = true;
                    } else {
                        isEffectIdSame = false;
                    }

                    if (curStickerSdkExtra.enableReplay && preStickerSdkExtra.enableReplay) {
                        isEffectEnableReplay = true;
                    } else {
                        isEffectEnableReplay = false;
                    }

                    if (isEffectIdSame && isEffectEnableReplay && EffectMessageFactory.canReplay(nextMessage, currentMessage)) {
                        return true;
                    }

                    GiftLog.warn("StickerGiftReplayHelper", "isReplayBeforeStartPlayEnable" + ", return false, isEffectIdSame = " + isEffectIdSame + ", isEffectEnableReplay=" + isEffectEnableReplay);
                    return false;
                } else {
                    GiftLog.warn("StickerGiftReplayHelper", "isReplayBeforeStartPlayEnable" + ", return false, curStickerSdkExtra = " + curStickerSdkExtra + ", preStickerSdkExtra = " + preStickerSdkExtra);
                    return false;
                }
            }
        } else {
            GiftLog.warn("StickerGiftReplayHelper", "isReplayBeforeStartPlayEnable" + ", return false, currentMsgTemp = " + currentMessage + ", previousMsgTemp =" + nextMessage);
            return false;
        }
    }

    /**
     * Requires the current message to have received its second frame and to have an extra with
     * enableReplay, plus equal effectIds and canReplay(current, next); the next message's extra is
     * not consulted. Example: effectIds 7 and 8 return false and log both ids.
     */
    public static boolean canReplayOnEnd(EffectMessage currentMessage, EffectMessage next) {

        if (currentMessage != null && next != null) {
            if (currentMessage.receivedSecondFrame) {
                LiveEffect.StickerSDKExtra stickerSdkExtra = currentMessage.stickerSdkExtra;

                if (stickerSdkExtra != null) {
                    long curEffectId = currentMessage.effectId;
                    long nextEffectId = next.effectId;
                    boolean isEffectIdSame;
                    if (curEffectId == nextEffectId) {
                        isEffectIdSame = true;
                    } else {
                        isEffectIdSame = false;
                    }

                    boolean isEffectEnableReplay = stickerSdkExtra.enableReplay;
                    if (isEffectIdSame && isEffectEnableReplay && EffectMessageFactory.canReplay(currentMessage, next)) {
                        return true;
                    }

                    GiftLog.warn("StickerGiftReplayHelper", "isReplayOnEndPlayEnable" + ", return false, isEffectIdSame = " + isEffectIdSame + ", curEffectId = " + curEffectId + ", nextEffectId = " + nextEffectId + ", isEffectEnableReplay=" + isEffectEnableReplay);
                    return false;
                } else {
                    GiftLog.warn("StickerGiftReplayHelper", "isReplayOnEndPlayEnable" + ", return false, curStickerSdkExtra = " + stickerSdkExtra);
                    return false;
                }
            } else {
                GiftLog.warn("StickerGiftReplayHelper", "handleEndMessage, error currentMessage isReceivedSecondFrame is false");
                return false;
            }
        } else {
            GiftLog.warn("StickerGiftReplayHelper", "isReplayOnEndPlayEnable" + ", return false, currentMsgTemp = " + currentMessage + ", nextMsgTemp =" + next);
            return false;
        }
    }
}
