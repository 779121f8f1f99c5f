/*
 * Four Animator.AnimatorListener behaviours share one class and are picked by $t, each casting l0
 * to the type it expects. Variant 0 logs every lifecycle event of a PreviewManualSpeedTestSheet
 * through LiveLogger, under that class name as tag. Variant 1 hides the child with id R.id.iud
 * inside the View in l0 when the animation ends, and sets a static TooltipManager flag to mark the
 * tooltip hidden. Variant 2 schedules a delayed follow-up runnable after the end, and variant 3
 * refreshes a LiveGoalBackgroundDialogFragment on each repeat.
 */
package Y;

import X.DelayedActionHolder;
import X.LiveLogger;
import X.TooltipManager;
import X.ViewUtils;

import android.animation.Animator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.effect.livegoal.LiveGoalBackgroundDialogFragment;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewManualSpeedTestSheet;

import online.lihon.tiktok.R;

public class AAListenerS329S0100000_17_I1 implements Animator.AnimatorListener {
    /**
     * Variant 0–3; a value outside the range makes every callback a no-op, and a value that does
     * not match the type in l0 fails with a ClassCastException in the handler.
     */
    public final int $t;
    public Object l0;

    public AAListenerS329S0100000_17_I1(Object obj, int i) {
        this.$t = i;
        this.l0 = obj;
    }

    /**
     * Logs under the same tag as the other variant-0 handlers, with the callback name as the
     * message.
     */
    public static final void onAnimationCancel$0(Y.AAListenerS329S0100000_17_I1 listener, android.animation.Animator animator) {
        String pageId = PreviewManualSpeedTestSheet._pnsPageId;
        LiveLogger.log("PreviewManualSpeedTestSheet", "onAnimationCancel");
        PreviewManualSpeedTestSheet sheet = (PreviewManualSpeedTestSheet) listener.l0;
        // getClass() throws a NullPointerException when l0 is null, so a missing sheet fails here
        // rather than later.
        sheet.getClass();
        if (!sheet.isHidden()) {
            sheet.isDetached();
        }
    }

    public static final void onAnimationCancel$1(Y.AAListenerS329S0100000_17_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationCancel$2(Y.AAListenerS329S0100000_17_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationCancel$3(Y.AAListenerS329S0100000_17_I1 listener, android.animation.Animator animator) {
    }

    /**
     * With Android's Animator a cancel is followed by an end, so a cancelled animation logs both
     * onAnimationCancel and onAnimationEnd.
     */
    public static final void onAnimationEnd$0(Y.AAListenerS329S0100000_17_I1 listener, android.animation.Animator animator) {
        String pageId = PreviewManualSpeedTestSheet._pnsPageId;
        LiveLogger.log("PreviewManualSpeedTestSheet", "onAnimationEnd");
    }

    /**
     * Looks up the child inside the View held in l0; when the child exists it stops taking clicks,
     * so the hidden child takes no further taps.
     */
    public static final void onAnimationEnd$1(Y.AAListenerS329S0100000_17_I1 listener, android.animation.Animator animator) {
        View view = ((View) listener.l0).findViewById(R.id.iud);
        if (view != null) {
            view.setClickable(false);
        }
        // Looks the child up a second time and passes it, cast to ConstraintLayout, with
        // visibility 8 (View.GONE) to ViewUtils; the cast requires the child with that id to be a
        // ConstraintLayout.
        ViewUtils.setLayoutVisibility(8, (ConstraintLayout) ((View) listener.l0).findViewById(R.id.iud));
        TooltipManager manager = TooltipManager.INSTANCE;
        // tooltipHidden is static, so the flag is shared across the whole process rather than held
        // per view; this class only ever sets it to true.
        TooltipManager.tooltipHidden = true;
    }

    /**
     * Schedules work only when the holder has a view; the runnable receives that view and the
     * holder itself and is posted on holder.handler with a delay of 3000, leaving holder.view
     * unchanged.
     */
    public static final void onAnimationEnd$2(Y.AAListenerS329S0100000_17_I1 listener, android.animation.Animator animator) {
        DelayedActionHolder holder = (DelayedActionHolder) listener.l0;
        View view = holder.view;
        if (view != null) {
            ViewUtils.postDelayed(3000L, holder.handler, new ARunnableS68S0200000_17_I1(view, holder, 65));
        }
    }

    public static final void onAnimationEnd$3(Y.AAListenerS329S0100000_17_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationRepeat$0(Y.AAListenerS329S0100000_17_I1 listener, android.animation.Animator animator) {
        String pageId = PreviewManualSpeedTestSheet._pnsPageId;
        LiveLogger.log("PreviewManualSpeedTestSheet", "onAnimationRepeat");
    }

    public static final void onAnimationRepeat$1(Y.AAListenerS329S0100000_17_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationRepeat$2(Y.AAListenerS329S0100000_17_I1 listener, android.animation.Animator animator) {
    }

    /**
     * Repeat callbacks occur only for an animator whose repeat count is above zero, so refresh
     * runs once per repetition; e.g. a repeat count of 2 gives three runs and two refreshes.
     */
    public static final void onAnimationRepeat$3(Y.AAListenerS329S0100000_17_I1 listener, android.animation.Animator animator) {
        ((LiveGoalBackgroundDialogFragment) listener.l0).refresh();
    }

    public static final void onAnimationStart$0(Y.AAListenerS329S0100000_17_I1 listener, android.animation.Animator animator) {
        String pageId = PreviewManualSpeedTestSheet._pnsPageId;
        LiveLogger.log("PreviewManualSpeedTestSheet", "onAnimationStart");
    }

    public static final void onAnimationStart$1(Y.AAListenerS329S0100000_17_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationStart$2(Y.AAListenerS329S0100000_17_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationStart$3(Y.AAListenerS329S0100000_17_I1 listener, android.animation.Animator animator) {
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationCancel(android.animation.Animator animator) {
        // Every override uses the same dispatch: $t 0, 1, 2 and 3 reach the handler with the
        // matching suffix.
        if (this.$t != 0) {
            if (this.$t != 1) {
                if (this.$t != 2) {
                    if (this.$t == 3) {
                        AAListenerS329S0100000_17_I1.onAnimationCancel$3(this, animator);
                    }
                } else {
                    AAListenerS329S0100000_17_I1.onAnimationCancel$2(this, animator);
                }
            } else {
                AAListenerS329S0100000_17_I1.onAnimationCancel$1(this, animator);
            }
        } else {
            AAListenerS329S0100000_17_I1.onAnimationCancel$0(this, animator);
        }
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationEnd(android.animation.Animator animator) {
        if (this.$t != 0) {
            if (this.$t != 1) {
                if (this.$t != 2) {
                    if (this.$t == 3) {
                        AAListenerS329S0100000_17_I1.onAnimationEnd$3(this, animator);
                    }
                } else {
                    AAListenerS329S0100000_17_I1.onAnimationEnd$2(this, animator);
                }
            } else {
                AAListenerS329S0100000_17_I1.onAnimationEnd$1(this, animator);
            }
        } else {
            AAListenerS329S0100000_17_I1.onAnimationEnd$0(this, animator);
        }
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationRepeat(android.animation.Animator animator) {
        if (this.$t != 0) {
            if (this.$t != 1) {
                if (this.$t != 2) {
                    if (this.$t == 3) {
                        AAListenerS329S0100000_17_I1.onAnimationRepeat$3(this, animator);
                    }
                } else {
                    AAListenerS329S0100000_17_I1.onAnimationRepeat$2(this, animator);
                }
            } else {
                AAListenerS329S0100000_17_I1.onAnimationRepeat$1(this, animator);
            }
        } else {
            AAListenerS329S0100000_17_I1.onAnimationRepeat$0(this, animator);
        }
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationStart(android.animation.Animator animator) {
        if (this.$t != 0) {
            if (this.$t != 1) {
                if (this.$t != 2) {
                    if (this.$t == 3) {
                        AAListenerS329S0100000_17_I1.onAnimationStart$3(this, animator);
                    }
                } else {
                    AAListenerS329S0100000_17_I1.onAnimationStart$2(this, animator);
                }
            } else {
                AAListenerS329S0100000_17_I1.onAnimationStart$1(this, animator);
            }
        } else {
            AAListenerS329S0100000_17_I1.onAnimationStart$0(this, animator);
        }
    }
}
