/*
 * Coordinates a rank entrance: it holds the current, pending and displayed rank infos, the colors
 * and sizes the card animators read, and a main-thread handler for timed work.
 * queueDelayedAnimation files incoming infos per rank type. displayDelayedAnimation later takes
 * the first queued one for the current info's rank type and passes it, with the current info, to
 * the AnimationManager. scheduleLoop and cancelScheduledTasks manage the posted runnables, which
 * share that handler.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;

import com.bytedance.android.livesdk.livesetting.rank.LiveCreatorRankingEntranceIntegrationSetting;
import com.bytedance.android.livesdk.model.message.RankAnimationInfo;
import com.bytedance.android.livesdk.rank.api.RankAnimationType;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class RankEntranceController2 {
    /**
     * Loop interval in milliseconds; zero or negative makes scheduleLoop fall back to the
     * integration setting's interval.
     */
    public long customLoopIntervalMs;
    public RankInfo2 currentRankInfo;
    public RankInfo2 pendingRankInfo;
    public RankInfo2 displayedRankInfo;
    public AnimationConfig5 animationHolder;
    public LoopRunnable loopRunnable;
    public DelayedRunnable delayedRunnable;
    public final AnimationManager animationManager;
    public final RankPolicy rankPolicy;
    public Context context;
    public final RankEntranceListener listener;
    public final Function0<RankContainerView> viewProvider;
    public final Function0<Integer> maxWidthProvider;
    public final int entranceHeightPx;
    public int defaultBackgroundColor;
    public final int animationBackgroundColor;
    public final int accentColor;
    public final int accentColorVariant;
    /**
     * Maps rank type to card color. It starts empty, so colorForRankType returns the default
     * background for any type missing here.
     */
    public final Map<Integer, Integer> rankTypeColors;
    public final float enlargedScale;
    public final float shrunkScale;
    /**
     * Whole pixels for 22 dp, truncated to int before being stored as a float; RankCardAnimator
     * uses it as its slide distance.
     */
    public final float marginPx;
    public final AnimationComparator animationComparator;

    // Pending rank infos per rank type, ordered by animation type
    public final Map<Integer, TreeMap<Integer, RankInfo2>> pendingAnimationsByType;
    public boolean canDisplay;
    /**
     * Bound to the main looper, so every runnable posted through it runs on the UI thread.
     */
    public final BPEAHandler handler;

    public RankEntranceController2(AnimationManager animationManager, RankPolicy rankPolicy, Context context, RankEntranceTarget listener, Function0 viewProvider, Function0 maxWidthProvider) {
        this.animationManager = animationManager;
        this.rankPolicy = rankPolicy;
        this.context = context;
        this.listener = listener;
        this.viewProvider = viewProvider;
        this.maxWidthProvider = maxWidthProvider;
        // 40 dp in pixels, truncated toward zero by the int cast.
        this.entranceHeightPx = (int) ResourceUtils.dpToPx(40.0f);
        ResourceUtils.getColor(R.color.a15);
        this.defaultBackgroundColor = ResourceUtils.getColor(R.color.cx);
        this.animationBackgroundColor = ColorUtils3.getThemeColor(R.attr.eva, this.context);
        ResourceUtils.getColor(R.color.a5u);
        this.accentColor = ColorUtils3.getThemeColor(R.attr.f4u, this.context);
        this.accentColorVariant = ColorUtils3.getThemeColor(R.attr.f4w, this.context);
        this.rankTypeColors = new LinkedHashMap<>();
        ResourceUtils.dpToPx(11.0f);
        this.enlargedScale = 1.18f;
        this.shrunkScale = 0.8f;
        this.marginPx = (int) ResourceUtils.dpToPx(22.0f);
        this.animationComparator = AnimationComparator.DEFAULT_ORDER;
        this.pendingAnimationsByType = new LinkedHashMap<>();
        this.canDisplay = true;
        this.handler = new BPEAHandler(Looper.getMainLooper());
    }

    /**
     * Removes any pending post of either runnable but keeps the instances, so later scheduling
     * reuses them; a runnable never created is skipped.
     */
    public final void cancelScheduledTasks() {
        LoopRunnable loopRunnable = this.loopRunnable;
        if (loopRunnable != null) {
            this.handler.removeCallbacks(loopRunnable);
        }
        DelayedRunnable delayedRunnable = this.delayedRunnable;
        if (delayedRunnable != null) {
            this.handler.removeCallbacks(delayedRunnable);
        }
    }

    /**
     * Does nothing when the policy disables looping. Any earlier post of the loop runnable is
     * removed first, so repeated calls leave at most one pending. It is reposted only while
     * pendingRankInfo is set, after customLoopIntervalMs if positive (5000 gives 5000 ms) and
     * otherwise after the setting's loopIntervalMs.
     */
    public final void scheduleLoop() {
        if (this.rankPolicy.isLoopEnabled()) {
            LoopRunnable loopRunnable = this.loopRunnable;
            if (loopRunnable != null) {
                this.handler.removeCallbacks(loopRunnable);
            }
            if (this.pendingRankInfo != null) {
                if (this.loopRunnable == null) {
                    this.loopRunnable = new LoopRunnable(this);
                }
                LoopRunnable loopRunnable2 = this.loopRunnable;
                if (loopRunnable2 != null) {
                    ViewUtils.postDelayed(this.customLoopIntervalMs > 0 ? this.customLoopIntervalMs : LiveCreatorRankingEntranceIntegrationSetting.getValue().loopIntervalMs, this.handler, loopRunnable2);
                }
            }
        }
    }

    /**
     * Works only when a current info exists and its rank type has a queue. pollFirstEntry removes
     * the entry the comparator orders first, so that entry is dropped even if resolveTarget then
     * returns null and nothing animates. The before and after logs differ by one, for example 3
     * then 2.
     */
    public final void displayDelayedAnimation() {
        Logger13.log("Ranking Entrance Unification", "tryToDisplayDelayedAnimation");
        RankInfo2 rankInfo2 = this.currentRankInfo;
        if (rankInfo2 != null) {
            int type = rankInfo2.entry.rankType.type;
            RankAnimationInfo rankAnimationInfo = rankInfo2.animationInfo;
            // Infos without animation info are logged under the LIZLLL type, the same key
            // queueDelayedAnimation files them under.
            int i = rankAnimationInfo != null ? rankAnimationInfo.type : RankAnimationType.LIZLLL.type;
            Logger13.log("Ranking Entrance Unification", StringBuilderUtils.release(StringBuilderUtils.acquire().append("current - ").append(type).append(" - ").append(i).append(" - ").append(rankInfo2.text)));
            StringBuilder beforeBuilder = StringBuilderUtils.acquire().append("pendingAnimationTextInfoMap before - ");
            TreeMap<Integer, RankInfo2> before = this.pendingAnimationsByType.get(Integer.valueOf(type));
            Logger13.log("Ranking Entrance Unification", StringBuilderUtils.release(beforeBuilder.append(before != null ? Integer.valueOf(before.size()) : null)));
            TreeMap<Integer, RankInfo2> treeMap = this.pendingAnimationsByType.get(Integer.valueOf(type));
            if (treeMap != null) {
                Map.Entry<Integer, RankInfo2> pollFirstEntry = treeMap.pollFirstEntry();
                if (pollFirstEntry != null) {
                    RankInfo2 rankInfo22 = pollFirstEntry.getValue();
                    if (rankInfo22 != null) {
                        RankInfo2 target = rankInfo22.resolveTarget();
                        if (target != null) {
                            StringBuilder sb = StringBuilderUtils.acquire().append("target - ").append(target.entry.rankType.type).append(" - ");
                            RankAnimationInfo rankAnimationInfo2 = target.animationInfo;
                            Logger13.log("Ranking Entrance Unification", StringBuilderUtils.release(sb.append(rankAnimationInfo2 != null ? Integer.valueOf(rankAnimationInfo2.type) : null).append(" - ").append(target.text)));
                            StringBuilder afterBuilder = StringBuilderUtils.acquire().append("pendingAnimationTextInfoMap after - ");
                            TreeMap<Integer, RankInfo2> after = this.pendingAnimationsByType.get(Integer.valueOf(type));
                            Logger13.log("Ranking Entrance Unification", StringBuilderUtils.release(afterBuilder.append(after != null ? Integer.valueOf(after.size()) : null)));
                            this.animationManager.animate(rankInfo2, target);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the default background both for a null type and for a type with no entry in
     * rankTypeColors.
     */
    public final int colorForRankType(Integer num) {
        Integer color;
        if (num == null || (color = this.rankTypeColors.get(num)) == null) {
            return this.defaultBackgroundColor;
        }
        return color.intValue();
    }

    /**
     * The six listed animation types keep the default background; every other type value,
     * including unknown ones, gets the theme's animation background color.
     */
    public final int colorForAnimationType(int i) {
        RankAnimationType rankAnimationType = RankAnimationType.LIZ;
        if (i != RankAnimationType.LJIJI.type && i != RankAnimationType.LJIJJ.type
                && i != RankAnimationType.LJIIZILJ.type && i != RankAnimationType.LJIIJ.type
                && i != RankAnimationType.LJIIJJI.type && i != RankAnimationType.LJIIL.type) {
            return this.animationBackgroundColor;
        }
        return this.defaultBackgroundColor;
    }

    /**
     * Files the info under its rank type and then its animation type, creating that rank type's
     * TreeMap with animationComparator on first use. An info whose animation type the comparator
     * treats as equal to a queued key replaces the queued info rather than adding a second entry.
     */
    public final void queueDelayedAnimation(RankInfo2 rankInfo2) {
        int type = rankInfo2.entry.rankType.type;
        RankAnimationInfo rankAnimationInfo = rankInfo2.animationInfo;
        int i = rankAnimationInfo != null ? rankAnimationInfo.type : RankAnimationType.LIZLLL.type;
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("updateDelayedAnimationTextInfo: ");
        sb.append(type);
        sb.append(", ");
        sb.append(i);
        sb.append(", ");
        RankAnimationInfo rankAnimationInfo2 = rankInfo2.animationInfo;
        sb.append(rankAnimationInfo2 != null ? Integer.valueOf(rankAnimationInfo2.type) : null);
        sb.append(", ");
        RankAnimationInfo rankAnimationInfo3 = rankInfo2.animationInfo;
        sb.append(rankAnimationInfo3 != null ? rankAnimationInfo3.getContent() : null);
        sb.append(", ");
        sb.append(rankInfo2.text);
        Logger13.log("Ranking Entrance Unification", StringBuilderUtils.release(sb));
        TreeMap<Integer, RankInfo2> treeMap = this.pendingAnimationsByType.get(Integer.valueOf(type));
        if (treeMap == null) {
            treeMap = new TreeMap<>(this.animationComparator);
            this.pendingAnimationsByType.put(Integer.valueOf(type), treeMap);
        }
        treeMap.put(Integer.valueOf(i), rankInfo2);
    }
}
