/*
 * Ability contract for one video cell in the feed. It offers getters for the cell's views,
 * fragment, page parameters, current Aweme and related state, and commands that bind, pause, reset
 * or recycle the cell and toggle mute and interactivity. Global layout listeners can also be added
 * and removed through it.
 */
package com.ss.android.ugc.aweme.feed.assem.ability;

import app.ui.Ability;
import app.ui.AbilityMethod;
import app.ui.AdAbility;
import app.ui.CellScope;
import app.ui.LongPressView;
import app.ui.VideoPlayerView;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility;

import java.util.HashMap;
import java.util.List;

public interface IVideoCellAbility extends Ability {

    AdAbility getCellState();

    View getCoverView();

    RootCellCommonAbility getCommonAbility();

    List<Aweme> getAwemeItems();

    /**
     * Position and page index are returned as boxed Integer, so callers must be ready for null,
     * unlike the primitive getCurrentPosition below.
     */
    @AbilityMethod
    Integer getPosition();

    Aweme getCurrentAweme();

    View getDescriptionView();

    Fragment getFragment();

    void bindCell();

    VideoPlayerView getPlayerState();

    BaseFeedPageParams getPageParams();

    @AbilityMethod
    Integer getPageIndex();

    View getTitleView();

    CellScope getVideoState();

    View getVideoView();

    boolean isShowing();

    boolean isVideoPlaying();

    void recycleCell();

    void resetCell();

    void setExtras(HashMap<String, String> extras);

    LongPressView getEffectInfo();

    int getCurrentPosition();

    void setInteractive(boolean interactive);

    void pauseCell();

    void setMuted(boolean muted);

    void setTabName(String tabName);

    void removeLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener);

    void addLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener);
}
