/*
 * Finds the ConstraintLayout in the leaderboard cell's item view by a fixed id. The search is
 * repeated on each invocation, with no caching, and yields null when the row has no view with that
 * id.
 */
package app.ui;

import X._02pH;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.interactive.task.game.result.leaderboard.LeaderBoardCell;

import kotlin.jvm.functions.Function0;

public final class LeaderBoardLayoutLookup extends _02pH implements Function0<ConstraintLayout> {
    public final LeaderBoardCell cell;

    public LeaderBoardLayoutLookup(LeaderBoardCell leaderBoardCell) {
        super(0);
        this.cell = leaderBoardCell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ConstraintLayout invoke() {
        return (ConstraintLayout) this.cell.itemView.findViewById(2080636990);
    }
}
