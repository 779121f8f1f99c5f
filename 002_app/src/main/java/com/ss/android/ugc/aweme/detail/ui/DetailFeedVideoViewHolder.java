/*
 * Video cell for the detail feed that adds a duet-mode header with a collect button, a timed fade
 * of the content view, and a player reset that may switch to a slide pager. A mode check built
 * from the page parameters forces clean mode and visibility to true on duet, effect-discover and
 * scrollable playlist-clean pages. PlayerHelper is created with the cell, reset at the start of
 * every player reset and released on unbind. FadeHelper keeps the last fade direction and its
 * animator, and both clearing and destroy consult them.
 */
package com.ss.android.ugc.aweme.detail.ui;

import app.ui.BottomMarginConfig;
import app.ui.CellMeasurer;
import app.CollectCallback;
import app.CollectFlags;
import app.ui.CollectHolder;
import app.FadeHelper;
import app.ui.FragmentHolder;
import app.ui.Logger14;
import app.ui.Logger30;
import app.ui.LogConfig2;
import app.PlayerHelper;
import app.ui.RtlUtils;
import app.ui.ScreenUtils3;
import app.ViewUtils;

import Y.ACListenerS105S0200000_24_I1;
import Y.AUListenerS247S0100000_14_I1;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;

public final class DetailFeedVideoViewHolder extends VideoViewCell {
    public final BaseFeedPageParams pageParams2;
    public final ImageView collectIcon;
    public final PlayerHelper playerHelper;
    public final FadeHelper fadeHelper;

    @Override
    public final CellMeasurer createPlayerConfig() {
        return new CellMeasurer(true);
    }

    @Override
    public final void resetPlayerView() {
        // The new logger writes at level 3 only when debug is on or the tag is forced, while the
        // old logger is called unconditionally. The same pattern repeats before each step.
        if (LogConfig2.useNewLogger()) {
            boolean z = LogConfig2.isTagForced("CommerceVideoViewHolder");
            if (Logger30.isDebugEnabled() || z) {
                Logger30.log(3, "CommerceVideoViewHolder", "resetPlayerView before", z);
            }
        } else {
            Logger14.log("CommerceVideoViewHolder", "resetPlayerView before");
        }
        playerHelper.reset();
        // When the helper needs a slide pager, the pager is set up and the superclass reset is
        // skipped entirely.
        if (playerHelper.needsSlideInit()) {
            if (LogConfig2.useNewLogger()) {
                boolean z = LogConfig2.isTagForced("CommerceVideoViewHolder");
                if (Logger30.isDebugEnabled() || z) {
                    Logger30.log(3, "CommerceVideoViewHolder", "resetPlayerView initSlideViewPager", z);
                }
            } else {
                Logger14.log("CommerceVideoViewHolder", "resetPlayerView initSlideViewPager");
            }
            playerHelper.initSlideViewPager();
            return;
        }
        if (LogConfig2.useNewLogger()) {
            boolean z = LogConfig2.isTagForced("CommerceVideoViewHolder");
            if (Logger30.isDebugEnabled() || z) {
                Logger30.log(3, "CommerceVideoViewHolder", "resetPlayerView super.resetPlayerView()", z);
            }
        } else {
            Logger14.log("CommerceVideoViewHolder", "resetPlayerView super.resetPlayerView()");
        }
        super.resetPlayerView();
    }

    /**
     * True for pages opened from duet mode or effect discover, or in playlist clean mode that also
     * supports scrolling; clean mode alone is not enough.
     */
    public final boolean isDuetOrCleanMode() {
        return TextUtils.equals(this.pageParams2.param.getFrom(), "from_duet_mode") || this.pageParams2.param.isFromEffectDiscover() || (this.pageParams2.param.isPlaylistCleanMode() && this.pageParams2.param.isSupportScrollInCleanMode());
    }

    @Override
    public final void clearAnimationViews() {
        FadeHelper fadeHelper = this.fadeHelper;
        ViewGroup group = this.contentView;
        // Views are cleared only when the content has children and the last fade was a fade-in.
        if (group.getChildCount() != 0 && fadeHelper.shown) {
            FadeHelper.clearViews(group);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops a running fade so it no longer updates the content view after destroy.
        ValueAnimator animator = this.fadeHelper.fadeAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public final void unBind() {
        super.unBind();
        this.playerHelper.release();
    }

    public DetailFeedVideoViewHolder(FragmentHolder fragmentHolder) {
        super(fragmentHolder);
        this.pageParams2 = fragmentHolder.pageParams;
        ConstraintLayout constraintLayout = (ConstraintLayout) fragmentHolder.view.findViewById(online.lihon.tiktok.R.id.i5u);
        this.collectIcon = (ImageView) fragmentHolder.view.findViewById(online.lihon.tiktok.R.id.i5v);
        this.playerHelper = new PlayerHelper(this);
        this.fadeHelper = new FadeHelper();
        // The header layout stays visible only on duet-mode pages. There it gets top padding equal
        // to the status bar height when BottomMarginConfig.mode is 0; on all other pages it is set
        // to GONE (8).
        if (fragmentHolder.pageParams.param.isFromDuetModeOrDuetModeDetail()) {
            if (BottomMarginConfig.mode == 0) {
                RtlUtils.setPaddingWithRtl(constraintLayout, 0, ScreenUtils3.getStatusBarHeight(constraintLayout.getContext()), 0, 0, false, 16);
            }
            return;
        }
        ViewUtils.setVisibility(8, constraintLayout);
    }

    @Override
    public final void onDislikeModeChanged(boolean z) {
        if (!isDuetOrCleanMode()) {
            super.onDislikeModeChanged(z);
        }
    }

    @Override
    public final void fadeCover(boolean z) {
        FadeHelper fadeHelper = this.fadeHelper;
        View view = this.contentView;
        // The direction is stored before animating so clearAnimationViews knows whether the
        // content was last faded in.
        fadeHelper.shown = z;
        ValueAnimator animator = fadeHelper.fadeAnimator;
        // Cancelling first keeps an older fade from competing with the new one.
        if (animator != null) {
            animator.cancel();
        }
        if (z) {
            // Showing resets alpha to 0 and fades in over 400 ms. Hiding fades from the current
            // alpha to 0 over 200 ms, so an interrupted fade-in hides from where it stopped.
            ViewUtils.setAlpha(view, 0.0F);
            ValueAnimator fadeIn = ValueAnimator.ofFloat(view.getAlpha(), 1.0F);
            fadeHelper.fadeAnimator = fadeIn;
            if (fadeIn != null) {
                fadeIn.setDuration(400L);
            }
        } else {
            ValueAnimator fadeOut = ValueAnimator.ofFloat(view.getAlpha(), 0.0F);
            fadeHelper.fadeAnimator = fadeOut;
            if (fadeOut != null) {
                fadeOut.setDuration(200L);
            }
        }
        // Each new animator gets an accelerate interpolator and a fresh update listener bound to
        // the content view before it starts.
        ValueAnimator interpolated = fadeHelper.fadeAnimator;
        if (interpolated != null) {
            interpolated.setInterpolator(new AccelerateInterpolator());
        }
        ValueAnimator listened = fadeHelper.fadeAnimator;
        if (listened != null) {
            listened.addUpdateListener(new AUListenerS247S0100000_14_I1(view, 127));
        }
        ValueAnimator started = fadeHelper.fadeAnimator;
        if (started != null) {
            started.start();
        }
    }

    @Override
    public final void onBind(Aweme aweme) {
        super.onBind(aweme);
        // In duet mode the cover is hidden and the collect icon gets a click listener. The icon
        // shows the collected or uncollected drawable for the current item, and the bottom bar
        // gets its own background.
        if (this.debugScoreView.pageParams.param.isFromDuetModeOrDuetModeDetail()) {
            setCoverVisibility(8);
            ViewUtils.setClickListener(this.collectIcon, new ACListenerS105S0200000_24_I1(this, aweme, 15));
            Aweme current = this.currentAweme;
            this.collectIcon.setImageResource(AwemeExtKt.isCollected(current) ? online.lihon.tiktok.R.drawable.bja
                    : online.lihon.tiktok.R.drawable.bjb);
            this.bottomBar.setBackgroundResource(online.lihon.tiktok.R.drawable.bj9);
        }
        // Applies regardless of mode: when CollectFlags.enabled is set, the bottom bar is hidden
        // (8 is GONE), even after the duet styling above.
        if (CollectFlags.enabled) {
            ViewUtils.applyVisibility(8, this.bottomBar);
        }
    }

    public final void collectAweme(Aweme aweme) {
        CollectHolder collectHolder = new CollectHolder();
        collectHolder.enterFrom = this.pageParams.param.getFrom();
        collectHolder.callback = new CollectCallback(this, aweme);
        // The last argument is 1 when the item is not yet collected and 0 when it is; the callback
        // receives this cell and the item.
        collectHolder.collect(2, aweme.getAid(), !AwemeExtKt.isCollected(aweme) ? 1 : 0);
    }

    @Override
    public final void onCleanModeChanged(boolean z) {
        // These pages always report clean mode as on, whatever the caller passed.
        if (isDuetOrCleanMode()) {
            super.onCleanModeChanged(true);
            return;
        }
        super.onCleanModeChanged(z);
    }

    @Override
    public final void bindVisibility(View view, boolean z) {
        // The same forcing applies here: the flag is always passed as true in these modes.
        if (isDuetOrCleanMode()) {
            super.bindVisibility(view, true);
            return;
        }
        super.bindVisibility(view, z);
    }

    @Override
    public final String getCellType() {
        return "cell_detail";
    }
}
