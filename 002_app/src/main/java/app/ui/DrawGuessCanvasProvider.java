/*
 * Lazily supplies the draw-guess canvas widget by asking the room function service on each invoke,
 * so each call returns whatever the service holds at that moment.
 */
package app.ui;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;

import kotlin.jvm.functions.Function0;

public final class DrawGuessCanvasProvider implements Function0 {
    @Override
    public final Object invoke() {
        String str = LandscapeAudienceInteractionFragment._pnsPageId;
        return ServiceLocator7.getService(IRoomFunctionService.class).getDrawGuessCanvasWidget();
    }
}
