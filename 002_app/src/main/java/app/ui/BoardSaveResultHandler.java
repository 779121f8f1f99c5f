/*
 * Two-argument callback that does nothing unless the host still has a Context; otherwise it
 * unpacks a board, bitmap and position triple and saves the board. Before saving, a board with
 * version 2 gets its preview background colour extracted from its converted content. With a bitmap
 * it saves at once. Without one, it runs DelayedBoardPreview on the main thread, which later
 * publishes a bitmap request whose answer reaches saveBoard.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent.IntelligentBoardSaveAssem;
import com.bytedance.android.livesdk.model.Board;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoardSaveResultHandler extends FunctionBlock implements Function2 {
    public final IntelligentBoardSaveAssem assem;

    public BoardSaveResultHandler(IntelligentBoardSaveAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        AssemHost host = (AssemHost) o;
        ValueHolder5 holder = (ValueHolder5) o1;
        // When the host has no Context, the whole call is a no-op and returns Unit.
        if (host.getContext() != null) {
            IntelligentBoardSaveAssem intelligentBoardSaveAssem = this.assem;
            ValueTriple triple = (ValueTriple) holder.toValue();
            if (triple != null) {
                Board board = (Board) triple.getFirst();
                Bitmap bitmap = (Bitmap) triple.getSecond();
                int intValue = ((Number) triple.getThird()).intValue();
                if (board != null) {
                    // If upload stats are being tracked, they are stamped with the time this
                    // handler ran, before the save starts.
                    BoardUploadStats current = BoardPerfTracker.currentStats;
                    if (current != null) {
                        current.timestamp = System.currentTimeMillis();
                    }
                    if (board.version == 2) {
                        new BoardConverter();
                        String color = ColorExtractor.extractColor(BoardConverter.convert(board));
                        // Falls back to a fixed hex colour when extraction yields null, so
                        // previewBgColor is never left null on this path.
                        board.previewBgColor = color == null ? "#8C8C8C" : color;
                    }
                    if (bitmap == null) {
                        // No bitmap yet: ask the preview for one after a short delay
                        MainThreadUtils.runOnMain(new DelayedBoardPreview(intelligentBoardSaveAssem, board, intValue));
                    } else {
                        intelligentBoardSaveAssem.saveBoard(board, bitmap, intValue);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
