/*
 * A suspend lambda that applies a sticker selection by id. It looks the sticker up in
 * StickerCache, sets its label and showInBottom, and posts a SelectRoomStickerEvent on
 * RoomStickerSetter.dataChannel when that channel is set. It reports (true, "success") through the
 * callback. When the lookup ends with the marker below still unset, it reports (false, "sticker
 * not found") and logs a warning that names the id.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.event.SelectRoomStickerEvent;
import com.bytedance.android.livesdk.model.Sticker;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.StickerSchemaManager$setSticker$2", f = "StickerSchemaManager.kt", l = {}, m = "invokeSuspend")
public final class SetStickerContinuation extends SuspendLambda implements Function2 {
    // enabled is what ends up in the sticker's showInBottom flag. The callback may be null.
    public SetStickerContinuation(final Boolean enabled, final String stickerId, final String label, Continuation completion, final Function2 callback) {
        super(2, completion);
        this.stickerId = stickerId;
        this.label = label;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetStickerContinuation(enabled, stickerId, label, completion, callback);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetStickerContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("StickerSchemaManager@2284.setSticker$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Only the found-sticker path with a non-null callback sets this marker. The not-found
        // block below runs whenever it is still null.
        Object wasExecuted = null;
        Sticker sticker = StickerCache.findSticker(this.stickerId);
        if (sticker != null) {
            String finalShortcutLabel = this.label;
            Boolean bool = this.enabled;

            Function2<Boolean, String, Unit> function2 = this.callback;
            sticker.label = finalShortcutLabel;
            // A null enabled value sets showInBottom to false.
            sticker.showInBottom = bool != null ? bool.booleanValue() : false;
            DataChannel channel = RoomStickerSetter.dataChannel;
            if (channel != null) {
                // The event is posted before the callback is called, which is the reverse of the
                // order in RoomStickerSetter.setSticker.
                channel.postEvent(SelectRoomStickerEvent.class, sticker);
            }
            if (function2 != null) {
                function2.invoke(true, "success");
                wasExecuted = Unit.INSTANCE;
            }
        }
        Function2<Boolean, String, Unit> function22 = this.callback;
        String str = this.stickerId;
        // With no sticker for the id, the callback, if present, gets (false, "sticker not found").
        // The warning is logged whether or not a callback exists.
        if (wasExecuted == null) {
            if (function22 != null) {
                function22.invoke(false, "sticker not found");
            }

            // For stickerId "42" the warning reads "not sticker id 42 found in list".
            String str2 = "not sticker id " + str + " found in list";
            Logger7.warn("StickerSchemaManager", str2);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("StickerSchemaManager@2284.setSticker$2");
        return unit;
    }

    public final String stickerId;
    public final String label;
    public final Boolean enabled;
    public final Function2<Boolean, String, Unit> callback;
}
