/*
 * Collects many small one-argument actions as static methods that each take the owning instance
 * and an input, and return a result or Unit. Most cast the input to one model or builder type.
 * They then read a value from it, return a copy with a few fields replaced, set builder fields
 * from settings, or build a presenter around a ComponentContainer. The class is a Function1 keyed
 * by an integer id, and getInstance keeps one shared instance per id in a 470-slot atomic array.
 * configureOptimizationSettings and configureEffectPanelBuilder combine several shared instances:
 * each is invoked on a fresh builder, and the builder's fields are packed into a config object
 * stored through a delegate property.
 */
package kotlin.jvm.internal;

import X.ValueEvent;
import X.ViewHelper;
import X.ToggleOptions;
import X.StringBuilderPool;
import X.LambdaBase;
import X.PropertyRef;
import X.SettingsManager2;
import X.TextNormalizer;
import X.Logger;
import X.LayoutModeSetting;
import X.CancelEvent;
import X.OptimizationGate;
import X.BooleanState;
import X.ThemeMode;
import X.ShapeType;
import X.CreativeModelSource;
import X.PublishModelSource;
import X.ConsumptionParams;
import X.CaptureProvider;
import X.PanelMaxCountSetting;
import X.PanelFlagSetting;
import X.StyleModeSetting;
import X.DefaultState;
import X.PanelContent;
import X.PanelParams;
import X.ClearStyleSetting;
import X.IdleSearchState;
import X.PluginCheck;
import X.SortModeSetting;
import X.PanelDefaults;
import X.VisibilitySetting;
import X.SettingsTracker;
import X.JediEvent;
import X.StickerGuidePresenter;
import X.EditorPanelPresenter;
import X.EditorToolPresenter;
import X.EditorEntryPresenter;
import X.PanelContentSettings;
import X.EffectPanelConfigBuilder;
import X.EffectListConfig;
import X.EffectSettingsConfig;
import X.ConfigDelegate;
import X.CallbackPair;
import X.CallbackHolder;
import X.ExcludedKeys;
import X.EditorConfigTarget;
import X.ConfigBundle;
import X.CircleEditorConfig;
import X.EditorDefaults;
import X.CaptureSource;
import X.CaptureSettings;
import X.OptimizationState;
import X.LazyLoadSetting;
import X.EnableFlagHolder;
import X.PanelSettingsBuilder;
import X.SceneFlagSetting;
import X.DockConfig;
import X.DockExcludeKeys;
import X.OptimizationModeSetting;
import X.OptimizationConfig;
import X.CaptureSourceBuilder;
import X.DockConfigBuilder;
import X.OptimizationFeature;
import X.EffectSearchPresenter;
import X.EditorStatePresenter;
import X.PanelPresenter;
import X.CameraSpecState;
import X.EditOptionsState;
import X.MusicChecks;
import X.UiRefreshEvent;
import X.UiResetEvent;
import X.CornerOptions;
import X.TaskConfig;
import X.ComponentContainer;
import X.ToolsConfigHolder;
import android.view.View;
import com.bytedance.creativex.recorder.filter.panel.FilterPanelState;
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData;
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.services.editeffect.model.EditEffectAnchorInfo;
import com.ss.android.ugc.aweme.services.effectplatform.EffectPlatformBuilder;
import com.ss.android.ugc.aweme.setting.performance.ToolsBaseInfoConfig;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverPanelState;
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.core.story.StoryEditFilterState;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import app.legacy.StickerConfig2;

import app.config3.FeatureToggle;

public class EffectEditActions extends LambdaBase implements Function1 {
    /**
     * Fixed capacity of 470, so getInstance with an index outside 0..469 throws
     * IndexOutOfBoundsException from the array itself.
     */
    public static final AtomicReferenceArray INSTANCES = new AtomicReferenceArray<>(470);
    /**
     * The index this instance is cached under; getInstance always constructs with the same index
     * it stores at, so id matches the slot.
     */
    public final int id;

    public EffectEditActions(int id) {
        super(1);
        this.id = id;
    }

    // Lazily creates and caches one shared instance per index.
    public static EffectEditActions getInstance(int index) {
        EffectEditActions existing = (EffectEditActions) INSTANCES.get(index);
        if (existing == null) {
            // compareAndSet installs the new object only if the slot is still null, so when two
            // threads race, the losing thread's object is discarded; re-reading the slot
            // afterwards makes both callers return the same winning instance.
            INSTANCES.compareAndSet(index, null, new EffectEditActions(index));
            return (EffectEditActions) INSTANCES.get(index);
        }
        return existing;
    }

    /**
     * Returns the input's aid, substituting an empty string when getAid yields null so callers
     * never get null; an input of another type fails the cast with ClassCastException.
     */
    public static final Object aidOrEmpty(EffectEditActions owner, Object input) {
        String aid = ((Aweme) input).getAid();
        return aid == null ? "" : aid;
    }

    public static final Object configureCircleEditor(EffectEditActions owner, Object input) {
        // Mutates the given config in place and returns Unit; clearStyle and defaultValues are
        // re-read on each call, while shape and visibility are always Circle and true.
        CircleEditorConfig state = (CircleEditorConfig) input;
        state.clearStyle = ClearStyleSetting.isClearStyleUnifyEnabled();
        state.defaultValues = EditorDefaults.create();
        state.shape = ShapeType.Circle;
        state.visible = true;
        return Unit.INSTANCE;
    }

    public static final Object enableFlags(EffectEditActions owner, Object input) {
        // Only ever sets both flags to true; it never clears them, so calling it twice has the
        // same effect as once.
        ToggleOptions flags = (ToggleOptions) input;
        flags.active = true;
        flags.locked = true;
        return Unit.INSTANCE;
    }

    public static final Object returnUnit(EffectEditActions owner, Object input) {
        return Unit.INSTANCE;
    }

    public static final Object newBooleanStateTrue(EffectEditActions owner, Object input) {
        // getClass acts as a null check: a null input throws NullPointerException before the state
        // is created, though the input is otherwise ignored.
        input.getClass();
        return new BooleanState(true);
    }

    public static final Object newBooleanStateFalse(EffectEditActions owner, Object input) {
        // Same null check as newBooleanStateTrue, then a new state holding false.
        input.getClass();
        return new BooleanState(false);
    }

    public static final Object trimmedString(EffectEditActions owner, Object input) {
        // Casts the input to String and returns the string form of the helper's result; a
        // non-String input fails the cast.
        return b0.LJLJI((String) input).toString();
    }

    public static final Object longToString(EffectEditActions owner, Object input) {
        // Accepts any Number and converts it through longValue, so a Double of 3.9 is truncated
        // and yields "3".
        return String.valueOf(((Number) input).longValue());
    }

    public static final Object filterPanelStateCopy(EffectEditActions owner, Object input) {
        // Every argument to copy is taken from the input state except the cancel slot, which
        // receives a freshly created CancelEvent on each call.
        FilterPanelState state = (FilterPanelState) input;
        CancelEvent cancelEvent = new CancelEvent();
        return state.copy(state.ui, state.selectedFilter, state.disableFilter, state.data, cancelEvent, state.pendingSelected);
    }

    public static final Object describeMediaPaths(EffectEditActions owner, Object input) {
        // Builds a debug line from both paths, for example oriFilePath a.mp4 and filePath b.mp4
        // give "oriFilePath = a.mp4, filePath = b.mp4".
        AutoCutMediaModel media = (AutoCutMediaModel) input;
        return StringBuilderPool.build(StringBuilderPool.obtain().append("oriFilePath = ").append(media.oriFilePath).append(", filePath = ")
                .append(media.filePath));
    }

    /**
     * Produces exactly the same text as describeMediaPaths for the same input.
     */
    public static final Object describeMediaPathsCopy(EffectEditActions owner, Object input) {
        AutoCutMediaModel media = (AutoCutMediaModel) input;
        return StringBuilderPool.build(StringBuilderPool.obtain().append("oriFilePath = ").append(media.oriFilePath).append(", filePath = ")
                .append(media.filePath));
    }

    public static final Object copyOptionsFlagOn(EffectEditActions owner, Object input) {
        // Passes false, true, false in the three boolean slots after the two leading nulls, with a
        // trailing integer that differs from copyOptionsFlagOff's.
        return EditOptionsState.copy((EditOptionsState) input, null, null, false, true, false, null, null, null, null, null, null, null, false, 0,
                null, false, null, 16777207);
    }

    public static final Object copyOptionsFlagOff(EffectEditActions owner, Object input) {
        // Passes true, false, false in the three leading boolean slots, the reverse of
        // copyOptionsFlagOn for the first two.
        return EditOptionsState.copy((EditOptionsState) input, null, null, true, false, false, null, null, null, null, null, null, null, false, 0,
                null, false, null, 16777211);
    }

    public static final Object mediaFilePath(EffectEditActions owner, Object input) {
        // Returns the filePath field directly, without the formatting describeMediaPaths adds.
        return ((AutoCutMediaModel) input).filePath;
    }

    public static final Object isMixEditingTheme(EffectEditActions owner, Object input) {
        // Returns a boxed Boolean that is true only when getThemeMode returns the MIX_EDITING
        // constant itself, compared by reference.
        return ((AutoCutThemeData) input).getThemeMode() == ThemeMode.MIX_EDITING;
    }

    public static final Object isMixEditingPair(EffectEditActions owner, Object input) {
        // Looks only at the pair's second element and ignores the first; a pair whose second
        // element is null yields false.
        return ((Pair) input).getSecond() == ThemeMode.MIX_EDITING;
    }

    public static final Object isMixEditingPairAlt(EffectEditActions owner, Object input) {
        // Same test as isMixEditingPair, so both give equal results for any pair.
        return ((Pair) input).getSecond() == ThemeMode.MIX_EDITING;
    }

    public static final Object copyOptionsFlagOnAlt(EffectEditActions owner, Object input) {
        // Passes the same arguments as copyOptionsFlagOff, so the two produce equal results for
        // the same input.
        return EditOptionsState.copy((EditOptionsState) input, null, null, true, false, false, null, null, null, null, null, null, null, false, 0,
                null, false, null, 16777211);
    }

    public static final Object copyOptionsResetMode(EffectEditActions owner, Object input) {
        // All three leading booleans are false and the integer slot after them receives 4, with a
        // trailing integer unlike the other EditOptionsState copies.
        return EditOptionsState.copy((EditOptionsState) input, null, null, false, false, false, null, null, null, null, null, null, null, false, 4,
                null, false, null, 16515071);
    }

    public static final Object copyStickerConfigOff(EffectEditActions owner, Object input) {
        // Every slot holds a zero, false or null placeholder except one, which gets a ValueEvent
        // wrapping FALSE; a new event object is created on each call.
        return StickerConfig2.copy((StickerConfig2) input, 0, 0, 0, null, 0, false, false, false, false, false, null, null, 0, null, null, null,
                false, new ValueEvent<>(Boolean.FALSE), false, 0.0F, null, 267386879);
    }

    public static final Object copyStickerConfigOffAlt(EffectEditActions owner, Object input) {
        // Same arguments as copyStickerConfigOff, again with its own new ValueEvent per call.
        return StickerConfig2.copy((StickerConfig2) input, 0, 0, 0, null, 0, false, false, false, false, false, null, null, 0, null, null, null,
                false, new ValueEvent<>(Boolean.FALSE), false, 0.0F, null, 267386879);
    }

    public static final Object copyCameraSpecPresenter(EffectEditActions owner, Object input) {
        // Calls copy with both value slots null and the trailing integer 1.
        return CameraSpecState.copy((CameraSpecState) input, null, null, 1);
    }

    public static final Object createConsumptionParams(EffectEditActions owner, Object input) {
        VideoPublishEditModel model = (VideoPublishEditModel) input;
        // Wraps the same edit model twice, whole in PublishModelSource and through its
        // creativeModel field in CreativeModelSource; a null input throws NullPointerException at
        // the field read.
        return ConsumptionParams.create(new PublishModelSource(model), new CreativeModelSource(model.creativeModel));
    }

    public static final Object effectIdOf(EffectEditActions owner, Object input) {
        // Reads effectId directly; a null input throws NullPointerException.
        return ((EditEffectAnchorInfo) input).effectId;
    }

    /**
     * Unboxing throws NullPointerException for null and ClassCastException for a non-Boolean, but
     * the value is discarded and Unit returned.
     */
    public static final Object consumeBooleanA(EffectEditActions owner, Object input) {
        ((Boolean) input).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object consumeBooleanB(EffectEditActions owner, Object input) {
        ((Boolean) input).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * checkBuzMusicA through checkBuzMusicF all make this same single call, so any of them gives
     * the same result for a given model.
     */
    public static final Object checkBuzMusicA(EffectEditActions owner, Object input) {
        return MusicChecks.isBuzMusic((MusicBuzModel) input);
    }

    public static final Object checkBuzMusicB(EffectEditActions owner, Object input) {
        return MusicChecks.isBuzMusic((MusicBuzModel) input);
    }

    public static final Object checkBuzMusicC(EffectEditActions owner, Object input) {
        return MusicChecks.isBuzMusic((MusicBuzModel) input);
    }

    public static final Object checkBuzMusicD(EffectEditActions owner, Object input) {
        return MusicChecks.isBuzMusic((MusicBuzModel) input);
    }

    public static final Object checkBuzMusicE(EffectEditActions owner, Object input) {
        return MusicChecks.isBuzMusic((MusicBuzModel) input);
    }

    public static final Object checkBuzMusicF(EffectEditActions owner, Object input) {
        return MusicChecks.isBuzMusic((MusicBuzModel) input);
    }

    public static final Object normalizeText(EffectEditActions owner, Object input) {
        return TextNormalizer.normalize((String) input);
    }

    public static final Object singleImageSize(EffectEditActions owner, Object input) {
        // Formats the source image as width*height, for example 1080 by 1920 gives "1080*1920";
        // getSrcImageInfo is called once per dimension.
        SingleImageData data = (SingleImageData) input;
        return StringBuilderPool.build(StringBuilderPool.obtain().append(data.getSrcImageInfo().getWidth()).append('*')
                .append(data.getSrcImageInfo().getHeight()));
    }

    public static final Object importVideoSize(EffectEditActions owner, Object input) {
        // Same width*height format for imported video, for example 720 and 1280 give "720*1280".
        ImportVideoInfo info = (ImportVideoInfo) input;
        return StringBuilderPool.build(StringBuilderPool.obtain().append(info.getVideoWidth()).append('*').append(info.getVideoHeight()));
    }

    public static final Object resetSearchStateA(EffectEditActions owner, Object input) {
        // Keeps search state, empty-search text and keyword, and replaces only the ui slot with a
        // new UiRefreshEvent.
        EffectDiscoverPanelState state = (EffectDiscoverPanelState) input;
        UiRefreshEvent uiEvent = new UiRefreshEvent();
        return state.copy(state.searchState, state.emptySearchString, state.searchKeyWord, uiEvent);
    }

    public static final Object searchAudioRecordTrack(EffectEditActions owner, Object input) {
        // Differs from resetSearchStateA only in putting a new UiResetEvent in the ui slot.
        EffectDiscoverPanelState state = (EffectDiscoverPanelState) input;
        UiResetEvent uiEvent = new UiResetEvent();
        return state.copy(state.searchState, state.emptySearchString, state.searchKeyWord, uiEvent);
    }

    public static final Object resetSearchStateB(EffectEditActions owner, Object input) {
        // Forces the search state to IDLE while keeping the other three fields, including the
        // existing ui.
        EffectDiscoverPanelState state = (EffectDiscoverPanelState) input;
        return state.copy(IdleSearchState.IDLE, state.emptySearchString, state.searchKeyWord, state.ui);
    }

    public static final Object resetSearchStateC(EffectEditActions owner, Object input) {
        // Identical to resetSearchStateB.
        EffectDiscoverPanelState state = (EffectDiscoverPanelState) input;
        return state.copy(IdleSearchState.IDLE, state.emptySearchString, state.searchKeyWord, state.ui);
    }

    public static final Object configureEditorConfigTarget(EffectEditActions owner, Object input) {
        EditorConfigTarget target = (EditorConfigTarget) input;
        // bundle is replaced by a new ConfigBundle on every call, discarding whatever the target
        // held before.
        target.bundle = new ConfigBundle(null, null, null, null, null, 509);
        // True only when ExcludedKeys.keys() returns a non-empty array, for example two keys give
        // true and zero keys give false.
        target.excludesAny = !(ExcludedKeys.keys().length == 0);
        target.clearStyle = ClearStyleSetting.isClearStyleUnifyEnabled();
        target.capture = CaptureProvider.get();
        return Unit.INSTANCE;
    }

    /**
     * Stores this class's shared instance 130 as the callback; getInstance creates it on first
     * use, so repeated calls store the same object.
     */
    public static final Object configureArrayHolderA(EffectEditActions owner, Object input) {
        ((CallbackHolder) input).callback = getInstance(130);
        return Unit.INSTANCE;
    }

    public static final Object configureArrayHolderB(EffectEditActions owner, Object input) {
        // secondary gets this class's shared instance 131 and primary gets ActionLambdas2's
        // instance 448, which come from two separate caches.
        CallbackPair holder = (CallbackPair) input;
        holder.secondary = getInstance(131);
        holder.primary = ActionLambdas2.getInstance(448);
        return Unit.INSTANCE;
    }

    public static final Object returnInput(EffectEditActions owner, Object input) {
        // Identity action: returns the input unchanged, including null.
        return input;
    }

    public static final Object returnUnitA(EffectEditActions owner, Object input) {
        return Unit.INSTANCE;
    }

    /**
     * Only turns the builder option on; enableKnEffectPlatformB does exactly the same.
     */
    public static final Object enableKnEffectPlatform(EffectEditActions owner, Object input) {
        ((EffectPlatformBuilder) input).setEnableKNEffectPlatform(true);
        return Unit.INSTANCE;
    }

    /**
     * Overwrites the task name with a fixed string; any earlier name is lost.
     */
    public static final Object setTaskNameCleanup(EffectEditActions owner, Object input) {
        ((TaskConfig) input).name = "AutoCutHistoryCleanupTask";
        return Unit.INSTANCE;
    }

    public static final Object enableKnEffectPlatformB(EffectEditActions owner, Object input) {
        ((EffectPlatformBuilder) input).setEnableKNEffectPlatform(true);
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as setTaskNameCleanup with a different fixed name.
     */
    public static final Object setTaskNameLivePermission(EffectEditActions owner, Object input) {
        ((TaskConfig) input).name = "RequestLivePermissionTask";
        return Unit.INSTANCE;
    }

    /**
     * Ignores the input and returns the same comma literal on every call.
     */
    public static final Object returnComma(EffectEditActions owner, Object input) {
        return ",";
    }

    /**
     * Creates a new DefaultState per call and ignores the input.
     */
    public static final Object newDefaultState(EffectEditActions owner, Object input) {
        return new DefaultState();
    }

    public static final Object newEditorPresenterB(EffectEditActions owner, Object input) {
        // Builds a StickerGuidePresenter, the same type newStickerGuidePresenter builds from the
        // same container.
        ComponentContainer container = (ComponentContainer) input;
        return new StickerGuidePresenter(container);
    }

    public static final Object newStickerGuidePresenter(EffectEditActions owner, Object input) {
        ComponentContainer container = (ComponentContainer) input;
        return new StickerGuidePresenter(container);
    }

    public static final Object logReplaceStreamingUrl(EffectEditActions owner, Object input) {
        // Logs the fixed prefix followed by the input, for example "abc" gives
        // "SocialEditBottomBarComponent replaceStreamingUrl: abc", then returns Unit.
        String s = (String) input;
        Logger.info(StringBuilderPool.build(StringBuilderPool.obtain().append("SocialEditBottomBarComponent replaceStreamingUrl: ").append(s)));
        return Unit.INSTANCE;
    }

    public static final Object copyStoryFilterState(EffectEditActions owner, Object input) {
        // Replaces two slots, the filter with a new JediEvent holding null and the cancel status
        // with a new CancelEvent, while panelShow, data and ui are kept.
        StoryEditFilterState state = (StoryEditFilterState) input;
        CancelEvent cancelEvent = new CancelEvent();
        JediEvent filterEvent = new JediEvent<>(null);
        return state.copy(state.panelShow, filterEvent, cancelEvent, state.data, state.ui);
    }

    public static final Object copyStoryFilterTrack(EffectEditActions owner, Object input) {
        // Keeps the current filter and cancel status and replaces only ui with a new UiResetEvent.
        StoryEditFilterState state = (StoryEditFilterState) input;
        UiResetEvent uiEvent = new UiResetEvent();
        return state.copy(state.panelShow, state.curFilter, state.cancelStatus, state.data, uiEvent);
    }

    /**
     * Only sets radiusEnabled to true and leaves the other options as they are.
     */
    public static final Object markCornerRadius(EffectEditActions owner, Object input) {
        ((CornerOptions) input).radiusEnabled = true;
        return Unit.INSTANCE;
    }

    public static Object hideView(EffectEditActions owner, Object input) {
        // The visibility value comes first and the view second; 8 matches View.GONE in the Android
        // framework.
        ViewHelper.setVisibility(8, (View) input);
        return Unit.INSTANCE;
    }

    public static final Object returnUnitB(EffectEditActions owner, Object input) {
        return Unit.INSTANCE;
    }

    public static final Object newEditorPresenterD(EffectEditActions owner, Object input) {
        ComponentContainer container = (ComponentContainer) input;
        return new EditorEntryPresenter(container);
    }

    /**
     * Both newEditorPresenterE and newPanelPresenterB build a PanelPresenter around the given
     * container.
     */
    public static final Object newEditorPresenterE(EffectEditActions owner, Object input) {
        ComponentContainer container = (ComponentContainer) input;
        return new PanelPresenter(container);
    }

    public static final Object newPanelPresenterB(EffectEditActions owner, Object input) {
        ComponentContainer container = (ComponentContainer) input;
        return new PanelPresenter(container);
    }

    /**
     * Creates a new EffectSearchPresenter bound to the container passed in.
     */
    public static final Object newEffectSearchPresenter(EffectEditActions owner, Object input) {
        ComponentContainer container = (ComponentContainer) input;
        return new EffectSearchPresenter(container);
    }

    public static final Object newEditorPresenterF(EffectEditActions owner, Object input) {
        ComponentContainer container = (ComponentContainer) input;
        return new EditorPanelPresenter(container);
    }

    public static final Object newEditorPresenterG(EffectEditActions owner, Object input) {
        ComponentContainer container = (ComponentContainer) input;
        return new EditorToolPresenter(container);
    }

    public static final Object newEditorPresenterH(EffectEditActions owner, Object input) {
        ComponentContainer container = (ComponentContainer) input;
        return new EditorStatePresenter(container);
    }

    public static final Object setCaptureSourceUiFirstFrame(EffectEditActions owner, Object input) {
        CaptureSourceBuilder state = (CaptureSourceBuilder) input;
        // getClass acts as a null check, so a null builder throws before captureSource is
        // assigned.
        state.getClass();
        state.captureSource = CaptureSource.UI_FIRST_FRAME;
        return Unit.INSTANCE;
    }

    public static final Object configureSettingsBuilder(EffectEditActions owner, Object input) {
        PanelSettingsBuilder builder = (PanelSettingsBuilder) input;
        // track runs even for a null input, because the getClass null check comes after it.
        SettingsTracker.track();
        builder.getClass();
        // The lazy holder's value is cast to Boolean, so a value of another type throws
        // ClassCastException here.
        builder.enabled = (Boolean) EnableFlagHolder.LAZY_FLAG.getValue();
        builder.sceneFlag = SceneFlagSetting.get();
        // Reads the boolean setting by this key with true passed after it; the other arguments are
        // passed as given.
        builder.disableWhenNoUse = SettingsManager2.getInstance().getBoolean(31744, "creative_tools_disable_effect_when_no_use", true, false);
        builder.panelMax = PanelMaxCountSetting.getPanelMaxCount();
        builder.panelFlag = PanelFlagSetting.isEnabled();
        return Unit.INSTANCE;
    }

    public static final Object setExcludeKeys(EffectEditActions owner, Object input) {
        ((DockConfigBuilder) input).excludeKeys = DockExcludeKeys.get();
        return Unit.INSTANCE;
    }

    public static final Object configureOptimizationSettings(EffectEditActions owner, Object input) {
        OptimizationConfig state = (OptimizationConfig) input;
        // flagA needs both conditions, and && skips OptimizationGate.get() entirely when isLazy is
        // false.
        state.flagA = LazyLoadSetting.isLazy() && OptimizationGate.get();
        state.flagB = FeatureToggle.isEnabled();
        state.flagC = OptimizationFeature.isFeatureEnabled();
        // The holder's value is cast to ToolsBaseInfoConfig, and only its enable field is copied.
        state.flagD = ((ToolsBaseInfoConfig) ToolsConfigHolder.TOOLS_CONFIG.getValue()).enable;
        int mode = OptimizationModeSetting.getMode();
        // Maps the mode as 1 to ALL_INVISIBLE, 2 to MUSIC_AND_TOOLBAR, 3 to DOCK_BAR and any other
        // value, including 0 or negatives, to DEFAULT; for example, mode 2 fails the first test
        // and matches the second.
        state.optimizationState = mode != 1 ? mode != 2 ? mode != 3 ? OptimizationState.DEFAULT : OptimizationState.DOCK_BAR : OptimizationState.MUSIC_AND_TOOLBAR
                : OptimizationState.ALL_INVISIBLE;
        // The shared instance 156 is invoked on a fresh CaptureSourceBuilder, and its
        // captureSource is read back only after that call, so the builder is filled before
        // CaptureSettings is built.
        EffectEditActions captureSourceSetter = getInstance(156);
        CaptureSourceBuilder captureState = new CaptureSourceBuilder();
        captureSourceSetter.invoke(captureState);
        CaptureSettings captureSettings = new CaptureSettings(captureState.captureSource);
        ConfigDelegate captureProperty = state.beautyOptimizationConfiguration;
        PropertyRef<Object>[] properties = OptimizationConfig.configProperties;
        // configProperties entries 0, 1 and 2 go to the beauty, panel and dock delegates in that
        // order.
        captureProperty.setValue(state, properties[0], captureSettings);
        EffectEditActions settingsSetter = getInstance(157);
        PanelSettingsBuilder settingsBuilder = new PanelSettingsBuilder();
        settingsSetter.invoke(settingsBuilder);
        // The fifth PanelParams argument is fixed to false rather than read from the builder.
        PanelParams panelParams = new PanelParams(settingsBuilder.enabled, settingsBuilder.sceneFlag, settingsBuilder.disableWhenNoUse, settingsBuilder.panelMax, false, settingsBuilder.panelFlag);
        state.panelConfig.setValue(state, properties[1], panelParams);
        // Same invoke-then-read pattern with shared instance 158 and a DockConfigBuilder, whose
        // excludeKeys becomes the DockConfig.
        EffectEditActions dockSetter = getInstance(158);
        DockConfigBuilder dockConfigHolder = new DockConfigBuilder();
        dockSetter.invoke(dockConfigHolder);
        DockConfig dockConfig = new DockConfig(dockConfigHolder.excludeKeys);
        state.dockConfig.setValue(state, properties[2], dockConfig);
        return Unit.INSTANCE;
    }

    /**
     * Sets loaded to true; markEffectListLoaded does the same for EffectListConfig.
     */
    public static final Object markEffectSettingsLoaded(EffectEditActions owner, Object input) {
        ((EffectSettingsConfig) input).loaded = true;
        return Unit.INSTANCE;
    }

    public static final Object markEffectListLoaded(EffectEditActions owner, Object input) {
        ((EffectListConfig) input).loaded = true;
        return Unit.INSTANCE;
    }

    public static final Object configureEffectPanelSettings(EffectEditActions owner, Object input) {
        PanelContentSettings settings = (PanelContentSettings) input;
        // primary is assigned from PanelDefaults.secondary() and secondary from
        // PanelDefaults.primary().
        settings.primary = PanelDefaults.secondary();
        settings.secondary = PanelDefaults.primary();
        return Unit.INSTANCE;
    }

    public static final Object configureEffectPanelBuilder(EffectEditActions owner, Object input) {
        EffectPanelConfigBuilder builder = (EffectPanelConfigBuilder) input;
        // Shared instance 162 is fetched before the builder's null check, then invoked on a fresh
        // PanelContentSettings whose two fields become the PanelContent with the constant 8.
        EffectEditActions settingsConfigurator = getInstance(162);
        builder.getClass();
        PanelContentSettings settings = new PanelContentSettings();
        settingsConfigurator.invoke(settings);
        PanelContent panelContent = new PanelContent(settings.primary, settings.secondary, 8);
        // The PanelContent is stored through the delegate with PROPERTIES[0]; the five mode fields
        // below are re-read from their settings on every call.
        builder.panelContent.setValue(builder, EffectPanelConfigBuilder.PROPERTIES[0], panelContent);
        builder.layoutMode = LayoutModeSetting.styleMode();
        builder.styleMode = StyleModeSetting.get();
        builder.categoryMode = PluginCheck.checkPluginInstalled();
        builder.sortMode = SortModeSetting.enabled();
        builder.visibility = VisibilitySetting.get();
        return Unit.INSTANCE;
    }
}
