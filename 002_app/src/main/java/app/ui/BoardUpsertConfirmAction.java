/*
 * Dialog confirm action that starts the view model's upsertBoard with the captured context, board
 * and bitmap, then closes the dialog.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.operations.upsert.LiveBoardUpsertViewModel;
import com.bytedance.android.livesdk.model.Board;

public final class BoardUpsertConfirmAction implements DialogAction {
    public final LiveBoardUpsertViewModel model;
    public final Context context;
    public final Board board;
    public final Bitmap bitmap;

    public BoardUpsertConfirmAction(
            LiveBoardUpsertViewModel model,
            Context context,
            Board board,
            Bitmap bitmap
    ) {
        this.model = model;
        this.context = context;
        this.board = board;
        this.bitmap = bitmap;
    }

    @Override
    public final void onConfirm(LiveDialog dialog) {
        // Dismissal comes after this call, so an exception thrown by upsertBoard leaves the dialog
        // showing.
        LiveBoardUpsertViewModel.upsertBoard(this.model, this.context, this.board, this.bitmap);
        dialog.dismiss();
    }
}
