/*
 * Zero-argument callback that BoardSaveResultHandler runs on the main thread when no bitmap is
 * available. It posts a BoardBitmapRequestTask to the assem's handler with a delay of 500, which
 * defers the bitmap request.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent.IntelligentBoardSaveAssem;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedBoardPreview extends FunctionBlock implements Function0 {
    public final IntelligentBoardSaveAssem assem;
    public final Board board;
    public final int position;

    public DelayedBoardPreview(IntelligentBoardSaveAssem intelligentBoardSaveAssem, Board board, int position) {
        super(0);
        this.assem = intelligentBoardSaveAssem;
        this.board = board;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // Each invocation posts a new task, so calling it twice requests the bitmap twice.
        HandlerHook.viewPostDelay(assem.getHandler(), new BoardBitmapRequestTask(assem, board, position), 500L);
        return Unit.INSTANCE;
    }
}
