/*
 * Finds the time TuxTextView in the leaderboard cell's item view by a fixed id. Each call repeats
 * findViewById, which returns null if the view is not found.
 */
package app.ui;

import X._02pH;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.interactive.task.game.result.leaderboard.LeaderBoardCell;

import kotlin.jvm.functions.Function0;

public final class LeaderBoardTimeLookup extends _02pH implements Function0<TuxTextView> {
    public final LeaderBoardCell cell;

    public LeaderBoardTimeLookup(LeaderBoardCell leaderBoardCell) {
        super(0);
        this.cell = leaderBoardCell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final TuxTextView invoke() {
        return (TuxTextView) this.cell.itemView.findViewById(2080637339);
    }
}
