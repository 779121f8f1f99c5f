/*
 * Each call builds a new _01HW from the placeholder cell's item-view context, using the same fixed
 * resource id as LeaderBoardContextFactory.
 */
package app.ui;

import X._01HW;
import X._02pH;

import com.ss.android.ugc.aweme.interactive.task.game.result.leaderboard.GameEffectLeaderboardPlaceholderCell;

import kotlin.jvm.functions.Function0;

public final class PlaceholderViewFactory2 extends _02pH implements Function0<_01HW> {
    public final GameEffectLeaderboardPlaceholderCell cell;

    public PlaceholderViewFactory2(GameEffectLeaderboardPlaceholderCell cell) {
        super(0);
        this.cell = cell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final _01HW invoke() {
        return new _01HW(cell.itemView.getContext(), 2131886954);
    }
}
