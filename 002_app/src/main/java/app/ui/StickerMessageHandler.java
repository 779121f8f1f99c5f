/*
 * Turns player events into calls on a StickerGiftHandler and on the current gift's
 * StickerPlayerCallback. Each event reads owner.currentGift again, so callbacks reach whichever
 * message is current at that moment and are skipped when there is none. Message 57 with arg1 100
 * or 101 carries a JSON list of room events to observe. Messages 4106 and 140002 go to the
 * callback, and all other messages are forwarded to the owner's onMessage.
 */
package app.ui;

import android.os.Message;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.List;

import kotlin.Unit;

public final class StickerMessageHandler extends StickerMessageListenerBase {
    public final StickerGiftHandler owner;

    public StickerMessageHandler(StickerGiftHandler stickerGiftHandler) {
        this.owner = stickerGiftHandler;
    }

    @Override
    public void onProgress(PlayerContext3 playerContext3, EngineError engineError) {
        // Every engine error stops rendering with the error's own code.
        this.owner.stopRender(engineError.code);
    }

    @Override
    public void onResume(PlayerContext3 playerContext3) {
        EffectMessage effectMessage = this.owner.currentGift;
        StickerPlayerCallback callback = effectMessage == null ? null : effectMessage.getCallback();
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onPause(PlayerContext3 playerContext3) {
        EffectMessage effectMessage = this.owner.currentGift;
        StickerPlayerCallback callback = effectMessage == null ? null : effectMessage.getCallback();
        if (callback != null) {
            callback.onPause();
        }
    }

    @Override
    public void onVisibilityChanged(PlayerContext3 playerContext3, boolean z) {
        EffectMessage effectMessage = this.owner.currentGift;
        StickerPlayerCallback callback = effectMessage == null ? null : effectMessage.getCallback();
        if (callback != null) {
            // The flag is passed to the callback as its paused state. The message is marked
            // visible whatever the flag's value, and only a true flag triggers an ack report.
            callback.setPaused(z);
        }
        EffectMessage effectMessage2 = this.owner.currentGift;
        if (effectMessage2 != null) {
            effectMessage2.visible = true;
        }
        this.owner.beginRender();
        if (z) {
            StickerAckReporter.report(this.owner.currentGift);
        }
    }

    @Override
    public void onEnd(PlayerContext3 playerContext3) {
        EffectMessage effectMessage = this.owner.currentGift;
        StickerPlayerCallback callback = effectMessage == null ? null : effectMessage.getCallback();
        if (callback != null) {
            // At the end of playback, first frame and a progress of 1 are reported before the ack
            // report and the owner's reset.
            callback.onFirstFrame();
        }
        EffectMessage effectMessage2 = this.owner.currentGift;
        StickerPlayerCallback callback2 = effectMessage2 == null ? null : effectMessage2.getCallback();
        if (callback2 != null) {
            callback2.onProgress(1);
        }
        this.owner.beginRender();
        StickerAckReporter.report(this.owner.currentGift);
        this.owner.onReset();
    }

    @Override
    public void onReset(PlayerContext3 playerContext3) {
        this.owner.stopRender(200);
    }

    @Override
    public void onRelease(PlayerContext3 playerContext3, CompleteInfo completeInfo) {
        this.owner.getClass();
        // Room-event observing is cleared with null before the callback detaches.
        this.owner.observeRoomEvents(null);
        EffectMessage effectMessage = this.owner.currentGift;
        StickerPlayerCallback callback = effectMessage == null ? null : effectMessage.getCallback();
        if (callback != null) {
            callback.onDetach();
        }
        // Called after onDetach, so the finished message is detached before the owner moves on.
        this.owner.playNext();
    }

    @Override
    public void onMessage(PlayerContext3 playerContext3, Message message) {
        int i = message.what;
        if (i == 57) {
            int i2 = message.arg1;
            // Message 57 with any other arg1 falls through to the owner's onMessage.
            if (i2 == 100 || i2 == 101) {
                Object messageObj = HandlerHook.getMessageObj(message.obj);
                String obj = messageObj == null ? null : messageObj.toString();
                if (obj == null) {
                    obj = "";
                }
                // A null or blank payload is dropped without further calls.
                if (ViewUtils4.isNotBlank(obj)) {
                    StickerGiftHandler stickerGiftHandler = this.owner;
                    Object result;
                    try {
                        // Gson parses the payload as a list; an empty list changes nothing.
                        List list = (List) GsonHolderPair.gson.fromJson(obj, new RoomEventListType().getType());
                        if (!list.isEmpty()) {
                            // Value 100 replaces any existing LiveRoomEventObserver: the old one
                            // is unregistered before a new one is created and registered for the
                            // list, so only one stays registered. Value 101 passes the list to
                            // observeRoomEvents instead.
                            if (message.arg1 == 100) {
                                LiveRoomEventObserver liveRoomEventObserver = stickerGiftHandler.roomEventObserver;
                                if (liveRoomEventObserver != null) {
                                    RoomEventRegistry.unregister(liveRoomEventObserver);
                                }
                                LiveRoomEventObserver newObserver = new LiveRoomEventObserver(stickerGiftHandler);
                                stickerGiftHandler.roomEventObserver = newObserver;
                                RoomEventRegistry.register(list, newObserver);
                            } else {
                                stickerGiftHandler.observeRoomEvents(list);
                            }
                        }
                        result = Unit.INSTANCE;
                        Result2.constructor_impl(result);
                    } catch (Throwable th) {
                        result = new ResultFailure(th);
                        Result2.constructor_impl(result);
                    }
                    Throwable exceptionOrNull = Result2.exceptionOrNull_impl(result);
                    if (exceptionOrNull != null) {
                        this.owner.logError("observe live room event error", exceptionOrNull);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            this.owner.onMessage(playerContext3, message);
        } else if (i == 4106) {
            EffectMessage effectMessage = this.owner.currentGift;
            StickerPlayerCallback callback = effectMessage == null ? null : effectMessage.getCallback();
            if (callback == null) {
                return;
            }
            // arg1 and arg2 are passed through as the room event's two values; with no current
            // gift the message is dropped.
            callback.onRoomEvent(message.arg1, message.arg2);
        } else if (i != 140002) {
            this.owner.onMessage(playerContext3, message);
        } else {
            EffectMessage effectMessage2 = this.owner.currentGift;
            StickerPlayerCallback callback2 = effectMessage2 == null ? null : effectMessage2.getCallback();
            if (callback2 == null) {
                return;
            }
            callback2.onRenderLost();
        }
    }
}
