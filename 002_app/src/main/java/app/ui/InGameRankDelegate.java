/*
 * Serves the extended_in_game_rank scene with layout htj, building an ExtendedRankViewHolder from
 * the inflated view alone, with no config switches.
 */
package app.ui;

import android.view.View;

import online.lihon.tiktok.R;

public final class InGameRankDelegate extends ExtendedDelegateBase {

    @Override
    public final int getLayoutId() {
        return R.layout.htj;
    }

    @Override
    public final String getSceneName() {
        return "extended_in_game_rank";
    }

    @Override
    public final PublicScreenViewHolder createViewHolder(View view) {
        return new ExtendedRankViewHolder(view);
    }
}
