/*
 * Packs forty one-argument lambdas into one Function1 class: kind picks a body in invoke, and
 * every body reads the shared int value. Most bodies take an immutable state or model object and
 * return a copy with value placed in one field. Others push value into a callback, preloader,
 * delegate or builder and return Unit. The one-argument constructor derives value from kind, while
 * the two-argument one takes it directly. Since value is public and not final, a later write
 * changes what every later invoke uses.
 */
package kotlin.jvm.internal;

import X._02qW;

import app.ui.ValueHolder2;
import app.LambdaBase;
import app.ui.MathUtils2;
import app.ui.ListUtils3;
import app.CoroutineLauncher;
import app.ui.ActionFlags;
import app.ui.ActionDispatcher;
import app.ComponentBuilder;
import app.ScopeHolder;
import app.ui.ValueHolder5;
import app.ui.IdentityState;
import app.CounterState;
import app.ui.StringResolver11;
import app.ui.AutoCutPreloader;
import app.ui.AutoCutEditDelegate;
import app.ui.ApplyCallback;
import app.ui.AutoCutOptions;
import app.ui.AutoCutViewModel;
import app.ui.ConfigState3;
import app.ui.GeneratingState2;
import app.TextFilterState;
import app.SelectionState;
import app.ui.ActionItemParams;
import app.ui.ChatTimerState;
import app.ui.ActionHost4;
import app.CoroutineScopes;
import app.SyncSuspendBlock;
import app.StickerStateHolder;
import app.ui.PagerState;
import app.ui.EditTracker;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.foundation.FoundationFeature;
import com.ss.android.ugc.aweme.publicgroup.assem.GroupListAssem;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateStyle;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each instance is one lambda fixed at construction, with only kind and value as its own state, so
 * two instances with the same pair act the same for the same input.
 */
public class AwS21S0001000_21_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body invoke runs
    public final int kind;
    /**
     * Read at invoke time by every body, never captured at construction, so an assignment after
     * construction affects all later calls; public and mutable on purpose of the shown code paths.
     */
    public int value;

    /**
     * Derives value from kind alone: kind 31 gets 0 and any other kind gets 10, so new
     * AwS21S0001000_21_I1(31) starts its selection holder at 0 while new AwS21S0001000_21_I1(10)
     * starts at 10.
     */
    public AwS21S0001000_21_I1(int kind) {
        super(1);
        this.kind = kind;
        // 31 - kind is zero only when kind equals 31, so this tests kind != 31 without a direct
        // comparison; no overflow is possible for kinds in 0..39.
        if (31 - kind != 0) {
            this.value = 10;
        } else {
            this.value = 0;
        }
    }

    /**
     * Used when the caller knows the value; note the argument order is value first, then kind, the
     * reverse of how invoke reads them.
     */
    public AwS21S0001000_21_I1(int value, int kind) {
        super(1);
        this.kind = kind;
        this.value = value;
    }

    /**
     * Dispatches on kind to the matching static body, passing this so the body can read value;
     * input is cast inside each body, so a wrong input type throws ClassCastException there.
     */
    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                return updateFontSize(this, input);

            case 1:
                return notifyApplyCallback(this, input);

            case 2:
                return applyAutoCutPreloader(this, input);

            case 3:
                return updateAutoCutOptionsValue(this, input);

            case 4:
                return notifyApplyCallbackFalse(this, input);

            case 5:
                return setPreloaderFirst(this, input);

            case 6:
                return setPreloaderSecond(this, input);

            case 7:
                return autoCutOptionsPair(this, input);

            case 8:
                return autoCutOptionsValue(this, input);

            case 9:
                return autoCutViewModelRange(this, input);

            case 10:
                return autoCutViewModelText(this, input);

            case 11:
                return setEditDelegateValue(this, input);

            case 12:
                return notifyApplyCallbackAgain(this, input);

            case 13:
                return generatingStateValue(this, input);

            case 14:
                return generatingStateValueAgain(this, input);

            case 15:
                return pagerStateValue(this, input);

            case 16:
                return pagerStateValueAgain(this, input);

            case 17:
                return configStateCleared(this, input);

            case 18:
                return configStateSlot(this, input);

            case 19:
                return configStateSecond(this, input);

            case 20:
                return configStateThird(this, input);

            case 21:
                return configStateFourth(this, input);

            case 22:
                return submitFeatureAction(this, input);

            case 23:
                return stickerStateSuspend(this, input);

            case 24:
                return copyTextSticker(this, input);

            case 25:
                return copyTextStickerDuplicate(this, input);

            case 26:
                return copyTextColor(this, input);

            case 27:
                return setGroupListAssem(this, input);

            case 28:
                return counterState(this, input);

            case 29:
                return baseStickerFloat(this, input);

            case 30:
                return baseStickerId(this, input);

            case 31:
                return selectionState(this, input);

            case 32:
                return launchSyncBlock(this, input);

            case 33:
                return identityState(this, input);

            case 34:
                return chatTimerState(this, input);

            case 35:
                return textAlignStickerSubtemplate(this, input);

            case 36:
                return textColorSubtemplate(this, input);

            case 37:
                return actionItemParams(this, input);

            case 38:
                return textStickerIncrement(this, input);

            case 39:
                return textFilterState(this, input);
        }

        // Reached only for a kind outside 0..39; the lambda then yields null instead of throwing.
        return null;
    }

    /**
     * Sets the font size only when it differs: the font model is copied with value as its size,
     * then the sticker is copied around the new font model.
     */
    public static final Object updateFontSize(AwS21S0001000_21_I1 this_l, Object obj) {
        TextStickerModel textStickerModel = (TextStickerModel)obj;

        TextStickerModel result;

        // When the size already matches, the same input instance is returned, so no new objects
        // are built and a reference comparison by the caller sees no change.
        if (textStickerModel.getFontModel().fontSize != this_l.value) {
            TextFontModel fontModel = TextFontModel.copyWith(textStickerModel.getFontModel(), null, null, null, null, null, null, this_l.value, 0, null, null, false, false, 0, 16319);
            result = textStickerModel.copy(textStickerModel.baseStickerModel, textStickerModel.uuid, textStickerModel.richContent, textStickerModel.textStr, textStickerModel.textStrWithLineBreak, textStickerModel.mode, textStickerModel.color, textStickerModel.align, textStickerModel.lineSpacingExtra, fontModel, textStickerModel.editable, textStickerModel.clickable, textStickerModel.enableGesture, textStickerModel.visible, textStickerModel.enable, textStickerModel.ttsModel, textStickerModel.textStickerInfo, textStickerModel.captionModel, textStickerModel.guideType, textStickerModel.mobModel, textStickerModel.hint, textStickerModel.words, textStickerModel.filterTag, textStickerModel.filterSelected, textStickerModel.cacheWords, textStickerModel.clipStart, textStickerModel.clipEnd, textStickerModel.sourceType, textStickerModel.textMotionModel, textStickerModel.textTemplateModel, textStickerModel.isManualEdited, textStickerModel.mentionList, textStickerModel.hashtagList, textStickerModel.isDMTextSticker, textStickerModel.wasGuide, textStickerModel.captionTemplateModel, textStickerModel.textStyle, textStickerModel.textEventTracking, textStickerModel.editViewUIState, textStickerModel.businessSource, textStickerModel.streakTextStyleModel, textStickerModel.autoLineBreak, textStickerModel.forceEffectRender, textStickerModel.canvasWHFixed, textStickerModel.autoAdaptCanvas, textStickerModel.autoAdaptDpi, textStickerModel.fixedFontSize, textStickerModel.compatModel);
        } else {
            result = textStickerModel;
        }

        return result;
    }

    /**
     * Side effect only; the callback receives value and the lambda itself yields Unit. Kind 12
     * runs the identical body.
     */
    public static final Object notifyApplyCallback(AwS21S0001000_21_I1 this_l, Object obj) {
        ApplyCallback it = (ApplyCallback)obj;

        it.onApply(this_l.value);
        return Unit.INSTANCE;
    }

    /**
     * Hands value to the preloader and yields Unit; nothing is returned from the preloader call.
     */
    public static final Object applyAutoCutPreloader(AwS21S0001000_21_I1 this_l, Object obj) {
        AutoCutPreloader it = (AutoCutPreloader)obj;

        it.applyValue(this_l.value);
        return Unit.INSTANCE;
    }

    /**
     * Wraps value in a fresh ValueHolder2 in the second copyWith slot; every other argument is a
     * placeholder. Kind 8 runs the same body.
     */
    public static final Object updateAutoCutOptionsValue(AwS21S0001000_21_I1 this_l, Object obj) {
        AutoCutOptions it = (AutoCutOptions)obj;

        return AutoCutOptions.copyWith(it, null, new ValueHolder2<>(this_l.value), false, false, false, null, null, null, null, null, null, null, false, 0, null, false, null, 16777213);
    }

    /**
     * Like kind 1 but calls onApplyWithFlag with a fixed false as the second argument.
     */
    public static final Object notifyApplyCallbackFalse(AwS21S0001000_21_I1 this_l, Object obj) {
        ApplyCallback it = (ApplyCallback)obj;

        it.onApplyWithFlag(this_l.value, false);
        return Unit.INSTANCE;
    }

    /**
     * Kinds 5 and 6 differ only in which preloader setter receives value.
     */
    public static final Object setPreloaderFirst(AwS21S0001000_21_I1 this_l, Object obj) {
        AutoCutPreloader it = (AutoCutPreloader)obj;

        it.setFirstValue(this_l.value);
        return Unit.INSTANCE;
    }

    public static final Object setPreloaderSecond(AwS21S0001000_21_I1 this_l, Object obj) {
        AutoCutPreloader it = (AutoCutPreloader)obj;

        it.setSecondValue(this_l.value);
        return Unit.INSTANCE;
    }

    /**
     * Stores value paired with false, wrapped in a ValueHolder2, in the eleventh copyWith slot;
     * with value 10 the pair is (10, false).
     */
    public static final Object autoCutOptionsPair(AwS21S0001000_21_I1 this_l, Object obj) {
        AutoCutOptions it = (AutoCutOptions)obj;

        return AutoCutOptions.copyWith(it, null, null, false, false, false, null, null, null, null, null, new ValueHolder2<>(new Pair<>(this_l.value, false)), null, false, 0, null, false, null, 16769023);
    }

    public static final Object autoCutOptionsValue(AwS21S0001000_21_I1 this_l, Object obj) {
        AutoCutOptions it = (AutoCutOptions)obj;

        return AutoCutOptions.copyWith(it, null, new ValueHolder2<>(this_l.value), false, false, false, null, null, null, null, null, null, null, false, 0, null, false, null, 16777213);
    }

    /**
     * Passes value through MathUtils2.clamp with bounds 0 and 100 before storing it in the third
     * copyWith slot.
     */
    public static final Object autoCutViewModelRange(AwS21S0001000_21_I1 this_l, Object obj) {
        AutoCutViewModel it = (AutoCutViewModel)obj;

        return AutoCutViewModel.copyWith(it, null, null, MathUtils2.clamp(this_l.value, 0, 100), null, null, 27);
    }

    /**
     * The fourth slot gets a text that depends on value: above 10 a fixed resource string is used,
     * otherwise a formatted resource string built from value.
     */
    public static final Object autoCutViewModelText(AwS21S0001000_21_I1 this_l, Object obj) {
        AutoCutViewModel it = (AutoCutViewModel)obj;

        // Tracing the default from the one-argument constructor: value 10 is not greater than 10,
        // so formatString runs with 10; value 11 would switch to the fixed string, and value 0 or
        // negatives also take the formatted branch.
        return AutoCutViewModel.copyWith(it, null, null, 0, this_l.value > 10 ? StringResolver11.getString(2131827263) : StringResolver11.formatString(2131827262, this_l.value), null, 23);
    }

    /**
     * Pushes value into the edit delegate and yields Unit.
     */
    public static final Object setEditDelegateValue(AwS21S0001000_21_I1 this_l, Object obj) {
        AutoCutEditDelegate it = (AutoCutEditDelegate)obj;

        it.setValue(this_l.value);
        return Unit.INSTANCE;
    }

    public static final Object notifyApplyCallbackAgain(AwS21S0001000_21_I1 this_l, Object obj) {
        ApplyCallback it = (ApplyCallback)obj;

        it.onApply(this_l.value);
        return Unit.INSTANCE;
    }

    /**
     * Places value in the third copyWith slot; kind 14 is the same body.
     */
    public static final Object generatingStateValue(AwS21S0001000_21_I1 this_l, Object obj) {
        GeneratingState2 it = (GeneratingState2)obj;

        return GeneratingState2.copyWith(it, null, null, this_l.value, 3);
    }

    public static final Object generatingStateValueAgain(AwS21S0001000_21_I1 this_l, Object obj) {
        GeneratingState2 it = (GeneratingState2)obj;

        return GeneratingState2.copyWith(it, null, null, this_l.value, 3);
    }

    /**
     * Places value in the second copyWith slot with false in the first; kind 16 is the same body.
     */
    public static final Object pagerStateValue(AwS21S0001000_21_I1 this_l, Object obj) {
        PagerState it = (PagerState)obj;

        return PagerState.copyWith(it, false, this_l.value, null, null, null, null, 61);
    }

    public static final Object pagerStateValueAgain(AwS21S0001000_21_I1 this_l, Object obj) {
        PagerState it = (PagerState)obj;

        return PagerState.copyWith(it, false, this_l.value, null, null, null, null, 61);
    }

    /**
     * Value lands in the nineteenth slot after it; the other slots are placeholders passed with
     * the trailing int to copyWith.
     */
    public static final Object configStateCleared(AwS21S0001000_21_I1 this_l, Object obj) {
        ConfigState3 it = (ConfigState3)obj;

        return ConfigState3.copyWith(it, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, false, null, this_l.value, null, null, null, null, null, false, false, null, 133955583);
    }

    /**
     * Value is wrapped in a new ValueHolder2 and lands in the seventh slot.
     */
    public static final Object configStateSlot(AwS21S0001000_21_I1 this_l, Object obj) {
        ConfigState3 it = (ConfigState3)obj;

        return ConfigState3.copyWith(it, null, null, null, false, null, null, new ValueHolder2<>(this_l.value), null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, false, false, null, 134217663);
    }

    /**
     * Value lands in the sixth slot; kind 20 is the same body.
     */
    public static final Object configStateSecond(AwS21S0001000_21_I1 this_l, Object obj) {
        ConfigState3 it = (ConfigState3)obj;

        return ConfigState3.copyWith(it, null, null, null, false, null, this_l.value, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, false, false, null, 134217695);
    }

    public static final Object configStateThird(AwS21S0001000_21_I1 this_l, Object obj) {
        ConfigState3 it = (ConfigState3)obj;

        return ConfigState3.copyWith(it, null, null, null, false, null, this_l.value, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, false, false, null, 134217695);
    }

    /**
     * Value lands in the twenty-fourth slot.
     */
    public static final Object configStateFourth(AwS21S0001000_21_I1 this_l, Object obj) {
        ConfigState3 it = (ConfigState3)obj;

        return ConfigState3.copyWith(it, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, this_l.value, false, false, null, 125829119);
    }

    /**
     * Looks up the FoundationFeature singleton, asks it for action flags using value for both
     * arguments, and dispatches a new AwS524S0100000_21_I1 built from those flags.
     */
    public static final Object submitFeatureAction(AwS21S0001000_21_I1 this_l, Object obj) {
        ActionDispatcher dispatcher = (ActionDispatcher)obj;

        FoundationFeature feature = FoundationFeature.Companion.getInstance();

        // A missing feature instance or missing flags silently skips the dispatch; Unit is
        // returned on every path, so the caller cannot tell whether anything was sent.
        if (feature != null) {
            ActionFlags flags = feature.getActionFlags(this_l.value, this_l.value);

            if (flags != null) {
                dispatcher.dispatch(new AwS524S0100000_21_I1(flags, 1087));
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Builds a new holder rather than copying: value goes into a fresh ValueHolder5, the existing
     * unitHolder reference is reused, and the third argument is fixed at true.
     */
    public static final Object stickerStateSuspend(AwS21S0001000_21_I1 this_l, Object obj) {
        StickerStateHolder it = (StickerStateHolder)obj;

        ValueHolder5 holder = new ValueHolder5<>(this_l.value);
        ValueHolder5<Unit> unitHolder = it.unitHolder;
        return new StickerStateHolder(holder, unitHolder, true);
    }

    /**
     * Copies the sticker with value in the color position, all other fields taken from the input;
     * kind 25 is the same body.
     */
    public static final Object copyTextSticker(AwS21S0001000_21_I1 this_l, Object obj) {
        TextStickerModel it = (TextStickerModel)obj;

        return it.copy(it.baseStickerModel, it.uuid, it.richContent, it.textStr, it.textStrWithLineBreak, it.mode, this_l.value, it.align, it.lineSpacingExtra, it.fontModel, it.editable, it.clickable, it.enableGesture, it.visible, it.enable, it.ttsModel, it.textStickerInfo, it.captionModel, it.guideType, it.mobModel, it.hint, it.words, it.filterTag, it.filterSelected, it.cacheWords, it.clipStart, it.clipEnd, it.sourceType, it.textMotionModel, it.textTemplateModel, it.isManualEdited, it.mentionList, it.hashtagList, it.isDMTextSticker, it.wasGuide, it.captionTemplateModel, it.textStyle, it.textEventTracking, it.editViewUIState, it.businessSource, it.streakTextStyleModel, it.autoLineBreak, it.forceEffectRender, it.canvasWHFixed, it.autoAdaptCanvas, it.autoAdaptDpi, it.fixedFontSize, it.compatModel);
    }

    public static final Object copyTextStickerDuplicate(AwS21S0001000_21_I1 this_l, Object obj) {
        TextStickerModel it = (TextStickerModel)obj;

        return it.copy(it.baseStickerModel, it.uuid, it.richContent, it.textStr, it.textStrWithLineBreak, it.mode, this_l.value, it.align, it.lineSpacingExtra, it.fontModel, it.editable, it.clickable, it.enableGesture, it.visible, it.enable, it.ttsModel, it.textStickerInfo, it.captionModel, it.guideType, it.mobModel, it.hint, it.words, it.filterTag, it.filterSelected, it.cacheWords, it.clipStart, it.clipEnd, it.sourceType, it.textMotionModel, it.textTemplateModel, it.isManualEdited, it.mentionList, it.hashtagList, it.isDMTextSticker, it.wasGuide, it.captionTemplateModel, it.textStyle, it.textEventTracking, it.editViewUIState, it.businessSource, it.streakTextStyleModel, it.autoLineBreak, it.forceEffectRender, it.canvasWHFixed, it.autoAdaptCanvas, it.autoAdaptDpi, it.fixedFontSize, it.compatModel);
    }

    /**
     * Value goes into the mode position (sixth argument) while color keeps the input's value, and
     * textStyle is passed as null instead of it.textStyle, so the returned copy drops its text
     * style.
     */
    public static final Object copyTextColor(AwS21S0001000_21_I1 this_l, Object obj) {
        TextStickerModel it = (TextStickerModel)obj;

        return it.copy(it.baseStickerModel, it.uuid, it.richContent, it.textStr, it.textStrWithLineBreak, this_l.value, it.color, it.align, it.lineSpacingExtra, it.fontModel, it.editable, it.clickable, it.enableGesture, it.visible, it.enable, it.ttsModel, it.textStickerInfo, it.captionModel, it.guideType, it.mobModel, it.hint, it.words, it.filterTag, it.filterSelected, it.cacheWords, it.clipStart, it.clipEnd, it.sourceType, it.textMotionModel, it.textTemplateModel, it.isManualEdited, it.mentionList, it.hashtagList, it.isDMTextSticker, it.wasGuide, it.captionTemplateModel, null, it.textEventTracking, it.editViewUIState, it.businessSource, it.streakTextStyleModel, it.autoLineBreak, it.forceEffectRender, it.canvasWHFixed, it.autoAdaptCanvas, it.autoAdaptDpi, it.fixedFontSize, it.compatModel);
    }

    /**
     * Mutates the builder in place instead of returning a copy, so the change is seen by anyone
     * holding the same builder.
     */
    public static final Object setGroupListAssem(AwS21S0001000_21_I1 this_l, Object obj) {
        ComponentBuilder componentBuilder = (ComponentBuilder)obj;

        // assemName is derived from the GroupListAssem class via _02qW.LIZ, and the container id
        // comes from value.
        componentBuilder.assemName = _02qW.LIZ(GroupListAssem.class);
        componentBuilder.assemContainerId = this_l.value;
        return Unit.INSTANCE;
    }

    /**
     * Ignores its input entirely and builds a fresh CounterState from value.
     */
    public static final Object counterState(AwS21S0001000_21_I1 this_l, Object obj) {
        return new CounterState(this_l.value);
    }

    /**
     * Resets the start-time position to 0.0f and sets the end-time position to value as a float,
     * keeping every other field; with value 10 the copy spans 0.0 to 10.0.
     */
    public static final Object baseStickerFloat(AwS21S0001000_21_I1 this_l, Object obj) {
        BaseStickerModel baseStickerModel = (BaseStickerModel)obj;

        // The int to float conversion is exact only up to 2^24 in magnitude; larger values are
        // rounded to the nearest float.
        return baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation, 0.0f, (float)this_l.value, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, baseStickerModel.alpha, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange);
    }

    /**
     * Value goes into the second argument, the zIndex position, not the id, which is copied
     * unchanged.
     */
    public static final Object baseStickerId(AwS21S0001000_21_I1 this_l, Object obj) {
        BaseStickerModel baseStickerModel = (BaseStickerModel)obj;

        return baseStickerModel.copy(baseStickerModel.id, this_l.value, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, baseStickerModel.alpha, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange);
    }

    /**
     * Wraps value in a new ValueHolder5 in the third copyWith slot.
     */
    public static final Object selectionState(AwS21S0001000_21_I1 this_l, Object obj) {
        SelectionState it = (SelectionState)obj;

        return SelectionState.copyWith(it, null, null, new ValueHolder5<>(this_l.value), 3);
    }

    /**
     * Starts a SyncSuspendBlock built from the holder's data, value and the holder itself on
     * CoroutineScopes.DEFAULT, then returns Unit right after the launch call without waiting on
     * the block.
     */
    public static final Object launchSyncBlock(AwS21S0001000_21_I1 this_l, Object obj) {
        ScopeHolder scopeHolder = (ScopeHolder)obj;

        CoroutineLauncher.launch(CoroutineScopes.DEFAULT, null, null, new SyncSuspendBlock(scopeHolder.data, this_l.value, scopeHolder, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * Wraps value in a new ValueHolder5 in the third copyWith slot.
     */
    public static final Object identityState(AwS21S0001000_21_I1 this_l, Object obj) {
        IdentityState it = (IdentityState)obj;

        return IdentityState.copyWith(it, null, null, new ValueHolder5<>(this_l.value), null, null, null, null, null, false, 1015);
    }

    /**
     * Value lands in the third copyWith slot, between fixed false and 0L placeholders.
     */
    public static final Object chatTimerState(AwS21S0001000_21_I1 this_l, Object obj) {
        ChatTimerState it = (ChatTimerState)obj;

        return ChatTimerState.copyWith(it, null, false, this_l.value, false, 0L, 27);
    }

    /**
     * Sets align to value on the copy, reports the change, then mirrors the align into the first
     * subtemplate's style.
     */
    public static final Object textAlignStickerSubtemplate(AwS21S0001000_21_I1 this_l, Object obj) {
        TextStickerModel sticker = (TextStickerModel)obj;

        sticker = sticker.copy(sticker.baseStickerModel, sticker.uuid, sticker.richContent, sticker.textStr, sticker.textStrWithLineBreak, sticker.mode, sticker.color, this_l.value, sticker.lineSpacingExtra, sticker.fontModel, sticker.editable, sticker.clickable, sticker.enableGesture, sticker.visible, sticker.enable, sticker.ttsModel, sticker.textStickerInfo, sticker.captionModel, sticker.guideType, sticker.mobModel, sticker.hint, sticker.words, sticker.filterTag, sticker.filterSelected, sticker.cacheWords, sticker.clipStart, sticker.clipEnd, sticker.sourceType, sticker.textMotionModel, sticker.textTemplateModel, sticker.isManualEdited, sticker.mentionList, sticker.hashtagList, sticker.isDMTextSticker, sticker.wasGuide, sticker.captionTemplateModel, sticker.textStyle, sticker.textEventTracking, sticker.editViewUIState, sticker.businessSource, sticker.streakTextStyleModel, sticker.autoLineBreak, sticker.forceEffectRender, sticker.canvasWHFixed, sticker.autoAdaptCanvas, sticker.autoAdaptDpi, sticker.fixedFontSize, sticker.compatModel);
        // Called on the new copy, so the tracker sees the updated align but the subtemplate style
        // has not yet been changed.
        EditTracker.onAlignChanged(sticker);
        // Fetches index 0 of the subtemplate list through ListUtils3.getOrNull; a null result or a
        // null style skips the style update.
        SubTemplateInfo subTemplateInfo = (SubTemplateInfo)ListUtils3.getOrNull(0, sticker.getCompatModel().getSubTemplates());

        SubTemplateStyle style = subTemplateInfo != null ? subTemplateInfo.style : null;

        if (style != null) {
            // Written directly into the existing style object rather than through a copy, so any
            // other holder of that style sees the new align.
            style.align = this_l.value;
        }

        return sticker;
    }

    /**
     * Same sequence as kind 35 but for color: copy with the new color, report via onColorChanged,
     * then write the color into the first subtemplate style.
     */
    public static final Object textColorSubtemplate(AwS21S0001000_21_I1 this_l, Object obj) {
        TextStickerModel sticker = (TextStickerModel)obj;

        sticker = sticker.copy(sticker.baseStickerModel, sticker.uuid, sticker.richContent, sticker.textStr, sticker.textStrWithLineBreak, sticker.mode, this_l.value, sticker.align, sticker.lineSpacingExtra, sticker.fontModel, sticker.editable, sticker.clickable, sticker.enableGesture, sticker.visible, sticker.enable, sticker.ttsModel, sticker.textStickerInfo, sticker.captionModel, sticker.guideType, sticker.mobModel, sticker.hint, sticker.words, sticker.filterTag, sticker.filterSelected, sticker.cacheWords, sticker.clipStart, sticker.clipEnd, sticker.sourceType, sticker.textMotionModel, sticker.textTemplateModel, sticker.isManualEdited, sticker.mentionList, sticker.hashtagList, sticker.isDMTextSticker, sticker.wasGuide, sticker.captionTemplateModel, sticker.textStyle, sticker.textEventTracking, sticker.editViewUIState, sticker.businessSource, sticker.streakTextStyleModel, sticker.autoLineBreak, sticker.forceEffectRender, sticker.canvasWHFixed, sticker.autoAdaptCanvas, sticker.autoAdaptDpi, sticker.fixedFontSize, sticker.compatModel);
        EditTracker.onColorChanged(sticker);
        SubTemplateInfo subTemplateInfo = (SubTemplateInfo)ListUtils3.getOrNull(0, sticker.getCompatModel().getSubTemplates());

        SubTemplateStyle style = subTemplateInfo != null ? subTemplateInfo.style : null;

        if (style != null) {
            style.color = this_l.value;
        }

        return sticker;
    }

    /**
     * Only ActionItemParams inputs are rewritten; any other ActionHost4 is returned as the same
     * instance.
     */
    public static final Object actionItemParams(AwS21S0001000_21_I1 this_l, Object obj) {
        ActionHost4 it = (ActionHost4)obj;

        if (it instanceof ActionItemParams) {
            boolean z = false;

            // The flag is true only for a strictly positive value: 10 gives true, while 0 and
            // negatives give false.
            if (this_l.value > 0) {
                z = true;
            }

            return ActionItemParams.copyWith((ActionItemParams)it, 0, 0, null, z, 1535);
        }

        return it;
    }

    /**
     * Stores value + 1 in the align position; value 10 yields 11, and Integer.MAX_VALUE wraps
     * around to Integer.MIN_VALUE under Java int arithmetic.
     */
    public static final Object textStickerIncrement(AwS21S0001000_21_I1 this_l, Object obj) {
        TextStickerModel it = (TextStickerModel)obj;

        return it.copy(it.baseStickerModel, it.uuid, it.richContent, it.textStr, it.textStrWithLineBreak, it.mode, it.color, this_l.value + 1, it.lineSpacingExtra, it.fontModel, it.editable, it.clickable, it.enableGesture, it.visible, it.enable, it.ttsModel, it.textStickerInfo, it.captionModel, it.guideType, it.mobModel, it.hint, it.words, it.filterTag, it.filterSelected, it.cacheWords, it.clipStart, it.clipEnd, it.sourceType, it.textMotionModel, it.textTemplateModel, it.isManualEdited, it.mentionList, it.hashtagList, it.isDMTextSticker, it.wasGuide, it.captionTemplateModel, it.textStyle, it.textEventTracking, it.editViewUIState, it.businessSource, it.streakTextStyleModel, it.autoLineBreak, it.forceEffectRender, it.canvasWHFixed, it.autoAdaptCanvas, it.autoAdaptDpi, it.fixedFontSize, it.compatModel);
    }

    /**
     * Value lands in the tenth copyWith slot, right after a fixed 0, with placeholders elsewhere.
     */
    public static final Object textFilterState(AwS21S0001000_21_I1 this_l, Object obj) {
        TextFilterState it = (TextFilterState)obj;

        return TextFilterState.copyWith(it, null, false, null, null, null, null, null, null, 0, this_l.value, 0, null, null, false, 15871);
    }
}
