/*
 * Holds one int (i1) and one captured object (l0). When called with a single argument, it runs one
 * of eleven static bodies, chosen by the kind fixed at construction. Most bodies take a state
 * object and return a copy with one slot replaced by a value built from i1 and l0. The four
 * EditToolbarState bodies do this by wrapping the pair (i1, l0) in a fresh PairHolder. Two bodies
 * act for their side effects and return Unit: one plays a scale animation on a view and sets a
 * toolbar item's text, and the other recolours and restyles rich text content. Each body casts l0
 * to one fixed type, so a constructor must be paired with the kind whose body expects its
 * reference type, or the cast fails when invoked.
 */
package kotlin.jvm.internal;

import app.ui.AsyncTasksManagerComponent;
import app.ui.AudioFadePanelContentStates;
import app.CanvasColors;
import app.ui.EditToolbarView;
import app.ui.EditorProGuidePresenter;
import app.FadeDirection;
import app.ui.FadeHolder;
import app.FeatureGate;
import app.ui.InspirationSlidePanel;
import app.ui.InspirationViewState;
import app.LambdaBase;
import app.ui.ListUtils3;
import app.ui.MaskEditor;
import app.ui.PairHolder;
import app.ui.RichTextData;
import app.ui.RichTextUtils;
import app.ui.ScaleAnimatorFactory;
import app.ui.SlotUtils;
import app.TaskSnapshot;
import app.ui.TextDataSerializer;
import app.ui.TextStyleState2;
import app.ui.UnknownStateException;

import anim.ViewAnimatorListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NLETextRichContent;
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.legacy.StickerConfig2;

/**
 * Several single-argument lambdas merged into one class; {@code $t} selects the body to run.
 */
public class AwS106S0101000_23_I1 extends LambdaBase implements Function1 {
    /**
     * Fixed at construction and read only by invoke. Values outside 0..10 make invoke return null
     * without looking at the argument.
     */
    public final int $t;
    /**
     * Integer captured with l0. Depending on the body it becomes the first element of a pair, a
     * field in a copied state, or an argument passed on to a callee.
     */
    public int i1;
    /**
     * Stored as Object. Each body casts it back to the single type that body expects, for example
     * LayoutTransition for kind 1.
     */
    public Object l0;

    /**
     * Every constructor writes the same three fields. Only the declared type of ref and the order
     * of the arguments differ. This one matches kind 4, whose body casts l0 to FadeHolder.
     */
    public AwS106S0101000_23_I1(int i, FadeHolder ref, int kind) {
        super(1);
        this.$t = kind;
        this.i1 = i;
        this.l0 = ref;
    }

    /**
     * Matches kind 1, which pairs i1 with this LayoutTransition.
     */
    public AwS106S0101000_23_I1(int i, LayoutTransition ref, int kind) {
        super(1);
        this.$t = kind;
        this.i1 = i;
        this.l0 = ref;
    }

    /**
     * Matches kind 5, which reads the toolbar view from this presenter after starting the
     * animation.
     */
    public AwS106S0101000_23_I1(EditorProGuidePresenter ref, int i, int kind) {
        super(1);
        this.$t = kind;
        this.l0 = ref;
        this.i1 = i;
    }

    /**
     * Matches kind 9, which reads the presenter's current TaskSnapshot at call time, not at
     * construction.
     */
    public AwS106S0101000_23_I1(AsyncTasksManagerComponent ref, int i, int kind) {
        super(1);
        this.$t = kind;
        this.l0 = ref;
        this.i1 = i;
    }

    /**
     * Matches kind 0, which reads items and panel height from this panel at call time.
     */
    public AwS106S0101000_23_I1(InspirationSlidePanel ref, int i, int kind) {
        super(1);
        this.$t = kind;
        this.l0 = ref;
        this.i1 = i;
    }

    public AwS106S0101000_23_I1(int i, Function2 ref, int kind) {
        super(1);
        this.$t = kind;
        this.i1 = i;
        this.l0 = ref;
    }

    public AwS106S0101000_23_I1(int i, Function1 ref, int kind) {
        super(1);
        this.$t = kind;
        this.i1 = i;
        this.l0 = ref;
    }

    /**
     * Matches kind 6. The Boolean is passed into one or two StickerConfig2 slots, depending on a
     * feature gate.
     */
    public AwS106S0101000_23_I1(int i, Boolean ref, int kind) {
        super(1);
        this.$t = kind;
        this.i1 = i;
        this.l0 = ref;
    }

    public AwS106S0101000_23_I1(int i, FadeDirection ref, int kind) {
        super(1);
        this.$t = kind;
        this.l0 = ref;
        this.i1 = i;
    }

    /**
     * Matches kind 10, which reads serialized text data from this slot.
     */
    public AwS106S0101000_23_I1(int i, NLETrackSlot ref, int kind) {
        super(1);
        this.$t = kind;
        this.i1 = i;
        this.l0 = ref;
    }

    public AwS106S0101000_23_I1(int i, MaskEditor ref, int kind) {
        super(1);
        this.$t = kind;
        this.i1 = i;
        this.l0 = ref;
    }

    /**
     * Passes this instance to each static body so the body can read i1 and l0. The argument's type
     * is not checked here; each body casts it to the one state type it handles.
     */
    @Override
    public final Object invoke(final Object p0) {
        final int kind = $t;
        if (kind == 0) {
            return invoke$0(this, p0);
        } else if (kind == 1) {
            return invoke$1(this, p0);
        } else if (kind == 2) {
            return invoke$2(this, p0);
        } else if (kind == 3) {
            return invoke$3(this, p0);
        } else if (kind == 4) {
            return invoke$4(this, p0);
        } else if (kind == 5) {
            return invoke$5(this, p0);
        } else if (kind == 6) {
            return invoke$6(this, p0);
        } else if (kind == 7) {
            return invoke$7(this, p0);
        } else if (kind == 8) {
            return invoke$8(this, p0);
        } else if (kind == 9) {
            return invoke$9(this, p0);
        } else if (kind == 10) {
            return invoke$10(this, p0);
        }
        return null;
    }

    /**
     * Copies the incoming InspirationViewState. The list slot comes from merging the panel's
     * current items with its panel height, and i1 is passed as the int argument. The remaining
     * arguments (two nulls and 6) go to InspirationViewState.copy unchanged.
     */
    public static final Object invoke$0(AwS106S0101000_23_I1 editToolbarLambda, Object obj) {
        InspirationViewState inspirationViewState = (InspirationViewState) obj;
        return InspirationViewState.copy(inspirationViewState, ListUtils3.merge(((InspirationSlidePanel) editToolbarLambda.l0).items, ((InspirationSlidePanel) editToolbarLambda.l0).getPanelHeight()), null, null, editToolbarLambda.i1, 6);
    }

    /**
     * Rebuilds EditToolbarState argument by argument and changes only the
     * makeItemVisibleOnCollapsed position, which gets a PairHolder of (i1, LayoutTransition). The
     * list is positional, so any change to EditToolbarState's fields or their order must be
     * repeated here and in kinds 2, 3 and 4.
     */
    public static final Object invoke$1(AwS106S0101000_23_I1 editToolbarLambda, Object obj) {
        EditToolbarState editToolbarState = (EditToolbarState) obj;
        PairHolder pairHolder = new PairHolder<>(new Pair<>(editToolbarLambda.i1, (LayoutTransition) editToolbarLambda.l0));
        return editToolbarState.copy(editToolbarState.ui, editToolbarState.backVisible, editToolbarState.backTipVisible,
                editToolbarState.backTipText, editToolbarState.hideMoreEvent, editToolbarState.chooseMusicText,
                editToolbarState.chooseMusicIcon, editToolbarState.topMargin, editToolbarState.bottomHeight,
                editToolbarState.refresh, editToolbarState.iconAnimation, editToolbarState.iconLottieAnimation,
                editToolbarState.autoEnhanceStatus, editToolbarState.marginValue, editToolbarState.chooseMusicIconRes,
                editToolbarState.aiLiveState, editToolbarState.actionWithItemPositionEvent, editToolbarState.aiCaptionOn,
                editToolbarState.soundSyncOn, editToolbarState.livePhotoPreviewMode, pairHolder,
                editToolbarState.showPromote, editToolbarState.hidePromote, editToolbarState.iconRes,
                editToolbarState.iconColor);
    }

    /**
     * Accepts null content and returns Unit either way. For non-null content it picks a color
     * mode, applies it with i1, optionally applies a text style stored on the slot, and then
     * writes the rich text label.
     */
    public static final Object invoke$10(AwS106S0101000_23_I1 editToolbarLambda, Object obj) {
        NLETextRichContent nLETextRichContent = (NLETextRichContent) obj;
        if (nLETextRichContent != null) {
            RichTextData richTextData = nLETextRichContent.richTextData;
            // The default mode 4 survives only when canvasColor equals CanvasColors.of(0) and
            // outlineColor is set.
            int i = 4;
            if (Intrinsics.areEqual(nLETextRichContent.canvasColor, CanvasColors.of(0))) {
                if (richTextData.outlineColor == null) {
                    // With the of(0) canvas and no outline, a shadow gives mode 5 and no shadow
                    // gives mode 1.
                    i = richTextData.shadowColor != null ? 5 : 1;
                }
            } else if (nLETextRichContent.canvasColor.size() == 4) {
                // Example: a four-entry canvasColor whose fourth value is 0.5 gives mode 3, and a
                // fourth value of 1.0 gives mode 2. A canvasColor of any other size falls to mode
                // 2 below.
                i = ((Number) ListProtector.get(nLETextRichContent.canvasColor, 3)).floatValue() < 1.0f ? 3 : 2;
            } else {
                i = 2;
            }
            nLETextRichContent.updateColor(i, editToolbarLambda.i1);
            // Reads the "text_sticker_data" entry from the captured slot. A null or empty result
            // skips the style step, as does a deserialized model with no text style.
            String slotString = SlotUtils.getSlotString((NLETrackSlot) editToolbarLambda.l0, "text_sticker_data", null);
            if (slotString != null && slotString.length() != 0) {
                TextStyleModel textStyle = TextDataSerializer.deserialize(slotString).getTextStyle();
                if (textStyle != null) {
                    RichTextUtils.applyTextStyle(textStyle, nLETextRichContent, editToolbarLambda.i1);
                }
            }
            // Uses the richTextData reference read before updateColor and the style step. It runs
            // even when no style was applied.
            nLETextRichContent.setRichText(richTextData.toLabelStr());
        }
        return Unit.INSTANCE;
    }

    /**
     * Same positional rebuild as kind 1. Here the replaced position is
     * actionWithItemPositionEvent, and it gets a PairHolder of (i1, Function2).
     */
    public static final Object invoke$2(AwS106S0101000_23_I1 editToolbarLambda, Object obj) {
        EditToolbarState editToolbarState = (EditToolbarState) obj;
        PairHolder pairHolder = new PairHolder<>(new Pair<>(editToolbarLambda.i1, (Function2) editToolbarLambda.l0));
        return editToolbarState.copy(editToolbarState.ui, editToolbarState.backVisible, editToolbarState.backTipVisible,
                editToolbarState.backTipText, editToolbarState.hideMoreEvent, editToolbarState.chooseMusicText,
                editToolbarState.chooseMusicIcon, editToolbarState.topMargin, editToolbarState.bottomHeight,
                editToolbarState.refresh, editToolbarState.iconAnimation, editToolbarState.iconLottieAnimation,
                editToolbarState.autoEnhanceStatus, editToolbarState.marginValue, editToolbarState.chooseMusicIconRes,
                editToolbarState.aiLiveState, pairHolder, editToolbarState.aiCaptionOn, editToolbarState.soundSyncOn,
                editToolbarState.livePhotoPreviewMode, editToolbarState.makeItemVisibleOnCollapsed,
                editToolbarState.showPromote, editToolbarState.hidePromote, editToolbarState.iconRes,
                editToolbarState.iconColor);
    }

    /**
     * Same positional rebuild as kind 1. Here the replaced position is iconAnimation, and it gets
     * a PairHolder of (i1, Function1).
     */
    public static final Object invoke$3(AwS106S0101000_23_I1 editToolbarLambda, Object obj) {
        EditToolbarState editToolbarState = (EditToolbarState) obj;
        PairHolder pairHolder = new PairHolder<>(new Pair<>(editToolbarLambda.i1, (Function1) editToolbarLambda.l0));
        return editToolbarState.copy(editToolbarState.ui, editToolbarState.backVisible, editToolbarState.backTipVisible,
                editToolbarState.backTipText, editToolbarState.hideMoreEvent, editToolbarState.chooseMusicText,
                editToolbarState.chooseMusicIcon, editToolbarState.topMargin, editToolbarState.bottomHeight,
                editToolbarState.refresh, pairHolder, editToolbarState.iconLottieAnimation,
                editToolbarState.autoEnhanceStatus, editToolbarState.marginValue, editToolbarState.chooseMusicIconRes,
                editToolbarState.aiLiveState, editToolbarState.actionWithItemPositionEvent, editToolbarState.aiCaptionOn,
                editToolbarState.soundSyncOn, editToolbarState.livePhotoPreviewMode,
                editToolbarState.makeItemVisibleOnCollapsed, editToolbarState.showPromote, editToolbarState.hidePromote,
                editToolbarState.iconRes, editToolbarState.iconColor);
    }

    /**
     * Same positional rebuild as kind 1. Here the replaced position is showPromote, and it gets a
     * PairHolder of (i1, FadeHolder).
     */
    public static final Object invoke$4(AwS106S0101000_23_I1 editToolbarLambda, Object obj) {
        EditToolbarState editToolbarState = (EditToolbarState) obj;
        PairHolder pairHolder = new PairHolder<>(new Pair<>(editToolbarLambda.i1, (FadeHolder) editToolbarLambda.l0));
        return editToolbarState.copy(editToolbarState.ui, editToolbarState.backVisible, editToolbarState.backTipVisible,
                editToolbarState.backTipText, editToolbarState.hideMoreEvent, editToolbarState.chooseMusicText,
                editToolbarState.chooseMusicIcon, editToolbarState.topMargin, editToolbarState.bottomHeight,
                editToolbarState.refresh, editToolbarState.iconAnimation, editToolbarState.iconLottieAnimation,
                editToolbarState.autoEnhanceStatus, editToolbarState.marginValue, editToolbarState.chooseMusicIconRes,
                editToolbarState.aiLiveState, editToolbarState.actionWithItemPositionEvent, editToolbarState.aiCaptionOn,
                editToolbarState.soundSyncOn, editToolbarState.livePhotoPreviewMode,
                editToolbarState.makeItemVisibleOnCollapsed, pairHolder, editToolbarState.hidePromote,
                editToolbarState.iconRes, editToolbarState.iconColor);
    }

    /**
     * The four scale animators chain end to start (1.0 to 0.7, 0.7 to 1.1, 1.1 to 0.98, 0.98 to
     * 1.1) and play one after another. The view therefore ends the sequence at 1.1.
     */
    public static final Object invoke$5(AwS106S0101000_23_I1 editToolbarLambda, Object obj) {
        View view = (View) obj;
        ObjectAnimator createScaleAnimator = ScaleAnimatorFactory.createScaleAnimator(view, 1.0f, 0.7f, 200L);
        ObjectAnimator createScaleAnimator2 = ScaleAnimatorFactory.createScaleAnimator(view, 0.7f, 1.1f, 250L);
        ObjectAnimator createScaleAnimator3 = ScaleAnimatorFactory.createScaleAnimator(view, 1.1f, 0.98f, 200L);
        ObjectAnimator createScaleAnimator4 = ScaleAnimatorFactory.createScaleAnimator(view, 0.98f, 1.1f, 150L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(new Animator[]{createScaleAnimator, createScaleAnimator2, createScaleAnimator3, createScaleAnimator4});
        animatorSet.addListener(new ViewAnimatorListener(view, 25));
        // The animation starts before the toolbar lookup, so it plays even when the presenter has
        // no toolbar view. In that case the item text at index i1 is simply not set.
        animatorSet.start();
        EditToolbarView editToolbarView = ((EditorProGuidePresenter) editToolbarLambda.l0).getEditToolbarView();
        if (editToolbarView != null) {
            editToolbarView.setItemText(editToolbarLambda.i1, "star_lottie.json");
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AwS106S0101000_23_I1 editToolbarLambda, Object obj) {
        // Both branches pass the captured Boolean as the seventh copy argument. Only the second
        // branch also passes it as the eighth.
        StickerConfig2 stickerConfig2 = (StickerConfig2) obj;
        // The narrower update happens only when the gate is off and i1 equals 1800. Any other i1,
        // or an enabled gate, takes the second call.
        if (!FeatureGate.isEnabled() && editToolbarLambda.i1 == 1800) {
            return StickerConfig2.copy$default(stickerConfig2, 0, 0, 0, null, 0, false, (Boolean) editToolbarLambda.l0, false, false, false, null, null, 0, null, null, null, false, null, false, 0.0f, null, 268435327);
        }
        return StickerConfig2.copy$default(stickerConfig2, 0, 0, 0, null, 0, false, (Boolean) editToolbarLambda.l0, (Boolean) editToolbarLambda.l0, false, false, null, null, 0, null, null, null, false, null, false, 0.0f, null, 268435071);
    }

    public static final Object invoke$7(AwS106S0101000_23_I1 editToolbarLambda, Object obj) {
        // Writes i1 into the first int slot for IN and into the second for OUT, leaving the other
        // at what copy$default keeps.
        AudioFadePanelContentStates audioFadePanelContentStates = (AudioFadePanelContentStates) obj;
        FadeDirection fadeDirection = (FadeDirection) editToolbarLambda.l0;
        // A null FadeDirection makes the enum switch throw NullPointerException. Any constant
        // other than IN and OUT throws UnknownStateException.
        switch (fadeDirection) {
            case IN:
                return AudioFadePanelContentStates.copy$default(audioFadePanelContentStates, editToolbarLambda.i1, 0, null, null, 29);
            case OUT:
                return AudioFadePanelContentStates.copy$default(audioFadePanelContentStates, 0, editToolbarLambda.i1, null, null, 27);
            default:
                throw new UnknownStateException();
        }
    }

    /**
     * Non-positive i1 values are stored as -1. For example, i1 = 0 gives -1 and i1 = 3 stays 3.
     * The mask type is read from the captured MaskEditor at call time.
     */
    public static final Object invoke$8(AwS106S0101000_23_I1 editToolbarLambda, Object obj) {
        TextStyleState2 textStyleState2 = (TextStyleState2) obj;
        int i = editToolbarLambda.i1;
        return TextStyleState2.copy$default(textStyleState2, 0, 0, false, 0.0f, 0.0f, i > 0 ? i : -1, ((MaskEditor) editToolbarLambda.l0).getMaskType(), 95);
    }

    /**
     * Ignores its argument. It builds a new TaskSnapshot from the component's current one with the
     * second field replaced by i1, and does not write it back to the component.
     */
    public static final Object invoke$9(AwS106S0101000_23_I1 editToolbarLambda, Object obj) {
        TaskSnapshot snapshot = ((AsyncTasksManagerComponent) editToolbarLambda.l0).getSnapshot();
        return new TaskSnapshot(snapshot.enabled, editToolbarLambda.i1, snapshot.count, snapshot.paused);
    }
}
