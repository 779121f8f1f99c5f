/*
 * Carries one of five deferred UI actions in a single Runnable: run() picks the action by kind,
 * and four untyped slots hold its inputs. Each action goes through a static helper that brackets
 * the work in trace begin and end markers, and every helper except the smart result one delegates
 * to an instance method. The helpers swallow only exceptions that the filter reports as ignorable.
 * The actions report a title's show state, slide and fade a widget's content area, reveal text one
 * word per step, apply a paging duration offset, and place a sticker guide above or below a
 * reference view.
 */
package Y;

import X.TraceLogger;
import X.ViewUtils;
import X.MathUtils2;
import X.RandomSource;
import X.DpConverter;
import X.ViewVisibility;
import X.UnknownStateException;
import X.ModelInput;
import X.ExceptionFilter;
import X.TimeRange2;
import X.MainHandler2;
import X.AnchorProductAnimHost;
import X.StickerParams2;
import X.StickerGuideView;
import X.LiveAiTextByWordsAnimator;
import X.TypewriterListener;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAnimationModel;
import com.ss.android.ugc.aweme.feed.adapter.widget.ad.AdCapabilityAggregateLiveWidget;
import com.ss.android.ugc.feed.platform.ab.FeedPagingDurationConfig;
import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPagingDurationComponent;

import java.util.List;

import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class ViewActionRunnable implements Runnable {
    /**
     * Picks the action in run(); values outside 0 to 4 do nothing.
     */
    public final int kind;

    /**
     * Slot meaning depends on kind. Kind 0: data is the title text view, extra the callback, view
     * the anim host. Kind 1: target is the ad widget, data the animation model, extra the
     * interpolator, view the view being placed. Kind 2: target is the text animator, data the
     * TextView, extra the listener, view the time range. Kind 3: target is the paging component,
     * data the list, extra the config, view the model input. Kind 4: target is the placement enum,
     * data an int[] location, extra the reference view, view the guide.
     */
    public Object target;
    public Object data;
    public Object extra;
    public Object view;

    public ViewActionRunnable(Object target, Object data, Object extra, Object view, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.view = view;
    }

    /**
     * Passes the title show state to the callback once the title view is attached.
     */
    public static final void runTitleLayoutReady(final ViewActionRunnable self) {
        TraceLogger.begin("ECommerceAnchorAnimationViewV3@f530.doWhenTitleLayoutReady$$inlined$doOnPreDraw$1");
        try {
            // If the text view is not attached to a window, the callback is skipped and not
            // retried here.
            if (((TuxTextView) self.data).isAttachedToWindow()) {
                ((Function1)self.extra).invoke(((AnchorProductAnimHost)self.view).getTitleShowStateInfo$ecommerce_video_release());
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ECommerceAnchorAnimationViewV3@f530.doWhenTitleLayoutReady$$inlined$doOnPreDraw$1");
    }

    /**
     * Traced wrapper around {@link #hideInteractionArea()}.
     */
    public static final void runHideInteractionArea(final ViewActionRunnable self) {
        TraceLogger.begin("AdCapabilityAggregateLiveWidget@f1cf.hideInteractionArea$1");
        try {
            self.hideInteractionArea();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("AdCapabilityAggregateLiveWidget@f1cf.hideInteractionArea$1");

    }

    public final void hideInteractionArea() {
        AnoleComponentAnimationModel animationModel = (AnoleComponentAnimationModel) this.data;
        Interpolator interpolator = (Interpolator) this.extra;
        ViewGroup contentContainer = (ViewGroup) ((AdCapabilityAggregateLiveWidget)this.target).contentContainer.getValue();
        View overlayView = (View) ((AdCapabilityAggregateLiveWidget)this.target).overlayView.getValue();
        View cardView = (View) ((AdCapabilityAggregateLiveWidget)this.target).cardView.getValue();
        View target = (View) this.view;
        // Three views come from the widget's lazy holders and one from the view slot. If any is
        // null, the method returns before any animation starts.
        if (contentContainer == null || overlayView == null || cardView == null || target == null) {
            return;
        }

        // 内容区域距离遮罩顶部高度
        int fromContentContainerTop2OverlayBottom = contentContainer.getTop() + overlayView.getBottom();
        // 动画目标位置距离窗口顶部高度
        int toTop = cardView.getBottom() - target.getLayoutParams().height;
        // 计算需要的移动距离，需要考虑margin的影响
        int margin = (target.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) ?
                ((ViewGroup.MarginLayoutParams) target.getLayoutParams()).bottomMargin : 0;
        // Moves the container so the view lands at toTop, less its bottom margin and a 32 dp gap.
        // For example, container top 100 plus overlay bottom 200 gives 300, and card bottom 900
        // minus height 120 gives 780. With a margin of 20 and a 32 dp gap that converts to 64 px,
        // the shift is 780 - 20 - 300 - 64 = 396.
        float translationYToPx = toTop - margin - fromContentContainerTop2OverlayBottom - ViewVisibility.toPx(32f, target.getContext());
        contentContainer.animate()
                .translationY(translationYToPx)
                .setDuration(animationModel.duration)
                .setStartDelay(animationModel.delay)
                .setInterpolator(interpolator)
                .start();
        // 获取透明度动画初值和终值
        Double initialValue = animationModel.getInitialOpacityValue();
        // Opacity values are percentages, so 80 becomes 0.8. A missing initial value falls back to
        // 1 (opaque) and a missing final value to 0 (transparent).
        float opacityInitialValue = initialValue != null ? (float) initialValue.doubleValue() / 100f : 1f;
        Double finalValue = animationModel.getFinalOpacityValue();
        float opacityFinalValue = finalValue != null ? (float) finalValue.doubleValue() / 100f : 0f;
        // 触发动画
        int childCount = contentContainer.getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View child = contentContainer.getChildAt(childIndex);
            // Every child except the one with id cnt is reset to the initial alpha. It then fades
            // with the same duration, delay and interpolator as the slide, so fade and slide run
            // together.
            if (child.getId() != R.id.cnt) {
                ViewUtils.setViewAlpha(child, opacityInitialValue);
                child.animate()
                        .alpha(opacityFinalValue)
                        .setDuration(animationModel.duration)
                        .setStartDelay(animationModel.delay)
                        .setInterpolator(interpolator)
                        .start();
            }
        }
    }

    /**
     * Traced wrapper around {@link #animateTextByWords()}.
     */
    public static final void runAnimateTextByWords(final ViewActionRunnable self) {
        TraceLogger.begin("LiveAiTextByWordsAnimator@4ca5.animateTextByWords$1");
        try {
            self.animateTextByWords();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveAiTextByWordsAnimator@4ca5.animateTextByWords$1");
    }

    /**
     * Reveals the next word and schedules the following step, or notifies the listener when all words are shown.
     */
    public final void animateTextByWords() {
        final LiveAiTextByWordsAnimator that = (LiveAiTextByWordsAnimator) this.target;
        // Each call reveals at most one word. With three words, calls one to three make words 0, 1
        // and 2 visible and leave index at 3. The fourth call takes the else branch and notifies
        // the listener; a null listener means completion is silent.
        if (that.index < that.words.size()) {
            ListProtector.get(that.words, that.index).alpha = 225;
            that.index++;
            ((TextView)this.data).invalidate();
            // The invalidate above makes the raised alpha get drawn. Stepping continues only if
            // the animator holds a nextStep, which is launched on the main handler in a scope
            // built from the time range.
            ViewActionRunnable nextStep = that.nextStep;
            if (nextStep != null) {
                TimeRange2 timeRange = (TimeRange2) this.view;
                ViewUtils.launchJob(MathUtils2.scopeOf(RandomSource.Default, timeRange), MainHandler2.get(), nextStep);
            }
        } else {
            TypewriterListener typewriterListener = (TypewriterListener) this.extra;
            if (typewriterListener != null) {
                typewriterListener.onFinished();
            }
        }
    }

    /**
     * Applies the smart paging result to the pager's scroll duration.
     */
    public static final void runSmartResult(final ViewActionRunnable self) {
        TraceLogger.begin("ViewPagerPagingDurationComponent@f7ab.determineScrollAnimDurationOffset$2$onSmartResult$1");
        try {
            ((ViewPagerPagingDurationComponent)self.target).applyPagingDurationOffset((List)self.data, (FeedPagingDurationConfig)self.extra, ((ModelInput)self.view).offset);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ViewPagerPagingDurationComponent@f7ab.determineScrollAnimDurationOffset$2$onSmartResult$1");
    }

    /**
     * Traced wrapper around {@link #positionGuideView()}.
     */
    public static final void runPositionGuide(final ViewActionRunnable self) {
        TraceLogger.begin("StickerGuide@28fc.showGuideInEditLayout$1$1");
        try {
            self.positionGuideView();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("StickerGuide@28fc.showGuideInEditLayout$1$1");
    }

    /**
     * Shows the guide centered horizontally above or below the anchor location.
     */
    public final void positionGuideView() {
        float x, y;
        // Both cases center the guide's anchor view horizontally on the reference view, using the
        // location's x at index 0 and y at index 1. For example, x 100, reference width 200 and
        // anchor width 80 give 100 + 100 - 40 = 160.
        switch ((StickerParams2)this.target) {
            case TOP:
                x = ((int[])this.data)[0] + ((View)this.extra).getMeasuredWidth() / 2f - ((StickerGuideView)this.view).anchorView.getMeasuredWidth() / 2;
                // TOP puts the bottom of the guide's anchor 8 dp above the location's y.
                y = ((int[])this.data)[1] - ((StickerGuideView)this.view).anchorView.getMeasuredHeight() - DpConverter.toPx(8);
                break;
            case BOTTOM:
                x = ((int[])this.data)[0] + ((View)this.extra).getMeasuredWidth() / 2f - ((StickerGuideView)this.view).anchorView.getMeasuredWidth() / 2;
                // BOTTOM puts the guide 8 dp below the reference view's bottom edge, taken as y
                // plus its measured height.
                y = ((int[])this.data)[1] + ((View)this.extra).getMeasuredHeight() + DpConverter.toPx(8);
                break;
            default:
                // Any other constant throws, since x and y would otherwise have no value.
                throw new UnknownStateException();
        }
        ((StickerGuideView)this.view).showAt(x, y, null, null);
    }

    @Override public final void run() {
        switch (this.kind) {
            case 0:
                ViewActionRunnable.runTitleLayoutReady(this);
                break;
            case 1:
                ViewActionRunnable.runHideInteractionArea(this);
                break;
            case 2:
                ViewActionRunnable.runAnimateTextByWords(this);
                break;
            case 3:
                ViewActionRunnable.runSmartResult(this);
                break;
            case 4:
                ViewActionRunnable.runPositionGuide(this);
                break;
        }
    }

    @Override public String toString() {
        return this.kind + "_" + super.toString();
    }
}
