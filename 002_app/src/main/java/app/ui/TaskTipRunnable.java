/*
 * Delayed show step for a countdown task tip on MatchCountDownAssem, run as a Runnable. It uses
 * the mode and the assem's flags to decide whether to show anything, sizes the header from the tip
 * width, and fills either the scroll text view or the marquee text view. It then builds one
 * AnimatorSet that widens the header, swaps the badge views for the text, holds for five seconds
 * and collapses back. The set is stored in giftAnimator, which later runs read to decide whether
 * to cancel it or keep it; gift-only tips finish by dispatching any pending text.
 */
package app.ui;

import Y.AnimatorEndListener;
import Y.TipSetAdapter;
import Y.TipAnimatorAdapter;
import Y.TipUpdateListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.Spannable;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.TextView;

import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class TaskTipRunnable implements Runnable {
    public final CountdownMode mode;
    public final MatchCountDownAssem assem;
    public final float tipWidth;
    public final String tipText;
    public final boolean scrollTip;
    public final Spannable spannableText;
    /**
     * onBeforeShow runs once the tip is sure to be built, just before its views are filled;
     * onAnimationEnd is only handed to the TipSetAdapter on the animator set.
     */
    public final Function0<Unit> onBeforeShow;
    public final Function0<Unit> onAnimationEnd;

    /* Java form of the Kotlin lambda innerShowTaskTip$delayedShow$1 */
    public final void innerShowTaskTip() {
        // A gift-only tip drops pendingTextRef before any check, so it is cleared even when the
        // tip is not shown.
        if (mode == CountdownMode.GIFT_ONLY) {
            assem.pendingTextRef = null;
        }
        // Skip if active playbook
        if (mode == CountdownMode.ACTIVE_PLAYBOOK) {
            // An active-playbook tip stops here whenever canShowTip() returns true.
            if (assem.canShowTip()) {
                return;
            }
        }
        // On an inactive assem only gift-only tips continue, and only to dispatch pending text;
        // nothing is animated.
        if (!assem.isActive) {
            if (mode != CountdownMode.GIFT_ONLY) {
                return;
            }
            assem.dispatchPendingText();
            return;
        }
        // Marquee is chosen when the tip is wider than ResourceUtils.dp(247.0f) truncated to int;
        // if that returns 741.0, a tip of 800 needs marquee and a tip of 400 does not.
        boolean needsMarquee = tipWidth > (float)((int)ResourceUtils.dp(247.0f));
        View container = assem.containerView;
        int parentWidth = container != null ? container.getMeasuredWidth() : 0;
        View icon = assem.iconView;
        // widthDiff is the container width left after the icon; a missing view counts as width 0.
        int widthDiff = parentWidth - (icon != null ? icon.getMeasuredWidth() : 0);
        
        int animTargetWidth = 0;
        int finalWidth = 0;
        
        // Example with parentWidth 300 and icon width 100 (widthDiff 200), taking dp(247), dp(18)
        // and dp(24) as 741, 54 and 72. A 400 tip gives finalWidth 400 - 200 + 72 = 272 and
        // endWidth 572. A 900 marquee tip is capped at 741, giving 741 - 200 + 54 = 595 and
        // endWidth 895. In the non-marquee case animTargetWidth stays 0.
        if (needsMarquee) {
            animTargetWidth = (int)ResourceUtils.dp(247.0f);
            finalWidth = animTargetWidth - widthDiff + (int)ResourceUtils.dp(18.0f);
        } else {
            finalWidth = (int)tipWidth - widthDiff + (int)ResourceUtils.dp(24.0f);
        }
        
        int startWidth = parentWidth;
        int endWidth = parentWidth + finalWidth;
        
        Logger13.logInfo("MatchCountDownAssem", 
            StringBuilderUtils.toText(
                StringBuilderUtils.create()
                    .append("needMarquee = ").append(needsMarquee)
                    .append(" and curWidth = ").append(widthDiff)
                    .append(" and tipWidth = ").append(tipWidth)
            )
        );
        
        Logger13.logInfo("MatchCountDownAssem",
            StringBuilderUtils.toText(
                StringBuilderUtils.create()
                    .append("tipWidth = ").append(tipWidth)
                    .append(" and layoutTotalWidth = ").append(parentWidth)
                    .append(" and extra = ").append(finalWidth)
            )
        );
        
        MatchCountDownAssem targetAssem = assem;
        CountdownMode savedMode = mode;
        String tipMessage = tipText;
        boolean isScroll = scrollTip;
        Spannable desc = spannableText;
        Function0<Unit> onDismissCallback = onBeforeShow;
        Function0<Unit> onProgressCallback = onAnimationEnd;
        
        AnimatorSet currentAnimator = targetAssem.giftAnimator;
        buildAnimator: {
            // A running animator from an earlier tip is cancelled and dropped before the new one
            // is built, except in the kept case below, where the whole build is skipped.
            if (ViewUtils4.isTrue(currentAnimator != null ? Boolean.valueOf(currentAnimator.isRunning()) : null)) {
                // A running gift-only tip is kept when an active-playbook tip arrives
                if (targetAssem.countdownState == CountdownMode.GIFT_ONLY && savedMode == CountdownMode.ACTIVE_PLAYBOOK) {
                    break buildAnimator;
                }
                AnimatorSet activeAnim = targetAssem.giftAnimator;
                if (activeAnim != null) {
                    activeAnim.cancel();
                }
                targetAssem.giftAnimator = null;
            }
            
            CountdownState4 state = targetAssem.currentState;
            // A dismissed current state or an inactive assem also skips the build, but the
            // gift-only dispatch after the block still runs.
            if (ViewUtils4.isTrue(state != null ? Boolean.valueOf(state.isDismissed) : null) || !targetAssem.isActive) {
                break buildAnimator;
            }
            
            if (savedMode == CountdownMode.ACTIVE_PLAYBOOK) {
                targetAssem.pendingPlaybookRef = null;
            }
            
            if (onDismissCallback != null) {
                onDismissCallback.invoke();
            }
            
            Logger13.logInfo("MatchCountDownAssem",
                StringBuilderUtils.toText(
                    StringBuilderUtils.create()
                        .append("buildTaskTipAnimator oldWidth = ").append(startWidth)
                        .append("\uff0c tipViewWidth = ").append(animTargetWidth)
                        .append(", newWidth=").append(endWidth)
                )
            );
            
            // Both text views are hidden, reset and emptied before one of them is filled, so no
            // text from a previous tip is left in either view.
            PunishTextView scrollView = targetAssem.scrollTipView;
            if (scrollView != null) {
                ViewUtils.setTextVisibility(scrollView, 8);
            }
            
            PunishTextView scrollView2 = targetAssem.scrollTipView;
            if (scrollView2 != null) {
                scrollView2.show();
            }
            
            PunishTextView scrollView3 = targetAssem.scrollTipView;
            if (scrollView3 != null) {
                scrollView3.setText("");
            }
            
            GuideTextView marqueeView = targetAssem.marqueeTipView;
            if (marqueeView != null) {
                ViewUtils.setGuideVisibility(marqueeView, 8);
            }
            
            GuideTextView marqueeView2 = targetAssem.marqueeTipView;
            if (marqueeView2 != null) {
                marqueeView2.reset();
            }
            
            TextView marqueeText = targetAssem.marqueeTipView;
            if (marqueeText != null) {
                marqueeText.setText("");
            }
            
            // In both views a non-empty Spannable takes precedence over the plain tipText; the
            // chosen view is then made visible (0 is View.VISIBLE, and the 8 used above is
            // View.GONE).
            if (isScroll) {
                if (desc != null && desc.length() != 0) {
                    PunishTextView scroll3 = targetAssem.scrollTipView;
                    if (scroll3 != null) {
                        scroll3.setSpan(desc);
                    }
                    PunishTextView scroll4 = targetAssem.scrollTipView;
                    if (scroll4 != null) {
                        ViewUtils.setTextVisibility(scroll4, 0);
                    }
                } else {
                    PunishTextView scroll4 = targetAssem.scrollTipView;
                    if (scroll4 != null) {
                        scroll4.setText(tipMessage);
                    }
                    PunishTextView scroll5 = targetAssem.scrollTipView;
                    if (scroll5 != null) {
                        ViewUtils.setTextVisibility(scroll5, 0);
                    }
                }
            } else if (desc != null && desc.length() != 0) {
                TextView marquee3 = targetAssem.marqueeTipView;
                if (marquee3 != null) {
                    marquee3.setText(desc);
                }
                GuideTextView guide = targetAssem.marqueeTipView;
                if (guide != null) {
                    ViewUtils.setGuideVisibility(guide, 0);
                }
            } else {
                TextView marquee3 = targetAssem.marqueeTipView;
                if (marquee3 != null) {
                    marquee3.setText(tipMessage);
                }
                GuideTextView guide = targetAssem.marqueeTipView;
                if (guide != null) {
                    ViewUtils.setGuideVisibility(guide, 0);
                }
            }
            
            // countdownState records this tip's mode, so the gift-only versus active-playbook
            // check above can keep this tip running when a later one arrives.
            targetAssem.countdownState = savedMode;
            
            ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
            constraintSet.clone(targetAssem.containerView);
            // The chosen text view's constraint gets animTargetWidth, which is the capped marquee
            // width or 0 for a non-marquee tip.
            int targetViewId = isScroll ? R.id.tv_scroll_task_tip : R.id.tv_marquee_task_tip;
            constraintSet.connect(targetViewId, animTargetWidth);
            constraintSet.applyTo(targetAssem.containerView);
            
            // Widens the header from startWidth to endWidth over 300 ms, and TipUpdateListener
            // receives each frame.
            ValueAnimator expandAnimator = ValueAnimator.ofFloat((float)startWidth, (float)endWidth);
            expandAnimator.setDuration(300L);
            expandAnimator.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.35f, 1.0f));
            expandAnimator.addUpdateListener(new TipUpdateListener(targetAssem, 43));
            
            View bgView = targetAssem.tipBackground;
            // fadeIn takes tipBackground's alpha from 1 to 0, as do the pkOnlyGiftView and
            // matchBadgeView fades after it; textFade then raises the tip text from 0 to 1.
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(bgView, View.ALPHA, 1.0f, 0.0f);
            fadeIn.setDuration(200L);
            fadeIn.setInterpolator(new PathInterpolator(0.65f, 0.0f, 1.0f, 1.0f));
            fadeIn.addListener(new TipAnimatorAdapter(targetAssem, 33));
            
            ObjectAnimator iconFade = ObjectAnimator.ofFloat(targetAssem.pkOnlyGiftView, View.ALPHA, 1.0f, 0.0f);
            iconFade.setDuration(200L);
            iconFade.setInterpolator(new PathInterpolator(0.65f, 0.0f, 1.0f, 1.0f));
            
            ObjectAnimator badgeFade = ObjectAnimator.ofFloat(targetAssem.matchBadgeView, View.ALPHA, 1.0f, 0.0f);
            badgeFade.setDuration(200L);
            badgeFade.setInterpolator(new PathInterpolator(0.65f, 0.0f, 1.0f, 1.0f));
            badgeFade.addListener(new TipAnimatorAdapter(targetAssem, 34));
            
            TextView targetText = isScroll ? targetAssem.scrollTipView : targetAssem.marqueeTipView;
            ObjectAnimator textFade = ObjectAnimator.ofFloat(targetText, View.ALPHA, 0.0f, 1.0f);
            textFade.setDuration(200L);
            textFade.setInterpolator(new PathInterpolator(0.0f, 0.0f, 0.35f, 1.0f));
            
            // pauseAnimator only holds the expanded state for 5000 ms and carries a
            // TipAnimatorAdapter. nameAnimator spans the first 1000 ms of that hold, and its
            // TaskTipAnimationEndListener receives the marquee and scroll flags.
            ValueAnimator pauseAnimator = ValueAnimator.ofInt(0, 5000);
            pauseAnimator.setDuration(5000L);
            pauseAnimator.addListener(new TipAnimatorAdapter(targetAssem, 35));
            
            ValueAnimator nameAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            nameAnimator.setDuration(1000L);
            nameAnimator.addListener(new TaskTipAnimationEndListener(needsMarquee, isScroll, targetAssem));
            
            // Collapse reverses the widths; collapseFade hides the tip text while bgFade and
            // pkFade bring the background and gift view back to full alpha.
            ValueAnimator collapseAnimator = ValueAnimator.ofFloat((float)endWidth, (float)startWidth);
            collapseAnimator.setDuration(300L);
            collapseAnimator.setInterpolator(new PathInterpolator(0.64f, 0.0f, 0.67f, 1.0f));
            collapseAnimator.addUpdateListener(new TipUpdateListener(targetAssem, 44));
            collapseAnimator.addListener(new TipAnimatorAdapter(targetAssem, 37));
            
            TextView collapseTarget = isScroll ? targetAssem.scrollTipView : targetAssem.marqueeTipView;
            ObjectAnimator collapseFade = ObjectAnimator.ofFloat(collapseTarget, View.ALPHA, 1.0f, 0.0f);
            collapseFade.setDuration(200L);
            collapseFade.setInterpolator(new PathInterpolator(0.65f, 0.0f, 1.0f, 1.0f));
            collapseFade.addListener(new AnimatorEndListener(targetAssem, 12));
            
            View bgView2 = targetAssem.tipBackground;
            ObjectAnimator bgFade = ObjectAnimator.ofFloat(bgView2, View.ALPHA, 0.0f, 1.0f);
            bgFade.setDuration(200L);
            bgFade.setInterpolator(new PathInterpolator(0.0f, 0.0f, 0.35f, 1.0f));
            bgFade.addListener(new TipAnimatorAdapter(targetAssem, 36));
            
            View pkView = targetAssem.pkOnlyGiftView;
            ObjectAnimator pkFade = ObjectAnimator.ofFloat(pkView, View.ALPHA, 0.0f, 1.0f);
            pkFade.setDuration(200L);
            pkFade.setInterpolator(new PathInterpolator(0.0f, 0.0f, 0.35f, 1.0f));
            
            AnimatorSet animatorSetCombined = new AnimatorSet();
            
            // iconStep1 and iconStep2 have no listeners and act only as 100 ms delays in the
            // ordering below.
            ValueAnimator iconStep1 = ValueAnimator.ofFloat(0.0f, 1.0f);
            iconStep1.setDuration(100L);
            ValueAnimator iconStep2 = ValueAnimator.ofFloat(0.0f, 1.0f);
            iconStep2.setDuration(100L);
            
            // Timeline in ms: expand, the three fades and iconStep1 start at 0; textFade runs
            // 100-300; the pause runs 300-5300, with nameAnimator at 300-1300; collapse,
            // collapseFade and iconStep2 start at 5300; bgFade and pkFade run 5400-5600.
            animatorSetCombined.play(expandAnimator).with(fadeIn).with(iconFade).with(badgeFade).with(iconStep1).before(pauseAnimator);
            animatorSetCombined.play(iconStep1).before(textFade);
            animatorSetCombined.play(pauseAnimator).with(nameAnimator).before(collapseAnimator);
            animatorSetCombined.play(collapseFade).with(collapseAnimator).with(iconStep2);
            animatorSetCombined.play(bgFade).with(pkFade).after(iconStep2);
            
            animatorSetCombined.addListener(new TipSetAdapter(targetAssem, onProgressCallback, 6));
            // The set is stored in giftAnimator even when it is not started, so the isRunning
            // check above sees it as idle and a later tip replaces it.
            if (targetAssem.isActive) {
                animatorSetCombined.start();
            }
            targetAssem.giftAnimator = animatorSetCombined;
        }
        
        // This runs whether or not the animator was built: a gift-only tip dispatches pending text
        // unless isGiftTipShowing() is true.
        if (mode == CountdownMode.GIFT_ONLY) {
            if (!assem.isGiftTipShowing()) {
                assem.dispatchPendingText();
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("MatchCountDownAssem@1efb.innerShowTaskTip$delayedShow$1");
        try {
            innerShowTaskTip();
        } catch (Throwable e) {
            // Throwables that ExceptionFilter.shouldSuppress accepts are swallowed and the trace
            // is ended normally; all others are rethrown.
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.end("MatchCountDownAssem@1efb.innerShowTaskTip$delayedShow$1");
    }

    public TaskTipRunnable(CountdownMode mode, MatchCountDownAssem assem, float tipWidth, String tipText, boolean scrollTip, Spannable spannableText, Function0<Unit> onBeforeShow, Function0<Unit> onAnimationEnd) {
        this.mode = mode;
        this.assem = assem;
        this.tipWidth = tipWidth;
        this.tipText = tipText;
        this.scrollTip = scrollTip;
        this.spannableText = spannableText;
        this.onBeforeShow = onBeforeShow;
        this.onAnimationEnd = onAnimationEnd;
    }
}
