/*
 * Serves as one AnimatorListenerAdapter for many unrelated animations. The constructor stores a
 * kind and two payload objects, and each callback switches on kind and casts the payloads to the
 * types that kind expects. On end, kinds 1 to 8 untrack a RecyclerView view holder in an item
 * animator, report its add or remove as finished, then ask the animator to finish if nothing is
 * left. Other kinds update a relation button, move a player view back to portrait, bind an alpha
 * animator or run a Function0 callback. Kinds without a case fall back to the empty
 * AnimatorListenerAdapter methods.
 */
package Y;

import X.AnimationState;
import X.AnimatorHolder;
import X.FollowState2;
import X.PlayInfoSetter;
import X.PlayerScreenManager;
import X.PlayerScreenType;
import X.ProgressAnimator;
import X.ViewAlphaAnimator;
import X.ViewAnimHelper;
import X.ViewUtils;
import X.ViewUtils2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssemV2;
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnVMV2;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListItemAnimator;
import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListItemAnimator2;

import kotlin.jvm.functions.Function0;

public class ALAdapterS24S0200000_40_I1 extends AnimatorListenerAdapter {
    // Selects which set of animation callbacks this listener runs
    public final int kind;
    /**
     * Holds, by kind, an Aweme (0), a RecyclerView.ViewHolder (1 to 8), a ViewGroup (9), a View
     * (10) or a Function0 (11 to 14); only kind 14 tolerates null here.
     */
    public Object o;
    /**
     * Holds, by kind, a VideoRelationBtnAssemV2 (0), MessageListItemAnimator (1 to 4),
     * MessageListItemAnimator2 (5 to 8), PlayInfoSetter (9), ViewAlphaAnimator (10),
     * AnimationState (11), ProgressAnimator (12, 13) or AnimatorHolder (14). A payload of the
     * wrong type fails with ClassCastException when the callback runs.
     */
    public Object o2;

    /**
     * The first argument goes to o and the second to o2, the reverse of the order they are
     * assigned in the body.
     */
    public ALAdapterS24S0200000_40_I1(Object obj, Object obj2, int i) {
        super();
        this.kind = i;
        this.o2 = obj2;
        this.o = obj;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // The test is true for every kind except 14, so only kind 14 acts on cancel. It clears the
        // holder's reference only if the holder still points at this animator, so a newer animator
        // stored meanwhile is kept. The callback is not run here, since Android follows a cancel
        // with onAnimationEnd, where kind 14 runs it.
        if (14 - this.kind != 0) {
            super.onAnimationCancel(animator);
            return;
        }
        AnimatorHolder animatorHolder = (AnimatorHolder) this.o2;
        if (animatorHolder.animator == animator) {
            animatorHolder.animator = null;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationEnd(animator);
                ((VideoRelationBtnVMV2) ((VideoRelationBtnAssemV2) this.o2).getRelationBtnVM()).updateRelationBtnState((Aweme) this.o, FollowState2.HIDDEN);
                return;
            // Kinds 1 to 4 untrack the holder and dispatch its finish before
            // dispatchFinishedIfDone, so that final check runs after this holder's bookkeeping is
            // done.
            case 1:
                ((MessageListItemAnimator) this.o2).debugMatcherView.remove((RecyclerView.ViewHolder) this.o);
                ((MessageListItemAnimator) this.o2).dispatchRemoveFinished((RecyclerView.ViewHolder) this.o);
                ((MessageListItemAnimator) this.o2).dispatchFinishedIfDone();
                return;
            case 2:
                ((MessageListItemAnimator) this.o2).creationVmLazy.remove((RecyclerView.ViewHolder) this.o);
                ((MessageListItemAnimator) this.o2).dispatchRemoveFinished((RecyclerView.ViewHolder) this.o);
                ((MessageListItemAnimator) this.o2).dispatchFinishedIfDone();
                return;
            case 3:
                ((MessageListItemAnimator) this.o2).debugScoreView.remove((RecyclerView.ViewHolder) this.o);
                ((MessageListItemAnimator) this.o2).dispatchAddFinished((RecyclerView.ViewHolder) this.o);
                ((MessageListItemAnimator) this.o2).dispatchFinishedIfDone();
                return;
            case 4:
                ((MessageListItemAnimator) this.o2).debugMatchByView.remove((RecyclerView.ViewHolder) this.o);
                // Alpha is forced back to 1.0f so the item view ends fully opaque wherever the
                // animation stopped.
                ViewUtils.setAlpha(((RecyclerView.ViewHolder) this.o).itemView, 1.0f);
                ((MessageListItemAnimator) this.o2).dispatchAddFinished((RecyclerView.ViewHolder) this.o);
                ((MessageListItemAnimator) this.o2).dispatchFinishedIfDone();
                return;
            case 5:
                // Unlike kinds 1 to 4, kinds 5 to 8 dispatch only when remove returns true, so a
                // second end call for the same holder, or a holder already untracked, dispatches
                // nothing.
                if (((MessageListItemAnimator2) this.o2).debugMatcherView.remove((RecyclerView.ViewHolder) this.o)) {
                    ((MessageListItemAnimator2) this.o2).dispatchRemoveFinished((RecyclerView.ViewHolder) this.o);
                    ((MessageListItemAnimator2) this.o2).dispatchFinishedIfDone();
                    return;
                }
                return;
            case 6:
                if (((MessageListItemAnimator2) this.o2).creationVmLazy.remove((RecyclerView.ViewHolder) this.o)) {
                    ((MessageListItemAnimator2) this.o2).dispatchRemoveFinished((RecyclerView.ViewHolder) this.o);
                    ((MessageListItemAnimator2) this.o2).dispatchFinishedIfDone();
                    return;
                }
                return;
            case 7:
                if (((MessageListItemAnimator2) this.o2).debugScoreView.remove((RecyclerView.ViewHolder) this.o)) {
                    ((MessageListItemAnimator2) this.o2).dispatchAddFinished((RecyclerView.ViewHolder) this.o);
                    ((MessageListItemAnimator2) this.o2).dispatchFinishedIfDone();
                    return;
                }
                return;
            case 8:
                if (((MessageListItemAnimator2) this.o2).debugMatchByView.remove((RecyclerView.ViewHolder) this.o)) {
                    // With darkTextColors set, translationX and both scales are also reset to 0
                    // and 1; alpha and translationY are reset either way.
                    if (((MessageListItemAnimator2) this.o2).darkTextColors) {
                        ViewUtils.setTranslationX(((RecyclerView.ViewHolder) this.o).itemView, 0.0f);
                        ViewUtils.setScaleX(((RecyclerView.ViewHolder) this.o).itemView, 1.0f);
                        ViewUtils.setScaleY(((RecyclerView.ViewHolder) this.o).itemView, 1.0f);
                    }
                    ViewUtils.setAlpha(((RecyclerView.ViewHolder) this.o).itemView, 1.0f);
                    ViewUtils.setTranslationY(((RecyclerView.ViewHolder) this.o).itemView, 0.0f);
                    ((MessageListItemAnimator2) this.o2).dispatchAddFinished((RecyclerView.ViewHolder) this.o);
                    ((MessageListItemAnimator2) this.o2).dispatchFinishedIfDone();
                    return;
                }
                return;
            case 9:
                // The static screen type is set to PORTRAIT before attach, and the same value is
                // later passed to PlayerScreenManager.playInfoSetter when that is not null.
                PlayerScreenManager.screenType = PlayerScreenType.PORTRAIT;
                PlayerScreenManager.attach((PlayInfoSetter) this.o2);
                ViewGroup.LayoutParams layoutParams = ((PlayInfoSetter) this.o2).getLayoutParams();
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the view fills its new parent in
                // both directions.
                layoutParams.width = -1;
                layoutParams.height = -1;
                ViewUtils2.resetView((PlayInfoSetter) this.o2);
                ((PlayInfoSetter) this.o2).setLayoutParams(layoutParams);
                // The index passed is the parent's child count minus one, for example 2 when the
                // parent holds 3 children.
                PlayerScreenManager.addView((PlayInfoSetter) this.o2, (ViewGroup) this.o, ((ViewGroup) this.o).getChildCount() - 1);
                PlayInfoSetter playInfoSetter = PlayerScreenManager.playInfoSetter;
                if (playInfoSetter != null) {
                    playInfoSetter.setScreenType(PlayerScreenManager.screenType);
                }
                ImageView imageView = PlayerScreenManager.preview;
                if (imageView != null) {
                    HandlerHook.viewPost(imageView, new ARunnableS136S0100000_40_I1(imageView, 56));
                    return;
                }
                return;
            case 10:
                ((ViewAlphaAnimator) this.o2).setAlpha(1.0f);
                // The animator holds alpha 1.0f by the time it is bound to the view.
                ViewAnimHelper.bind((View) this.o, (ViewAlphaAnimator) this.o2);
                return;
            case 11:
                // The callback runs only while the state is not finished; once finished is true,
                // the end passes without effect.
                if (!((AnimationState) this.o2).finished) {
                    ((Function0) this.o).invoke();
                    return;
                }
                return;
            case 12:
                // Kinds 12 and 13 behave the same: darkCardColors is cleared before the callback,
                // so the callback reads null there.
                super.onAnimationEnd(animator);
                ((ProgressAnimator) this.o2).darkCardColors = null;
                ((Function0) this.o).invoke();
                return;
            case 13:
                super.onAnimationEnd(animator);
                ((ProgressAnimator) this.o2).darkCardColors = null;
                ((Function0) this.o).invoke();
                return;
            case 14:
                AnimatorHolder animatorHolder = (AnimatorHolder) this.o2;
                if (animatorHolder.animator == animator) {
                    animatorHolder.animator = null;
                }
                // The callback is optional for this kind; a null one is skipped after the holder
                // reference is cleared.
                Function0 callback = (Function0) this.o;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                ((MessageListItemAnimator) this.o2).getClass();
                // Only kind 1 acts on start. Turning off clipping on the parent of changeAvatarApi
                // lets its children draw outside their bounds during the animation, and nothing
                // happens when that parent is not a ViewGroup. Kinds 2 to 8 only cast o2.
                ViewParent parent = ((MessageListItemAnimator) this.o2).changeAvatarApi.getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    if (viewGroup != null) {
                        viewGroup.setClipChildren(false);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ((MessageListItemAnimator) this.o2).getClass();
                return;
            case 3:
                ((MessageListItemAnimator) this.o2).getClass();
                return;
            case 4:
                ((MessageListItemAnimator) this.o2).getClass();
                return;
            case 5:
                ((MessageListItemAnimator2) this.o2).getClass();
                return;
            case 6:
                ((MessageListItemAnimator2) this.o2).getClass();
                return;
            case 7:
                ((MessageListItemAnimator2) this.o2).getClass();
                return;
            case 8:
                ((MessageListItemAnimator2) this.o2).getClass();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
