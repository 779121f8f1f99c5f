/*
 * Finds the TuxTextView in a placeholder cell's item view with the id that LeaderBoardRankLookup
 * uses for leaderboard rows. It repeats the lookup on each call and yields null if the view is
 * absent.
 */
package app.ui;

import X._02pH;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.interactive.task.game.result.leaderboard.GameEffectLeaderboardPlaceholderCell;

import kotlin.jvm.functions.Function0;

public final class PlaceholderTextViewLookup extends _02pH implements Function0<TuxTextView> {
    public final GameEffectLeaderboardPlaceholderCell cell;

    public PlaceholderTextViewLookup(GameEffectLeaderboardPlaceholderCell cell) {
        super(0);
        this.cell = cell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final TuxTextView invoke() {
        return (TuxTextView) cell.itemView.findViewById(2131387256);
    }
}
