/*
 * Applies a sticker selection by id, either at once or after the sticker lists load. setSticker
 * uses the cached sticker immediately when the cache is non-empty and StickerFilter.instance
 * exists. Otherwise it requests or refreshes the lists and launches a coroutine to finish the job.
 * setStickerSuspend runs the same lookup on the IO dispatcher. Results reach the caller through
 * the optional callback as (success, message).
 */
package app.ui;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.livesdk.chatroom.event.SelectRoomStickerEvent;
import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoomStickerSetter {
    /**
     * A shared static that may be null. When it is null, selections still update the sticker and
     * the callback, but no SelectRoomStickerEvent is posted.
     */
    public static DataChannel dataChannel;
    public static final EventChannel eventChannel = ChannelFactory.create$default(0, 0, null, 7);

    public static void setSticker(String stickerId, String label, String entryUrl, Boolean showInBottom, Function2<? super Boolean, ? super String, Unit> callback) {
        // The fast path needs both a non-empty sticker cache and an existing StickerFilter
        // instance. If either is missing, control falls through to the loading path below.
        if (ViewUtils3.checkCondition(!StickerCache.getStickers().isEmpty()) && StickerFilter.instance != null) {
            RoomSticker findSticker = StickerCache.findSticker(stickerId);
            if (findSticker != null) {
                findSticker.label = label;
                findSticker.source = entryUrl;
                // A null showInBottom is treated as false.
                findSticker.showInBottom = showInBottom != null ? showInBottom.booleanValue() : false;
                if (callback != null) {
                    // The callback is reported before the event is posted, so callers see success
                    // even when no channel is set.
                    callback.invoke(true, "success");
                }
                DataChannel channel = dataChannel;
                if (channel != null) {
                    channel.postEvent(SelectRoomStickerEvent.class, findSticker);
                }
            } else if (callback != null) {
                callback.invoke(false, "sticker not found");
            }
            // This return keeps the fast path from also scheduling the coroutine below.
            return;
        }
        // Stickers are not ready yet: request them, then apply the selection asynchronously
        if (!ViewUtils3.checkCondition(!StickerCache.getStickers().isEmpty())) {
            ServiceLocator3.getService(IEffectService.class).getLiveEffectDataProvider().requestPrimaryStickers(dataChannel);
            ServiceLocator3.getService(IEffectService.class).getLiveEffectDataProvider().requestSecondaryStickers(dataChannel);
        } else {
            // This branch is reached when the cache is non-empty but the filter instance is
            // missing. In that case only the cache is refreshed, and no new requests are made.
            if (StickerFilter.instance == null) {
                StickerCache.refresh();
            }
        }
        // Launched on the main dispatcher in the app scope. The callback fires later from
        // SetStickerCoroutine, after this method has returned.
        CoroutineLauncher.launch$default(CoroutineScope3.appScope, Dispatchers.Main, null, new SetStickerCoroutine(showInBottom, stickerId, label, null, callback), 2);
    }

    public static Object setStickerSuspend(final Boolean showInBottom, final String stickerId, final String label, Continuation<? super Unit> continuation, final Function2<? super Boolean, ? super String, Unit> callback) {
        Object withContext = CoroutineLauncher.withContext(continuation, IoDispatcher.instance, new SetStickerContinuation(showInBottom, stickerId, label, null, callback));
        Object suspended = CoroutineSingletons.getCoroutineSuspended();
        // When withContext suspended, its marker is passed up so the caller suspends. Otherwise
        // the result is replaced by Unit.
        return withContext == suspended ? withContext : Unit.INSTANCE;
    }
}
