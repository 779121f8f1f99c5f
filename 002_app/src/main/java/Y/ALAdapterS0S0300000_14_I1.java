/*
 * Animator listener whose variant selects one of ten routines for views or item animations, with
 * three untyped slots cast per variant. The label variants 0, 1 and 7 show a TextView at start and
 * launch a coroutine around an AnimatorSet. At end they hide the label as GONE or INVISIBLE,
 * depending on whether a sibling view is visible; variant 8 launches at start and removes its
 * label at end. Variants 2 and 4 detach a view from its parent and run a follow-up, 3 collapses a
 * LinearLayout, 5 and 6 finish a RecyclerView holder on a RecyclerAnimator, and 9 swaps an image
 * for another view.
 */
package Y;

import X._01g8;
import X._03RI;
import X._03Sw;

import app.ui.AppCoroutineScope;
import app.ui.AnimatedImageView;
import app.ui.CoroutineJob;
import app.ui.CoroutineLauncher;
import app.ui.CoroutineScopeFactory;
import app.ui.Dispatchers2;
import app.ui.GiftPanelBottomAnimator1Start;
import app.ui.GiftRechargeEntry;
import app.ui.GiftRechargeEntryView;
import app.ui.IoDispatcher;
import app.ui.LiveNewGiftBottomAnimator1Start;
import app.ui.RechargeBlockAnimator1JobStart;
import app.ui.RechargeBlockAnimator3JobStart;
import app.ui.RecyclerAnimator;
import app.ui.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftBottomWidget;
import com.bytedance.tux.icon.TuxIconView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public class ALAdapterS0S0300000_14_I1 extends AnimatorListenerAdapter {
    /**
     * Picks the routine for both callbacks; which slot holds which object depends on it. For
     * example, variant 7 keeps the TextView in first while variant 8 keeps it in third.
     */
    public final int variant;
    public Object first;
    public Object second;
    public Object third;

    public ALAdapterS0S0300000_14_I1(AnimatorSet animatorSet, TextView textView, GiftRechargeEntry giftRechargeEntry, int variant) {
        this.variant = variant;
        // 7 - variant is 0 only for variant 7, which gets first=TextView, second=entry,
        // third=AnimatorSet. Every other variant, such as 8, gets first=entry, second=AnimatorSet,
        // third=TextView, matching how the callbacks cast the slots.
        switch (7 - variant) {
            case 0:
                this.first = textView;
                this.second = giftRechargeEntry;
                this.third = animatorSet;
                return;
            default:
                this.first = giftRechargeEntry;
                this.second = animatorSet;
                this.third = textView;
                return;
        }
    }

    /**
     * Parameter order differs from field order: the first argument goes into second and the second
     * argument into first.
     */
    public ALAdapterS0S0300000_14_I1(Object second, Object first, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (variant) {
            case 0:
                super.onAnimationEnd(animation);
                // If the retention entry view is showing, the label leaves the layout (GONE, 8).
                // Otherwise it keeps its space but is not drawn (INVISIBLE, 4).
                View view = ((GiftRechargeEntryView) this.second).retentionEntryView;
                if (view != null && view.getVisibility() == 0) {
                    TextView textView = (TextView) this.first;
                    if (textView != null) {
                        ViewUtils.setTextViewVisibility(8, textView);
                        return;
                    }
                    return;
                }
                TextView textView2 = (TextView) this.first;
                if (textView2 != null) {
                    ViewUtils.setTextViewVisibility(4, textView2);
                    return;
                }
                return;
            case 1:
                super.onAnimationEnd(animation);
                // Variant 1 reads the widget from third, while its start reads the AnimatorSet
                // from second. The label rule is the same as variant 0, with chargeBarView as the
                // sibling.
                LiveNewGiftBottomWidget liveNewGiftBottomWidget = (LiveNewGiftBottomWidget) this.third;
                View view2 = liveNewGiftBottomWidget.chargeBarView;
                if ((view2 == null ? null : view2).getVisibility() == 0) {
                    TextView textView3 = (TextView) this.first;
                    if (textView3 != null) {
                        ViewUtils.setTextViewVisibility(8, textView3);
                        return;
                    }
                    return;
                }
                TextView textView4 = (TextView) this.first;
                if (textView4 != null) {
                    ViewUtils.setTextViewVisibility(4, textView4);
                    return;
                }
                return;
            case 2:
                // Once the animation finishes, the animated view is removed from the parent held
                // in first; the follow-up runnable is optional.
                ViewUtils.detachView((AnimatedImageView) this.second, (ViewGroup) this.first);
                Runnable runnable = (Runnable) this.third;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 3:
                ViewUtils.setLinearVisibility(8, (LinearLayout) this.first);
                ViewGroup.LayoutParams layoutParams = ((LinearLayout) this.first).getLayoutParams();
                // -2 is WRAP_CONTENT; the changed params are set back and a layout is requested so
                // the new width takes effect.
                layoutParams.width = -2;
                ViewUtils.setLayoutParams((LinearLayout) this.first, layoutParams);
                ((LinearLayout) this.first).requestLayout();
                // The icon is left fully transparent, and the optional Function0 runs last, after
                // the layout reset.
                ViewUtils.setIconAlpha((TuxIconView) this.second, 0.0f);
                Function0 function0 = (Function0) this.third;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 4:
                // Same detach as variant 2, but the Function0 is invoked without a null check, so
                // third must be set.
                ViewUtils.detachView((FrameLayout) this.second, (ViewGroup) this.first);
                ((Function0) this.third).invoke();
                return;
            case 5:
                ((ValueAnimator) this.second).removeAllListeners();
                View view3 = ((RecyclerView.ViewHolder) this.first).itemView;
                ViewUtils.setScaleX(view3, 1.0f);
                ViewUtils.setScaleY(view3, 1.0f);
                ViewUtils.setAlpha(view3, 1.0f);
                ((RecyclerAnimator) this.third).dispatchRemoveFinished((RecyclerView.ViewHolder) this.first);
                ((RecyclerAnimator) this.third).addAnimations.remove((RecyclerView.ViewHolder) this.first);
                ((RecyclerAnimator) this.third).dispatchAnimationsFinished();
                return;
            case 6:
                ((ValueAnimator) this.second).removeAllListeners();
                ((RecyclerAnimator) this.third).dispatchRemoveFinished((RecyclerView.ViewHolder) this.first);
                ((RecyclerAnimator) this.third).darkTextColors.remove((RecyclerView.ViewHolder) this.first);
                ((RecyclerAnimator) this.third).dispatchAnimationsFinished();
                return;
            case 7:
                super.onAnimationEnd(animation);
                // Variant 7 uses the coin container as the sibling that decides GONE versus
                // INVISIBLE for the label.
                View view4 = ((GiftRechargeEntry) this.second).coinContainer;
                if (view4 != null && view4.getVisibility() == 0) {
                    TextView textView5 = (TextView) this.first;
                    if (textView5 != null) {
                        ViewUtils.setTextViewVisibility(8, textView5);
                        return;
                    }
                    return;
                }
                TextView textView6 = (TextView) this.first;
                if (textView6 != null) {
                    ViewUtils.setTextViewVisibility(4, textView6);
                    return;
                }
                return;
            case 8:
                super.onAnimationEnd(animation);
                // Variant 8 keeps its TextView in third (see the first constructor) and removes it
                // as GONE whatever the sibling state.
                TextView textView7 = (TextView) this.third;
                if (textView7 != null) {
                    ViewUtils.setTextViewVisibility(8, textView7);
                    return;
                }
                return;
            case 9:
                super.onAnimationEnd(animation);
                // Variant 9 ends the swap begun at start: the view in second goes GONE, the image
                // in first becomes VISIBLE again, and then the Function0 in third is invoked,
                // which must be non-null.
                _01g8 animationView = (_01g8) this.second;
                if (animationView != null) {
                    ViewUtils.setLottieVisibility(8, animationView);
                }
                ImageView imageView = (ImageView) this.first;
                if (imageView != null) {
                    ViewUtils.setImageVisibility(0, imageView);
                }
                ((Function0) this.third).invoke();
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (variant) {
            case 0:
                // The label is made VISIBLE before the coroutine is launched.
                TextView textView = (TextView) this.first;
                if (textView != null) {
                    ViewUtils.setTextViewVisibility(0, textView);
                }
                super.onAnimationStart(animation);
                List<_03RI> list = ((GiftRechargeEntryView) this.second).jobs;
                _03Sw dispatcher = Dispatchers2.main;
                // The coroutine runs in a scope built from IoDispatcher.io and receives the
                // AnimatorSet from third. Its job is appended to the entry view's jobs list, which
                // must be an ArrayList for the cast below.
                CoroutineJob job = CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.io), null, null, new GiftPanelBottomAnimator1Start((AnimatorSet) this.third, null), 3);
                ((ArrayList) list).add(job);
                return;
            case 1:
                TextView textView2 = (TextView) this.first;
                if (textView2 != null) {
                    ViewUtils.setTextViewVisibility(0, textView2);
                }
                super.onAnimationStart(animation);
                // Variant 1 launches in the app-wide scope with the IO dispatcher passed directly
                // and keeps no job, so nothing here can cancel it later.
                AppCoroutineScope appScope = AppCoroutineScope.appScope;
                _03Sw dispatcher2 = Dispatchers2.main;
                CoroutineLauncher.launch(appScope, IoDispatcher.io, null, new LiveNewGiftBottomAnimator1Start((AnimatorSet) this.second, null), 2);
                return;
            case 5:
                ((RecyclerAnimator) this.third).getClass();
                return;
            case 6:
                ((RecyclerAnimator) this.third).getClass();
                return;
            case 7:
                TextView textView3 = (TextView) this.first;
                if (textView3 != null) {
                    ViewUtils.setTextViewVisibility(0, textView3);
                }
                super.onAnimationStart(animation);
                // Variant 7 launches only when the host has a lifecycle owner, using that owner's
                // lifecycle scope so the coroutine follows that lifecycle. The job is still
                // recorded in the entry's jobs.
                LifecycleOwner lifecycleOwner = ((GiftRechargeEntry) this.second).host.getLifecycleOwner();
                if (lifecycleOwner != null) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                    if (lifecycleScope != null) {
                        CoroutineJob job2 = CoroutineLauncher.launch(lifecycleScope, null, null, new RechargeBlockAnimator1JobStart((AnimatorSet) this.third, null), 3);
                        if (job2 != null) {
                            ((ArrayList) ((GiftRechargeEntry) this.second).jobs).add(job2);
                        }
                    }
                }
                return;
            case 8:
                super.onAnimationStart(animation);
                // Variant 8 repeats variant 7 with the slots shifted (entry in first, AnimatorSet
                // in second) and shows no label at start.
                LifecycleOwner lifecycleOwner2 = ((GiftRechargeEntry) this.first).host.getLifecycleOwner();
                if (lifecycleOwner2 != null) {
                    LifecycleCoroutineScope lifecycleScope2 = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner2);
                    if (lifecycleScope2 != null) {
                        CoroutineJob job3 = CoroutineLauncher.launch(lifecycleScope2, null, null, new RechargeBlockAnimator3JobStart((AnimatorSet) this.second, null), 3);
                        if (job3 != null) {
                            ((ArrayList) ((GiftRechargeEntry) this.first).jobs).add(job3);
                        }
                    }
                }
                return;
            case 9:
                ImageView imageView = (ImageView) this.first;
                if (imageView != null) {
                    // 4 is INVISIBLE: the image is hidden while the animation runs and shown again
                    // in onAnimationEnd.
                    ViewUtils.setImageVisibility(4, imageView);
                }
                super.onAnimationStart(animation);
                return;
            default:
                // Variants 2, 3 and 4 have no start work.
                super.onAnimationStart(animation);
                return;
        }
    }
}
