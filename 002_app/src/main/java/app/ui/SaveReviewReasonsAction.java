/*
 * Button action for the review popup's save choice. It may mark the board and stores the reason
 * texts on it. It then resumes the upsert through the handler and logs a save click.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.smb.InterceptReason;

public final class SaveReviewReasonsAction extends Lambda implements Function1 {

    public final BoardEditState editState;

    public final SmbReviewHandler handler;

    public final String entrance;

    public final List<String> reasonTexts;

    public final List<InterceptReason> reasons;

    @Override
    public final Object invoke(Object o) {
        Board board = this.editState.board;
        for (InterceptReason reason : this.reasons) {
            // Any reason of type 1 sets status 4, the status DecorationCellClickListener sends to
            // the audit page; with no such reason, the status is kept.
            if (reason.type == 1) {
                board.status = 4;
            }
        }
        // The texts are stored on the board before continueUpsert is launched with the same edit
        // state.
        board.smbReviewInterceptionReasons = this.reasonTexts;
        this.handler.continueUpsert(this.editState);
        SmbReviewHandler.logPopupClick(this.entrance, "save", this.reasonTexts.toString());
        return Unit.INSTANCE;
    }

    public SaveReviewReasonsAction(BoardEditState editState, SmbReviewHandler handler, String entrance, List<String> reasonTexts, List<InterceptReason> reasons) {
        super(1);
        this.editState = editState;
        this.handler = handler;
        this.entrance = entrance;
        this.reasonTexts = reasonTexts;
        this.reasons = reasons;
    }
}
