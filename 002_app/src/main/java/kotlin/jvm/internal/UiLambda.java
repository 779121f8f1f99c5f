/*
 * Bundles small no-argument UI callbacks: each instance captures a target object, an int and a
 * case number, and invoke runs the static handler for that case. Depending on the case, the int is
 * a pixel width, adapter position, page index, speed index or step delta, icon resource, dp size
 * or value to log. Handlers resize and show text views, change speed selectors, refresh one panel
 * adapter item, settle a pin card, and build tag or loading-holder objects. Most only cause side
 * effects and return Unit.
 */
package kotlin.jvm.internal;

import app.ui.AnchorPanelItemView;
import app.ui.BannerSettings2;
import app.ui.DensityConverter;
import app.ui.EffectListHolder3;
import app.ui.EffectPanel3;
import app.ui.ExplanationReporter;
import app.ui.ExploreFeedListRepository;
import app.LambdaBase;
import app.ui.PanelConfig13;
import app.ui.PinCardFrameView;
import app.PinCardState;
import app.PrefetchType;
import app.ui.RecordSpeedScene;
import app.SearchViewState;
import app.ui.SpeedSelectScene;
import app.TagData;
import app.ui.TagInfo2;
import app.ui.TagPosition;
import app.ViewUtils;

import android.view.View;

import com.bytedance.android.livesdk.broadcast.preview.widget.serviceplus.PreviewServicePlusWidget;
import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class UiLambda extends LambdaBase implements Function0 {
    /**
     * Fixed handler selector. The target must be the type that handler casts to, or invoking it
     * throws ClassCastException.
     */
    public final int caseIndex;
    public Object target;
    /**
     * Captured int whose meaning and unit depend on the handler.
     */
    public int value;

    /**
     * Constructors differ only in the target type and argument order. They store the values
     * without checking them against the case.
     */
    public UiLambda(int value, ExploreFeedListRepository target, int i) {
        super(0);
        this.caseIndex = i;
        this.value = value;
        this.target = target;
    }

    public UiLambda(int value, TagData target, int i) {
        super(0);
        this.caseIndex = i;
        this.value = value;
        this.target = target;
    }

    public UiLambda(int value, SpeedSelectScene target, int i) {
        super(0);
        this.caseIndex = i;
        this.value = value;
        this.target = target;
    }

    public UiLambda(int value, RecordSpeedScene target, int i) {
        super(0);
        this.caseIndex = i;
        this.value = value;
        this.target = target;
    }

    public UiLambda(PinCardFrameView target, int value, int i) {
        super(0);
        this.caseIndex = i;
        this.target = target;
        this.value = value;
    }

    public UiLambda(AnchorPanelItemView target, int value, int i) {
        super(0);
        this.caseIndex = i;
        this.target = target;
        this.value = value;
    }

    public UiLambda(EffectPanel3 target, int value, int i) {
        super(0);
        this.caseIndex = i;
        this.target = target;
        this.value = value;
    }

    public UiLambda(PanelConfig13 target, int value, int i) {
        super(0);
        this.caseIndex = i;
        this.target = target;
        this.value = value;
    }

    public UiLambda(PreviewServicePlusWidget target, int value, int i) {
        super(0);
        this.caseIndex = i;
        this.target = target;
        this.value = value;
    }

    public UiLambda(TuxTextView target, int value, int i) {
        super(0);
        this.caseIndex = i;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Cases 9 and 14 share one body, as do 10 and 15. Cases 4 and 5 mirror cases 7 and 8 for a
        // different scene type.
        switch (caseIndex) {
            case 0: return createTagInfo(this);
            case 1: return recordPreviewStart(this);
            case 2: return refreshPanelItem(this);
            case 3: return createLoadingHolder(this);
            case 4: return applyRecordSpeed(this);
            case 5: return stepRecordSpeed(this);
            case 6: return applyIconRes(this);
            case 7: return applySelectSpeed(this);
            case 8: return stepSelectSpeed(this);
            case 9: return resizeLabel(this);
            case 10: return showResizedLabel(this);
            case 11: return selectPinCard(this);
            case 12: return showPinCardReady(this);
            case 13: return markNoPrefetch(this);
            case 14: return resizeTextView(this);
            case 15: return showResizedTextView(this);
            default:
                return null;
        }
    }

    public static final Object createTagInfo(UiLambda this_) {
        // value is a dp size converted to pixels for the tag's third argument. The badge count is
        // boxed as an Integer.
        return new TagInfo2(TagPosition.BOTTOM_RIGHT, 0, DensityConverter.dpToPx(this_.value), Integer.valueOf(((TagData) this_.target).badgeCount));
    }

    /**
     * Stamps the widget's start time in milliseconds, then records the preview with value.
     */
    public static final Object recordPreviewStart(UiLambda this_) {
        ((PreviewServicePlusWidget) this_.target).startTime = System.currentTimeMillis();
        BannerSettings2.instance.recordPreview(this_.value);
        return Unit.INSTANCE;
    }

    public static Object showResizedLabel(UiLambda this_) {
        ((TuxTextView) this_.target).getLayoutParams().width = this_.value;
        // 0 is View.VISIBLE. The width was written into the existing layout params, which the view
        // does not apply until requestLayout below.
        ViewUtils.setVisibility((TuxTextView) this_.target, 0);
        ((TuxTextView) this_.target).requestLayout();
        return Unit.INSTANCE;
    }

    /**
     * Moves the pin card's pager to the page given by value.
     */
    public static final Object selectPinCard(UiLambda this_) {
        ((PinCardFrameView) this_.target).viewPager.setCurrentItem(null, this_.value);
        return Unit.INSTANCE;
    }

    public static final Object showPinCardReady(UiLambda this_) {
        ((PinCardFrameView) this_.target).expanded = false;
        ((PinCardFrameView) this_.target).settled = true;
        // After expanded is cleared and settled is set, every view in the card state is faded to
        // alpha 0 before the state is marked ready.
        final PinCardState pinCardState = ((PinCardFrameView) this_.target).cardState;
        for (View view : pinCardState.views) {
            ViewUtils.setAlpha(view, 0.0f);
        }
        pinCardState.ready = true;
        // Logs "manual_ready_show" with the card's session and page info and value, after the card
        // has been marked ready.
        ExplanationReporter.report(((PinCardFrameView) this_.target).sessionId, ((PinCardFrameView) this_.target).pageInfo, "manual_ready_show", this_.value, null, null, null);
        return Unit.INSTANCE;
    }

    public static final Object markNoPrefetch(UiLambda this_) {
        // The flag is set only when value matches NO_PREFETCH. Any other value leaves it as it
        // was, so this handler never clears it.
        if (this_.value == PrefetchType.NO_PREFETCH.getValue()) {
            ((ExploreFeedListRepository) this_.target).noPrefetch = true;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as resizeLabel: the width changes and layout is requested, while visibility is left as
     * it is.
     */
    public static final Object resizeTextView(UiLambda this_) {
        ((TuxTextView) this_.target).getLayoutParams().width = this_.value;
        ((TuxTextView) this_.target).requestLayout();
        return Unit.INSTANCE;
    }

    public static Object showResizedTextView(UiLambda this_) {
        ((TuxTextView) this_.target).getLayoutParams().width = this_.value;
        ViewUtils.setVisibility((TuxTextView) this_.target, 0);
        ((TuxTextView) this_.target).requestLayout();
        return Unit.INSTANCE;
    }

    /**
     * Rebinds the single adapter item at position value, so the rest of the panel list is not
     * rebound.
     */
    public static final Object refreshPanelItem(UiLambda this_) {
        ((EffectPanel3) this_.target).getAdapter().notifyItemChanged(this_.value);
        return Unit.INSTANCE;
    }

    public static final Object createLoadingHolder(UiLambda this_) {
        // Builds a list holder in LOADING state for the captured panel config, with value as its
        // third argument.
        return new EffectListHolder3((PanelConfig13) this_.target, null, this_.value, SearchViewState.LOADING, null, 0, true, false, null, null, null, null, null, null);
    }

    /**
     * The speed index is set first and speedStore is committed after it, in that order.
     */
    public static final Object applyRecordSpeed(UiLambda this_) {
        ((RecordSpeedScene) this_.target).setSpeedIndex(this_.value);
        ((RecordSpeedScene) this_.target).speedStore.commit();
        return Unit.INSTANCE;
    }

    public static final Object stepRecordSpeed(UiLambda this_) {
        int i = this_.value;
        // Only deltas beyond 88 in either direction move the speed by one step. For example, -100
        // steps down, 120 steps up, and 88, 0 or -50 do nothing.
        if (i < -88) {
            ((RecordSpeedScene) this_.target).step(-1);
        } else {
            if (i > 88) {
                ((RecordSpeedScene) this_.target).step(1);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies value to the anchor item as its icon resource.
     */
    public static final Object applyIconRes(UiLambda this_) {
        ((AnchorPanelItemView) this_.target).setIconRes(this_.value);
        return Unit.INSTANCE;
    }

    /**
     * Mirrors applyRecordSpeed for SpeedSelectScene: the index is set first, then the store is
     * committed.
     */
    public static final Object applySelectSpeed(UiLambda this_) {
        ((SpeedSelectScene) this_.target).setSpeedIndex(this_.value);
        ((SpeedSelectScene) this_.target).speedStore.commit();
        return Unit.INSTANCE;
    }

    public static final Object stepSelectSpeed(UiLambda this_) {
        int i = this_.value;
        // Same threshold rule as stepRecordSpeed, applied to the select scene: only values below
        // -88 or above 88 step.
        if (i < -88) {
            ((SpeedSelectScene) this_.target).step(-1);
        } else {
            if (i > 88) {
                ((SpeedSelectScene) this_.target).step(1);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Identical to resizeTextView: the width is set in place, then layout is requested.
     */
    public static final Object resizeLabel(UiLambda this_) {
        ((TuxTextView) this_.target).getLayoutParams().width = this_.value;
        ((TuxTextView) this_.target).requestLayout();
        return Unit.INSTANCE;
    }
}
