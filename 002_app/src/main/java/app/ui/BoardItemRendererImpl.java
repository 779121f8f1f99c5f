/*
 * Renders a board item by handing a new BoardItemRenderTask, built from the context, payload, view
 * and stored manager, to _03Vl.LJ together with the continuation.
 */
package app.ui;

import android.content.Context;

import X._03Vl;
import X._03X3;
import X._03Y4;
import kotlin.Unit;

public final class BoardItemRendererImpl implements BoardItemRenderer {
    public final LiveBoardManager manager;

    public BoardItemRendererImpl(LiveBoardManager liveBoardManager) {
        this.manager = liveBoardManager;
    }

    @Override
    public final Object renderItem(Context context, BoardItemView boardItemView, RenderPayload payload, _03X3<? super Unit> continuation) {
        Object result = _03Vl.LJ(new BoardItemRenderTask(context, payload, boardItemView, this.manager, null), continuation);
        // Pass the suspension marker through while the render is still pending.
        if (result == _03Y4.LJFF()) {
            return result;
        }
        // Any other result is replaced by Unit, so callers never see the task's own return value.
        return Unit.INSTANCE;
    }
}
