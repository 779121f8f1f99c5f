/*
 * When invoked, ignores its argument and starts the room sticker update coroutine in the widget's
 * lifecycle scope, so the update is cancelled along with that lifecycle; it always returns Unit.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.livesdk.chatroom.viewmodule.RoomStickerWrapperWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoomStickerLambda extends Lambda implements Function1 {
    public final RoomStickerWrapperWidget widget;

    public RoomStickerLambda(RoomStickerWrapperWidget roomStickerWrapperWidget) {
        super(1);
        this.widget = roomStickerWrapperWidget;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(this.widget), null, null, new RoomStickerUpdateLambda(null), 3);
        return Unit.INSTANCE;
    }
}
