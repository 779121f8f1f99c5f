/*
 * Routes every frame of a ValueAnimator to one of 36 update routines, chosen by an integer index
 * fixed at construction. Each routine reads the animator's current value and pushes it into the
 * object held in target. Callers create one dispatcher per animation, pass a target and an index
 * from 0 to 35, and register it as an update listener. Any other index makes every frame a no-op.
 * Each routine casts target to one specific type, so a wrongly paired index and target throws
 * ClassCastException the first time the listener runs. Some routines check the animated value's
 * type and skip a mismatch, while others cast it directly and throw.
 */
package app.anim;

import app.ui.AlbumCallback;
import app.ui.AnoleCtaHelper;
import app.ui.AnoleCtaPresenter;
import app.ui.CtaView;
import app.ui.FrameMarginHelper;
import app.ui.IconHost;
import app.ui.NaviBarHost;
import app.ui.OffsetCallback;
import app.ui.PlayerState11;
import app.ui.SheetAnimationController;
import app.ui.SheetOffsetHolder;
import app.ui.SheetProgressHost;
import app.ui.ShowHeightChangeListener;
import app.ui.SwipeSheetView;
import app.ui.TakoLoadingView;
import app.ui.VoiceAnimationHelper;
import app.ui.ViewUtils;
import app.ui.ViewUtils2;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.business.comment.assem.CommentMentionPanelAssem;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.extend.ExtendAlbumAssem;
import com.ss.android.ugc.aweme.search.detail.keyframe.ui.BaseKeyframeCell;
import com.ss.android.ugc.aweme.search.entry.searchbox.ui.SearchBoxSlotAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.TakoNewImageAssem;

// Shared update listener; dispatchIndex selects which target update runs.
public class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Index into the switch in onAnimationUpdate. It is final, so a dispatcher never changes which
     * routine it runs.
     */
    public final int dispatchIndex;
    /**
     * Object that the selected routine casts and updates on each frame. It is public and not
     * final, so reassigning it redirects later frames, but it must stay of the type that this
     * index's routine casts to.
     */
    public Object target;

    /**
     * Takes the target first and the index second. Nothing checks that they match, so a wrong
     * pairing only shows up as a ClassCastException when the animation first updates.
     */
    public AnimationUpdateDispatcher(Object obj, int i) {
        this.dispatchIndex = i;
        this.target = obj;
    }

    /**
     * Called by the animator for each frame; it forwards this dispatcher and the animator to the
     * routine for dispatchIndex and returns, so one routine runs per frame. Several indices (for
     * example 2 and 3, or 4 through 7) reach routines with identical bodies and therefore behave
     * the same.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.dispatchIndex) {
            case 0:
                updateTopInset(this, valueAnimator);
                return;
            case 1:
                updateCtaTint(this, valueAnimator);
                return;
            case 2:
                updateKeyframeCell(this, valueAnimator);
                return;
            case 3:
                updateKeyframeCellAlt(this, valueAnimator);
                return;
            case 4:
                updateFrameMargin(this, valueAnimator);
                return;
            case 5:
                updateFrameMarginAlt(this, valueAnimator);
                return;
            case 6:
                updateFrameMarginAltTwo(this, valueAnimator);
                return;
            case 7:
                updateFrameMarginAltThree(this, valueAnimator);
                return;
            case 8:
                updateCommentPanelBottomMargin(this, valueAnimator);
                return;
            case 9:
                updateIconAlpha(this, valueAnimator);
                return;
            case 10:
                updateIconAlphaAlt(this, valueAnimator);
                return;
            case 11:
                updateAlbumOffset(this, valueAnimator);
                return;
            case 12:
                updateAlbumOffsetAlt(this, valueAnimator);
                return;
            case 13:
                updateTakoProgress(this, valueAnimator);
                return;
            case 14:
                updateCtaAlpha(this, valueAnimator);
                return;
            case 15:
                updateCtaLevel(this, valueAnimator);
                return;
            case 16:
                updateCtaLevelAlt(this, valueAnimator);
                return;
            case 17:
                updateCtaLevelAltTwo(this, valueAnimator);
                return;
            case 18:
                updateCtaLevelAltThree(this, valueAnimator);
                return;
            case 19:
                updateCtaOffset(this, valueAnimator);
                return;
            case 20:
                updateCtaBackgroundColor(this, valueAnimator);
                return;
            case 21:
                updateSheetHeight(this, valueAnimator);
                return;
            case 22:
                updateSheetHeightAlt(this, valueAnimator);
                return;
            case 23:
                updateLevel(this, valueAnimator);
                return;
            case 24:
                updateContentAlpha(this, valueAnimator);
                return;
            case 25:
                updateTipAlpha(this, valueAnimator);
                return;
            case 26:
                updateOffsetHeight(this, valueAnimator);
                return;
            case 27:
                updateOffsetHeightAlt(this, valueAnimator);
                return;
            case 28:
                updateTranslationY(this, valueAnimator);
                return;
            case 29:
                updateTranslationYAlt(this, valueAnimator);
                return;
            case 30:
                updateBottomMargin(this, valueAnimator);
                return;
            case 31:
                updateSearchBoxAlpha(this, valueAnimator);
                return;
            case 32:
                updateNaviBackgroundColor(this, valueAnimator);
                return;
            case 33:
                updateNaviBottomInset(this, valueAnimator);
                return;
            case 34:
                updateOffsetProgress(this, valueAnimator);
                return;
            case 35:
                updateOffsetProgressAlt(this, valueAnimator);
                return;
            // Indices outside 0 to 35 land here, and the frame is ignored without error.
            default:
                return;
        }
    }

    /**
     * Expects Float values and skips anything else, including null. The float and the target, cast
     * to ViewGroup, go to ViewUtils.setTopInset.
     */
    public static final void updateTopInset(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        Float topInset;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if ((animatedValue instanceof Float) && (topInset = (Float) animatedValue) != null) {
            ViewUtils.setTopInset(topInset, (ViewGroup) animationUpdateDispatcher.target);
        }
    }

    /**
     * Expects Integer colour values and passes each to AnoleCtaHelper.applyTint with the target
     * cast to AnoleCtaPresenter. Any other value type leaves the tint unchanged for that frame.
     */
    public static final void updateCtaTint(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        Integer numColor;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if ((animatedValue instanceof Integer) && (numColor = (Integer) animatedValue) != null) {
            AnoleCtaHelper.applyTint((AnoleCtaPresenter) animationUpdateDispatcher.target, numColor);
        }
    }

    /**
     * Drives three views of a BaseKeyframeCell from one Float progress: the main view gets it
     * through applyKeyframeProgress, the header fades in with it, and the footer fades out with
     * its complement. A value of 0.25 gives a header alpha of 0.25 and a footer alpha of 0.75, so
     * the two cross-fade. The value is not type-checked, so an animator that produces anything but
     * Float throws.
     */
    public static final void updateKeyframeCell(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        ViewUtils.applyKeyframeProgress(((BaseKeyframeCell) animationUpdateDispatcher.target).getMainView(), (Float) valueAnimator.getAnimatedValue());
        View header = ((BaseKeyframeCell) animationUpdateDispatcher.target).getHeaderView();
        // Header and footer are optional; a null one is skipped while the main view is still
        // updated.
        if (header != null) {
            ViewUtils.setViewAlpha(header, (Float) valueAnimator.getAnimatedValue());
        }
        View footer = ((BaseKeyframeCell) animationUpdateDispatcher.target).getFooterView();
        if (footer != null) {
            // Using 1 minus the progress keeps the header and footer alphas summing to 1 on every
            // frame.
            ViewUtils.setViewAlpha(footer, 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
    }

    /**
     * Same behavior as updateKeyframeCell, reached through index 3.
     */
    public static final void updateKeyframeCellAlt(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        ViewUtils.applyKeyframeProgress(((BaseKeyframeCell) animationUpdateDispatcher.target).getMainView(), (Float) valueAnimator.getAnimatedValue());
        View header = ((BaseKeyframeCell) animationUpdateDispatcher.target).getHeaderView();
        if (header != null) {
            ViewUtils.setViewAlpha(header, (Float) valueAnimator.getAnimatedValue());
        }
        View footer = ((BaseKeyframeCell) animationUpdateDispatcher.target).getFooterView();
        if (footer != null) {
            ViewUtils.setViewAlpha(footer, 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
    }

    /**
     * Casts the value to Integer without a type check and gives it, with the FrameLayout target,
     * to FrameMarginHelper.applyMargin. Indices 4 to 7 all run this same update.
     */
    public static final void updateFrameMargin(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        FrameLayout frameLayout = (FrameLayout) animationUpdateDispatcher.target;
        FrameMarginHelper.applyMargin((Integer) valueAnimator.getAnimatedValue(), frameLayout);
    }

    public static final void updateFrameMarginAlt(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        FrameLayout frameLayout = (FrameLayout) animationUpdateDispatcher.target;
        FrameMarginHelper.applyMargin((Integer) valueAnimator.getAnimatedValue(), frameLayout);
    }

    public static final void updateFrameMarginAltTwo(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        FrameLayout frameLayout = (FrameLayout) animationUpdateDispatcher.target;
        FrameMarginHelper.applyMargin((Integer) valueAnimator.getAnimatedValue(), frameLayout);
    }

    public static final void updateFrameMarginAltThree(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        FrameLayout frameLayout = (FrameLayout) animationUpdateDispatcher.target;
        FrameMarginHelper.applyMargin((Integer) valueAnimator.getAnimatedValue(), frameLayout);
    }

    /**
     * Writes the animated Integer straight into the bottomMargin of the panel view's layout
     * params. Those params must be MarginLayoutParams, and the value is unboxed, so a null value
     * throws. Editing the params object in place does not lay the view out again, which is why
     * requestLayout follows.
     */
    public static final void updateCommentPanelBottomMargin(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        ((ViewGroup.MarginLayoutParams) ((CommentMentionPanelAssem) animationUpdateDispatcher.target).getView4().getLayoutParams()).bottomMargin = (Integer) valueAnimator.getAnimatedValue();
        ((CommentMentionPanelAssem) animationUpdateDispatcher.target).getView4().requestLayout();
    }

    /**
     * Unboxes a Float alpha, which must not be null, and applies it to the host's TuxIconView
     * through ViewUtils.setIconAlpha. The icon field may be null and is passed on as is, so what
     * happens then rests with setIconAlpha.
     */
    public static final void updateIconAlpha(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        IconHost iconHost = (IconHost) animationUpdateDispatcher.target;
        float alphaValue = (Float) valueAnimator.getAnimatedValue();
        TuxIconView iconView = iconHost.iconView;
        ViewUtils.setIconAlpha(iconView == null ? null : iconView, alphaValue);
    }

    /**
     * Same behavior as updateIconAlpha, under index 10.
     */
    public static final void updateIconAlphaAlt(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        IconHost iconHost = (IconHost) animationUpdateDispatcher.target;
        float alphaValue = (Float) valueAnimator.getAnimatedValue();
        TuxIconView iconView = iconHost.iconView;
        ViewUtils.setIconAlpha(iconView == null ? null : iconView, alphaValue);
    }

    /**
     * Reports to the assem's albumCallback an offset equal to albumHeight minus the animated Float
     * truncated toward zero. With albumHeight 600 and a value of 150.7, the cast gives 150 and the
     * callback receives 450. As the value grows toward albumHeight, the reported offset shrinks
     * toward 0. With no callback set, the frame is dropped.
     */
    public static final void updateAlbumOffset(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        ExtendAlbumAssem albumAssem = (ExtendAlbumAssem) animationUpdateDispatcher.target;
        AlbumCallback albumCallback = albumAssem.albumCallback;
        if (albumCallback != null) {
            albumCallback.onAlbumOffset(albumAssem.albumHeight - ((int) ((Float) valueAnimator.getAnimatedValue()).floatValue()));
        }
    }

    /**
     * Same behavior as updateAlbumOffset, under index 12.
     */
    public static final void updateAlbumOffsetAlt(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        ExtendAlbumAssem albumAssem = (ExtendAlbumAssem) animationUpdateDispatcher.target;
        AlbumCallback albumCallback = albumAssem.albumCallback;
        if (albumCallback != null) {
            albumCallback.onAlbumOffset(albumAssem.albumHeight - ((int) ((Float) valueAnimator.getAnimatedValue()).floatValue()));
        }
    }

    /**
     * Accepts only Integer values and sets them as the progress of the assem's loadingView. Frames
     * that arrive while loadingView is null are ignored.
     */
    public static final void updateTakoProgress(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        Integer progress;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if ((animatedValue instanceof Integer) && (progress = (Integer) animatedValue) != null) {
            TakoLoadingView loadingView = ((TakoNewImageAssem) animationUpdateDispatcher.target).loadingView;
            if (loadingView != null) {
                loadingView.setProgress(progress.intValue());
            }
        }
    }

    /**
     * Forwards a type-checked Float alpha to the CtaView's applyAlpha and skips other types.
     */
    public static final void updateCtaAlpha(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        Float alphaValue;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if ((animatedValue instanceof Float) && (alphaValue = (Float) animatedValue) != null) {
            ((CtaView) animationUpdateDispatcher.target).applyAlpha(alphaValue);
        }
    }

    /**
     * Passes a type-checked Integer to the CtaView's setHeight. Indices 15 to 18 and 33 all
     * perform this same update.
     */
    public static final void updateCtaLevel(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        Integer levelValue;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if ((animatedValue instanceof Integer) && (levelValue = (Integer) animatedValue) != null) {
            ((CtaView) animationUpdateDispatcher.target).setHeight(levelValue);
        }
    }

    public static final void updateCtaLevelAlt(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        Integer levelValue;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if ((animatedValue instanceof Integer) && (levelValue = (Integer) animatedValue) != null) {
            ((CtaView) animationUpdateDispatcher.target).setHeight(levelValue);
        }
    }

    public static final void updateCtaLevelAltTwo(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        Integer levelValue;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if ((animatedValue instanceof Integer) && (levelValue = (Integer) animatedValue) != null) {
            ((CtaView) animationUpdateDispatcher.target).setHeight(levelValue);
        }
    }

    public static final void updateCtaLevelAltThree(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        Integer levelValue;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if ((animatedValue instanceof Integer) && (levelValue = (Integer) animatedValue) != null) {
            ((CtaView) animationUpdateDispatcher.target).setHeight(levelValue);
        }
    }

    /**
     * Passes a type-checked Integer to the CtaView's setTranslationLimit and skips other types.
     */
    public static final void updateCtaOffset(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        Integer offsetValue;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if ((animatedValue instanceof Integer) && (offsetValue = (Integer) animatedValue) != null) {
            ((CtaView) animationUpdateDispatcher.target).setTranslationLimit(offsetValue);
        }
    }

    /**
     * Sets a type-checked Integer as the CtaView's background colour; index 32 makes the same
     * call.
     */
    public static final void updateCtaBackgroundColor(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        Integer backgroundColor;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if ((animatedValue instanceof Integer) && (backgroundColor = (Integer) animatedValue) != null) {
            ((CtaView) animationUpdateDispatcher.target).setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Scales a Float progress by the host's maxHeight and reports the result, with baseOffset
     * unchanged, to showHeightListener. A progress of 0.5 with maxHeight 800 reports 400. A
     * non-Float value or a missing listener skips the frame.
     */
    public static final void updateSheetHeight(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        Float progressValue;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if ((animatedValue instanceof Float) && (progressValue = (Float) animatedValue) != null) {
            SheetProgressHost host = (SheetProgressHost) animationUpdateDispatcher.target;
            float progress = progressValue;
            ShowHeightChangeListener listener = host.showHeightListener;
            if (listener != null) {
                listener.onShowHeightChanged(progress * host.maxHeight, host.baseOffset);
            }
        }
    }

    /**
     * Same behavior as updateSheetHeight, under index 22.
     */
    public static final void updateSheetHeightAlt(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        Float progressValue;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if ((animatedValue instanceof Float) && (progressValue = (Float) animatedValue) != null) {
            SheetProgressHost host = (SheetProgressHost) animationUpdateDispatcher.target;
            float progress = progressValue;
            ShowHeightChangeListener listener = host.showHeightListener;
            if (listener != null) {
                listener.onShowHeightChanged(progress * host.maxHeight, host.baseOffset);
            }
        }
    }

    /**
     * Unboxes the Integer directly, so a null or non-Integer value throws; the int goes to the
     * target's setLevel.
     */
    public static final void updateLevel(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        int level = (Integer) valueAnimator.getAnimatedValue();
        ((PlayerState11) animationUpdateDispatcher.target).setLevel(level);
    }

    /**
     * Fades the text view returned by getContentFromXml. When the value is not a Float, the alpha
     * falls back to 1.0, so the text is made fully opaque rather than left untouched.
     */
    public static final void updateContentAlpha(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        TuxTextView content = ((VoiceAnimationHelper) animationUpdateDispatcher.target).getContentFromXml();
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float alphaValue;
        float targetAlpha = 1.0f;
        if ((animatedValue instanceof Float) && (alphaValue = (Float) animatedValue) != null) {
            targetAlpha = alphaValue.floatValue();
        }
        ViewUtils.setTextAlpha(content, targetAlpha);
    }

    /**
     * Uses the same 1.0 fallback as updateContentAlpha, applied to the LinearLayout from
     * getTipFromXml through setLayoutAlpha.
     */
    public static final void updateTipAlpha(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        LinearLayout tip = ((VoiceAnimationHelper) animationUpdateDispatcher.target).getTipFromXml();
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float alphaValue;
        float targetAlpha = 1.0f;
        if ((animatedValue instanceof Float) && (alphaValue = (Float) animatedValue) != null) {
            targetAlpha = alphaValue.floatValue();
        }
        ViewUtils.setLayoutAlpha(tip, targetAlpha);
    }

    /**
     * Turns a Float progress into an offset by multiplying it with the controller's contentHeight,
     * then passes both to offsetCallback. Progress 0.25 with contentHeight 1200 sends 300.0 and
     * 1200. The value is cast without a type check, and a null callback skips the frame.
     */
    public static final void updateOffsetHeight(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        float progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        SheetAnimationController controller = (SheetAnimationController) animationUpdateDispatcher.target;
        OffsetCallback callback = controller.offsetCallback;
        if (callback != null) {
            int contentHeight = controller.contentHeight;
            callback.onOffsetChanged(progress * contentHeight, contentHeight);
        }
    }

    /**
     * Same behavior as updateOffsetHeight, under index 27.
     */
    public static final void updateOffsetHeightAlt(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        float progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        SheetAnimationController controller = (SheetAnimationController) animationUpdateDispatcher.target;
        OffsetCallback callback = controller.offsetCallback;
        if (callback != null) {
            int contentHeight = controller.contentHeight;
            callback.onOffsetChanged(progress * contentHeight, contentHeight);
        }
    }

    /**
     * Moves the SwipeSheetView vertically by the animated Float. ViewUtils2.prepareForTranslation
     * runs before setTranslationY on every frame, so whatever it sets up is in place before each
     * new offset is applied.
     */
    public static final void updateTranslationY(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        View view = (SwipeSheetView) animationUpdateDispatcher.target;
        float offset = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ViewUtils2.prepareForTranslation(view);
        view.setTranslationY(offset);
    }

    /**
     * Same behavior as updateTranslationY, under index 29.
     */
    public static final void updateTranslationYAlt(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        View view = (SwipeSheetView) animationUpdateDispatcher.target;
        float offset = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ViewUtils2.prepareForTranslation(view);
        view.setTranslationY(offset);
    }

    /**
     * Passes the Integer to the NaviBarHost's setBottomMargin without a type check.
     */
    public static final void updateBottomMargin(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        ((NaviBarHost) animationUpdateDispatcher.target).setBottomMargin((Integer) valueAnimator.getAnimatedValue());
    }

    /**
     * Applies a type-checked Float alpha to the content view of the SearchBoxSlotAssem and skips
     * other types.
     */
    public static final void updateSearchBoxAlpha(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        Float alphaValue;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if ((animatedValue instanceof Float) && (alphaValue = (Float) animatedValue) != null) {
            float alpha = alphaValue;
            ViewUtils.setViewAlpha(((SearchBoxSlotAssem) animationUpdateDispatcher.target).getContentView(), alpha);
        }
    }

    /**
     * Casts the target to CtaView and so does exactly what updateCtaBackgroundColor does; the
     * target must be a CtaView.
     */
    public static final void updateNaviBackgroundColor(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        Integer backgroundColor;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if ((animatedValue instanceof Integer) && (backgroundColor = (Integer) animatedValue) != null) {
            ((CtaView) animationUpdateDispatcher.target).setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Also casts to CtaView and calls setHeight, matching updateCtaLevel.
     */
    public static final void updateNaviBottomInset(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        Integer levelValue;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if ((animatedValue instanceof Integer) && (levelValue = (Integer) animatedValue) != null) {
            ((CtaView) animationUpdateDispatcher.target).setHeight(levelValue);
        }
    }

    /**
     * Reports progress multiplied by the holder's sheetHeight to showHeightListener, with
     * sheetHeight itself as the second argument, whereas updateSheetHeight passes a separate
     * baseOffset there. Progress 0.5 with sheetHeight 900 reports 450.0 and 900. The value is not
     * type-checked.
     */
    public static final void updateOffsetProgress(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        float progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        SheetOffsetHolder holder = (SheetOffsetHolder) animationUpdateDispatcher.target;
        ShowHeightChangeListener listener = holder.showHeightListener;
        if (listener != null) {
            int sheetHeight = holder.sheetHeight;
            listener.onShowHeightChanged(progress * sheetHeight, sheetHeight);
        }
    }

    /**
     * Same behavior as updateOffsetProgress, under index 35.
     */
    public static final void updateOffsetProgressAlt(AnimationUpdateDispatcher animationUpdateDispatcher, ValueAnimator valueAnimator) {
        float progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        SheetOffsetHolder holder = (SheetOffsetHolder) animationUpdateDispatcher.target;
        ShowHeightChangeListener listener = holder.showHeightListener;
        if (listener != null) {
            int sheetHeight = holder.sheetHeight;
            listener.onShowHeightChanged(progress * sheetHeight, sheetHeight);
        }
    }
}
