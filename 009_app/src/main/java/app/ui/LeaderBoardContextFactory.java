/*
 * Each call creates a new _01HW from the leaderboard cell's item-view context and a fixed resource
 * id; nothing is shared between calls.
 */
package app.ui;

import X._01HW;
import X._02pH;

import com.ss.android.ugc.aweme.interactive.task.game.result.leaderboard.LeaderBoardCell;

import kotlin.jvm.functions.Function0;

public final class LeaderBoardContextFactory extends _02pH implements Function0<_01HW> {
    public final LeaderBoardCell cell;

    public LeaderBoardContextFactory(LeaderBoardCell leaderBoardCell) {
        super(0);
        this.cell = leaderBoardCell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final _01HW invoke() {
        return new _01HW(this.cell.itemView.getContext(), 2131886954);
    }
}
