/*
 * Runs one of four deferred UI tasks chosen by the int type, with owner and the two booleans read
 * differently per task. Type 0 applies a score reveal or hide to a LiveMatchBasicScoreComponent,
 * types 1 and 2 pass both flags to PlayCardFeedCellV2.animateCardWidth, and type 3 writes the
 * flags as text into an IMLastReadTimePanel. In type 0, applyRevealState cancels the running score
 * animation and records the new state on the component, on the LiveMatchService and on the
 * DataChannel before it picks an immediate, animated or hide path. Each task runs between
 * TraceLogger.begin and end, and a throwable is rethrown unless ExceptionFilter.shouldSwallow
 * accepts it.
 */
package Y;

import app.ui.BattleFeatureHelper;
import common.ExceptionFilter;
import common.IMLastReadTimePanel;
import app.ui.LiveMatchBasicScoreComponent;
import app.ui.LiveMatchIndividualProgressBar;
import app.ui.Logger13;
import common.ScoreBarFixGate;
import common.ScoreRevealConfig;
import app.ui.ServiceLocator18;
import common.StringBuilderUtils;
import common.TraceLogger;
import common.ViewUtils;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.liveinteract.match.business.event.ScoreRevealStateChannel;
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;
import com.bytedance.android.live.liveinteract.matchv2.service.LiveMatchService;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.hangout.component.livecard.view.PlayCardFeedCellV2;

import online.lihon.tiktok.R;

public class ARunnableS3S0120000_28_I1 implements Runnable {
    /**
     * Picks the branch in run(); 0 to 3 are handled and any other value does nothing.
     */
    public final int type;
    /**
     * Cast per type: LiveMatchBasicScoreComponent for 0, PlayCardFeedCellV2 for 1 and 2,
     * IMLastReadTimePanel for 3.
     */
    public Object owner;
    /**
     * In type 0 this is the reveal-or-hide switch, in types 1 and 2 the first argument to
     * animateCardWidth, and in type 3 it is shown as "Yes" or "No".
     */
    public boolean isRevealing;
    /**
     * In type 0 this asks for the final reveal state with no animation; in type 3 it is shown as
     * "1" or "0".
     */
    public boolean skipAnimation;

    public ARunnableS3S0120000_28_I1(Object owner, boolean isRevealing, boolean skipAnimation, int type) {
        this.type = type;
        this.owner = owner;
        this.isRevealing = isRevealing;
        this.skipAnimation = skipAnimation;
    }

    @Override
    public String toString() {
        // Prefixes the type to the default identity string, giving for example
        // "0_Y.ARunnableS3S0120000_28_I1@1a2b".
        return type + "_" + super.toString();
    }

    /**
     * Only valid when owner is a LiveMatchBasicScoreComponent; any other owner fails the cast on
     * the first line.
     */
    public final void applyRevealState() {
        LiveMatchBasicScoreComponent target = (LiveMatchBasicScoreComponent) this.owner;
        boolean isRevealing = this.isRevealing;
        boolean skipAnimation = this.skipAnimation;
        // The old animator set is cancelled and cleared before the new state is stored, so a new
        // reveal or hide starts with no score animation running.
        AnimatorSet animatorSet = target.scoreAnimatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        target.scoreAnimatorSet = null;
        target.isScoreRevealing = isRevealing;
        target.cancelEnigmaHideRunnable();

        // Watchdog: fires after the reveal duration (30 s by default) plus 3 s
        if (isRevealing && ScoreBarFixGate.isEnabled()) {
            // Worked delay: durationSeconds 20 gives durationMs 20000 and delayMs 23000; a null
            // config or a duration of zero or less falls back to 30000 and gives 33000.
            ScoreRevealConfig config = target.scoreRevealConfig;
            long durationMs = 0;
            if (config != null) {
                durationMs = config.durationSeconds * 1000;
            }
            final long timeoutMs = (durationMs > 0) ? durationMs : 30_000;
            final long delayMs = timeoutMs + 3000L;
            final ARunnableS21S0100100_28_I1 watchdog = new ARunnableS21S0100100_28_I1(delayMs, target, 1);
            // The watchdog is stored on the component as well as posted, so the component keeps a
            // reference to the pending runnable.
            target.pendingGuideRunnable = watchdog;
            Logger13.warn("LiveMatchBasicScoreComponent", StringBuilderUtils.release(StringBuilderUtils.acquire().append("[scoreBarFix] schedule reveal watchdog delay=").append(delayMs).append(" durationMs=").append(durationMs)));
            HandlerHook.viewPostDelay(target, watchdog, delayMs);
        }

        ILiveMatchService service = ServiceLocator18.getLiveMatchService();
        // The service fields are updated only when the located service is the concrete
        // LiveMatchService; any other implementation is left untouched.
        LiveMatchService service2 = (service instanceof LiveMatchService) ? (LiveMatchService) service : null;
        if (service2 != null) {
            service2.isScoreRevealing = isRevealing;
            // The skipped flag is cleared on hide and then set on skip, so a hide with
            // skipAnimation true still leaves it true.
            if (!isRevealing) {
                service2.isRevealAnimationSkipped = false;
            }
            if (skipAnimation) {
                service2.isRevealAnimationSkipped = true;
            }
        }

        DataChannel channel = target.dataChannel;
        if (channel != null) {
            // Publishes the new reveal state under the ScoreRevealStateChannel key for readers of
            // that channel.
            channel.put(ScoreRevealStateChannel.class, isRevealing);
        }
        Logger13.info("LiveMatchBasicScoreComponent", StringBuilderUtils.release(StringBuilderUtils.acquire().append("handleScoreRevealStateChanged: isRevealing=").append(isRevealing).append(", skipAnimation=").append(skipAnimation).append(", isIndividual=").append(BattleFeatureHelper.isIndividualMatch()).append(", hasFirstRankIndex=").append(target.hasFirstRank).append(", hasRivalSmoke=").append(target.hasRivalSmoke).append(", lastLeftEnigma=").append(target.lastLeftEnigmaScore).append(", lastRightEnigma=").append(target.lastRightEnigmaScore).append(", isUserInEnigma=").append(target.isUserInEnigma)));

        // Reveal path; it clears isEnigmaAnimating, which the gift-effect hide path below sets to
        // true.
        if (isRevealing) {
            target.isEnigmaAnimating = false;
            // Immediate reveal: views are put into their final state directly, with no reveal
            // animation, and resetAnimations ends both sub-paths.
            if (skipAnimation) {
                Logger13.info("LiveMatchBasicScoreComponent", StringBuilderUtils.release(StringBuilderUtils.acquire().append("applyRevealStateImmediately: isIndividual=").append(BattleFeatureHelper.isIndividualMatch()).append(", hasFirstRankIndex=").append(target.hasFirstRank).append(", leftEnigma=").append(target.lastLeftEnigmaScore).append(", rightEnigma=").append(target.lastRightEnigmaScore).append(", hasRivalSmoke=").append(target.hasRivalSmoke)));
                // Individual match with a known first rank: the leader shown now is compared with
                // the true highest score.
                if (BattleFeatureHelper.isIndividualMatch() && target.hasFirstRank) {
                    int currentFirst = (int) target.revealedIndex;
                    int trueFirst = LiveMatchBasicScoreComponent.findHighestScoreIndex();
                    Logger13.info("LiveMatchBasicScoreComponent", StringBuilderUtils.release(StringBuilderUtils.acquire().append("applyIndividualRevealImmediately: currentFirst=").append(currentFirst).append(", trueFirst=").append(trueFirst).append(", leftEnigma=").append(target.lastLeftEnigmaScore)));
                    // A negative trueFirst means no index was found. Example: currentFirst 2 and
                    // trueFirst 0 store 2 as originalFirstIndex and 0 as trueFirstIndex and show
                    // index 0.
                    if (trueFirst < 0 || trueFirst == currentFirst) {
                        target.isGiftEffectActive = false;
                    } else {
                        target.isGiftEffectActive = true;
                        target.originalFirstIndex = currentFirst;
                        target.trueFirstIndex = trueFirst;
                        target.showRevealForIndex(trueFirst);
                    }

                    // The left score is shown only when the user is not in enigma and the left
                    // enigma score is above zero; visibility 0 is VISIBLE, and 8 hides the n99
                    // layout.
                    if (!target.isUserInEnigma && target.lastLeftEnigmaScore > 0) {
                        target.updateRevealedScoreText(target.leftRevealedScore, true);
                        TuxTextView textView = target.leftRevealedScore;
                        if (textView != null) {
                            ViewUtils.setVisibility(textView, 0);
                            ViewUtils.setAlpha(textView, 1.0f);
                        }
                        ConstraintLayout view = target.findViewById(R.id.n99);
                        ViewUtils.setLayoutVisibility(8, view);
                    }
                    // Only this individual sub-path resets the score text width before the
                    // progress bar refresh.
                    target.resetScoreTextWidth();
                    LiveMatchIndividualProgressBar progressBar = target.progressBar;
                    if (progressBar != null) {
                        progressBar.refresh();
                    }

                    target.resetAnimations();
                    return;
                }

                // Team immediate reveal: each side is handled on its own, and the right score is
                // shown only when the rival has no smoke.
                if (!target.isUserInEnigma && target.lastLeftEnigmaScore > 0) {
                    target.updateRevealedScoreText(target.leftRevealedScore, true);
                    TuxTextView textView = target.leftRevealedScore;
                    if (textView != null) {
                        ViewUtils.setVisibility(textView, 0);
                        ViewUtils.setAlpha(textView, 1.0f);
                    }
                    ConstraintLayout view = target.findViewById(R.id.n99);
                    ViewUtils.setLayoutVisibility(8, view);
                }
                if (target.lastRightEnigmaScore > 0 && !target.hasRivalSmoke) {
                    target.updateRevealedScoreText(target.rightRevealedScore, false);
                    TuxTextView textView = target.rightRevealedScore;
                    if (textView != null) {
                        ViewUtils.setVisibility(textView, 0);
                        ViewUtils.setAlpha(textView, 1.0f);
                    }
                    // The right hidden-score icon is hidden once the real right score is visible.
                    View view = target.rightEnigmaHiddenScoreIcon;
                    if (view != null) {
                        ViewUtils.setViewVisibility(8, view);
                    }
                }
                LiveMatchIndividualProgressBar progressBar = target.progressBar;
                if (progressBar != null) {
                    progressBar.refresh();
                }

                target.resetAnimations();
                return;
            }
            // Animated individual reveal; unlike the immediate path, an unchanged leader also
            // resets both stored indices to -1 before animating.
            if (BattleFeatureHelper.isIndividualMatch() && target.hasFirstRank) {
                int currentFirst = (int) target.revealedIndex;
                int trueFirst = LiveMatchBasicScoreComponent.findHighestScoreIndex();
                Logger13.info("LiveMatchBasicScoreComponent", StringBuilderUtils.release(StringBuilderUtils.acquire().append("handleIndividualMatchReveal: currentFirst=").append(currentFirst).append(", trueFirst=").append(trueFirst)));
                if (trueFirst < 0 || trueFirst == currentFirst) {
                    target.isGiftEffectActive = false;
                    target.originalFirstIndex = -1;
                    target.trueFirstIndex = -1;
                    target.animateScoreReveal();
                    return;
                }

                target.isGiftEffectActive = true;
                target.originalFirstIndex = currentFirst;
                target.trueFirstIndex = trueFirst;

                target.showRevealForIndex(trueFirst);

                // When the leader changed, the follow-up runnable (type 1) is posted to the view's
                // queue and runs after this method returns.
                HandlerHook.viewPost(target, new ARunnableS119S0100000_23_I1(target, 1));
                return;
            }

            // Every other animated reveal plays the plain score reveal animation.
            target.animateScoreReveal();
            return;
        }

        // Hide in an individual match whose leader was swapped: the hide animates now, and the
        // original leader is restored 750 ms later.
        if (BattleFeatureHelper.isIndividualMatch() && target.isGiftEffectActive) {
            Logger13.info("LiveMatchBasicScoreComponent", StringBuilderUtils.release(StringBuilderUtils.acquire().append("handleIndividualMatchHide: restoring to originalFirst=").append(target.originalFirstIndex)));

            // Read into a local so the delayed runnable gets the index held at hide time, even if
            // the field changes before it runs.
            int restoreIndex = target.originalFirstIndex;
            // Set to true while the delayed restore is pending; a later reveal sets it back to
            // false.
            target.isEnigmaAnimating = true;

            LiveMatchBasicScoreComponent.animateScoreHide(target);

            HandlerHook.viewPostDelay(target, new ARunnableS29S0101000_28_I1(restoreIndex, target, 0), 750L);
            return;
        }

        // All other hides only play the hide animation.
        LiveMatchBasicScoreComponent.animateScoreHide(target);
    }

    @Override
    public final void run() {
        // Each case wraps its work in TraceLogger begin and end calls under a fixed label.
        switch (this.type) {
            case 0:
                TraceLogger.begin("LiveMatchBasicScoreComponent@a46c.initScoreRevealManager$1$onScoreRevealStateChanged$1");
                try {
                    applyRevealState();
                } catch (Throwable e) {
                    // A throwable is rethrown unless ExceptionFilter.shouldSwallow returns true; a
                    // swallowed one lets run() finish normally.
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("LiveMatchBasicScoreComponent@a46c.initScoreRevealManager$1$onScoreRevealStateChanged$1");
                return;
            case 1:
                TraceLogger.begin("PlayCardFeedCellV2@6bc1.updatePlusJoinContainer$1");
                try {
                    ((PlayCardFeedCellV2) this.owner).animateCardWidth(this.isRevealing, this.skipAnimation);
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("PlayCardFeedCellV2@6bc1.updatePlusJoinContainer$1");
                return;
            // Does the same call as type 1 under a separate trace label.
            case 2:
                TraceLogger.begin("PlayCardFeedCellV2@6bc1.updatePlusJoinContainer$2");
                try {
                    ((PlayCardFeedCellV2) this.owner).animateCardWidth(this.isRevealing, this.skipAnimation);
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("PlayCardFeedCellV2@6bc1.updatePlusJoinContainer$2");
                return;
            // Reuses the two flags as reply-status text: isRevealing sets "Yes" or "No" and
            // skipAnimation sets "1" or "0".
            case 3:
                TraceLogger.begin("IMLastReadTimePanel@fe02.onSendMessageReplyStatus$1");
                try {
                    ((IMLastReadTimePanel) this.owner).replyStatusText.setText(this.isRevealing ? "Yes" : "No");
                    ((IMLastReadTimePanel) this.owner).replyCountText.setText(this.skipAnimation ? "1" : "0");
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("IMLastReadTimePanel@fe02.onSendMessageReplyStatus$1");
                return;
            default:
                return;
        }
    }
}
