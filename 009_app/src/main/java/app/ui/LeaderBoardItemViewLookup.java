/*
 * Finds the AvatarView2 in the leaderboard cell's item view by a fixed id on every call. The
 * lookup is not cached, and it returns null if the row lacks that view.
 */
package app.ui;

import X._02pH;

import com.ss.android.ugc.aweme.interactive.task.game.result.leaderboard.LeaderBoardCell;

import kotlin.jvm.functions.Function0;

public final class LeaderBoardItemViewLookup extends _02pH implements Function0<AvatarView2> {
    public final LeaderBoardCell cell;

    public LeaderBoardItemViewLookup(LeaderBoardCell leaderBoardCell) {
        super(0);
        this.cell = leaderBoardCell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final AvatarView2 invoke() {
        return (AvatarView2) this.cell.itemView.findViewById(2131400965);
    }
}
