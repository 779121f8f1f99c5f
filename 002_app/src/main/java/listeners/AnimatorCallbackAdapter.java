/*
 * Routes Android animator callbacks for many unrelated screens through one listener type. Each
 * instance carries an integer kind and a target object, and each of the three overridden callbacks
 * switches on kind to a static handler that casts target to the type that kind expects. The
 * handlers toggle icon and panel visibility, clickability and busy flags around transitions, clear
 * stored animator references, drop cache entries, invoke callbacks, and start follow-up animations
 * or coroutines. A kind with no case for a callback falls through to the empty
 * AnimatorListenerAdapter method. Callers must pair each kind with a target of the matching type,
 * because a mismatch only shows up as a ClassCastException when the callback fires.
 */
package listeners;

import common.ViewHider;
import X._01g8;
import common.StringBuilderUtils;
import common.LogConfig;
import app.ui.Logger4;
import app.ui.Dispatchers2;
import X._03Sw;
import common.AbilityHost;
import common.CoroutineScopeFactory;
import common.CoroutineLauncher;
import app.ui.CoroutineJob;
import app.ui.DispatcherHolder;
import common.AbilityLocator;
import common.IoDispatcher;
import app.ui.ViewVisibility;
import common.RichTextBinder;
import app.ui.MutableView;
import common.ViewUtils;
import app.ui.AccessibilityFlags;
import app.ui.FeatureToggles3;
import app.ui.LottieWidget;
import app.ui.LottieState;
import app.ui.IconImageLoader;
import app.ui.CacheManager4;
import app.ui.ProductConstants;
import app.ui.ScopedCoroutineBlock;
import app.ui.UsMoreActionAnimEndCoroutine;
import app.ui.PanelController2;
import app.ui.TaskHolder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageInteractionAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.bottom.BulletinCreatorInputBaseAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.input.BulletinEditEventGamePlayAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinFullScreenTopBarAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinEmojiCell;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAnimationAbility;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItemEditPageConfig;

import scope.FragmentScopes;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// One listener class serving many call sites; "kind" selects which behaviour runs on each callback.
public class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    /**
     * Fixed at construction and read on every callback. Kinds 11–15 have start and end handlers,
     * kinds 22 and 23 have only start handlers, kinds 1–4 and 21 have cancel and end handlers, and
     * kinds 0, 5–10, 16–20 and 24 have only end handlers.
     */
    public final int kind;
    /**
     * The handlers cast this according to kind, for example to BulletinEditEventGamePlayAssem for
     * kinds 11 and 12, or to Function0 for kind 1. It is public and not final, so it can be
     * replaced after construction, and the next callback then acts on the new object.
     */
    public Object target;

    /**
     * The argument order is target first, then kind.
     */
    public AnimatorCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Handler numbers count handlers, not kinds. For example, kind 22 runs onAnimationStart5
        // and kind 15 runs onAnimationStart4.
        switch (kind) {
            case 11:
                onAnimationStart0(this, animation);
                return;
            case 12:
                onAnimationStart1(this, animation);
                return;
            case 13:
                onAnimationStart2(this, animation);
                return;
            case 14:
                onAnimationStart3(this, animation);
                return;
            case 15:
                onAnimationStart4(this, animation);
                return;
            case 22:
                onAnimationStart5(this, animation);
                return;
            case 23:
                onAnimationStart6(this, animation);
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // For a started animation, Android's Animator.cancel() reports onAnimationCancel and then
        // onAnimationEnd. Kinds whose cancel handler leaves this listener attached (1, 4 and 21)
        // therefore also run their end handler after a cancel.
        switch (kind) {
            case 1:
                onAnimationCancel0(this, animation);
                return;
            case 2:
                onAnimationCancel1(this, animation);
                return;
            case 3:
                onAnimationCancel2(this, animation);
                return;
            case 4:
                onAnimationCancel3(this, animation);
                return;
            case 21:
                onAnimationCancel4(this, animation);
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Kind 24 runs onAnimationEnd22. Kinds 22 and 23 have no case here and reach the empty
        // superclass method.
        switch (kind) {
            case 0:
                onAnimationEnd0(this, animation);
                return;
            case 1:
                onAnimationEnd1(this, animation);
                return;
            case 2:
                onAnimationEnd2(this, animation);
                return;
            case 3:
                onAnimationEnd3(this, animation);
                return;
            case 4:
                onAnimationEnd4(this, animation);
                return;
            case 5:
                onAnimationEnd5(this, animation);
                return;
            case 6:
                onAnimationEnd6(this, animation);
                return;
            case 7:
                onAnimationEnd7(this, animation);
                return;
            case 8:
                onAnimationEnd8(this, animation);
                return;
            case 9:
                onAnimationEnd9(this, animation);
                return;
            case 10:
                onAnimationEnd10(this, animation);
                return;
            case 11:
                onAnimationEnd11(this, animation);
                return;
            case 12:
                onAnimationEnd12(this, animation);
                return;
            case 13:
                onAnimationEnd13(this, animation);
                return;
            case 14:
                onAnimationEnd14(this, animation);
                return;
            case 15:
                onAnimationEnd15(this, animation);
                return;
            case 16:
                onAnimationEnd16(this, animation);
                return;
            case 17:
                onAnimationEnd17(this, animation);
                return;
            case 18:
                onAnimationEnd18(this, animation);
                return;
            case 19:
                onAnimationEnd19(this, animation);
                return;
            case 20:
                onAnimationEnd20(this, animation);
                return;
            case 21:
                onAnimationEnd21(this, animation);
                return;
            case 24:
                onAnimationEnd22(this, animation);
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    /**
     * Kind 11. Both icons stop taking clicks and are shown for the whole transition. Each icon's
     * image URL comes from editPageConfig, or is null when no config is set. onAnimationEnd11
     * restores clickability on one icon only.
     */
    public static final void onAnimationStart0(AnimatorCallbackAdapter a, Animator animator) {
        (((BulletinEditEventGamePlayAssem) a.target).getActiveIconView()).setClickable(false);
        (((BulletinEditEventGamePlayAssem) a.target).getInactiveIconView()).setClickable(false);
        ViewVisibility.setVisibility(0, ((BulletinEditEventGamePlayAssem) a.target).getInactiveIconView());
        ViewVisibility.setVisibility(0, ((BulletinEditEventGamePlayAssem) a.target).getActiveIconView());
        IconImageLoader.load(((BulletinEditEventGamePlayAssem) a.target).getActiveIconView(), ((BulletinEditEventGamePlayAssem) a.target).editPageConfig != null ? ((BulletinEditEventGamePlayAssem) a.target).editPageConfig.activeIconUrl : null);
        IconImageLoader.load(((BulletinEditEventGamePlayAssem) a.target).getInactiveIconView(), ((BulletinEditEventGamePlayAssem) a.target).editPageConfig != null ? ((BulletinEditEventGamePlayAssem) a.target).editPageConfig.inactiveIconUrl : null);
    }

    /**
     * Kind 11 finishes with the active icon hidden and only the inactive icon clickable. Kind 12
     * finishes the opposite way.
     */
    public static final void onAnimationEnd11(AnimatorCallbackAdapter a, Animator animator) {
        ViewHider.hide(((BulletinEditEventGamePlayAssem) a.target).getActiveIconView());
        (((BulletinEditEventGamePlayAssem) a.target).getInactiveIconView()).setClickable(true);
    }

    /**
     * Kind 12 starts with exactly the same setup as kind 11. The two kinds differ only in which
     * icon their end handler keeps.
     */
    public static final void onAnimationStart1(AnimatorCallbackAdapter a, Animator animator) {
        (((BulletinEditEventGamePlayAssem) a.target).getActiveIconView()).setClickable(false);
        (((BulletinEditEventGamePlayAssem) a.target).getInactiveIconView()).setClickable(false);
        ViewVisibility.setVisibility(0, ((BulletinEditEventGamePlayAssem) a.target).getInactiveIconView());
        ViewVisibility.setVisibility(0, ((BulletinEditEventGamePlayAssem) a.target).getActiveIconView());
        IconImageLoader.load(((BulletinEditEventGamePlayAssem) a.target).getActiveIconView(), ((BulletinEditEventGamePlayAssem) a.target).editPageConfig != null ? ((BulletinEditEventGamePlayAssem) a.target).editPageConfig.activeIconUrl : null);
        IconImageLoader.load(((BulletinEditEventGamePlayAssem) a.target).getInactiveIconView(), ((BulletinEditEventGamePlayAssem) a.target).editPageConfig != null ? ((BulletinEditEventGamePlayAssem) a.target).editPageConfig.inactiveIconUrl : null);
    }

    /**
     * Kind 12 hides the inactive icon and leaves the active one as the only clickable icon.
     */
    public static final void onAnimationEnd12(AnimatorCallbackAdapter a, Animator animator) {
        ViewHider.hide(((BulletinEditEventGamePlayAssem) a.target).getInactiveIconView());
        (((BulletinEditEventGamePlayAssem) a.target).getActiveIconView()).setClickable(true);
    }

    /**
     * Kind 13. The top bar's enabled flag stays false for the whole transition, and both icons are
     * shown so that both are on screen while it runs.
     */
    public static final void onAnimationStart2(AnimatorCallbackAdapter a, Animator animator) {
        ((BulletinFullScreenTopBarAssem) a.target).enabled = false;
        ViewVisibility.setVisibility(0, ((BulletinFullScreenTopBarAssem) a.target).getRightIconView());
        ViewVisibility.setVisibility(0, ((BulletinFullScreenTopBarAssem) a.target).getLeftIconView());
    }

    /**
     * Kind 13 keeps the right icon, hides the left one and re-enables the bar. Kind 14 keeps the
     * left icon instead.
     */
    public static final void onAnimationEnd13(AnimatorCallbackAdapter a, Animator animator) {
        ViewHider.hide(((BulletinFullScreenTopBarAssem) a.target).getLeftIconView());
        ((BulletinFullScreenTopBarAssem) a.target).enabled = true;
    }

    /**
     * Kind 14 starts exactly as kind 13 does, and only its end handler differs.
     */
    public static final void onAnimationStart3(AnimatorCallbackAdapter a, Animator animator) {
        ((BulletinFullScreenTopBarAssem) a.target).enabled = false;
        ViewVisibility.setVisibility(0, ((BulletinFullScreenTopBarAssem) a.target).getRightIconView());
        ViewVisibility.setVisibility(0, ((BulletinFullScreenTopBarAssem) a.target).getLeftIconView());
    }

    /**
     * Kind 14 hides the right icon and sets enabled back to true.
     */
    public static final void onAnimationEnd14(AnimatorCallbackAdapter a, Animator animator) {
        ViewHider.hide(((BulletinFullScreenTopBarAssem) a.target).getRightIconView());
        ((BulletinFullScreenTopBarAssem) a.target).enabled = true;
    }

    /**
     * Kind 15 clears the item's animationPending flag as soon as the animation starts. A cell with
     * no item is skipped.
     */
    public static final void onAnimationStart4(AnimatorCallbackAdapter a, Animator animator) {
        BulletinEmojiItem bulletinEmojiItem = (BulletinEmojiItem) ((BulletinEmojiCell) a.target).getItem();
        if (bulletinEmojiItem != null) {
            bulletinEmojiItem.animationPending = false;
        }
    }

    /**
     * Kind 15 hands the cell's emoji text view and its container to the
     * BulletinEmojiAnimationAbility found through the cell's host. It returns without playing
     * anything when either view is null, when no host is found or when the ability lookup returns
     * null.
     */
    public static final void onAnimationEnd15(AnimatorCallbackAdapter a, Animator animator) {
        String emoji;
        BulletinEmojiAnimationAbility bulletinEmojiAnimationAbility;
        BulletinEmojiCell bulletinEmojiCell = (BulletinEmojiCell) a.target;
        TuxTextView tuxTextView = bulletinEmojiCell.emojiView;
        if (tuxTextView == null) {
            return;
        }
        ViewGroup viewGroup = bulletinEmojiCell.emojiContainer;
        if (viewGroup == null) {
            return;
        }
        BulletinEmojiCell bulletinEmojiCell2 = (BulletinEmojiCell) a.target;
        bulletinEmojiCell2.getClass();
        AbilityHost abilityHost = FragmentScopes.hostOf(bulletinEmojiCell2);
        if (abilityHost != null && (bulletinEmojiAnimationAbility = AbilityLocator.find(abilityHost, BulletinEmojiAnimationAbility.class, null)) != null) {
            BulletinEmojiItem item = (BulletinEmojiItem) ((BulletinEmojiCell) a.target).getItem();
            // A missing item or a null emoji falls back to an empty string, so playAnimation
            // always gets a non-null text.
            if (item == null || (emoji = item.emoji) == null) {
                emoji = "";
            }
            bulletinEmojiAnimationAbility.playAnimation(emoji, tuxTextView, viewGroup, null);
        }
    }

    /**
     * Kind 22 passes 0, the value of View.VISIBLE, for the target at start. Kind 22 has no end
     * handler, so nothing in this class reverses that change.
     */
    public static final void onAnimationStart5(AnimatorCallbackAdapter a, Animator animator) {
        ViewVisibility.setVisibility(0, (MutableView) a.target);
    }

    /**
     * Kind 16. The log line is written only while FeatureToggles3.isEnabled() returns false.
     */
    public static final void onAnimationEnd16(AnimatorCallbackAdapter a, Animator animator) {
        if (!FeatureToggles3.isEnabled()) {
            int i = LogConfig.logLevel;
            Logger4.log("bulletin_badge", StringBuilderUtils.release(StringBuilderUtils.obtain().append(((LottieWidget) a.target).tag).append("-BulletinLottieImageWidget: onAnimationEnd: success")));
        }
        // Only a widget still in ANIMATING is changed. A repeated end callback, or one that
        // arrives after the state has moved on, leaves playing and state untouched.
        if (((LottieWidget) a.target).state != LottieState.ANIMATING) {
            return;
        }
        ((LottieWidget) a.target).playing = false;
        _01g8 lottieAnimationView = ((LottieWidget) a.target).animationView;
        if (lottieAnimationView != null) {
            // Detaching this listener from the animation view means later runs of that view's
            // animation no longer reach this handler.
            lottieAnimationView.removeAnimatorListener(a);
        }
        ((LottieWidget) a.target).state = LottieState.FINISHED;
    }

    /**
     * Kind 23 does the same as kind 22 for its own target.
     */
    public static final void onAnimationStart6(AnimatorCallbackAdapter a, Animator animator) {
        ViewVisibility.setVisibility(0, (MutableView) a.target);
    }

    /**
     * Kind 17 passes 8, the value of View.GONE, to hide the target view once the animation ends.
     */
    public static final void onAnimationEnd17(AnimatorCallbackAdapter a, Animator animator) {
        ViewUtils.setVisibility(8, (View) a.target);
    }

    /**
     * Kind 18 also passes 8 (View.GONE) for the target view on end.
     */
    public static final void onAnimationEnd18(AnimatorCallbackAdapter a, Animator animator) {
        ViewUtils.setVisibility(8, (View) a.target);
    }

    /**
     * Kind 19 also passes 8 (View.GONE) for the target view on end.
     */
    public static final void onAnimationEnd19(AnimatorCallbackAdapter a, Animator animator) {
        ViewUtils.setVisibility(8, (View) a.target);
    }

    /**
     * Kind 20 first calls the superclass end handler.
     */
    public static final void onAnimationEnd20(AnimatorCallbackAdapter a, Animator animator) {
        a.superOnAnimationEnd(animator);
        ProductConstants productConstants = (ProductConstants) a.target;
        // The follow-up coroutine is launched only when followUpEnabled is true and followUpDone
        // is false. If either check fails, only the callback and the flag reset below run.
        if (productConstants.followUpEnabled && !productConstants.followUpDone) {
            CoroutineLauncher.launch(CoroutineScopeFactory.create(DispatcherHolder.dispatcher), null, null, new UsMoreActionAnimEndCoroutine(null), 3);
        }
        Function0<Unit> function02 = ((ProductConstants) a.target).endCallback;
        if (function02 != null) {
            function02.invoke();
        }
        ((ProductConstants) a.target).animating = false;
    }

    /**
     * Kind 0 runs a short pulse on the avatar after the first animation ends. The pulse scales X
     * and Y from 1.0 to 0.9 over 75 ms, then from 0.9 back to 1.0 over 75 ms, about 150 ms in
     * total at a linear rate.
     */
    public static final void onAnimationEnd0(AnimatorCallbackAdapter a, Animator animator) {
        AvatarComponentView view = (AvatarComponentView) a.target;
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.9f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.9f));
        ofPropertyValuesHolder.setDuration(75L);
        ofPropertyValuesHolder.setInterpolator(new LinearInterpolator());
        ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9f, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9f, 1.0f));
        ofPropertyValuesHolder2.setDuration(75L);
        ofPropertyValuesHolder2.setInterpolator(new LinearInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        // Playing the two animators in sequence makes the shrink finish before the grow starts, so
        // the avatar ends at scale 1.0.
        animatorSet.playSequentially(ofPropertyValuesHolder, ofPropertyValuesHolder2);
        animatorSet.start();
    }

    /**
     * Kind 21 finishes the panel animation on end. onAnimationCancel4 does the same on cancel.
     */
    public static final void onAnimationEnd21(AnimatorCallbackAdapter a, Animator animator) {
        ((PanelController2) a.target).finishAnimation();
    }

    /**
     * Kind 1 invokes the target callback on cancel, after the superclass method. A null target is
     * skipped.
     */
    public static final void onAnimationCancel0(AnimatorCallbackAdapter a, Animator animator) {
        a.superOnAnimationCancel(animator);
        Function0 function0 = (Function0) a.target;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Kind 2 binds the holder, removes its cacheKey entry from CacheManager4 when the key is
     * non-null, and detaches this listener. onAnimationEnd2 does the same on a normal end.
     */
    public static final void onAnimationCancel1(AnimatorCallbackAdapter a, Animator animator) {
        RichTextBinder.bind((TaskHolder) a.target);
        String str = ((TaskHolder) a.target).cacheKey;
        if (str != null) {
            CacheManager4.instance.getClass();
            CacheManager4.remove(str);
        }
        // Detaching stops this animator from reporting further callbacks to this instance.
        animator.removeListener(a);
    }

    /**
     * Kind 24 clears heightAnimator only when it still holds this same animator. An animator that
     * has since replaced it is kept.
     */
    public static final void onAnimationEnd22(AnimatorCallbackAdapter a, Animator animator) {
        BulletinCreatorInputBaseAssem bulletinCreatorInputBaseAssem = (BulletinCreatorInputBaseAssem) a.target;
        if (bulletinCreatorInputBaseAssem.heightAnimator == animator) {
            bulletinCreatorInputBaseAssem.heightAnimator = null;
        }
    }

    /**
     * Kind 3 only detaches on cancel. Once this listener is removed, onAnimationEnd3 does not run
     * for the cancelled animation, so no coroutine is launched.
     */
    public static final void onAnimationCancel2(AnimatorCallbackAdapter a, Animator animator) {
        animator.removeListener(a);
    }

    /**
     * Kind 1 on a normal end calls the superclass handler and then invokes the target callback, if
     * it is not null.
     */
    public static final void onAnimationEnd1(AnimatorCallbackAdapter a, Animator animator) {
        a.superOnAnimationEnd(animator);
        Function0 function0 = (Function0) a.target;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Kind 2 does the same work on end as onAnimationCancel1 does on cancel.
     */
    public static final void onAnimationEnd2(AnimatorCallbackAdapter a, Animator animator) {
        RichTextBinder.bind((TaskHolder) a.target);
        String str = ((TaskHolder) a.target).cacheKey;
        if (str != null) {
            CacheManager4.instance.getClass();
            CacheManager4.remove(str);
        }
        animator.removeListener(a);
    }

    /**
     * Kind 4 forgets the stored panel animator on cancel. onAnimationEnd4 does the same on end.
     */
    public static final void onAnimationCancel3(AnimatorCallbackAdapter a, Animator animator) {
        ((BulletinPageInteractionAssem) a.target).panelAnimator = null;
    }

    /**
     * Kind 3 detaches this listener first, then launches ScopedCoroutineBlock for the holder on
     * the IO dispatcher.
     */
    public static final void onAnimationEnd3(AnimatorCallbackAdapter a, Animator animator) {
        Reference reference;
        Lifecycle lifecycle;
        LifecycleCoroutineScope scope;
        animator.removeListener(a);
        TaskHolder adapter = (TaskHolder) a.target;
        CoroutineJob job = null;
        // Each step of the chain can yield null: no reference, a reference whose get() returns
        // null, or no coroutine scope for the lifecycle. In any of these cases nothing is launched
        // and job stays null.
        if (!(adapter.lifecycleRef == null || (reference = adapter.lifecycleRef) == null || (lifecycle = (Lifecycle) reference.get()) == null || (scope = LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(lifecycle)) == null)) {
            _03Sw dispatcher = Dispatchers2.instance;
            // The job runs in the LifecycleCoroutineScope of the referenced lifecycle, so that
            // lifecycle's scope owns the job.
            job = CoroutineLauncher.launch(scope, IoDispatcher.instance, null, new ScopedCoroutineBlock(adapter, null), 2);
        }
        // job is always overwritten, with null when nothing was launched, so a job stored earlier
        // is no longer referenced here.
        adapter.job = job;
    }

    /**
     * Kind 4 clears panelAnimator on end.
     */
    public static final void onAnimationEnd4(AnimatorCallbackAdapter a, Animator animator) {
        ((BulletinPageInteractionAssem) a.target).panelAnimator = null;
    }

    /**
     * Kind 5 hides the target view with ViewHider once the animation ends.
     */
    public static final void onAnimationEnd5(AnimatorCallbackAdapter a, Animator animator) {
        ViewHider.hide((MutableView) a.target);
    }

    /**
     * Kind 6 hides the secondary panel on end.
     */
    public static final void onAnimationEnd6(AnimatorCallbackAdapter a, Animator animator) {
        ViewHider.hide(((BulletinPageInteractionAssem) a.target).getSecondaryPanel());
    }

    /**
     * Kind 7 hides the tertiary panel on end.
     */
    public static final void onAnimationEnd7(AnimatorCallbackAdapter a, Animator animator) {
        ViewHider.hide(((BulletinPageInteractionAssem) a.target).getTertiaryPanel());
    }

    /**
     * Kind 10 passes null to the emoji panel state's update on end.
     */
    public static final void onAnimationEnd10(AnimatorCallbackAdapter a, Animator animator) {
        ((BulletinPageInteractionAssem) a.target).getEmojiPanel().getState().update(null);
    }

    /**
     * Kind 8. When AccessibilityFlags.isEnabled() is true, each non-null child of the emoji panel
     * layout is set to 0, the value of IMPORTANT_FOR_ACCESSIBILITY_AUTO. The layout refresh
     * afterwards runs whether or not that flag is set.
     */
    public static final void onAnimationEnd8(AnimatorCallbackAdapter a, Animator animator) {
        FrameLayout emojiPanelLayout;
        if (AccessibilityFlags.isEnabled() && (emojiPanelLayout = ((BulletinPageInteractionAssem) a.target).getEmojiPanelLayout()) != null) {
            int i = 0;
            int childCount2 = emojiPanelLayout.getChildCount();
            while (i < childCount2) {
                View childAt = emojiPanelLayout.getChildAt(i);
                // The index advances before the null check, so a null child is skipped without
                // stalling the loop.
                i++;
                if (childAt != null) {
                    childAt.setImportantForAccessibility(0);
                }
            }
        }
        // The layout is fetched again here because the earlier fetch only happens when the
        // accessibility flag is set.
        FrameLayout emojiPanelLayout2 = ((BulletinPageInteractionAssem) a.target).getEmojiPanelLayout();
        if (emojiPanelLayout2 != null) {
            ViewUtils.refreshLayout(emojiPanelLayout2);
        }
    }

    /**
     * Kind 9 performs the same accessibility reset and layout refresh as kind 8.
     */
    public static final void onAnimationEnd9(AnimatorCallbackAdapter a, Animator animator) {
        ViewGroup viewGroup;
        if (AccessibilityFlags.isEnabled() && (viewGroup = ((BulletinPageInteractionAssem) a.target).getEmojiPanelLayout()) != null) {
            int i = 0;
            int childCount2 = viewGroup.getChildCount();
            while (i < childCount2) {
                View childAt = viewGroup.getChildAt(i);
                i++;
                if (childAt != null) {
                    childAt.setImportantForAccessibility(0);
                }
            }
        }
        FrameLayout emojiPanelLayout = ((BulletinPageInteractionAssem) a.target).getEmojiPanelLayout();
        if (emojiPanelLayout != null) {
            ViewUtils.refreshLayout(emojiPanelLayout);
        }
    }

    /**
     * Kind 21 also finishes the panel animation on cancel. This listener stays attached, so
     * onAnimationEnd21 follows and calls finishAnimation a second time.
     */
    public static final void onAnimationCancel4(AnimatorCallbackAdapter a, Animator animator) {
        ((PanelController2) a.target).finishAnimation();
    }

    // Lets the static handlers reach the superclass implementations.
    private void superOnAnimationCancel(Animator animation) {
        // Used by kind 1's cancel handler before it invokes the callback.
        super.onAnimationCancel(animation);
    }

    /**
     * Used by the end handlers of kinds 1 and 20 before their own work.
     */
    private void superOnAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
