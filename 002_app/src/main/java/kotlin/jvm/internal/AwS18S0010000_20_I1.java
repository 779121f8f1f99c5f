/*
 * Implements a one-argument function that captures one boolean, z0, and runs the body chosen by
 * $t; kinds outside 0 to 26 make invoke return null. Most bodies cast the argument to a state type
 * and return the result of its copy call. That call receives z0, its negation, or a wrapper around
 * it in one slot. Kinds 7, 20 and 22 to 24 instead act on the passed object directly and return
 * Unit, and kind 26 ignores its argument and wraps z0.
 */
package kotlin.jvm.internal;

import app.legacy.StickerConfig2;
import app.ApiComponent;
import app.ui.AiLiveDismissAction;
import app.ui.AudioRecordUi;
import app.ui.AutoCutOptions;
import app.ui.BooleanValue;
import app.ui.ConfigState2;
import app.ui.EditState3;
import app.ui.EffectInfo2;
import app.ui.EffectState7;
import app.ui.FavoriteResult;
import app.ui.FilterMode2;
import app.ui.FilterPanelState2;
import app.ui.FilterRatio;
import app.ui.FilterSelection2;
import app.ui.FilterSource;
import app.ui.FilterStatus;
import app.ui.FlagWrapper;
import app.ui.JediEvent;
import app.LambdaBase;
import app.ui.LazyFloatValue;
import app.ui.RecordConfig3;
import app.ui.RetakeTimeSpeedController;
import app.ui.ToolbarState2;
import app.ui.ValueHolder2;
import app.ui.ValueHolder5;

import com.bytedance.creativex.recorder.filter.panel.FilterPanelState;
import com.ss.android.ugc.aweme.ftc.components.corner.FTCEditCornerState;
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.core.story.StoryEditFilterState;
import com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoPanelState;
import com.ss.android.ugc.gamora.editor.filter.core.EditFilterState;
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.OptionPanelState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged one-argument lambdas that capture a single boolean; $t selects the body.
 */
public class AwS18S0010000_20_I1 extends LambdaBase implements Function1 {
    /**
     * This field is final, but z0 can still be reassigned after construction.
     */
    public final int $t;
    public boolean z0;

    /**
     * This kind-only constructor captures true. For example, new AwS18S0010000_20_I1(26) yields
     * BooleanValue(true) unless z0 is later reassigned.
     */
    public AwS18S0010000_20_I1(int kindValue) {
        super(1);
        this.$t = kindValue;
        this.z0 = true;
    }

    /**
     * The value comes first and the kind second. new AwS18S0010000_20_I1(false, 12) passes true
     * into the FavoriteResult flag slot, because kind 12 negates z0.
     */
    public AwS18S0010000_20_I1(boolean value, int kindValue) {
        super(1);
        this.$t = kindValue;
        this.z0 = value;
    }

    @Override
    public final Object invoke(Object input) {
        // The argument is not checked here. Each body casts it, so a type that does not match the
        // kind fails with ClassCastException in that body.
        switch ($t) {
            case 0: return invoke$0((AwS18S0010000_20_I1) this, input);
            case 1: return invoke$1((AwS18S0010000_20_I1) this, input);
            case 2: return invoke$2((AwS18S0010000_20_I1) this, input);
            case 3: return invoke$3((AwS18S0010000_20_I1) this, input);
            case 4: return invoke$4((AwS18S0010000_20_I1) this, input);
            case 5: return invoke$5((AwS18S0010000_20_I1) this, input);
            case 6: return invoke$6((AwS18S0010000_20_I1) this, input);
            case 7: return invoke$7((AwS18S0010000_20_I1) this, input);
            case 8: return invoke$8((AwS18S0010000_20_I1) this, input);
            case 9: return invoke$9((AwS18S0010000_20_I1) this, input);
            case 10: return invoke$10((AwS18S0010000_20_I1) this, input);
            case 11: return invoke$11((AwS18S0010000_20_I1) this, input);
            case 12: return invoke$12((AwS18S0010000_20_I1) this, input);
            case 13: return invoke$13((AwS18S0010000_20_I1) this, input);
            case 14: return invoke$14((AwS18S0010000_20_I1) this, input);
            case 15: return invoke$15((AwS18S0010000_20_I1) this, input);
            case 16: return invoke$16((AwS18S0010000_20_I1) this, input);
            case 17: return invoke$17((AwS18S0010000_20_I1) this, input);
            case 18: return invoke$18((AwS18S0010000_20_I1) this, input);
            case 19: return invoke$19((AwS18S0010000_20_I1) this, input);
            case 20: return invoke$20((AwS18S0010000_20_I1) this, input);
            case 21: return invoke$21((AwS18S0010000_20_I1) this, input);
            case 22: return invoke$22((AwS18S0010000_20_I1) this, input);
            case 23: return invoke$23((AwS18S0010000_20_I1) this, input);
            case 24: return invoke$24((AwS18S0010000_20_I1) this, input);
            case 25: return invoke$25((AwS18S0010000_20_I1) this, input);
            case 26: return invoke$26((AwS18S0010000_20_I1) this, input);
            default: return null;
        }
    }

    // kind 0: StickerConfig2.copy(..., z0, ...)
    public static final Object invoke$0(AwS18S0010000_20_I1 action, Object state) {
        StickerConfig2 config = (StickerConfig2) state;
        return StickerConfig2.copy(config, 0, 0, 0, null, 0, action.z0, false,
                false, false, false, null, null, 0, null, null, null, false, null, false,
                0.0f, null, 0x0FFFFFBF);
    }

    // kind 1: FilterPanelState.copy with z0
    public static final Object invoke$1(AwS18S0010000_20_I1 action, Object state) {
        FilterPanelState panel = (FilterPanelState) state;
        // Every argument except z0 is read back from panel itself, so z0 is the only new value
        // given to copy.
        return panel.copy(panel.ui, panel.selectedFilter, action.z0, panel.data,
                panel.enterFilterBoxEvent, panel.pendingSelected);
    }

    // kind 2: FTCEditCornerState.copy(z0, ...)
    public static final Object invoke$2(AwS18S0010000_20_I1 action, Object state) {
        FTCEditCornerState corner = (FTCEditCornerState) state;
        return corner.copy(action.z0, corner.topMargin, corner.bottomMargin, corner.ui);
    }

    // kind 3: FilterPanelState2.copy(z0)
    public static final Object invoke$3(AwS18S0010000_20_I1 action, Object state) {
        FilterPanelState2 fp2 = (FilterPanelState2) state;
        return FilterPanelState2.copy(fp2, action.z0, null, null, null, 14);
    }

    // kind 4: EditState3.copy with ValueHolder5(z0)
    public static final Object invoke$4(AwS18S0010000_20_I1 action, Object state) {
        EditState3 es = (EditState3) state;
        return EditState3.copy(es, null, null, null, null, null, null, null, null, null,
                new ValueHolder5(action.z0), 0xFFFFFF);
    }

    // kind 5: AutoCutOptions.copy with z0
    public static final Object invoke$5(AwS18S0010000_20_I1 action, Object state) {
        AutoCutOptions options = (AutoCutOptions) state;
        // z0 is the sixteenth argument after options, just before the final null. Kind 25 repeats
        // this exact call.
        return AutoCutOptions.copy(options, null, null, false, false, false, null, null,
                null, null, null, null, null, false, 0, null, action.z0, null, 0xBFFFFF);
    }

    // kind 6: StickerConfig2.copy with ValueHolder2(z0)
    public static final Object invoke$6(AwS18S0010000_20_I1 action, Object state) {
        // Kind 0 puts z0 itself in the sixth slot after config. Here that slot is false, and z0
        // goes, wrapped in ValueHolder2, into the eighteenth slot, where kind 0 passes null.
        StickerConfig2 config = (StickerConfig2) state;
        return StickerConfig2.copy(config, 0, 0, 0, null, 0, false, false, false, false,
                false, null, null, 0, null, null, null, false,
                new ValueHolder2(action.z0), false, 0.0f, null, 0x0FEFFFFF);
    }

    // kind 7: RecordConfig3.targetRatio = lazy value if z0, else null
    public static final Object invoke$7(AwS18S0010000_20_I1 action, Object state) {
        RecordConfig3 config = (RecordConfig3) state;
        // Only the chosen branch is evaluated, so the LazyFloatValue value is read only when z0 is
        // true. It is unboxed through Number and boxed again as a Float. When z0 is false,
        // targetRatio is set to null.
        config.targetRatio = action.z0
                ? Float.valueOf(((Number) LazyFloatValue.INSTANCE.getValue()).floatValue())
                : null;
        return Unit.INSTANCE;
    }

    // kind 8: StoryEditFilterState.copy with FlagWrapper(z0)
    public static final Object invoke$8(AwS18S0010000_20_I1 action, Object state) {
        StoryEditFilterState filter = (StoryEditFilterState) state;
        return filter.copy(new FlagWrapper(action.z0), filter.curFilter, filter.cancelStatus,
                filter.data, filter.ui);
    }

    // kind 9: EffectInfoPanelState.copy(..., z0, ...)
    public static final Object invoke$9(AwS18S0010000_20_I1 action, Object state) {
        EffectInfoPanelState effect = (EffectInfoPanelState) state;
        return effect.copy(effect.effect, effect.creatorName, effect.userId,
                action.z0, effect.isFavoriteVisible, effect.isReportAndBlockVisible,
                effect.isDiscoverVisible, effect.isPreviouslyVisible, effect.wasVisible,
                effect.ui);
    }

    // kind 10: FavoriteResult.copy(z0)
    public static final Object invoke$10(AwS18S0010000_20_I1 action, Object state) {
        FavoriteResult result = (FavoriteResult) state;
        // Kinds 10 and 12 fill the flag slot with z0 and with its negation, so with z0 true kind
        // 10 passes true and kind 12 passes false. Kind 11 passes false there and wraps z0 in
        // ValueHolder2 in the next slot.
        return FavoriteResult.copy(result, action.z0, null, 2);
    }

    // kind 11: FavoriteResult.copy with ValueHolder2(z0)
    public static final Object invoke$11(AwS18S0010000_20_I1 action, Object state) {
        FavoriteResult result = (FavoriteResult) state;
        return FavoriteResult.copy(result, false, new ValueHolder2(action.z0), 1);
    }

    // kind 12: FavoriteResult.copy(!z0)
    public static final Object invoke$12(AwS18S0010000_20_I1 action, Object state) {
        FavoriteResult result = (FavoriteResult) state;
        return FavoriteResult.copy(result, !action.z0, null, 2);
    }

    // kind 13: EditFilterState.copy(..., FilterSelection2 event wrapped)
    public static final Object invoke$13(AwS18S0010000_20_I1 action, Object state) {
        EditFilterState editFilter = (EditFilterState) state;
        // A new dismiss action and event are built on each call. The selection inside the event
        // carries !z0, so a true z0 ends up as false there.
        AiLiveDismissAction action2 = new AiLiveDismissAction();
        JediEvent event = new JediEvent(new FilterSelection2(false, null, false,
                null, !action.z0, 28));
        return editFilter.copy(editFilter.panelShow, editFilter.photoEditorHidePanel,
                event, action2, editFilter.switchFilter, editFilter.data, editFilter.gestureService,
                editFilter.unRegisterGestureService, editFilter.ui);
    }

    // kind 14: EditFilterState.copy(FlagWrapper at switchFilter)
    public static final Object invoke$14(AwS18S0010000_20_I1 action, Object state) {
        EditFilterState editFilter = (EditFilterState) state;
        FlagWrapper wrapper = new FlagWrapper(action.z0);
        // Kind 13 replaces curFilter and cancelStatus with a new event and action. This body keeps
        // both and instead puts z0, wrapped in a FlagWrapper, into the switchFilter slot.
        return editFilter.copy(editFilter.panelShow, editFilter.photoEditorHidePanel, editFilter.curFilter,
                editFilter.cancelStatus, wrapper, editFilter.data, editFilter.gestureService,
                editFilter.unRegisterGestureService, editFilter.ui);
    }

    // kind 15: OptionPanelState.copy(new AudioRecordUi, effect kept only if z0)
    public static final Object invoke$15(AwS18S0010000_20_I1 action, Object state) {
        OptionPanelState panel = (OptionPanelState) state;
        // A new AudioRecordUi fills the ui slot on every call. The current effect is passed on
        // only when z0 is true; otherwise that slot gets null.
        return panel.copy(new AudioRecordUi(), action.z0 ? panel.getEffect() : null,
                panel.isBottomSheetVisible);
    }

    // kind 16: OptionPanelState.copy(..., z0)
    public static final Object invoke$16(AwS18S0010000_20_I1 action, Object state) {
        OptionPanelState panel = (OptionPanelState) state;
        return panel.copy(panel.ui, panel.effect, action.z0);
    }

    // kind 17: ConfigState2.copy with z0
    public static final Object invoke$17(AwS18S0010000_20_I1 action, Object state) {
        // Kinds 17, 18 and 19 run identical code, with z0 as the fourth argument after the state.
        return ConfigState2.copy((ConfigState2) state, null, null, false, action.z0,
                false, null, null, null, 0x3EF);
    }

    // kind 18: ConfigState2.copy with z0 (twin)
    public static final Object invoke$18(AwS18S0010000_20_I1 action, Object state) {
        return ConfigState2.copy((ConfigState2) state, null, null, false, action.z0,
                false, null, null, null, 0x3EF);
    }

    // kind 19: ConfigState2.copy with z0 (twin)
    public static final Object invoke$19(AwS18S0010000_20_I1 action, Object state) {
        return ConfigState2.copy((ConfigState2) state, null, null, false, action.z0,
                false, null, null, null, 0x3EF);
    }

    // kind 20: RetakeTimeSpeedController.setSegmentEditable(z0, true)
    public static Object invoke$20(AwS18S0010000_20_I1 action, Object state) {
        ((RetakeTimeSpeedController) ((ApiComponent) state)).setSegmentEditable(action.z0, true);
        // The argument must be both an ApiComponent and a RetakeTimeSpeedController, or the casts
        // above throw ClassCastException before Unit is returned.
        return Unit.INSTANCE;
    }

    // kind 21: ToolbarState2.copy with !z0
    public static final Object invoke$21(AwS18S0010000_20_I1 action, Object state) {
        // The fifth argument after the state takes !z0, so a true z0 passes false there.
        return ToolbarState2.copy((ToolbarState2) state, null, false, false, false,
                !action.z0, false, null, false, 0x3BF);
    }

    // kind 22: reset EffectState7
    public static final Object invoke$22(AwS18S0010000_20_I1 action, Object state) {
        EffectState7 effect = (EffectState7) state;
        // revision is bumped before the other fields are reset, so each call raises it by one even
        // when the state already holds these values.
        effect.revision = effect.revision + 1;
        effect.active = true;
        effect.mode = FilterMode2.KEYWORD;
        effect.status = FilterStatus.IDLE;
        effect.changeCount = 0;
        effect.pendingInfo = null;
        effect.pendingId = null;
        effect.infoType = EffectInfo2.NONE;
        effect.locked = false;
        effect.ratio = FilterRatio.TWO_THIRDS;
        // source becomes DEFAULT only when z0 is true; otherwise its old value survives the reset.
        if (action.z0) effect.source = FilterSource.DEFAULT;
        return Unit.INSTANCE;
    }

    // kind 23: count an EffectState7 change
    public static final Object invoke$23(AwS18S0010000_20_I1 action, Object state) {
        EffectState7 effect = (EffectState7) state;
        // Each call adds one to changeCount and clears pendingInfo. infoType drops to NONE only
        // when z0 is false, so a true z0 keeps the current info type.
        effect.changeCount = effect.changeCount + 1;
        effect.pendingInfo = null;
        if (!action.z0) effect.infoType = EffectInfo2.NONE;
        return Unit.INSTANCE;
    }

    // kind 24: clear pendingInfo, reset ratio unless z0
    public static final Object invoke$24(AwS18S0010000_20_I1 action, Object state) {
        EffectState7 effect = (EffectState7) state;
        effect.pendingInfo = null;
        // The ratio falls back to TWO_THIRDS only when z0 is false, the same value kind 22 sets;
        // with z0 true it is left as it was.
        if (!action.z0) effect.ratio = FilterRatio.TWO_THIRDS;
        return Unit.INSTANCE;
    }

    // kind 25: AutoCutOptions.copy with z0 (same as kind 5)
    public static final Object invoke$25(AwS18S0010000_20_I1 action, Object state) {
        AutoCutOptions options = (AutoCutOptions) state;
        return AutoCutOptions.copy(options, null, null, false, false, false, null, null,
                null, null, null, null, null, false, 0, null, action.z0, null, 0xBFFFFF);
    }

    // kind 26: wraps z0 in a BooleanValue
    public static final Object invoke$26(AwS18S0010000_20_I1 action, Object ignore) {
        // The argument is never read, so any value, null included, gives the same result.
        return new BooleanValue(action.z0);
    }
}
