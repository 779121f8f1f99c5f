/*
 * Routes the three Animation.AnimationListener callbacks to one of eleven static handler groups,
 * chosen by an integer given at construction, so one listener class serves several unrelated
 * views. Each onAnimationX method switches on dispatchType and calls the matching onAnimationX$N
 * handler. It passes the listener itself, so the handler can cast target to the type its case
 * expects. Types 0 and 1 recolor a rolling text's current and next views and toggle a companion
 * view around the animation. Other types swap icons, hide a widget or view, fade an item out, or
 * make views visible. Every repeat handler is empty, and types with no work in a phase have empty
 * bodies.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.wallet.infrastructure.view.WalletUSDisclaimerView;
import com.bytedance.android.livesdk.chatroom.widget.SwitchDefinitionTipsWidget;

import online.lihon.tiktok.R;

public class AnimationListenerDispatcher implements Animation.AnimationListener {
    /**
     * Selects which handler set runs. The switches cover 0 to 10 and silently ignore any other
     * value.
     */
    public final int dispatchType;
    /**
     * The object each handler casts to its own expected type, such as RollingTextView for types 0
     * and 1. If a dispatchType is paired with a target of another type, the cast throws
     * ClassCastException when the callback fires. The field is public and not final, and handlers
     * read it at callback time, so reassigning it between start and end changes which object the
     * end handler touches.
     */
    public Object target;

    /**
     * At the start of a roll, tints the view currently shown by animTextStickerView with the color
     * resolved from R.attr.c_p. Then, when the Companion flag is set, it makes activityDelegate
     * visible (0 matches View.VISIBLE) and starts its animator if one exists.
     */
    public static final void onAnimationStart$0(AnimationListenerDispatcher _this, Animation animation) {
        View currentView = ((RollingTextView) _this.target).animTextStickerView.getCurrentView();
        // Any child that is not a StyledTextView becomes null, so the cast below cannot fail and
        // the tint is simply skipped.
        if (!(currentView instanceof StyledTextView)) {
            currentView = null;
        }
        TextView textView = (TextView) currentView;
        if (textView != null) {
            Integer color = AttrResolver.resolveColor(R.attr.c_p, ((RollingTextView) _this.target).getContext());
            // An unresolved attribute yields 0, which as an ARGB color is fully transparent.
            textView.setTextColor(color != null ? color.intValue() : 0);
        }
        if (((RollingTextView) _this.target).Companion) {
            ViewUtils.setVisibility(((RollingTextView) _this.target).activityDelegate, 0);
            ObjectAnimator objectAnimator = ((RollingTextView) _this.target).application;
            if (objectAnimator != null) {
                ViewUtils.startAnimator(objectAnimator);
            }
        }
    }

    /**
     * Same steps as handler 0, so types 0 and 1 behave alike when the animation starts.
     */
    public static final void onAnimationStart$1(AnimationListenerDispatcher _this, Animation animation) {
        View currentView = ((RollingTextView) _this.target).animTextStickerView.getCurrentView();
        if (!(currentView instanceof StyledTextView)) {
            currentView = null;
        }
        TextView textView = (TextView) currentView;
        if (textView != null) {
            Integer color = AttrResolver.resolveColor(R.attr.c_p, ((RollingTextView) _this.target).getContext());
            textView.setTextColor(color != null ? color.intValue() : 0);
        }
        if (((RollingTextView) _this.target).Companion) {
            ViewUtils.setVisibility(((RollingTextView) _this.target).activityDelegate, 0);
            ObjectAnimator objectAnimator = ((RollingTextView) _this.target).application;
            if (objectAnimator != null) {
                ViewUtils.startAnimator(objectAnimator);
            }
        }
    }

    /**
     * Types 2 to 5 do nothing when the animation starts.
     */
    public static final void onAnimationStart$2(AnimationListenerDispatcher _this, Animation animation) {
    }

    public static final void onAnimationStart$3(AnimationListenerDispatcher _this, Animation animation) {
    }

    public static final void onAnimationStart$4(AnimationListenerDispatcher _this, Animation animation) {
    }

    public static final void onAnimationStart$5(AnimationListenerDispatcher _this, Animation animation) {
    }

    /**
     * Type 6 makes revealView visible (0) as soon as the animation begins.
     */
    public static final void onAnimationStart$6(AnimationListenerDispatcher _this, Animation animation) {
        ViewUtils.applyVisibility(0, ((RevealHolder) _this.target).revealView);
    }

    /**
     * Type 7 does the same for ArchiveNoticeFlags, through a different ViewUtils helper.
     */
    public static final void onAnimationStart$7(AnimationListenerDispatcher _this, Animation animation) {
        ViewUtils.setViewVisibility(((RevealHolder) _this.target).ArchiveNoticeFlags, 0);
    }

    /**
     * Types 8 to 10 do nothing when the animation starts.
     */
    public static final void onAnimationStart$8(AnimationListenerDispatcher _this, Animation animation) {
    }

    public static final void onAnimationStart$9(AnimationListenerDispatcher _this, Animation animation) {
    }

    public static final void onAnimationStart$10(AnimationListenerDispatcher _this, Animation animation) {
    }

    /**
     * When the roll ends, the current view gets the R.attr.f4x color instead of the c_p color set
     * at start. The companion view is then hidden with 8 (View.GONE) if the Companion flag is set.
     */
    public static final void onAnimationEnd$0(AnimationListenerDispatcher _this, Animation animation) {
        View currentView = ((RollingTextView) _this.target).animTextStickerView.getCurrentView();
        if (!(currentView instanceof StyledTextView)) {
            currentView = null;
        }
        TextView textView = (TextView) currentView;
        if (textView != null) {
            Integer color = AttrResolver.resolveColor(R.attr.f4x, ((RollingTextView) _this.target).getContext());
            textView.setTextColor(color != null ? color.intValue() : 0);
        }
        // The next view is filtered and tinted the same way, so neither child keeps the start
        // color.
        View nextView = ((RollingTextView) _this.target).animTextStickerView.getNextView();
        if (!(nextView instanceof StyledTextView)) {
            nextView = null;
        }
        TextView textView2 = (TextView) nextView;
        if (textView2 != null) {
            Integer color2 = AttrResolver.resolveColor(R.attr.f4x, ((RollingTextView) _this.target).getContext());
            textView2.setTextColor(color2 != null ? color2.intValue() : 0);
        }
        if (((RollingTextView) _this.target).Companion) {
            ViewUtils.setVisibility(((RollingTextView) _this.target).activityDelegate, 8);
        }
    }

    /**
     * Same steps as handler 0, so types 0 and 1 also match at the end.
     */
    public static final void onAnimationEnd$1(AnimationListenerDispatcher _this, Animation animation) {
        View currentView = ((RollingTextView) _this.target).animTextStickerView.getCurrentView();
        if (!(currentView instanceof StyledTextView)) {
            currentView = null;
        }
        TextView textView = (TextView) currentView;
        if (textView != null) {
            Integer color = AttrResolver.resolveColor(R.attr.f4x, ((RollingTextView) _this.target).getContext());
            textView.setTextColor(color != null ? color.intValue() : 0);
        }
        View nextView = ((RollingTextView) _this.target).animTextStickerView.getNextView();
        if (!(nextView instanceof StyledTextView)) {
            nextView = null;
        }
        TextView textView2 = (TextView) nextView;
        if (textView2 != null) {
            Integer color2 = AttrResolver.resolveColor(R.attr.f4x, ((RollingTextView) _this.target).getContext());
            textView2.setTextColor(color2 != null ? color2.intValue() : 0);
        }
        if (((RollingTextView) _this.target).Companion) {
            ViewUtils.setVisibility(((RollingTextView) _this.target).activityDelegate, 8);
        }
    }

    /**
     * Type 2 reaches the icon through WalletUSDisclaimerView.iconView, while type 3 sets it on a
     * LiveIconView directly. Both set drawable eiw.
     */
    public static final void onAnimationEnd$2(AnimationListenerDispatcher _this, Animation animation) {
        ((WalletUSDisclaimerView) _this.target).iconView.setIcon(R.drawable.eiw);
    }

    public static final void onAnimationEnd$3(AnimationListenerDispatcher _this, Animation animation) {
        ((LiveIconView) _this.target).setIcon(R.drawable.eiw);
    }

    /**
     * Type 4 hides the widget once its animation finishes.
     */
    public static final void onAnimationEnd$4(AnimationListenerDispatcher _this, Animation animation) {
        ((SwitchDefinitionTipsWidget) _this.target).hide();
    }

    /**
     * Hides the view only when hideOnAnimationEnd is set. The old visibility is read before
     * setVisibility(8), so notifyVisibilityChanged receives both values: for a view that was
     * visible, 0 then 8.
     */
    public static final void onAnimationEnd$5(AnimationListenerDispatcher _this, Animation animation) {
        AutoHideView autoHideView = (AutoHideView) _this.target;
        if (autoHideView.hideOnAnimationEnd) {
            int visibility = autoHideView.getVisibility();
            autoHideView.setVisibility(8);
            ViewAnimator2.notifyVisibilityChanged(visibility, 8, autoHideView);
        }
    }

    /**
     * Types 6 and 7 do nothing at the end.
     */
    public static final void onAnimationEnd$6(AnimationListenerDispatcher _this, Animation animation) {
    }

    public static final void onAnimationEnd$7(AnimationListenerDispatcher _this, Animation animation) {
    }

    /**
     * Types 8 and 9 mirror types 2 and 3 with drawable eiv instead of eiw.
     */
    public static final void onAnimationEnd$8(AnimationListenerDispatcher _this, Animation animation) {
        ((WalletUSDisclaimerView) _this.target).iconView.setIcon(R.drawable.eiv);
    }

    public static final void onAnimationEnd$9(AnimationListenerDispatcher _this, Animation animation) {
        ((LiveIconView) _this.target).setIcon(R.drawable.eiv);
    }

    public static final void onAnimationEnd$10(AnimationListenerDispatcher _this, Animation animation) {
        // Type 10 leaves itemRoot at alpha 0.0f after the animation.
        ViewUtils.setAlpha(((ItemHolder) _this.target).itemRoot, 0.0f);
    }

    public static final void onAnimationRepeat$0(AnimationListenerDispatcher _this, Animation animation) {
    }

    public static final void onAnimationRepeat$1(AnimationListenerDispatcher _this, Animation animation) {
    }

    public static final void onAnimationRepeat$2(AnimationListenerDispatcher _this, Animation animation) {
    }

    public static final void onAnimationRepeat$3(AnimationListenerDispatcher _this, Animation animation) {
    }

    public static final void onAnimationRepeat$4(AnimationListenerDispatcher _this, Animation animation) {
    }

    public static final void onAnimationRepeat$5(AnimationListenerDispatcher _this, Animation animation) {
    }

    public static final void onAnimationRepeat$6(AnimationListenerDispatcher _this, Animation animation) {
    }

    public static final void onAnimationRepeat$7(AnimationListenerDispatcher _this, Animation animation) {
    }

    public static final void onAnimationRepeat$8(AnimationListenerDispatcher _this, Animation animation) {
    }

    public static final void onAnimationRepeat$9(AnimationListenerDispatcher _this, Animation animation) {
    }

    public static final void onAnimationRepeat$10(AnimationListenerDispatcher _this, Animation animation) {
    }

    /**
     * Stores the target and type without checking them, so a mismatched pair only fails once a
     * callback casts target.
     */
    public AnimationListenerDispatcher(Object obj, int i) {
        this.dispatchType = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Each case breaks after its call, so exactly one handler runs. A type outside 0 to 10
        // matches no case and the callback does nothing.
        switch (this.dispatchType) {
            case 0: onAnimationStart$0(this, animation);
                break;
            case 1: onAnimationStart$1(this, animation);
                break;
            case 2: onAnimationStart$2(this, animation);
                break;
            case 3: onAnimationStart$3(this, animation);
                break;
            case 4: onAnimationStart$4(this, animation);
                break;
            case 5: onAnimationStart$5(this, animation);
                break;
            case 6: onAnimationStart$6(this, animation);
                break;
            case 7: onAnimationStart$7(this, animation);
                break;
            case 8: onAnimationStart$8(this, animation);
                break;
            case 9: onAnimationStart$9(this, animation);
                break;
            case 10: onAnimationStart$10(this, animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Same mapping as onAnimationStart: the end handler with the same index runs.
        switch (this.dispatchType) {
            case 0: onAnimationEnd$0(this, animation);
                break;
            case 1: onAnimationEnd$1(this, animation);
                break;
            case 2: onAnimationEnd$2(this, animation);
                break;
            case 3: onAnimationEnd$3(this, animation);
                break;
            case 4: onAnimationEnd$4(this, animation);
                break;
            case 5: onAnimationEnd$5(this, animation);
                break;
            case 6: onAnimationEnd$6(this, animation);
                break;
            case 7: onAnimationEnd$7(this, animation);
                break;
            case 8: onAnimationEnd$8(this, animation);
                break;
            case 9: onAnimationEnd$9(this, animation);
                break;
            case 10: onAnimationEnd$10(this, animation);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Dispatches to the repeat handlers, all of which have empty bodies.
        switch (this.dispatchType) {
            case 0: onAnimationRepeat$0(this, animation);
                break;
            case 1: onAnimationRepeat$1(this, animation);
                break;
            case 2: onAnimationRepeat$2(this, animation);
                break;
            case 3: onAnimationRepeat$3(this, animation);
                break;
            case 4: onAnimationRepeat$4(this, animation);
                break;
            case 5: onAnimationRepeat$5(this, animation);
                break;
            case 6: onAnimationRepeat$6(this, animation);
                break;
            case 7: onAnimationRepeat$7(this, animation);
                break;
            case 8: onAnimationRepeat$8(this, animation);
                break;
            case 9: onAnimationRepeat$9(this, animation);
                break;
            case 10: onAnimationRepeat$10(this, animation);
                break;
        }
    }
}
