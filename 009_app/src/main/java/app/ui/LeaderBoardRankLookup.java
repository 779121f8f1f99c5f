/*
 * Finds the rank TuxTextView in the leaderboard cell's item view. It uses the same id that
 * PlaceholderTextViewLookup reads from a placeholder cell, and it repeats the search on each call.
 */
package app.ui;

import X._02pH;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.interactive.task.game.result.leaderboard.LeaderBoardCell;

import kotlin.jvm.functions.Function0;

public final class LeaderBoardRankLookup extends _02pH implements Function0<TuxTextView> {
    public final LeaderBoardCell cell;

    public LeaderBoardRankLookup(LeaderBoardCell leaderBoardCell) {
        super(0);
        this.cell = leaderBoardCell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final TuxTextView invoke() {
        return (TuxTextView) this.cell.itemView.findViewById(2131387256);
    }
}
