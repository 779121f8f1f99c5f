/*
 * Keeps the animating flag of a BulletinCommentSheetCell in step with its animators: every start
 * sets it, and every cancel and end clears it. Four listener variants, picked by $t, share that
 * behaviour. At the end, variants 0 and 1 also call hideSheet when the cell's hidden flag is
 * false, while 2 and 3 only clear the flag. Each Animator.AnimatorListener callback goes through a
 * nested if chain on $t to the matching static method, and all four variants ignore repeats.
 */
package Y;

import android.animation.Animator;

import com.ss.android.ugc.aweme.inbox.bulletin.comment.powercell.BulletinCommentSheetCell;

public class AAListenerS327S0100000_15_I1 implements Animator.AnimatorListener {
    /**
     * Variant 0–3 chosen by the caller; a value outside that range makes every callback a no-op
     * because no branch matches.
     */
    public final int $t;
    public Object l0;

    /**
     * This constructor accepts only a BulletinCommentSheetCell, unlike the Object-taking
     * constructors of the other listeners here, so every cast of l0 in the handlers succeeds.
     */
    public AAListenerS327S0100000_15_I1(BulletinCommentSheetCell cell, int i) {
        this.$t = i;
        this.l0 = cell;
    }

    /**
     * Clearing animating on cancel matters because, with Android's Animator, a cancelled animation
     * still delivers onAnimationEnd afterwards; the flag is already false by then, and for
     * variants 0 and 1 the end handler may still hide the sheet.
     */
    public static final void onAnimationCancel$0(Y.AAListenerS327S0100000_15_I1 listener, android.animation.Animator animator) {
        ((BulletinCommentSheetCell) listener.l0).animating = false;
    }

    public static final void onAnimationCancel$1(Y.AAListenerS327S0100000_15_I1 listener, android.animation.Animator animator) {
        ((BulletinCommentSheetCell) listener.l0).animating = false;
    }

    public static final void onAnimationCancel$2(Y.AAListenerS327S0100000_15_I1 listener, android.animation.Animator animator) {
        ((BulletinCommentSheetCell) listener.l0).animating = false;
    }

    public static final void onAnimationCancel$3(Y.AAListenerS327S0100000_15_I1 listener, android.animation.Animator animator) {
        ((BulletinCommentSheetCell) listener.l0).animating = false;
    }

    /**
     * Clears animating first, so any code hideSheet runs sees the cell as idle; hideSheet is
     * called only while hidden is false, so an end on a sheet that is already hidden does nothing
     * more.
     */
    public static final void onAnimationEnd$0(Y.AAListenerS327S0100000_15_I1 listener, android.animation.Animator animator) {
        BulletinCommentSheetCell cell = (BulletinCommentSheetCell) listener.l0;
        cell.animating = false;
        if (!cell.hidden) {
            cell.hideSheet();
        }
    }

    /**
     * Behaves exactly like variant 0; only the $t value a caller passes differs.
     */
    public static final void onAnimationEnd$1(Y.AAListenerS327S0100000_15_I1 listener, android.animation.Animator animator) {
        BulletinCommentSheetCell cell = (BulletinCommentSheetCell) listener.l0;
        cell.animating = false;
        if (!cell.hidden) {
            cell.hideSheet();
        }
    }

    /**
     * Variants 2 and 3 never hide the sheet; they only clear the flag at the end.
     */
    public static final void onAnimationEnd$2(Y.AAListenerS327S0100000_15_I1 listener, android.animation.Animator animator) {
        ((BulletinCommentSheetCell) listener.l0).animating = false;
    }

    public static final void onAnimationEnd$3(Y.AAListenerS327S0100000_15_I1 listener, android.animation.Animator animator) {
        ((BulletinCommentSheetCell) listener.l0).animating = false;
    }

    public static final void onAnimationRepeat$0(Y.AAListenerS327S0100000_15_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationRepeat$1(Y.AAListenerS327S0100000_15_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationRepeat$2(Y.AAListenerS327S0100000_15_I1 listener, android.animation.Animator animator) {
    }

    public static final void onAnimationRepeat$3(Y.AAListenerS327S0100000_15_I1 listener, android.animation.Animator animator) {
    }

    /**
     * All four start handlers set the same flag and the cancel and end handlers clear it, so the
     * flag is true only between a start and the next cancel or end.
     */
    public static final void onAnimationStart$0(Y.AAListenerS327S0100000_15_I1 listener, android.animation.Animator animator) {
        ((BulletinCommentSheetCell) listener.l0).animating = true;
    }

    public static final void onAnimationStart$1(Y.AAListenerS327S0100000_15_I1 listener, android.animation.Animator animator) {
        ((BulletinCommentSheetCell) listener.l0).animating = true;
    }

    public static final void onAnimationStart$2(Y.AAListenerS327S0100000_15_I1 listener, android.animation.Animator animator) {
        ((BulletinCommentSheetCell) listener.l0).animating = true;
    }

    public static final void onAnimationStart$3(Y.AAListenerS327S0100000_15_I1 listener, android.animation.Animator animator) {
        ((BulletinCommentSheetCell) listener.l0).animating = true;
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationCancel(android.animation.Animator animator) {
        // Nested checks map $t 0, 1, 2 and 3 to the handler with the same suffix; the end, repeat
        // and start overrides use the identical chain.
        if (this.$t != 0) {
            if (this.$t != 1) {
                if (this.$t != 2) {
                    if (this.$t == 3) {
                        AAListenerS327S0100000_15_I1.onAnimationCancel$3(this, animator);
                    }
                } else {
                    AAListenerS327S0100000_15_I1.onAnimationCancel$2(this, animator);
                }
            } else {
                AAListenerS327S0100000_15_I1.onAnimationCancel$1(this, animator);
            }
        } else {
            AAListenerS327S0100000_15_I1.onAnimationCancel$0(this, animator);
        }
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationEnd(android.animation.Animator animator) {
        if (this.$t != 0) {
            if (this.$t != 1) {
                if (this.$t != 2) {
                    if (this.$t == 3) {
                        AAListenerS327S0100000_15_I1.onAnimationEnd$3(this, animator);
                    }
                } else {
                    AAListenerS327S0100000_15_I1.onAnimationEnd$2(this, animator);
                }
            } else {
                AAListenerS327S0100000_15_I1.onAnimationEnd$1(this, animator);
            }
        } else {
            AAListenerS327S0100000_15_I1.onAnimationEnd$0(this, animator);
        }
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationRepeat(android.animation.Animator animator) {
        if (this.$t != 0) {
            if (this.$t != 1) {
                if (this.$t != 2) {
                    if (this.$t == 3) {
                        AAListenerS327S0100000_15_I1.onAnimationRepeat$3(this, animator);
                    }
                } else {
                    AAListenerS327S0100000_15_I1.onAnimationRepeat$2(this, animator);
                }
            } else {
                AAListenerS327S0100000_15_I1.onAnimationRepeat$1(this, animator);
            }
        } else {
            AAListenerS327S0100000_15_I1.onAnimationRepeat$0(this, animator);
        }
    }

    @Override // android.animation.Animator$AnimatorListener
    public final void onAnimationStart(android.animation.Animator animator) {
        if (this.$t != 0) {
            if (this.$t != 1) {
                if (this.$t != 2) {
                    if (this.$t == 3) {
                        AAListenerS327S0100000_15_I1.onAnimationStart$3(this, animator);
                    }
                } else {
                    AAListenerS327S0100000_15_I1.onAnimationStart$2(this, animator);
                }
            } else {
                AAListenerS327S0100000_15_I1.onAnimationStart$1(this, animator);
            }
        } else {
            AAListenerS327S0100000_15_I1.onAnimationStart$0(this, animator);
        }
    }
}
