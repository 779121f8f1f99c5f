/*
 * One-argument callback that receives a Bitmap and passes it to the assem's saveBoard, together
 * with the board and position captured at construction. BoardBitmapRequestTask publishes it as the
 * payload of a GetDecorationBoardBitmapEvent, so whoever answers that event completes the save.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent.IntelligentBoardSaveAssem;
import com.bytedance.android.livesdk.model.Board;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapReadyHandler extends FunctionBlock implements Function1 {
    public final IntelligentBoardSaveAssem assem;
    public final Board board;
    public final int position;

    public BitmapReadyHandler(IntelligentBoardSaveAssem intelligentBoardSaveAssem, Board board, int position) {
        super(1);
        this.assem = intelligentBoardSaveAssem;
        this.board = board;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o) {
        Bitmap bitmap = (Bitmap) o;
        assem.saveBoard(board, bitmap, position);
        return Unit.INSTANCE;
    }
}
