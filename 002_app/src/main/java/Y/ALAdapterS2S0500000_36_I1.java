/*
 * Drives two animation follow-ups on list items, selected by a fixed integer. In mode 0, start
 * hides the view R.id.lp2 in the holder when LayoutCallback3.shouldAnimate accepts the item's
 * type. End or cancel then detaches from the obj4 object, removes it from the ConstraintLayout in
 * obj5, shows lp2 again and clears three extras on the BottomItem. Only the end path updates the
 * item. In mode 1, end fills two text views and starts a further AnimatorSet.
 */
package Y;

import app.ui.BottomItem;
import app.ui.DelayedView;
import app.ui.ItemViewHolder;
import app.ui.LayoutCallback3;
import app.ui.ViewUtils;

import X._01g8;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.recommendationcard.data.CardContent;
import com.ss.android.ugc.aweme.recommendationcard.data.EffectStructV2;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

/**
 * Animator listener shared by several animations; {@code switching_field} selects the behaviour.
 */
public class ALAdapterS2S0500000_36_I1 extends AnimatorListenerAdapter {
    /**
     * Mode 0 handles start, end and cancel, while mode 1 handles only end; every other case defers
     * to the empty superclass methods.
     */
    public final int switching_field;
    /**
     * Mode 0 slots are LayoutCallback3, BottomItem, ItemViewHolder, the obj4 object and
     * ConstraintLayout. Mode 1 slots are DelayedView, CardContent, TuxTextView, CharSequence and
     * AnimatorSet.
     */
    public Object obj1;
    public Object obj2;
    public Object obj3;
    public Object obj4;
    public Object obj5;

    @Override
    public final void onAnimationCancel(Animator animator) {
        if (this.switching_field != 0) {
            super.onAnimationCancel(animator);
        } else {
            onAnimationCancel$0(this, animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.switching_field) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (this.switching_field != 0) {
            super.onAnimationStart(animator);
        } else {
            onAnimationStart$0(this, animator);
        }
    }

    public ALAdapterS2S0500000_36_I1(Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, int type) {
        this.switching_field = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
        this.obj3 = obj3;
        this.obj4 = obj4;
        this.obj5 = obj5;
    }

    /**
     * Removes itself as a listener from obj4 before taking obj4 out of its parent. It then sets
     * lp2 to 0, the value of View.VISIBLE, undoing the hide from the start callback.
     */
    public static final void onAnimationEnd$0(ALAdapterS2S0500000_36_I1 adapter, Animator animator) {
        ((_01g8) adapter.obj4).removeAnimatorListener(adapter);
        ViewUtils.removeFromParent((_01g8) adapter.obj4, (ConstraintLayout) adapter.obj5);
        ViewUtils.setVisibility(0, ((ItemViewHolder) adapter.obj3).itemView.findViewById(R.id.lp2));
        LayoutCallback3 layoutCallback = (LayoutCallback3) adapter.obj1;
        String str = ((BottomItem) adapter.obj2).type;
        layoutCallback.getClass();
        // Uses the same type check as the start callback, so updateItem and the show-type callback
        // run only for items whose lp2 was hidden.
        if (LayoutCallback3.shouldAnimate(str)) {
            LayoutCallback3 callback = (LayoutCallback3) adapter.obj1;
            ItemViewHolder viewHolder = (ItemViewHolder) adapter.obj3;
            BottomItem bottomItem = (BottomItem) adapter.obj2;
            callback.getClass();
            LayoutCallback3.updateItem(bottomItem, viewHolder);
            // The extra is optional; when it is null, nothing is invoked. The cast to Function0 is
            // unchecked.
            Function0 function0 = (Function0) ((BottomItem) adapter.obj2).getExtra("key_show_type");
            if (function0 != null) {
                function0.invoke();
            }
        }
        ((BottomItem) adapter.obj2).removeExtra("key_lottie_anim");
        ((BottomItem) adapter.obj2).removeExtra("key_view_anim");
        ((BottomItem) adapter.obj2).removeExtra("key_show_type");
    }

    /**
     * Performs the end path's teardown and clears the same three extras, but skips updateItem and
     * the show-type callback.
     */
    public static final void onAnimationCancel$0(ALAdapterS2S0500000_36_I1 adapter, Animator animator) {
        ((_01g8) adapter.obj4).removeAnimatorListener(adapter);
        ViewUtils.removeFromParent((_01g8) adapter.obj4, (ConstraintLayout) adapter.obj5);
        ViewUtils.setVisibility(0, ((ItemViewHolder) adapter.obj3).itemView.findViewById(R.id.lp2));
        ((BottomItem) adapter.obj2).removeExtra("key_lottie_anim");
        ((BottomItem) adapter.obj2).removeExtra("key_view_anim");
        ((BottomItem) adapter.obj2).removeExtra("key_show_type");
    }

    /**
     * 4 is the value of View.INVISIBLE, which hides lp2 but keeps its layout space. Items rejected
     * by shouldAnimate leave lp2 as it is.
     */
    public static final void onAnimationStart$0(ALAdapterS2S0500000_36_I1 adapter, Animator animator) {
        adapter.super$onAnimationStart(animator);
        LayoutCallback3 layoutCallback = (LayoutCallback3) adapter.obj1;
        String str = ((BottomItem) adapter.obj2).type;
        layoutCallback.getClass();
        if (LayoutCallback3.shouldAnimate(str)) {
            ViewUtils.setVisibility(4, ((ItemViewHolder) adapter.obj3).itemView.findViewById(R.id.lp2));
        }
    }

    /**
     * The name is null when either cardContent or its effect is null, and that null is passed to
     * setText. After setting the second text, this callback starts obj5, so a further animation
     * follows this one.
     */
    public static final void onAnimationEnd$1(ALAdapterS2S0500000_36_I1 adapter, Animator animator) {
        adapter.super$onAnimationEnd(animator);
        DelayedView delayedView = (DelayedView) adapter.obj1;
        CardContent cardContent = (CardContent) adapter.obj2;
        EffectStructV2 effect;
        String name;
        if (cardContent != null && (effect = cardContent.effect) != null) {
            name = effect.name;
        } else {
            name = null;
        }
        delayedView.setText(name, TextView.BufferType.NORMAL);
        ((TuxTextView) adapter.obj3).setText((CharSequence) adapter.obj4);
        ((AnimatorSet) adapter.obj5).start();
    }

    /**
     * Static handlers cannot use super, so these helpers reach the superclass methods for them.
     */
    private void super$onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }

    private void super$onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
