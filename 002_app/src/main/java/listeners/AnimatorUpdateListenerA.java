/*
 * Feeds each ValueAnimator frame into one of 39 handlers, chosen by the integer index given at
 * construction, so one listener class serves many unrelated animations. On every frame,
 * onAnimationUpdate switches on index and calls the matching static handler with this instance.
 * That handler casts target to the type it expects and pushes the current animated value into it
 * as scale, rotation, translation, alpha, height, scroll offset, tint, progress or a callback
 * argument. Index and target must be paired correctly: every cast is unchecked, so a mismatch
 * throws ClassCastException on the first frame, and an index outside 0 to 38 does nothing.
 */
package listeners;

import app.ui.AdapterNotifier;
import app.ui.BarView;
import app.ui.CounterHolder;
import app.ui.DensityUtils2;
import app.ui.EdgeFadeBitmapDrawable;
import app.ui.ExtendedScreenListener;
import app.ui.FeedItemHolder;
import app.ui.ImageAnimationHolder;
import app.ui.ImageScaleHolder;
import app.ui.LiveBubbleHolder;
import app.ui.MediaViewHolder;
import app.ui.PanelHolder5;
import app.ui.PowerListView;
import app.ui.ProductTryOnView;
import app.ui.RecyclerHolder4;
import app.ui.ViewUtils;
import app.ui.ViewUtils2;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.feed.util.LiveBubbleUtil;
import com.ss.android.ugc.tools.chat.message.cell.genereatingcell.AIGeneratingAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.RepostFeedEntranceCell;

public class AnimatorUpdateListenerA implements ValueAnimator.AnimatorUpdateListener {

    // Selects which of the update handlers below runs for the target.
    public final int index;
    /**
     * The object the chosen handler casts and updates on each frame. It is not final, so it can be
     * replaced between frames, and the next frame then uses the new object.
     */
    public Object target;

    /**
     * Stores the pair without checking it, so a mismatch between index and target only shows up
     * when the animator first fires.
     */
    public AnimatorUpdateListenerA(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * Ignores the animated value and instead reports the target's current translationX to its
     * scroll callback, so the callback sees where the view has moved this frame. If no callback is
     * set, the frame is skipped.
     */
    public static final void onAnimationUpdate$0(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        Function1<Float, Unit> callback = ((ExtendedScreenListener) holder.target).getOnScrollListener();
        if (callback != null) {
            callback.invoke(((ExtendedScreenListener) holder.target).getTranslationX());
        }
    }

    /**
     * Identical to handler 0.
     */
    public static final void onAnimationUpdate$1(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        Function1<Float, Unit> callback = ((ExtendedScreenListener) holder.target).getOnScrollListener();
        if (callback != null) {
            callback.invoke(((ExtendedScreenListener) holder.target).getTranslationX());
        }
    }

    /**
     * Forwards the raw animated value of any type, dropping null so bindValue never receives it.
     */
    public static final void onAnimationUpdate$2(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        if (value == null) {
            return;
        }
        ((FeedItemHolder) holder.target).bindValue(value);
    }

    /**
     * Unlike handlers 0 and 1, passes the animator's own untyped value, so the callback receives
     * whatever type the animator produces.
     */
    public static final void onAnimationUpdate$3(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        Function1 callback = ((ExtendedScreenListener) holder.target).getOnScrollListener();
        if (callback != null) {
            callback.invoke(animation.getAnimatedValue());
        }
    }

    /**
     * Identical to handler 3.
     */
    public static final void onAnimationUpdate$4(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        Function1 callback = ((ExtendedScreenListener) holder.target).getOnScrollListener();
        if (callback != null) {
            callback.invoke(animation.getAnimatedValue());
        }
    }

    /**
     * Applies one value to both axes for uniform scaling; for example, 1.2f enlarges the image by
     * 20 percent in each direction. A null image view skips the frame.
     */
    public static final void onAnimationUpdate$5(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        // This is an unboxing cast, so the animator must produce Float values or the cast throws
        // ClassCastException.
        float value = (float) animation.getAnimatedValue();
        ImageView imageView = ((ImageAnimationHolder) holder.target).imageView;
        if (imageView != null) {
            ViewUtils.setScaleX(imageView, value);
            ViewUtils.setScaleY(imageView, value);
        }
    }

    /**
     * Identical to handler 5.
     */
    public static final void onAnimationUpdate$6(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        ImageView imageView = ((ImageAnimationHolder) holder.target).imageView;
        if (imageView != null) {
            ViewUtils.setScaleX(imageView, value);
            ViewUtils.setScaleY(imageView, value);
        }
    }

    /**
     * Rotates the image by the Float animated value and skips the frame when the image view is
     * null.
     */
    public static final void onAnimationUpdate$7(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        ImageView imageView = ((ImageAnimationHolder) holder.target).imageView;
        if (imageView != null) {
            ViewUtils.setRotation(imageView, (Float) animation.getAnimatedValue());
        }
    }

    /**
     * Identical to handler 7.
     */
    public static final void onAnimationUpdate$8(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        ImageView imageView = ((ImageAnimationHolder) holder.target).imageView;
        if (imageView != null) {
            ViewUtils.setRotation(imageView, (Float) animation.getAnimatedValue());
        }
    }

    /**
     * Treats the animated PointF as the position the image's centre should reach in its parent's
     * coordinates. Subtracting half the image's size and its layout left or top turns that
     * position into a translation offset.
     */
    public static final void onAnimationUpdate$9(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        PointF point = (PointF) animation.getAnimatedValue();
        ImageView imageView = ((ImageAnimationHolder) holder.target).imageView;
        if (imageView != null) {
            // For example, with point.x = 300, width 100 and left 200, translationX = 300 - 50 -
            // 200 = 50. The left edge moves from 200 to 250, which puts the centre at 300.
            ViewUtils.setTranslationX(imageView, point.x - (float) imageView.getWidth() / 2f - (float) imageView.getLeft());
            ViewUtils.setTranslationY(imageView, point.y - (float) imageView.getHeight() / 2f - (float) imageView.getTop());
        }
    }

    /**
     * Expects an Integer animator over 0 to 255 and maps it onto alpha from 0 to 1; for example,
     * 128 gives about 0.502.
     */
    public static final void onAnimationUpdate$10(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        ImageView imageView = ((ImageAnimationHolder) holder.target).imageView;
        if (imageView != null) {
            ViewUtils.setAlpha(imageView, (float) value / 255f);
        }
    }

    /**
     * Identical to handler 10.
     */
    public static final void onAnimationUpdate$11(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        ImageView imageView = ((ImageAnimationHolder) holder.target).imageView;
        if (imageView != null) {
            ViewUtils.setAlpha(imageView, (float) value / 255f);
        }
    }

    /**
     * Same uniform scaling as handler 5.
     */
    public static final void onAnimationUpdate$12(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        ImageAnimationHolder animationHolder = (ImageAnimationHolder) holder.target;
        float value = (float) animation.getAnimatedValue();
        ImageView imageView = animationHolder.imageView;
        if (imageView != null) {
            ViewUtils.setScaleX(imageView, value);
            ViewUtils.setScaleY(imageView, value);
        }
    }

    /**
     * Same uniform scaling as handler 5, applied to an ImageScaleHolder's image view.
     */
    public static final void onAnimationUpdate$13(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        ImageScaleHolder scaleHolder = (ImageScaleHolder) holder.target;
        float value = (float) animation.getAnimatedValue();
        ImageView imageView = scaleHolder.imageView;
        if (imageView != null) {
            ViewUtils.setScaleX(imageView, value);
            ViewUtils.setScaleY(imageView, value);
        }
    }

    /**
     * Same 0-to-255 alpha mapping as handler 10, applied to an ImageScaleHolder's image view.
     */
    public static final void onAnimationUpdate$14(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        ImageScaleHolder scaleHolder = (ImageScaleHolder) holder.target;
        int value = (int) animation.getAnimatedValue();
        ImageView imageView = scaleHolder.imageView;
        if (imageView != null) {
            ViewUtils.setAlpha(imageView, (float) value / 255f);
        }
    }

    /**
     * Writes the Integer value straight into count; no redraw or notification is triggered here.
     */
    public static final void onAnimationUpdate$15(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        ((CounterHolder) holder.target).count = ((int) animation.getAnimatedValue());
    }

    /**
     * Identical to handler 15.
     */
    public static final void onAnimationUpdate$16(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        ((CounterHolder) holder.target).count = ((int) animation.getAnimatedValue());
    }

    /**
     * Forwards the Float value to setProgress.
     */
    public static final void onAnimationUpdate$17(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        ((CounterHolder) holder.target).setProgress((float) animation.getAnimatedValue());
    }

    /**
     * Here target is itself the View being scaled, not a holder.
     */
    public static final void onAnimationUpdate$18(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        ViewUtils.setScale((View) holder.target, (float) animation.getAnimatedValue());
    }

    /**
     * Passes the Integer value first and the target view second.
     */
    public static final void onAnimationUpdate$19(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        DensityUtils2.setHeight(((int) animation.getAnimatedValue()), (View) holder.target);
    }

    /**
     * Same effect as handler 34, reached through an explicit Float unbox.
     */
    public static final void onAnimationUpdate$20(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        Float value = ((Float) animation.getAnimatedValue());
        ViewUtils.setProgress((ProductTryOnView) holder.target, (float) value);
    }

    /**
     * Stores the new position on the notifier before asking it to notify that same position, so
     * the field and the notification stay in step.
     */
    public static final void onAnimationUpdate$21(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        AdapterNotifier notifier = (AdapterNotifier) holder.target;
        Integer value = (Integer) animation.getAnimatedValue();
        notifier.position = value;
        notifier.notifyPosition(notifier.position);
    }

    /**
     * The animated Integer goes straight to setBackgroundColor, so the animator must produce
     * packed ARGB colour values.
     */
    public static final void onAnimationUpdate$22(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        ((View) holder.target).setBackgroundColor(((Integer) animation.getAnimatedValue()));
    }

    /**
     * Keeps the list's vertical scroll position tracking the animated value, ignoring values that
     * are not Integers and a null list view.
     */
    public static final void onAnimationUpdate$23(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        if (value instanceof Integer) {
            Integer valueCls = (Integer) value;
            if (valueCls != null) {
                PowerListView listView = ((RecyclerHolder4) holder.target).recyclerView;
                if (listView != null) {
                    // scrollBy takes a relative amount, so the code passes the difference from the
                    // current scrollY. For example, a target of 400 with scrollY 250 scrolls by
                    // 150.
                    int amount = (int) value - listView.getScrollY();
                    listView.scrollBy(0, amount);
                }
            }
        }
    }

    /**
     * Same as handler 23, but the cast has no type check, so a value that is not an Integer
     * throws.
     */
    public static final void onAnimationUpdate$24(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        int value = ((Integer) animation.getAnimatedValue());
        PowerListView listView = ((RecyclerHolder4) holder.target).recyclerView;
        if (listView != null) {
            int amount = value - listView.getScrollY();
            listView.scrollBy(0, amount);
        }
    }

    /**
     * Tints the primary icon with the animated colour and skips values that are not Integers.
     * primaryIcon must be set before the animation runs.
     */
    public static final void onAnimationUpdate$25(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        if (value instanceof Integer) {
            Integer valueCls = (Integer) value;
            if (valueCls != null) {
                ((RecyclerHolder4) holder.target).primaryIcon.setTintColor((int) value);
            }
        }
    }

    /**
     * Same as handler 25, but for the secondary icon, which must likewise be set before the
     * animation runs.
     */
    public static final void onAnimationUpdate$26(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        Object value =  animation.getAnimatedValue();
        if (value instanceof Integer) {
            Integer valueCls = (Integer) value;
            if (valueCls != null) {
                ((RecyclerHolder4) holder.target).secondaryIcon.setTintColor((int) value);
            }
        }
    }

    /**
     * Only Float values reach the bar; any other value leaves it unchanged.
     */
    public static final void onAnimationUpdate$27(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        if (value instanceof Float) {
            Float valueCls = (Float) value;
            if (valueCls != null) {
                BarView barView = (BarView) holder.target;
                if (barView != null) {
                    ViewUtils.setBarProgress(barView, valueCls);
                }
            }
        }
    }

    /**
     * Passes the Integer value to updateProgress.
     */
    public static final void onAnimationUpdate$28(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        int value = ((int) animation.getAnimatedValue());
        ((AIGeneratingAssem) holder.target).updateProgress(value);
    }

    /**
     * Slides the entrance view vertically by the animated offset, calling prepare on it before
     * each translation. A null view skips the frame.
     */
    public static final void onAnimationUpdate$29(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        float value = ((float) animation.getAnimatedValue());
        View entranceView = ((RepostFeedEntranceCell) holder.target).entranceView;
        if (entranceView != null) {
            ViewUtils2.prepare(entranceView);
            entranceView.setTranslationY(value);
        }
    }

    /**
     * Passes the Integer value together with the holder's own bubbleView.
     */
    public static final void onAnimationUpdate$30(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        int value = ((int) animation.getAnimatedValue());
        ((LiveBubbleHolder) holder.target).updateBubble(value, ((LiveBubbleHolder) holder.target).bubbleView);
    }

    /**
     * Ignores target. Clamps the value to at least 0.3, scales the shared bubble view on both
     * axes, then passes the clamped and raw values to applyBubbleScale. For example, a raw 0.1
     * scales the view to 0.3, and applyBubbleScale receives (0.3, 0.1).
     */
    public static final void onAnimationUpdate$31(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        float value = ((float) animation.getAnimatedValue());
        if (value < 0.3f) {
            value = 0.3f;
        }
        View bubbleMain = LiveBubbleUtil.getBubbleView();
        if (bubbleMain != null) {
            ViewUtils.applyScaleX(bubbleMain, value);
        }
        bubbleMain = LiveBubbleUtil.getBubbleView();
        if (bubbleMain != null) {
            ViewUtils.applyScaleY(bubbleMain, value);
        }
        // Re-reads the unclamped value for the second argument.
        float value2 = (float) animation.getAnimatedValue();
        LiveBubbleHolder.applyBubbleScale(value, value2);
    }

    /**
     * Ignores target and passes the value offset by 0.3 first and the raw value second; for
     * example, 0.5 gives (0.8, 0.5).
     */
    public static final void onAnimationUpdate$32(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        float value = ((float) animation.getAnimatedValue());
        float value2 = 0.3f + value;
        LiveBubbleHolder.applyBubbleScale(value2, value);
    }

    /**
     * Scales the holder's bubbleIcon rather than its bubble view.
     */
    public static final void onAnimationUpdate$33(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        float value = ((float) animation.getAnimatedValue());
        ViewUtils.setScale(((LiveBubbleHolder) holder.target).bubbleIcon, value);
    }

    /**
     * A Float animator drives the try-on view's progress.
     */
    public static final void onAnimationUpdate$34(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        float value = ((float) animation.getAnimatedValue());
        ViewUtils.setProgress((ProductTryOnView) holder.target, value);
    }

    /**
     * A null panel view skips the frame.
     */
    public static final void onAnimationUpdate$35(AnimatorUpdateListenerA holder, ValueAnimator animator) {
        View view = ((PanelHolder5) holder.target).panelView;
        if (view != null) {
            ViewUtils.setScale(view, (float) animator.getAnimatedValue());
        }
    }

    /**
     * Has no null check, so mediaView must be set before the animator starts.
     */
    public static final void onAnimationUpdate$36(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        View view = ((MediaViewHolder) holder.target).mediaView;
        ViewUtils.setScale(view, (float) animation.getAnimatedValue());
    }

    /**
     * Identical to handler 36.
     */
    public static final void onAnimationUpdate$37(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        View view = ((MediaViewHolder) holder.target).mediaView;
        ViewUtils.setScale(view, (float) animation.getAnimatedValue());
    }

    /**
     * Accepts only Float values. It stores the fade progress on the drawable, then calls
     * invalidateSelf so the drawable is drawn again with the new value.
     */
    public static final void onAnimationUpdate$38(AnimatorUpdateListenerA holder, ValueAnimator animation) {
        EdgeFadeBitmapDrawable drawable = (EdgeFadeBitmapDrawable) holder.target;
        Object value = animation.getAnimatedValue();
        if (value instanceof Float) {
            Float valueCls = (Float) value;
            if (valueCls != null) {
                drawable.alphaProgress = valueCls;
                ((EdgeFadeBitmapDrawable) holder.target).invalidateSelf();
            }
        }
    }

    /**
     * Values of index outside 0 to 38 match no case, so the frame is silently ignored.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (index) {
            case 0: onAnimationUpdate$0(this, animator);break;
            case 1: onAnimationUpdate$1(this, animator);break;
            case 2: onAnimationUpdate$2(this, animator);break;
            case 3: onAnimationUpdate$3(this, animator);break;
            case 4: onAnimationUpdate$4(this, animator);break;
            case 5: onAnimationUpdate$5(this, animator);break;
            case 6: onAnimationUpdate$6(this, animator);break;
            case 7: onAnimationUpdate$7(this, animator);break;
            case 8: onAnimationUpdate$8(this, animator);break;
            case 9: onAnimationUpdate$9(this, animator);break;
            case 10: onAnimationUpdate$10(this, animator);break;
            case 11: onAnimationUpdate$11(this, animator);break;
            case 12: onAnimationUpdate$12(this, animator);break;
            case 13: onAnimationUpdate$13(this, animator);break;
            case 14: onAnimationUpdate$14(this, animator);break;
            case 15: onAnimationUpdate$15(this, animator);break;
            case 16: onAnimationUpdate$16(this, animator);break;
            case 17: onAnimationUpdate$17(this, animator);break;
            case 18: onAnimationUpdate$18(this, animator);break;
            case 19: onAnimationUpdate$19(this, animator);break;
            case 20: onAnimationUpdate$20(this, animator);break;
            case 21: onAnimationUpdate$21(this, animator);break;
            case 22: onAnimationUpdate$22(this, animator);break;
            case 23: onAnimationUpdate$23(this, animator);break;
            case 24: onAnimationUpdate$24(this, animator);break;
            case 25: onAnimationUpdate$25(this, animator);break;
            case 26: onAnimationUpdate$26(this, animator);break;
            case 27: onAnimationUpdate$27(this, animator);break;
            case 28: onAnimationUpdate$28(this, animator);break;
            case 29: onAnimationUpdate$29(this, animator);break;
            case 30: onAnimationUpdate$30(this, animator);break;
            case 31: onAnimationUpdate$31(this, animator);break;
            case 32: onAnimationUpdate$32(this, animator);break;
            case 33: onAnimationUpdate$33(this, animator);break;
            case 34: onAnimationUpdate$34(this, animator);break;
            case 35: onAnimationUpdate$35(this, animator);break;
            case 36: onAnimationUpdate$36(this, animator);break;
            case 37: onAnimationUpdate$37(this, animator);break;
            case 38: onAnimationUpdate$38(this, animator);break;
        }
    }
}
