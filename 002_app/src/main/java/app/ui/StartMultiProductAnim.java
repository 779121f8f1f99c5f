/*
 * Builds and starts a six-stage animation on the slot's root view when run as a Runnable. It first
 * aligns an entrance view under an anchor rectangle, then measures the on-screen centres of an
 * icon and three cards. It fills six per-stage animator lists held by a MultiProductAnimators,
 * wraps each list in a parallel AnimatorSet, and chains the six sets to play one after another.
 * The chained set is stored on the slot as an AnimatorHolder keyed by the room id, and a per-room
 * performance tracker is started just before the animation. The views must already be laid out,
 * since every position comes from getGlobalVisibleRect and getWidth.
 */
package app.ui;

import app.listener.ProgressAnimatorListener;
import app.listener.SetEndListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import online.lihon.tiktok.R;

public final class StartMultiProductAnim implements Runnable {
    /**
     * The slot supplies the root view and the room, and receives the resulting AnimatorHolder; it
     * is also passed to the SlotCallback used when the final stage ends.
     */
    public final MultiProductGuidanceSlot slot;

    public StartMultiProductAnim(MultiProductGuidanceSlot multiProductGuidanceSlot) {
        this.slot = multiProductGuidanceSlot;
    }

    /**
     * Wraps playAnimation in begin and end trace markers. A Throwable that ExceptionFilter does
     * not ignore is rethrown, so the end marker is reached only on success or on an ignored
     * failure.
     */
    @Override
    public final void run() {
        TraceLogger.begin("MultiProductGuidanceSlot@a2e3." + "startMultiProductAnim$1$4");
        try {
            playAnimation();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("MultiProductGuidanceSlot@a2e3." + "startMultiProductAnim$1$4");
    }

    /**
     * Positioning, measuring and animator construction all happen on the calling thread, and
     * nothing carries over between calls: each run builds a fresh MultiProductAnimators and
     * replaces slot.animatorHolder.
     */
    public final void playAnimation() {
        View rootView = slot.rootView;
        View anchorEntrance = rootView.findViewById(R.id.jth);
        // Passes -1, the value of ViewGroup.LayoutParams.MATCH_PARENT, as the width.
        DensityUtils.setLayoutWidth(-1, anchorEntrance);
        Context context = anchorEntrance.getContext();
        Rect computeAnchorRect = LayoutTypeProvider.computeAnchorRect(context, ServiceManager.get().getService(ILiveOuterService.class).getLayoutType(), true);
        // When no anchor rectangle is available for the current layout type, the entrance keeps
        // its existing margin and no relayout is requested.
        if (computeAnchorRect != null) {
            // Left margin that centres the entrance under the anchor rectangle, shifted left by 10
            // dp; for example, left 100, width 200, 10 dp as 30 px and entrance width 80 give 100
            // + 100 - 30 - 40 = 130.
            int i = (int) (computeAnchorRect.left + computeAnchorRect.width() / 2 - DensityUtils.dpToPx(10) - anchorEntrance.getWidth() / 2);
            ViewGroup.LayoutParams layoutParams = anchorEntrance.getLayoutParams();
            // Only margin-capable layout params can carry the offset; with other params the
            // position is unchanged, though requestLayout still runs.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = i;
            }
            anchorEntrance.requestLayout();
        }
        Room room = slot.room;
        // With no room the id falls back to 0, which is then used both for the holder and for the
        // tracker lookup.
        long roomId = room != null ? room.getId() : 0L;
        MultiProductAnimators multiProductAnimators = new MultiProductAnimators(roomId);
        View target = slot.rootView;
        SlotCallback callback = new SlotCallback(slot);
        // One Rect is reused for every getGlobalVisibleRect call, so each centre must be computed
        // right after its own call, before the next call overwrites the rect.
        Rect visibleRect = new Rect();
        View anchorIcon = target.findViewById(R.id.jtj);
        anchorIcon.getGlobalVisibleRect(visibleRect);
        // Centre x in screen coordinates is the visible left edge plus half the view's full width.
        // The card centres below are measured the same way and later subtracted from this one to
        // get how far each card travels.
        int anchorCenterX = visibleRect.left + anchorIcon.getWidth() / 2;
        CardView cardView = (CardView) target.findViewById(R.id.jt8);
        cardView.getGlobalVisibleRect(visibleRect);
        BorderView borderView = (BorderView) target.findViewById(R.id.jt9);
        int cardCenterX = visibleRect.left + cardView.getWidth() / 2;
        CardView cardView2 = (CardView) target.findViewById(R.id.jt_);
        cardView2.getGlobalVisibleRect(visibleRect);
        int cardCenterX2 = visibleRect.left + cardView2.getWidth() / 2;
        View view4 = target.findViewById(R.id.jta);
        View view5 = target.findViewById(R.id.jtb);
        // These views, and the text view below, start fully transparent so their later fade-ins
        // begin from hidden rather than flashing in.
        ViewUtils.setAlpha(view5, 0.0f);
        CardView cardView3 = (CardView) target.findViewById(R.id.jtc);
        cardView3.getGlobalVisibleRect(visibleRect);
        int cardCenterX3 = visibleRect.left + cardView3.getWidth() / 2;
        View view8 = target.findViewById(R.id.jtd);
        View view6 = target.findViewById(R.id.jte);
        ViewUtils.setAlpha(view6, 0.0f);
        View view7 = target.findViewById(R.id.jti);
        ViewUtils.setAlpha(view7, 0.0f);
        TuxTextView tuxTextView = (TuxTextView) target.findViewById(R.id.jtk);
        ViewUtils.setTextViewAlpha(tuxTextView, 0.0f);

        // A negative mode takes the stage lists from the lazy holders instead of the plain fields.
        List stageAList;
        if (multiProductAnimators.storageMode < 0) {
            stageAList = (List) multiProductAnimators.lazyStageA.getValue();
        } else {
            stageAList = multiProductAnimators.stageA;
            if (stageAList == null) {
                stageAList = new ArrayList<>();
                multiProductAnimators.stageA = stageAList;
            }
        }
        // Stage A fades the whole root view from 0 to 1; a null result from the factory is simply
        // not added.
        ObjectAnimator createAlphaAnimator = MultiProductAnimators.createAlphaAnimator("alpha", target, 150L, 0.0f, 1.0f);
        if (createAlphaAnimator != null) {
            stageAList.add(createAlphaAnimator);
        }

        List stageBList;
        if (multiProductAnimators.storageMode < 0) {
            stageBList = (List) multiProductAnimators.lazyStageB.getValue();
        } else {
            stageBList = multiProductAnimators.stageB;
            if (stageBList == null) {
                stageBList = new ArrayList<>();
                multiProductAnimators.stageB = stageBList;
            }
        }
        // Stage B has no visible effect: a 0-to-1 value animator whose 600 ms only delays the next
        // stage.
        ValueAnimator holdAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        holdAnimator.setDuration(600L);
        stageBList.add(holdAnimator);

        List stageCList;
        if (multiProductAnimators.storageMode < 0) {
            stageCList = (List) multiProductAnimators.lazyStageC.getValue();
        } else {
            stageCList = multiProductAnimators.stageC;
            if (stageCList == null) {
                stageCList = new ArrayList<>();
                multiProductAnimators.stageC = stageCList;
            }
        }
        // Stage C grows all three cards together from 1.0 to 1.08 over 150 ms.
        stageCList.add(MultiProductAnimators.createScaleAnimator(cardView, (long) 150, 1.0f, 1.08f));
        stageCList.add(MultiProductAnimators.createScaleAnimator(cardView2, (long) 150, 1.0f, 1.08f));
        stageCList.add(MultiProductAnimators.createScaleAnimator(cardView3, (long) 150, 1.0f, 1.08f));

        List stageDList;
        if (multiProductAnimators.storageMode < 0) {
            stageDList = (List) multiProductAnimators.lazyStageD.getValue();
        } else {
            stageDList = multiProductAnimators.stageD;
            if (stageDList == null) {
                stageDList = new ArrayList<>();
                multiProductAnimators.stageD = stageDList;
            }
        }
        // Stage D starts each card from the 1.08 scale reached in stage C and shrinks it, the
        // first to 0.62, the second to 0.58 and the third to 0.56, while moving and tilting it.
        stageDList.add(MultiProductAnimators.createScaleAnimator(cardView, (long) 200, 1.08f, 0.62f));
        // The horizontal target is the anchor icon's centre minus this card's centre, adjusted by
        // a small dp-based amount; for example, an anchor centre of 540 and a card centre of 700
        // give a shift of about -160 toward the icon. The last target is a small negative dp
        // value.
        stageDList.add(MultiProductAnimators.createTranslateAnimator(cardView, 0.0f, anchorCenterX - cardCenterX - DpConverter.resolveDp(3), 0.0f, -((float) DimenUtils.dpToPx(DpConverter.resolveDp(2)))));
        // Animates the card's rotation from 0 to -7 degrees over 200 ms, the same duration as its
        // scale change; the other two cards tilt to 6 and 18 degrees.
        ObjectAnimator createAlphaAnimator2 = MultiProductAnimators.createAlphaAnimator("rotation", cardView, 200L, 0.0f, -7.0f);
        if (createAlphaAnimator2 != null) {
            stageDList.add(createAlphaAnimator2);
        }
        stageDList.add(MultiProductAnimators.createScaleAnimator(cardView2, (long) 200, 1.08f, 0.58f));
        stageDList.add(MultiProductAnimators.createTranslateAnimator(cardView2, 0.0f, anchorCenterX - cardCenterX2 + 1.0f, 0.0f, -((float) DimenUtils.dpToPx(DpConverter.resolveDp(6)))));
        ObjectAnimator createAlphaAnimator3 = MultiProductAnimators.createAlphaAnimator("rotation", cardView2, 200L, 0.0f, 6.0f);
        if (createAlphaAnimator3 != null) {
            stageDList.add(createAlphaAnimator3);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Each nested set delays its 40 ms crossfade by 160 ms, so the swap between the paired
        // views ends at 200 ms, together with the card movement: view4 fades out while view5,
        // hidden earlier, fades in.
        animatorSet.play(MultiProductAnimators.createAlphaAnimator("alpha", view4, 40L, 1.0f, 0.0f)).after(160L);
        animatorSet.play(MultiProductAnimators.createAlphaAnimator("alpha", view5, 40L, 0.0f, 1.0f)).after(160L);
        stageDList.add(animatorSet);
        stageDList.add(MultiProductAnimators.createScaleAnimator(cardView3, (long) 200, 1.08f, 0.56f));
        stageDList.add(MultiProductAnimators.createTranslateAnimator(cardView3, 0.0f, anchorCenterX - cardCenterX3 + DpConverter.resolveDp(4), 0.0f, -((float) DimenUtils.dpToPx(DpConverter.resolveDp(8)))));
        ObjectAnimator createAlphaAnimator4 = MultiProductAnimators.createAlphaAnimator("rotation", cardView3, 200L, 0.0f, 18.0f);
        if (createAlphaAnimator4 != null) {
            stageDList.add(createAlphaAnimator4);
        }
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.play(MultiProductAnimators.createAlphaAnimator("alpha", view8, 40L, 1.0f, 0.0f)).after(160L);
        animatorSet2.play(MultiProductAnimators.createAlphaAnimator("alpha", view6, 40L, 0.0f, 1.0f)).after(160L);
        stageDList.add(animatorSet2);
        // view7 fades in over the full 200 ms of the stage, while the text view below fades in
        // only during the last 40 ms.
        ObjectAnimator createAlphaAnimator5 = MultiProductAnimators.createAlphaAnimator("alpha", view7, 200L, 0.0f, 1.0f);
        if (createAlphaAnimator5 != null) {
            stageDList.add(createAlphaAnimator5);
        }
        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.play(MultiProductAnimators.createAlphaAnimator("alpha", tuxTextView, 40L, 0.0f, 1.0f)).after(160L);
        stageDList.add(animatorSet3);

        List stageEList;
        if (multiProductAnimators.storageMode < 0) {
            stageEList = (List) multiProductAnimators.lazyStageE.getValue();
        } else {
            stageEList = multiProductAnimators.stageE;
            if (stageEList == null) {
                stageEList = new ArrayList<>();
                multiProductAnimators.stageE = stageEList;
            }
        }
        // Stage E is a 1000 ms 0-to-1 animator that changes no property itself; its
        // ProgressAnimatorListener, given the border view and 24, carries the effect.
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        progressAnimator.setDuration(1000L);
        progressAnimator.addListener(new ProgressAnimatorListener(borderView, 24));
        stageEList.add(progressAnimator);

        List stageFList;
        if (multiProductAnimators.storageMode < 0) {
            stageFList = (List) multiProductAnimators.lazyStageF.getValue();
        } else {
            stageFList = multiProductAnimators.stageF;
            if (stageFList == null) {
                stageFList = new ArrayList<>();
                multiProductAnimators.stageF = stageFList;
            }
        }
        AnimatorSet animatorSet4 = new AnimatorSet();
        // Stage F grows the root from 1.0 to 1.1 in 100 ms, then shrinks it from 1.1 to 0 in 150
        // ms, because play(...).after(...) runs the second animator first.
        animatorSet4.play(MultiProductAnimators.createScaleAnimator(target, (long) 150, 1.1f, 0.0f)).after(MultiProductAnimators.createScaleAnimator(target, (long) 100, 1.0f, 1.1f));
        // The listener is attached to the whole set, so it hears the end of the shrink, which is
        // the last step of the entire sequence.
        animatorSet4.addListener(new SetEndListener(target, callback, 2));
        stageFList.add(animatorSet4);

        AnimatorSet animatorSet5 = new AnimatorSet();
        // Six slots, one per stage A to F, filled in order and played sequentially below.
        Animator[] animatorArr = new Animator[6];

        AnimatorSet animatorSet6 = new AnimatorSet();
        Collection stageA;
        // Re-reading the list through the same mode check yields the list filled above; in the
        // non-negative path it finds the list that was stored in the field earlier.
        if (multiProductAnimators.storageMode < 0) {
            stageA = (Collection) multiProductAnimators.lazyStageA.getValue();
        } else {
            stageA = multiProductAnimators.stageA;
            if (stageA == null) {
                ArrayList list = new ArrayList<>();
                stageA = list;
                multiProductAnimators.stageA = list;
            }
        }
        animatorSet6.playTogether(stageA);
        // Only stage A gets an explicit set duration, which applies 150 ms to every child. The
        // other stages run for as long as their longest child, for example 200 ms for stage D,
        // where 160 ms of delay plus 40 ms of crossfade equals the card animations.
        animatorSet6.setDuration(150L);
        animatorArr[0] = animatorSet6;

        AnimatorSet animatorSet7 = new AnimatorSet();
        Collection stageB;
        if (multiProductAnimators.storageMode < 0) {
            stageB = (Collection) multiProductAnimators.lazyStageB.getValue();
        } else {
            stageB = multiProductAnimators.stageB;
            if (stageB == null) {
                ArrayList list = new ArrayList<>();
                stageB = list;
                multiProductAnimators.stageB = list;
            }
        }
        animatorSet7.playTogether(stageB);
        animatorArr[1] = animatorSet7;

        AnimatorSet animatorSet8 = new AnimatorSet();
        Collection stageC;
        if (multiProductAnimators.storageMode < 0) {
            stageC = (Collection) multiProductAnimators.lazyStageC.getValue();
        } else {
            stageC = multiProductAnimators.stageC;
            if (stageC == null) {
                ArrayList list = new ArrayList<>();
                stageC = list;
                multiProductAnimators.stageC = list;
            }
        }
        animatorSet8.playTogether(stageC);
        animatorArr[2] = animatorSet8;

        AnimatorSet animatorSet9 = new AnimatorSet();
        Collection stageD;
        if (multiProductAnimators.storageMode < 0) {
            stageD = (Collection) multiProductAnimators.lazyStageD.getValue();
        } else {
            stageD = multiProductAnimators.stageD;
            if (stageD == null) {
                ArrayList list = new ArrayList<>();
                stageD = list;
                multiProductAnimators.stageD = list;
            }
        }
        animatorSet9.playTogether(stageD);
        animatorArr[3] = animatorSet9;

        AnimatorSet animatorSet10 = new AnimatorSet();
        Collection stageE;
        if (multiProductAnimators.storageMode < 0) {
            stageE = (Collection) multiProductAnimators.lazyStageE.getValue();
        } else {
            stageE = multiProductAnimators.stageE;
            if (stageE == null) {
                ArrayList list = new ArrayList<>();
                stageE = list;
                multiProductAnimators.stageE = list;
            }
        }
        animatorSet10.playTogether(stageE);
        animatorArr[4] = animatorSet10;

        AnimatorSet animatorSet11 = new AnimatorSet();
        Collection stageF;
        if (multiProductAnimators.storageMode < 0) {
            stageF = (Collection) multiProductAnimators.lazyStageF.getValue();
        } else {
            stageF = multiProductAnimators.stageF;
            if (stageF == null) {
                stageF = new ArrayList<>();
            }
        }
        animatorSet11.playTogether(stageF);
        animatorArr[5] = animatorSet11;

        // Each stage set starts when the previous one ends, so with the durations above the full
        // run takes about 150 + 600 + 150 + 200 + 1000 + 250 = 2350 ms.
        animatorSet5.playSequentially(animatorArr);
        // The holder is written to the slot before starting, so the slot holds the running set and
        // its room id.
        slot.animatorHolder = new AnimatorHolder(roomId, animatorSet5);
        AnimatorHolder animatorHolder = slot.animatorHolder;
        if (animatorHolder != null) {
            AnimatorSet animatorSet12 = animatorHolder.animatorSet;
            if (animatorSet12 != null) {
                // When a tracker is registered for the room, it is started before the animation so
                // its measurement covers the whole sequence.
                PerfTracker tracker = PerfTrackerRegistry.instance.getTracker(animatorHolder.roomId);
                if (tracker != null) {
                    tracker.start();
                }
                animatorSet12.start();
            }
        }
    }
}
