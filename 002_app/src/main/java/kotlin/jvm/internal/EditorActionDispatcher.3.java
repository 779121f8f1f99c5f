/*
 * Holds static handlers that each take an instance of this class and one untyped argument, cast
 * the argument to the type they expect, and then do one of four things: return an updated state or
 * sticker model built through copy or copyWithDefaults, change the argument in place, read one
 * value from it, or return Unit.INSTANCE. None of the handlers reads the instance passed as
 * BaseDelegate, so they share no state through it. The shared state they do touch is static:
 * StickerPanelController3.isShowing, the controller's panel action, and events posted on
 * EventBus4. A handler given an argument of the wrong type fails with ClassCastException at its
 * cast, before any other work.
 */
package kotlin.jvm.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import app.legacy.StickerConfig2;
import app.ui.ActionDispatcher;
import app.ui.AiLiveDismissAction;
import app.ui.AnimationListener3;
import app.ui.AssemFactory;
import app.ui.BoundsState;
import app.ui.CountdownState5;
import app.ui.EditableRegionState;
import app.ui.EffectPlatformState;
import ui.EventBus4;
import app.ui.EventPayload2;
import app.ui.FlagState;
import app.ui.GroupSyncState;
import ui.InterpolatorFactory;
import ui.LambdaBase;
import app.ui.LoadPhase3;
import app.ui.LoadStatus13;
import app.ui.OptionsBuilder;
import app.ui.OptionsBuilder2;
import app.ui.OverlayState2;
import app.ui.PanelAction;
import app.ui.PanelAnimator2;
import app.ui.PanelArgs;
import app.ui.PanelEventHandler;
import app.ui.PanelLifecycle;
import app.ui.PhotoTemplateTracker;
import app.ui.PopupManager2;
import app.ui.RectBuilder;
import app.ui.SizeConfig;
import app.ui.StickerPanelController3;
import app.ui.SwitchInvokeFunction;
import app.ui.ValueHolder2;
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.survey.Option;
import com.ss.android.ugc.aweme.infoSticker.customsticker.EditPreviewStickerState;
import com.ss.android.ugc.aweme.services.effectplatform.EffectPlatformBuilder;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel;
import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * This file holds one part of a larger class. This part contains the lambda
 * handlers that map state and model objects to updated copies, plus some
 * panel and survey wiring. The trailing int passed to each copyWithDefaults
 * call is a bit mask of the arguments that keep their current value.
 * The members below are declared in other parts and are used here:
 *   public static EditorActionDispatcher getArrayItem(int i)
 */
public class EditorActionDispatcher extends LambdaBase implements Function1 {

    /**
     * Ignores its argument and returns Unit.INSTANCE, Kotlin's value for a function with no
     * result. Many handlers below have this same body and differ only in name, so any of them can
     * be passed where a callback must exist but has nothing to do.
     */
    public static final Object doNothing(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    /**
     * One boxed false is reused for three boolean slots and true goes into another. Under the mask
     * rule, 994 decides which of the false, true, null and zero arguments are actually applied. A
     * new value put into a slot whose mask bit is set is ignored, so changing an argument here
     * also means checking the mask.
     */
    public static final Object applyEffectPlatformFlags(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        EffectPlatformState p = (EffectPlatformState) statusCallback;
        Boolean b1 = false;
        return EffectPlatformState.copyWithDefaults(p, b1, null, true, b1, b1, 0, 0, 0, 0, 994);
    }

    /**
     * 2097023 is 2^21 − 1 minus 128, so exactly one bit, bit 7, is clear. Under the mask rule only
     * one of the twenty-one slots takes the value passed here. The other nulls, falses and zeros
     * only fill positions.
     */
    public static final Object clearBoundsPrimaryFlag(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return BoundsState.copyWithDefaults((BoundsState) statusCallback, null, null, null, null, null, null, null, false, false, false, false, false, false,
                false, 0.0F, 0.0F, 0.0F, 0.0F, 2097023);
    }

    /**
     * Matches clearBoundsPrimaryFlag except for the mask: 2096895 is 2^21 − 1 minus 256, so the
     * one clear bit is bit 8 instead of bit 7. The two masks differ by 128, and that difference
     * alone selects a different field.
     */
    public static final Object clearBoundsSecondaryFlag(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return BoundsState.copyWithDefaults((BoundsState) statusCallback, null, null, null, null, null, null, null, false, false, false, false, false, false,
                false, 0.0F, 0.0F, 0.0F, 0.0F, 2096895);
    }

    /**
     * The new rectangle is derived from ijz.firstRect, the current first rectangle, through
     * RectBuilder's own copyWithDefaults. Its mask 30 is 11110 in binary, so only the lowest bit
     * is clear and only the leading false is applied to it. The region copy then carries this
     * rectangle with mask 509.
     */
    public static final Object resetFirstEditableRect(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        EditableRegionState ijz = (EditableRegionState) statusCallback;
        return EditableRegionState.copyWithDefaults(ijz, RectBuilder.copyWithDefaults(ijz.firstRect, false, 0.0F, null, null, 30), null, null, null, null, 509);
    }

    /**
     * Builds the same kind of reset rectangle as resetFirstEditableRect, but from ijz.secondRect
     * and in the next argument slot. 509 and 503 are 511 minus 2 and 511 minus 8, so each region
     * copy clears a different single bit. That bit is what ties the rectangle to its slot.
     */
    public static final Object resetSecondEditableRect(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        EditableRegionState ijz = (EditableRegionState) statusCallback;
        return EditableRegionState.copyWithDefaults(ijz, null, RectBuilder.copyWithDefaults(ijz.secondRect, false, 0.0F, null, null, 30), null, null, null, 503);
    }

    /**
     * Mask 13 is 1101 in binary. clearOverlayState makes exactly the same call, so the two
     * handlers give equal results for the same input.
     */
    public static final Object resetOverlayState(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return OverlayState2.copyWithDefaults((OverlayState2) statusCallback, null, false, null, false, 13);
    }

    /**
     * Each call wraps true in a new ValueHolder2, so two results never share one holder object.
     * The nine nulls before it only fill positions.
     */
    public static final Object markPanelArgs(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return PanelArgs.copyWithDefaults((PanelArgs) statusCallback, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(true),
                2047);
    }

    public static final Object clearOverlayState(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return OverlayState2.copyWithDefaults((OverlayState2) statusCallback, null, false, null, false, 13);
    }

    /**
     * Changes the builder in place instead of returning a copy. The caller sees the change through
     * its own reference, and the handler's return value carries nothing.
     */
    public static final Object enableKnEffectPlatform(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        ((EffectPlatformBuilder) statusCallback).setEnableKNEffectPlatform(true);
        return Unit.INSTANCE;
    }

    /**
     * A predicate that ignores its argument. It returns boxed true for any input, including null,
     * because the argument is never cast.
     */
    public static final Object alwaysTrue(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return true;
    }

    /**
     * Creates a new PanelAnimator2 for the given View on every call, so animators are not shared
     * between views. The pair carries the enter and hide names. createFastStickerPanelAnimator
     * differs in its two long arguments (400 and 400 instead of 490 and 250) and in its last
     * argument.
     */
    public static final Object createStickerPanelAnimator(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return new PanelAnimator2((View) statusCallback, 490L, 250L, new Pair<>("sticker_panel_enter", "sticker_panel_hide"), new AnimationListener3());
    }

    public static final Object ignoreInput(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object skipAction(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    /**
     * The unboxed value is thrown away, but the cast and unboxing still run. A null argument
     * throws NullPointerException, and a non-Boolean throws ClassCastException, before Unit is
     * returned.
     */
    public static final Object ignoreBoolean(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object noOperation(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    /**
     * Returns true when AssemFactory is enabled, or else when it supports this Aweme. Because ||
     * short-circuits, isSupported is called only when isEnabled returns false.
     */
    public static final Object shouldShowForAweme(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        Aweme aweme = (Aweme) statusCallback;
        AssemFactory assemFactory = AssemFactory.INSTANCE;
        return assemFactory.isEnabled() || assemFactory.isSupported(aweme);
    }

    /**
     * Compared with showAddYoursSticker, three arguments change: topicID becomes null, topicText
     * becomes the empty string, and the slot that otherwise carries model.isOperationSet gets the
     * boxed Integer 0. Every other field is passed through from the input model. copy takes its
     * arguments by position, so moving one of them changes which field it sets.
     */
    public static final Object clearAddYoursTopic(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        AddYoursStickerModel model = (AddYoursStickerModel) statusCallback;
        Integer integer = 0;
        return model.copy(model.baseStickerModel, null, "", model.topicTextFromRecommendTopicList, model.visible,
                model.editable, model.clickable, model.addYoursInvitees, model.addYoursEnterMethod, integer,
                model.fontSize, model.topicType, model.followTopicText, model.followTopicId,
                model.needRemindUserCanChangeTopic, model.isEdited, model.sourceOfTrendsAddYoursInVideo,
                model.isCandidateState, model.initialRecommendTopicByContent, model.videoCount,
                model.isSelectedAddYours, model.recommendAyInitialScale);
    }

    /**
     * Here the argument is the dispatcher, not the action. The action dispatched is whatever
     * SlotHolder.getArrayItem(32) returns, and it is fetched again on every call.
     */
    public static final Object dispatchSlotAction(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        ((ActionDispatcher)statusCallback).dispatch(SlotHolder.getArrayItem(32));
        return Unit.INSTANCE;
    }

    /**
     * The fifth copy argument, visible, is forced to true. Every other argument is the model's own
     * field in the position copy expects. makeAddYoursVisible builds the same result.
     */
    public static final Object showAddYoursSticker(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        AddYoursStickerModel model = (AddYoursStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.topicID, model.topicText, model.topicTextFromRecommendTopicList,
                true, model.editable, model.clickable, model.addYoursInvitees, model.addYoursEnterMethod,
                model.isOperationSet, model.fontSize, model.topicType, model.followTopicText, model.followTopicId,
                model.needRemindUserCanChangeTopic, model.isEdited, model.sourceOfTrendsAddYoursInVideo,
                model.isCandidateState, model.initialRecommendTopicByContent, model.videoCount,
                model.isSelectedAddYours, model.recommendAyInitialScale);
    }

    /**
     * Same pass-through copy as showAddYoursSticker, with visible forced to false.
     * makeAddYoursHidden builds the same result.
     */
    public static final Object hideAddYoursSticker(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        AddYoursStickerModel model = (AddYoursStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.topicID, model.topicText, model.topicTextFromRecommendTopicList,
                false, model.editable, model.clickable, model.addYoursInvitees, model.addYoursEnterMethod,
                model.isOperationSet, model.fontSize, model.topicType, model.followTopicText, model.followTopicId,
                model.needRemindUserCanChangeTopic, model.isEdited, model.sourceOfTrendsAddYoursInVideo,
                model.isCandidateState, model.initialRecommendTopicByContent, model.videoCount,
                model.isSelectedAddYours, model.recommendAyInitialScale);
    }

    /**
     * Gives the same result as showAddYoursSticker for the same model.
     */
    public static final Object makeAddYoursVisible(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        AddYoursStickerModel model = (AddYoursStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.topicID, model.topicText, model.topicTextFromRecommendTopicList,
                true, model.editable, model.clickable, model.addYoursInvitees, model.addYoursEnterMethod,
                model.isOperationSet, model.fontSize, model.topicType, model.followTopicText, model.followTopicId,
                model.needRemindUserCanChangeTopic, model.isEdited, model.sourceOfTrendsAddYoursInVideo,
                model.isCandidateState, model.initialRecommendTopicByContent, model.videoCount,
                model.isSelectedAddYours, model.recommendAyInitialScale);
    }

    /**
     * Gives the same result as hideAddYoursSticker for the same model.
     */
    public static final Object makeAddYoursHidden(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        AddYoursStickerModel model = (AddYoursStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.topicID, model.topicText, model.topicTextFromRecommendTopicList,
                false, model.editable, model.clickable, model.addYoursInvitees, model.addYoursEnterMethod,
                model.isOperationSet, model.fontSize, model.topicType, model.followTopicText, model.followTopicId,
                model.needRemindUserCanChangeTopic, model.isEdited, model.sourceOfTrendsAddYoursInVideo,
                model.isCandidateState, model.initialRecommendTopicByContent, model.videoCount,
                model.isSelectedAddYours, model.recommendAyInitialScale);
    }

    /**
     * Changes only the params object passed in. Getting the new margin onto a view is left to the
     * caller.
     */
    public static final Object clearTopMargin(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        ((ViewGroup.MarginLayoutParams) statusCallback).topMargin = 0;
        return Unit.INSTANCE;
    }

    /**
     * Falls back to the empty string in two cases: when the template has no asset, and when
     * PhotoTemplateTracker.assetTypeName has no name for the asset's type. Callers therefore
     * always get a String and never null.
     */
    public static final Object getAssetTypeName(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        Asset asset = ((PhotoTemplateAsset) statusCallback).getAsset();
        if (asset != null) {
            int asset_type = asset.getAsset_type();
            PhotoTemplateTracker.INSTANCE.getClass();
            String resumeFlag = PhotoTemplateTracker.assetTypeName(asset_type);
            if (resumeFlag != null) {
                return resumeFlag;
            }
        }
        return "";
    }

    public static final Object discardValue(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object emptyAction(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object emptyCallback(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    /**
     * The last copy argument is visible and is set to true. Title, end time, subscription texts
     * and flags are all carried over from the input model.
     */
    public static final Object showLiveCountDownSticker(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        LiveCountDownStickerModel model = (LiveCountDownStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.title, model.endTime, model.lastEditTime, model.subscribeNum,
                model.subscribe, model.textAlreadyExpired, model.textTobeSubscribed, model.textAlreadySubscribed,
                model.maxLine, model.clickable, model.editable, true);
    }

    /**
     * Under the mask rule, 268434943 picks which of the twenty-two zeros, falses and nulls reach
     * the new config. The rest only fill positions, so editing one of them has no effect unless
     * its mask bit is clear.
     */
    public static final Object resetStickerConfig(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return StickerConfig2.copyWithDefaults((StickerConfig2) statusCallback, 0, 0, 0, null, 0, false, false, false, false, false, null, null, 0, null, null, null,
                false, null, false, 0.0F, null, 268434943);
    }

    /**
     * Two new holders are created on each call, one wrapping false and one wrapping true, in
     * adjacent slots. Mask 6655 decides which slots take them and the other passed values.
     */
    public static final Object updateCountdownHolders(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        CountdownState5 x = (CountdownState5) statusCallback;
        ValueHolder2 xw = new ValueHolder2<>(true);
        return CountdownState5.copyWithDefaults(x, null, null, false, null, null, null, new ValueHolder2<>(false), xw, null, null, 6655);
    }

    /**
     * Same pass-through copy as showLiveCountDownSticker, with visible set to false.
     * hideLiveCountDown, setLiveCountDownHidden, makeLiveCountDownInvisible,
     * clearLiveCountDownVisibility and concealLiveCountDown all build this same result.
     */
    public static final Object hideLiveCountDownSticker(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        LiveCountDownStickerModel model = (LiveCountDownStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.title, model.endTime, model.lastEditTime, model.subscribeNum,
                model.subscribe, model.textAlreadyExpired, model.textTobeSubscribed, model.textAlreadySubscribed,
                model.maxLine, model.clickable, model.editable, false);
    }

    /**
     * The eleventh argument, clickable, is set to true. editable and visible keep the model's
     * values, so the sticker's visibility does not change.
     */
    public static final Object enableLiveCountDownClick(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        LiveCountDownStickerModel model = (LiveCountDownStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.title, model.endTime, model.lastEditTime, model.subscribeNum,
                model.subscribe, model.textAlreadyExpired, model.textTobeSubscribed, model.textAlreadySubscribed,
                model.maxLine, true, model.editable, model.visible);
    }

    /**
     * endTime is set to 0L. Every other field, lastEditTime included, is copied from the input
     * model.
     */
    public static final Object clearLiveCountDownEndTime(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        LiveCountDownStickerModel model = (LiveCountDownStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.title, 0L, model.lastEditTime, model.subscribeNum,
                model.subscribe, model.textAlreadyExpired, model.textTobeSubscribed, model.textAlreadySubscribed,
                model.maxLine, model.clickable, model.editable, model.visible);
    }

    /**
     * Gives the same result as hideLiveCountDownSticker.
     */
    public static final Object hideLiveCountDown(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        LiveCountDownStickerModel model = (LiveCountDownStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.title, model.endTime, model.lastEditTime, model.subscribeNum,
                model.subscribe, model.textAlreadyExpired, model.textTobeSubscribed, model.textAlreadySubscribed,
                model.maxLine, model.clickable, model.editable, false);
    }

    /**
     * Gives the same result as hideLiveCountDownSticker.
     */
    public static final Object setLiveCountDownHidden(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        LiveCountDownStickerModel model = (LiveCountDownStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.title, model.endTime, model.lastEditTime, model.subscribeNum,
                model.subscribe, model.textAlreadyExpired, model.textTobeSubscribed, model.textAlreadySubscribed,
                model.maxLine, model.clickable, model.editable, false);
    }

    /**
     * Gives the same result as hideLiveCountDownSticker.
     */
    public static final Object makeLiveCountDownInvisible(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        LiveCountDownStickerModel model = (LiveCountDownStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.title, model.endTime, model.lastEditTime, model.subscribeNum,
                model.subscribe, model.textAlreadyExpired, model.textTobeSubscribed, model.textAlreadySubscribed,
                model.maxLine, model.clickable, model.editable, false);
    }

    /**
     * Gives the same result as showLiveCountDownSticker.
     */
    public static final Object makeLiveCountDownVisible(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        LiveCountDownStickerModel model = (LiveCountDownStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.title, model.endTime, model.lastEditTime, model.subscribeNum,
                model.subscribe, model.textAlreadyExpired, model.textTobeSubscribed, model.textAlreadySubscribed,
                model.maxLine, model.clickable, model.editable, true);
    }

    /**
     * Gives the same result as hideLiveCountDownSticker.
     */
    public static final Object clearLiveCountDownVisibility(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        LiveCountDownStickerModel model = (LiveCountDownStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.title, model.endTime, model.lastEditTime, model.subscribeNum,
                model.subscribe, model.textAlreadyExpired, model.textTobeSubscribed, model.textAlreadySubscribed,
                model.maxLine, model.clickable, model.editable, false);
    }

    /**
     * Gives the same result as hideLiveCountDownSticker.
     */
    public static final Object concealLiveCountDown(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        LiveCountDownStickerModel model = (LiveCountDownStickerModel) statusCallback;
        return model.copy(model.baseStickerModel, model.title, model.endTime, model.lastEditTime, model.subscribeNum,
                model.subscribe, model.textAlreadyExpired, model.textTobeSubscribed, model.textAlreadySubscribed,
                model.maxLine, model.clickable, model.editable, false);
    }

    /**
     * Forwards to the panel's onStart. stopPanel, destroyPanel and pausePanel each forward to one
     * other lifecycle method in the same way, and none of them checks which state the panel is in
     * first.
     */
    public static final Object startPanel(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        ((PanelLifecycle) statusCallback).onStart();
        return Unit.INSTANCE;
    }

    /**
     * Sets one new ValueHolder2 wrapping false. Compared with updateCountdownHolders, this call
     * omits the holder wrapping true and uses mask 7167 instead of 6655.
     */
    public static final Object clearCountdownHolder(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return CountdownState5.copyWithDefaults((CountdownState5) statusCallback, null, null, false, null, null, null, null, new ValueHolder2<>(false), null, null,
                7167);
    }

    /**
     * Forwards to onStop only.
     */
    public static final Object stopPanel(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        ((PanelLifecycle) statusCallback).onStop();
        return Unit.INSTANCE;
    }

    /**
     * Forwards to onDestroy only.
     */
    public static final Object destroyPanel(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        ((PanelLifecycle) statusCallback).onDestroy();
        return Unit.INSTANCE;
    }

    /**
     * Forwards to onPause only.
     */
    public static final Object pausePanel(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        ((PanelLifecycle) statusCallback).onPause();
        return Unit.INSTANCE;
    }

    /**
     * Uses the same enter and hide names as createStickerPanelAnimator. It passes 400 for both
     * long arguments and takes its last argument from InterpolatorFactory.create() instead of a
     * new AnimationListener3.
     */
    public static final Object createFastStickerPanelAnimator(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return new PanelAnimator2((View) statusCallback, 400L, 400L, new Pair<>("sticker_panel_enter", "sticker_panel_hide"), InterpolatorFactory.create());
    }

    /**
     * String.valueOf turns the option id into text whatever its declared type, so the result is
     * never null. optionIdText returns the same string.
     */
    public static final Object optionIdToString(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return String.valueOf(((Option) statusCallback).id);
    }

    /**
     * Sets both width and height to 200 on the same object, in place. Any earlier values are
     * overwritten.
     */
    public static final Object setSquareSize(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        SizeConfig startTime = (SizeConfig) statusCallback;
        startTime.width = 200;
        startTime.height = 200;
        return Unit.INSTANCE;
    }

    /**
     * Sets only width to 200. height keeps whatever value it had, unlike setSquareSize.
     */
    public static final Object setWidth(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        ((SizeConfig) statusCallback).width = 200;
        return Unit.INSTANCE;
    }

    /**
     * Gives the same text as optionIdToString for the same option.
     */
    public static final Object optionIdText(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return String.valueOf(((Option) statusCallback).id);
    }

    /**
     * The controller is told CANCEL first, and only then is a PanelEventHandler built with null
     * posted on EventBus4. Subscribers to the event can therefore rely on the controller already
     * having handled the cancel.
     */
    public static final Object cancelStickerPanel(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        StickerPanelController3.Companion.onPanelAction(PanelAction.CANCEL);
        EventBus4.post(new PanelEventHandler(null));
        return Unit.INSTANCE;
    }

    /**
     * isShowing is a static field, so clearing it affects every reader of StickerPanelController3,
     * not just one panel.
     */
    public static final Object clearStickerPanelFlag(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        StickerPanelController3.Companion.getClass();
        StickerPanelController3.isShowing = false;
        StickerPanelController3.isShowing = false;
        return Unit.INSTANCE;
    }

    /**
     * Sets the key first and then adds three options under the integers 0, 1 and 3. Their values
     * come from getArrayItem(66), getArrayItem(73) and getArrayItem(75), looked up on each call.
     */
    public static final Object buildCommentOptions(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        OptionsBuilder2 jtz = (OptionsBuilder2) statusCallback;
        jtz.key = "checkup_comment_options";
        OptionsBuilder.addOption(jtz, 0, getArrayItem(66));
        OptionsBuilder.addOption(jtz, 1, getArrayItem(73));
        OptionsBuilder.addOption(jtz, 3, getArrayItem(75));
        return Unit.INSTANCE;
    }

    public static final Object emptyHandler(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object emptyListener(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object idle(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    /**
     * Sets both flags to true in place. Neither one is ever set back to false here.
     */
    public static final Object enableFlags(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        FlagState bp = (FlagState) statusCallback;
        bp.primaryFlag = true;
        bp.secondaryFlag = true;
        return Unit.INSTANCE;
    }

    public static final Object swallow(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    /**
     * Unboxes and reboxes the argument, so the result equals the input for any Boolean. A null
     * argument throws NullPointerException instead of passing through. unboxBooleanValue behaves
     * the same.
     */
    public static final Object unboxBoolean(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return ((Boolean) statusCallback).booleanValue();
    }

    public static final Object unboxBooleanValue(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return ((Boolean) statusCallback).booleanValue();
    }

    /**
     * Mirror of alwaysTrue: returns boxed false for any argument, including null.
     */
    public static final Object alwaysFalse(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return false;
    }

    public static final Object acceptAny(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    /**
     * Posts a new EventPayload2 each time, with true as its first argument. postHiddenEvent
     * differs only in passing false there.
     */
    public static final Object postVisibleEvent(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        EventBus4.post(new EventPayload2(true, false, 6));
        return Unit.INSTANCE;
    }

    /**
     * Looks up the restriction item for "comment", passing 0 as the first argument. The localized
     * string from context is returned only when an item exists and its tipsType is 3. Otherwise,
     * including when there is no item, the result is the empty string.
     */
    public static final Object getCommentRestrictionTip(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        Context context = (Context) statusCallback;
        PopupManager2.INSTANCE.getClass();
        PrivacySettingsRestrictionItem item = PopupManager2.getRestrictionItem(0, "comment");
        if (item != null && item.tipsType == 3) {
            return context.getString(2131847699);
        }
        return "";
    }

    /**
     * Same event as postVisibleEvent, except that the first constructor argument is false.
     */
    public static final Object postHiddenEvent(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        EventBus4.post(new EventPayload2(false, false, 6));
        return Unit.INSTANCE;
    }

    /**
     * Only the seventh copy argument changes: it gets a new AiLiveDismissAction on every call. The
     * selected image, media model, cutout data and other fields are carried over unchanged.
     */
    public static final Object resetCutoutEvent(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        EditPreviewStickerState state = (EditPreviewStickerState) statusCallback;
        AiLiveDismissAction wfr = new AiLiveDismissAction();
        return state.copy(state.selectImage, state.useSticker, state.startCutoutSticker, state.finishCutoutSticker,
                state.mediaModel, state.cutoutError, wfr, state.cutoutData, state.compressBitmapEvent);
    }

    /**
     * Returns the state's loadStatus field as is, with no copy, so a null field gives a null
     * result.
     */
    public static final Object getLoadStatus(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return ((GroupSyncState) statusCallback).loadStatus;
    }

    /**
     * Puts a new LoadStatus13 in the LOADING phase into the second slot, with mask 61.
     * setSyncEmpty builds the same call with the EMPTY phase.
     */
    public static final Object setSyncLoading(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return GroupSyncState.copyWithDefaults((GroupSyncState) statusCallback, null, new LoadStatus13(LoadPhase3.LOADING, 2), null, null, null, 61);
    }

    /**
     * Same as setSyncLoading but with LoadPhase3.EMPTY.
     */
    public static final Object setSyncEmpty(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return GroupSyncState.copyWithDefaults((GroupSyncState) statusCallback, null, new LoadStatus13(LoadPhase3.EMPTY, 2), null, null, null, 61);
    }

    /**
     * Returns the loadPhase field directly, the counterpart of getLoadStatus.
     */
    public static final Object getLoadPhase(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return ((GroupSyncState) statusCallback).loadPhase;
    }

    /**
     * Sets the phase slot to LOADING with mask 31. setPhaseSuccess and setPhaseFailed use the same
     * slot and mask, with SUCCESS and FAILED.
     */
    public static final Object setPhaseLoading(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return GroupSyncState.copyWithDefaults((GroupSyncState) statusCallback, null, null, null, null, LoadPhase3.LOADING, 31);
    }

    /**
     * Same copy as setPhaseLoading, with LoadPhase3.SUCCESS.
     */
    public static final Object setPhaseSuccess(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return GroupSyncState.copyWithDefaults((GroupSyncState) statusCallback, null, null, null, null, LoadPhase3.SUCCESS, 31);
    }

    /**
     * Same copy as setPhaseLoading, with LoadPhase3.FAILED.
     */
    public static final Object setPhaseFailed(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return GroupSyncState.copyWithDefaults((GroupSyncState) statusCallback, null, null, null, null, LoadPhase3.FAILED, 31);
    }

    /**
     * Puts the new LOADING status in the third slot instead of the second, as setSyncLoading does.
     * Its mask is 59 instead of 61: the two differ by 2, so a different single bit is clear.
     */
    public static final Object setLoadStatusLoading(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        return GroupSyncState.copyWithDefaults((GroupSyncState) statusCallback, null, null, new LoadStatus13(LoadPhase3.LOADING, 2), null, null, 59);
    }

    /**
     * Adds four options under the integers 1, 4, 2 and 3, in that order, with values from
     * getArrayItem(76), getArrayItem(77), getArrayItem(78) and getArrayItem(80). Unlike
     * buildCommentOptions, it also sets both handlers, taken from ResourceArrays2.getArrayItem(2)
     * and SwitchInvokeFunction.getArrayItem(1).
     */
    public static final Object buildDirectMessageOptions(EditorActionDispatcher BaseDelegate, Object statusCallback) {
        OptionsBuilder2 jtz = (OptionsBuilder2) statusCallback;
        jtz.key = "checkup_direct_message_options";
        OptionsBuilder.addOption(jtz, 1, getArrayItem(76));
        OptionsBuilder.addOption(jtz, 4, getArrayItem(77));
        OptionsBuilder.addOption(jtz, 2, getArrayItem(78));
        OptionsBuilder.addOption(jtz, 3, getArrayItem(80));
        jtz.primaryHandler = ResourceArrays2.getArrayItem(2);
        jtz.secondaryHandler = SwitchInvokeFunction.getArrayItem(1);
        return Unit.INSTANCE;
    }
}
