/*
 * Static callback bodies for the effect, sticker, filter and draft editors; each takes the owning
 * function object, which no method here reads, and one untyped argument, and returns its result as
 * Object. Most cast the argument to a concrete state or model type, which throws
 * ClassCastException on a wrong type. They then either set flags on it in place, return a modified
 * copy of an immutable state, answer a yes/no question, or pass it to a service reached through
 * ServiceLocator. Callbacks with no result return Unit.INSTANCE. configureEffectStateHolder is the
 * only one that runs other functions, taking three initializers from getFunction and storing the
 * states they build on the holder.
 */
package kotlin.jvm.internal;

import app.ui.AiLiveDismissAction;
import app.ui.AiTabCategories;
import app.AppLog;
import app.ui.AudioRecordTrack;
import app.ui.AudioRecordUi;
import app.ui.ChallengeListPresenter;
import app.ui.ClearStyleFlags;
import app.ConfigFlags;
import app.ui.ConsumptionEntranceResolver;
import app.ui.ConsumptionModelWrapper;
import app.ui.ConsumptionParamsFactory;
import app.ui.DefaultCategories;
import app.DefaultState;
import app.DefaultValueProvider;
import app.ui.EditModelTracker;
import app.ui.EditorConfigState;
import app.ui.EditorShape;
import app.ui.EffectEligibility;
import app.ui.EffectListBuilder;
import app.EffectListState;
import app.ui.EffectPanelBuilder;
import app.ui.EffectPanelContent;
import app.ui.EffectPanelSnapshot;
import app.ui.EffectSettingsBuilder;
import app.ui.EffectSettingsProperty;
import app.ui.EffectSettingsState;
import app.ui.EffectStateHolder;
import app.EmptyItemList;
import app.ui.EnterParamsWrapper;
import app.ErrorLogger;
import app.FeatureFlagHolder;
import app.ui.FilterLookupKt;
import app.ui.FlagHolder;
import app.LambdaBase;
import app.LocalFile;
import app.ui.LogTag;
import app.ui.MusicBuzChecker;
import app.PanelFlagsState;
import app.PropertyRef;
import app.ServiceLocator;
import app.StringBuilderUtils;
import app.ui.VoiceRecognizeTarget;
import android.text.TextUtils;
import com.bytedance.creativex.recorder.filter.panel.FilterPanelState;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo;
import com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoPanelState;
import com.ss.android.ugc.aweme.sticker.presenter.handler.StickerVideoStatusHandler;
import com.ss.android.ugc.aweme.sticker.presenter.handler.VoiceRecognizeStickerHandler;
import com.ss.android.ugc.aweme.theater.model.AITheaterConsumptionModel;
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;
import com.ss.android.ugc.gamora.editor.filter.core.EditFilterState;
import app.config3.FeatureToggle;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.v;

import org.json.JSONException;
import org.json.JSONObject;

// Bodies of editor and sticker panel callbacks; each static method takes the function
// instance and the callback's argument.
public class EffectEditActions extends LambdaBase implements Function1 {

    /**
     * Fills the holder's three delegated properties in a fixed order: settings, then list, then
     * panel. Each step takes a function from getFunction, runs it on a fresh builder so it can
     * fill that builder, and wraps the builder's result in a new state before assigning it.
     */
    public static final Object configureEffectStateHolder(EffectEditActions function, Object input) {
        EffectStateHolder holder = (EffectStateHolder) input;
        EffectEditActions settingsInit = getFunction(160);
        EffectSettingsBuilder builder = new EffectSettingsBuilder();
        settingsInit.invoke(builder);
        EffectSettingsState newState = new EffectSettingsState(builder.value);
        EffectSettingsProperty settingsProperty = holder.settingsDelegate;
        // The delegated property array is used by position: entry 0 goes with the settings
        // delegate, 1 with the list delegate and 2 with the panel delegate, so reordering that
        // array would send each state to the wrong reference.
        PropertyRef<Object>[] properties = EffectStateHolder.delegatedProperties;
        settingsProperty.setValue(holder, properties[0], newState);
        EffectEditActions listInit = getFunction(161);
        EffectListBuilder builder2 = new EffectListBuilder();
        listInit.invoke(builder2);
        EffectListState listState = new EffectListState(builder2.value);
        holder.listDelegate.setValue(holder, properties[1], listState);
        EffectEditActions panelInit = getFunction(163);
        EffectPanelBuilder builder3 = new EffectPanelBuilder();
        panelInit.invoke(builder3);
        // The panel content is read back through the builder's own delegate, so the snapshot holds
        // whatever the panel initializer stored there.
        EffectPanelContent panelContent = (EffectPanelContent) builder3.contentDelegate.getValue(builder3,
                EffectPanelBuilder.delegatedProperties[0]);
        boolean enabled = builder3.enabled;
        boolean visible = builder3.visible;
        boolean clickable = builder3.clickable;
        boolean animated = builder3.animated;
        int currentIndex = builder3.currentIndex;
        // The constructor takes content, enabled, visible, clickable, currentIndex, animated in
        // that order; currentIndex comes before animated, unlike the order the fields are read
        // above.
        EffectPanelSnapshot panelSnapshot = new EffectPanelSnapshot(
                panelContent, enabled, visible, clickable, currentIndex, animated);
        holder.panelDelegate.setValue(holder, properties[2], panelSnapshot);
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and returns Unit.INSTANCE, the value Kotlin callers of a Function1
     * expect from a callback with no result.
     */
    public static final Object emptyCallback(EffectEditActions function, Object input) {
        return Unit.INSTANCE;
    }

    /**
     * Sets flags on the given ConfigFlags in place: enabled becomes the inverse of
     * FeatureFlagHolder.isFeatureEnabled(), visible and animated are forced true, and cancelable
     * keeps its old value.
     */
    public static final Object initConfigFlags(EffectEditActions function, Object input) {
        ConfigFlags config = (ConfigFlags) input;
        FeatureToggle.isEnabled();
        // The feature flag is read on every call, so a change takes effect the next time this
        // callback runs.
        config.enabled = !FeatureFlagHolder.isFeatureEnabled();
        config.visible = true;
        config.animated = true;
        return Unit.INSTANCE;
    }

    /**
     * Only visible and cancelable are set; enabled and animated keep whatever values the caller
     * already put there.
     */
    public static final Object makeVisibleAndCancelable(EffectEditActions function, Object input) {
        ConfigFlags config = (ConfigFlags) input;
        config.visible = true;
        config.cancelable = true;
        return Unit.INSTANCE;
    }

    public static final Object emptyListener(EffectEditActions function, Object input) {
        return Unit.INSTANCE;
    }

    /**
     * Returns a new DefaultState on each call, so no two callers share an instance; the argument
     * is ignored.
     */
    public static final Object createDefaultState(EffectEditActions function, Object input) {
        return new DefaultState();
    }

    /**
     * Returns a copy of the filter panel state with selectedFilter set to null and every other
     * field carried over, leaving the input itself unchanged.
     */
    public static final Object clearSelectedFilter(EffectEditActions function, Object input) {
        FilterPanelState panelState = (FilterPanelState) input;
        return panelState.copy(panelState.ui, null, panelState.disableFilter, panelState.data,
                panelState.enterFilterBoxEvent, panelState.pendingSelected);
    }

    /**
     * Applies the same rules as initConfigFlags: enabled is the inverse of the feature flag,
     * visible and animated are true, and cancelable is untouched.
     */
    public static final Object prepareConfigFlags(EffectEditActions function, Object input) {
        ConfigFlags config = (ConfigFlags) input;
        FeatureToggle.isEnabled();
        config.enabled = !FeatureFlagHolder.isFeatureEnabled();
        config.visible = true;
        config.animated = true;
        return Unit.INSTANCE;
    }

    /**
     * Sets visible and cancelable on the given flags and leaves every other field alone.
     */
    public static final Object setVisibleAndCancelable(EffectEditActions function, Object input) {
        ConfigFlags config = (ConfigFlags) input;
        config.visible = true;
        config.cancelable = true;
        return Unit.INSTANCE;
    }

    public static final Object emptyHandler(EffectEditActions function, Object input) {
        return Unit.INSTANCE;
    }

    // Reads "prop_tab_block_story" from the category's JSON extra; a missing or malformed extra means not blocked.
    public static final Object isStoryTabBlocked(EffectEditActions function, Object input) {
        EffectCategoryModel category = (EffectCategoryModel) input;
        String extra = category.getExtra();
        boolean isBlocked = false;
        // An empty extra or the literal "{}" skips parsing entirely, so isBlocked stays false
        // without building a JSONObject.
        if (!TextUtils.isEmpty(extra) && !TextUtils.equals(extra, "{}")) {
            try {
                JSONObject json = new JSONObject(extra);
                // optBoolean returns the default false when the key is absent, and org.json also
                // reads the string "true" as true; for example an extra of
                // {"prop_tab_block_story":true} makes this method return true.
                isBlocked = json.optBoolean("prop_tab_block_story", false);
            } catch (JSONException e) {
                // malformed extra: treated as not blocked
            }
        }
        return isBlocked;
    }

    /**
     * True when the category key is in DefaultCategories.categoryKeys or in
     * AiTabCategories.aiTagKeys; the second set is checked only when the first does not contain
     * the key.
     */
    public static final Object isDefaultOrAiCategory(EffectEditActions function, Object input) {
        EffectCategoryModel category = (EffectCategoryModel) input;
        return DefaultCategories.categoryKeys.contains(category.getKey())
                || AiTabCategories.aiTagKeys.contains(category.getKey());
    }

    /**
     * A plain instanceof test, so null input returns false rather than throwing.
     */
    public static Object isStickerVideoStatusHandler(EffectEditActions function, Object input) {
        return input instanceof StickerVideoStatusHandler;
    }

    public static final Object isNotTtepCategory(EffectEditActions function, Object input) {
        EffectCategoryModel category = (EffectCategoryModel) input;
        // Intrinsics.areEqual accepts null, so a category with a null key does not match
        // "category:ttep" and yields true.
        return !Intrinsics.areEqual(category.getKey(), "category:ttep");
    }

    public static Object isVoiceRecognizeHandler(EffectEditActions function, Object input) {
        return input instanceof VoiceRecognizeStickerHandler;
    }

    public static Object isVoiceRecognizeStickerHandler(EffectEditActions function, Object input) {
        return input instanceof VoiceRecognizeStickerHandler;
    }

    public static Object isVideoStatusHandler(EffectEditActions function, Object input) {
        return input instanceof StickerVideoStatusHandler;
    }

    /**
     * Returns a copy with disableFilter forced to false, while the selected filter, data and
     * pending events are carried over.
     */
    public static final Object enableFilter(EffectEditActions function, Object input) {
        FilterPanelState panelState = (FilterPanelState) input;
        return panelState.copy(panelState.ui, panelState.selectedFilter, false, panelState.data,
                panelState.enterFilterBoxEvent, panelState.pendingSelected);
    }

    public static Object isChallengeListPresenter(EffectEditActions function, Object input) {
        return input instanceof ChallengeListPresenter;
    }

    // Keeps known entry sources and collapses anything else to "other".
    public static final Object normalizeEnterFrom(EffectEditActions function, Object input) {
        String source = (String) input;
        // A null source skips both v.LJJIIZI blocks, fails every exact comparison below, and ends
        // as "other".
        if (source != null) {
            // When v.LJJIIZI returns true for any of these four strings, the source is kept. The
            // exact values prop_panel_prop_reuse and prop_panel_challenge are the exception and
            // fall through to the later checks.
            if (v.LJJIIZI(source, "prop_panel_", false) || v.LJJIIZI(source, "prop_recommend", false)
                    || v.LJJIIZI(source, "prop_search", false) || v.LJJIIZI(source, "music_recommend", false)) {
                if (!Intrinsics.areEqual(source, "prop_panel_prop_reuse")
                        && !Intrinsics.areEqual(source, "prop_panel_challenge")) {
                    return source;
                }
            }
            if (v.LJJIIZI(source, "duet", false) || v.LJJIIZI(source, "prop_page_discover", false)) {
                return source;
            }
        }
        // A source equal to any of these names skips this block and is returned unchanged at the
        // end; for example "qr_code" comes back as "qr_code" whichever branch handles it.
        if (!Intrinsics.areEqual(source, "prop_reuse") && !Intrinsics.areEqual(source, "prop_collect")
                && !Intrinsics.areEqual(source, "homepage_prop_maker") && !Intrinsics.areEqual(source, "collection_prop")
                && !Intrinsics.areEqual(source, "single_song") && !Intrinsics.areEqual(source, "prop_page")
                && !Intrinsics.areEqual(source, "prop_ranking_page") && !Intrinsics.areEqual(source, "qr_code")
                && !Intrinsics.areEqual(source, "challenge") && !Intrinsics.areEqual(source, "direct_shoot")
                && !Intrinsics.areEqual(source, "outer_rec") && !Intrinsics.areEqual(source, "outer_save")
                && !Intrinsics.areEqual(source, "bubble_rec") && !Intrinsics.areEqual(source, "duet")
                && !Intrinsics.areEqual(source, "prop_search") && !Intrinsics.areEqual(source, "general_search")
                && !Intrinsics.areEqual(source, "prop_recommend") && !Intrinsics.areEqual(source, "music_recommend")
                && !Intrinsics.areEqual(source, "previous_video_reuse")) {
            // For a source outside the list above, a true result from v.LJJIIZI on
            // "prop_carousel_" keeps it; otherwise only the exact names in the next test survive.
            if (source != null && v.LJJIIZI(source, "prop_carousel_", false)) {
                return source;
            }
            if (!Intrinsics.areEqual(source, "ame_editor")
                    && !Intrinsics.areEqual(source, "prop_personal_homepage_reviewing")
                    && !Intrinsics.areEqual(source, "music_panel_hot_music_effect_video")
                    && !Intrinsics.areEqual(source, "followup_square")
                    && !Intrinsics.areEqual(source, "music_panel_favor_music_effect_video")
                    && !Intrinsics.areEqual(source, "homepage_prop_anchor")
                    && !Intrinsics.areEqual(source, "draft_again")) {
                // Every source not accepted by an earlier check, null included, ends here, so
                // callers get either an accepted source or "other".
                return "other";
            }
        }
        return source;
    }

    /**
     * Asks the music service for a rhythm file path derived from audioPath. The path is returned
     * only when LocalFile reports that it exists; otherwise an empty string is returned instead.
     */
    public static final Object resolveRhythmMusicPath(EffectEditActions function, Object input) {
        String audioPath = (String) input;
        String rhythmPath = ServiceLocator.get().getMusicService().getRhythmMusicFilePath(audioPath);
        LocalFile localFile = new LocalFile(rhythmPath);
        // The existence check runs on every call, so a file removed after an earlier call gives an
        // empty result the next time.
        if (!localFile.exists()) {
            rhythmPath = "";
        }
        return rhythmPath;
    }

    /**
     * Returns a copy with isPreviouslyVisible cleared and ui replaced by a new AudioRecordUi;
     * wasVisible and the effect details are carried over unchanged.
     */
    public static final Object hideEffectInfoPanel(EffectEditActions function, Object input) {
        EffectInfoPanelState panelState = (EffectInfoPanelState) input;
        boolean isPreviouslyVisible = false;
        AudioRecordUi newUi = new AudioRecordUi();
        return panelState.copy(panelState.effect, panelState.creatorName, panelState.userId, panelState.isFavorite,
                panelState.isFavoriteVisible, panelState.isReportAndBlockVisible, panelState.isDiscoverVisible,
                isPreviouslyVisible, panelState.wasVisible, newUi);
    }

    public static final Object dismissIfPreviouslyVisible(EffectEditActions function, Object input) {
        EffectInfoPanelState panelState = (EffectInfoPanelState) input;
        // Only when the flag is set does the copy clear it and swap ui for a new AudioRecordTrack;
        // otherwise the copy keeps every field, including the existing ui.
        if (panelState.isPreviouslyVisible()) {
            AudioRecordTrack newUi = new AudioRecordTrack();
            return panelState.copy(panelState.effect, panelState.creatorName, panelState.userId,
                    panelState.isFavorite, panelState.isFavoriteVisible, panelState.isReportAndBlockVisible,
                    panelState.isDiscoverVisible, false, panelState.wasVisible, newUi);
        }
        return panelState.copy(panelState.effect, panelState.creatorName, panelState.userId, panelState.isFavorite,
                panelState.isFavoriteVisible, panelState.isReportAndBlockVisible, panelState.isDiscoverVisible,
                panelState.isPreviouslyVisible, panelState.wasVisible, panelState.ui);
    }

    /**
     * Works like hideEffectInfoPanel but sets isPreviouslyVisible to true; both install a new
     * AudioRecordUi, so the ui value alone does not tell the two results apart.
     */
    public static final Object showEffectInfoPanel(EffectEditActions function, Object input) {
        EffectInfoPanelState panelState = (EffectInfoPanelState) input;
        AudioRecordUi newUi = new AudioRecordUi();
        boolean isPreviouslyVisible = true;
        return panelState.copy(panelState.effect, panelState.creatorName, panelState.userId, panelState.isFavorite,
                panelState.isFavoriteVisible, panelState.isReportAndBlockVisible, panelState.isDiscoverVisible,
                isPreviouslyVisible, panelState.wasVisible, newUi);
    }

    public static final Object emptyAction(EffectEditActions function, Object input) {
        return Unit.INSTANCE;
    }

    /**
     * True only when DefaultCategories.categoryKeys contains the key; unlike
     * isDefaultOrAiCategory, it ignores the AI tag keys.
     */
    public static final Object isDefaultCategory(EffectEditActions function, Object input) {
        EffectCategoryModel category = (EffectCategoryModel) input;
        return DefaultCategories.categoryKeys.contains(category.getKey());
    }

    /**
     * Follows the same steps as resolveRhythmMusicPath: look up the rhythm path for the audio
     * path, then return it, or an empty string when LocalFile reports it missing.
     */
    public static final Object findRhythmMusicPath(EffectEditActions function, Object input) {
        String audioPath = (String) input;
        String rhythmPath = ServiceLocator.get().getMusicService().getRhythmMusicFilePath(audioPath);
        LocalFile localFile = new LocalFile(rhythmPath);
        if (!localFile.exists()) {
            rhythmPath = "";
        }
        return rhythmPath;
    }

    /**
     * Sets visible and cancelable to true on the FlagHolder in place and leaves its other fields
     * alone.
     */
    public static final Object setFlagHolderVisible(EffectEditActions function, Object input) {
        FlagHolder flagHolder = (FlagHolder) input;
        flagHolder.visible = true;
        flagHolder.cancelable = true;
        return Unit.INSTANCE;
    }

    public static Object isVoiceRecognizeTarget(EffectEditActions function, Object input) {
        return input instanceof VoiceRecognizeTarget;
    }

    public static final Object isInDefaultCategories(EffectEditActions function, Object input) {
        EffectCategoryModel category = (EffectCategoryModel) input;
        return DefaultCategories.categoryKeys.contains(category.getKey());
    }

    /**
     * Wraps the consumption model and attaches the entrance resolved from that same model, so both
     * parts come from the one input.
     */
    public static final Object buildConsumptionParams(EffectEditActions function, Object input) {
        AITheaterConsumptionModel consumptionModel = (AITheaterConsumptionModel) input;
        return ConsumptionParamsFactory.attach(new ConsumptionModelWrapper(consumptionModel),
                ConsumptionEntranceResolver.resolveEntrance(consumptionModel));
    }

    public static final Object buildEnterParams(EffectEditActions function, Object input) {
        IAITheaterCreationLauncher.EnterParams enterParams = (IAITheaterCreationLauncher.EnterParams) input;
        // The calls are nested: the entrance info is attached to the wrapper first, and the
        // consumption model is then attached to that combined result.
        return ConsumptionParamsFactory.attach(
                ConsumptionParamsFactory.attach(new EnterParamsWrapper(enterParams), enterParams.entranceInfo),
                enterParams.consumptionModel);
    }

    /**
     * Builds a key of the form type/subtype; for example type 3 and subtype 7 give "3/7". The
     * builder comes from acquire, and release returns the finished text.
     */
    public static final Object buildAnchorKey(EffectEditActions function, Object input) {
        CreateAnchorInfo anchorInfo = (CreateAnchorInfo) input;
        StringBuilder cacheKeyBuilder = StringBuilderUtils.acquire();
        cacheKeyBuilder = cacheKeyBuilder.append(anchorInfo.getType());
        cacheKeyBuilder = cacheKeyBuilder.append('/');
        cacheKeyBuilder = cacheKeyBuilder.append(anchorInfo.getSubtype());
        return StringBuilderUtils.release(cacheKeyBuilder);
    }

    /**
     * Returns a one-element list holding the AI self model's task id, or EmptyItemList.INSTANCE
     * when that id is null; creativeModel and aiSelfModel must be non-null here.
     */
    public static final Object taskIdList(EffectEditActions function, Object input) {
        VideoPublishEditModel editModel = (VideoPublishEditModel) input;
        String taskId = editModel.creativeModel.aiSelfModel.taskId;
        List list = taskId != null ? Collections.singletonList(taskId) : EmptyItemList.INSTANCE;
        return list;
    }

    /**
     * Acts only when isImageAlbumValid() is false. It then logs a fixed prefix followed by the
     * album data and creation mode, separated by one space, and reports a fixed event name. A
     * valid draft produces no output.
     */
    public static final Object checkDraftRecovered(EffectEditActions function, Object input) {
        AwemeDraft draft = (AwemeDraft) input;
        if (!draft.isImageAlbumValid()) {
            StringBuilder msgBuilder = StringBuilderUtils.acquire();
            msgBuilder = msgBuilder.append("photo mode image recover fail ");
            msgBuilder = msgBuilder.append(draft.publishModel.imageAlbumData);
            msgBuilder = msgBuilder.append(' ');
            msgBuilder = msgBuilder.append(draft.publishModel.creationMode);
            ErrorLogger.logError(StringBuilderUtils.release(msgBuilder));
            AppLog.report("ImageEditAutoSaveDraftComponent errorMsg");
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the same check and report as checkDraftRecovered; only the message prefix differs,
     * naming auto save instead of recovery.
     */
    public static final Object checkDraftAutoSaved(EffectEditActions function, Object input) {
        AwemeDraft draft = (AwemeDraft) input;
        if (!draft.isImageAlbumValid()) {
            StringBuilder msgBuilder = StringBuilderUtils.acquire();
            msgBuilder = msgBuilder.append("photo mode image auto save fail ");
            msgBuilder = msgBuilder.append(draft.publishModel.imageAlbumData);
            msgBuilder = msgBuilder.append(' ');
            msgBuilder = msgBuilder.append(draft.publishModel.creationMode);
            ErrorLogger.logError(StringBuilderUtils.release(msgBuilder));
            AppLog.report("ImageEditAutoSaveDraftComponent errorMsg");
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the edit model to EditModelTracker.track and returns Unit; trackPublishModel makes
     * the same call.
     */
    public static final Object trackEditModel(EffectEditActions function, Object input) {
        VideoPublishEditModel editModel = (VideoPublishEditModel) input;
        EditModelTracker.track(editModel);
        return Unit.INSTANCE;
    }

    public static final Object trackPublishModel(EffectEditActions function, Object input) {
        VideoPublishEditModel editModel = (VideoPublishEditModel) input;
        EditModelTracker.track(editModel);
        return Unit.INSTANCE;
    }

    /**
     * Logs the creation id under LogTag.DEFAULT with the tag "EditExitComponent"; StringBuilder
     * appends a null id as the text "null".
     */
    public static final Object logSaveDraftStart(EffectEditActions function, Object input) {
        String creationId = (String) input;
        LogTag tag = LogTag.DEFAULT;
        StringBuilder msgBuilder = StringBuilderUtils.acquire();
        msgBuilder = msgBuilder.append("saveDraftWithNewCreationId onStart: ");
        msgBuilder = msgBuilder.append(creationId);
        String message = StringBuilderUtils.release(msgBuilder);
        AppLog.log(tag, "EditExitComponent", message);
        return Unit.INSTANCE;
    }

    /**
     * Sets up the editor config in place with a circle shape and enabled true; clearStyleUnify and
     * providedValue are read from their providers on each call.
     */
    public static final Object configureCircleEditor(EffectEditActions function, Object input) {
        EditorConfigState config = (EditorConfigState) input;
        config.shape = EditorShape.Circle;
        config.enabled = true;
        config.clearStyleUnify = ClearStyleFlags.isClearStyleUnifyEnabled();
        config.providedValue = DefaultValueProvider.get();
        return Unit.INSTANCE;
    }

    public static Object isVoiceTarget(EffectEditActions function, Object input) {
        return input instanceof VoiceRecognizeTarget;
    }

    /**
     * Returns a copy whose photoEditorHidePanel slot holds a new AiLiveDismissAction, with every
     * other field carried over.
     */
    public static final Object hidePhotoEditorPanel(EffectEditActions function, Object input) {
        EditFilterState editState = (EditFilterState) input;
        AiLiveDismissAction clearAction = new AiLiveDismissAction();
        return editState.copy(editState.panelShow, clearAction, editState.curFilter, editState.cancelStatus,
                editState.switchFilter, editState.data, editState.gestureService, editState.unRegisterGestureService,
                editState.ui);
    }

    /**
     * Returns a copy in which only ui is replaced, by a new AudioRecordTrack.
     */
    public static final Object refreshFilterUi(EffectEditActions function, Object input) {
        EditFilterState editState = (EditFilterState) input;
        AudioRecordTrack newUi = new AudioRecordTrack();
        return editState.copy(editState.panelShow, editState.photoEditorHidePanel, editState.curFilter,
                editState.cancelStatus, editState.switchFilter, editState.data, editState.gestureService,
                editState.unRegisterGestureService, newUi);
    }

    /**
     * Returns a copy whose unRegisterGestureService slot holds a new AiLiveDismissAction;
     * gestureService itself is carried over.
     */
    public static final Object unregisterGestureService(EffectEditActions function, Object input) {
        EditFilterState editState = (EditFilterState) input;
        AiLiveDismissAction dismissAction = new AiLiveDismissAction();
        return editState.copy(editState.panelShow, editState.photoEditorHidePanel, editState.curFilter,
                editState.cancelStatus, editState.switchFilter, editState.data, editState.gestureService,
                dismissAction, editState.ui);
    }

    /**
     * Pairs with setThirdFlag: both pass the same trailing mask to copy$default and differ only in
     * the third boolean, which is false here and true there.
     */
    public static final Object clearThirdFlag(EffectEditActions function, Object input) {
        PanelFlagsState config = (PanelFlagsState) input;
        return PanelFlagsState.copy$default(config, false, false, false, false, false, false, false, false, false,
                false, false, 2043);
    }

    public static final Object setThirdFlag(EffectEditActions function, Object input) {
        PanelFlagsState config = (PanelFlagsState) input;
        return PanelFlagsState.copy$default(config, false, false, true, false, false, false, false, false, false,
                false, false, 2043);
    }

    /**
     * Returns the result of MusicBuzChecker.check as is, boxed to Object.
     */
    public static final Object checkMusic(EffectEditActions function, Object input) {
        MusicBuzModel buzModel = (MusicBuzModel) input;
        return MusicBuzChecker.check(buzModel);
    }

    public static final Object emptyConsumer(EffectEditActions function, Object input) {
        return Unit.INSTANCE;
    }

    /**
     * Looks up the effect manager through ServiceLocator on each call and asks FilterLookupKt
     * whether the filter is downloaded there.
     */
    public static final Object isFilterDownloaded(EffectEditActions function, Object input) {
        FilterBean filter = (FilterBean) input;
        return FilterLookupKt.isFilterDownloaded(filter,
                ServiceLocator.get().getEffectService().getEffectManager());
    }

    /**
     * Applies the filter through the same effect manager lookup and returns Unit once applyFilter
     * returns.
     */
    public static final Object applyFilter(EffectEditActions function, Object input) {
        FilterBean filter = (FilterBean) input;
        ServiceLocator.get().getEffectService().getEffectManager().applyFilter(filter);
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and returns Boolean.TRUE for any input, null included.
     */
    public static final Object alwaysTrue(EffectEditActions function, Object input) {
        return Boolean.TRUE;
    }

    public static Object isChallengePresenter(EffectEditActions function, Object input) {
        return input instanceof ChallengeListPresenter;
    }

    /**
     * The checks run in order and stop at the first that holds: prop-like, resource pack,
     * challenge-like, then effect pack. The effect-pack check decides the result only when the
     * first three are all false, so an effect that is only an effect pack runs all four checks.
     */
    public static final Object isSupportedEffect(EffectEditActions function, Object input) {
        Effect effect = (Effect) input;
        boolean isPropLike = EffectEligibility.isPropLike(effect);
        if (isPropLike) {
            return Boolean.TRUE;
        } else {
            boolean isResourcePack = EffectEligibility.isResourcePack(effect);
            if (isResourcePack) {
                return Boolean.TRUE;
            } else {
                boolean isChallengeLike = EffectEligibility.isChallengeLike(effect);
                if (isChallengeLike) {
                    return Boolean.TRUE;
                }
            }
        }
        boolean isEffectPackLike = EffectEligibility.isEffectPackLike(effect);
        return isEffectPackLike;
    }

    public static final Object emptyObserver(EffectEditActions function, Object input) {
        return Unit.INSTANCE;
    }

    /**
     * Pairs with clearTenthFlag: both pass the same trailing mask and differ only in the tenth
     * boolean, which is true here and false there.
     */
    public static final Object setTenthFlag(EffectEditActions function, Object input) {
        PanelFlagsState config = (PanelFlagsState) input;
        return PanelFlagsState.copy$default(config, false, false, false, false, false, false, false, false, false,
                true, false, 1535);
    }

    public static final Object clearTenthFlag(EffectEditActions function, Object input) {
        PanelFlagsState config = (PanelFlagsState) input;
        return PanelFlagsState.copy$default(config, false, false, false, false, false, false, false, false, false,
                false, false, 1535);
    }

    public static final Object emptyReceiver(EffectEditActions function, Object input) {
        return Unit.INSTANCE;
    }

    public static final Object emptyHook(EffectEditActions function, Object input) {
        return Unit.INSTANCE;
    }

    public static final Object emptyStep(EffectEditActions function, Object input) {
        return Unit.INSTANCE;
    }

    public static final Object emptyTask(EffectEditActions function, Object input) {
        return Unit.INSTANCE;
    }

    /**
     * Returns the pair's first component as is, which may be null; a null pair throws
     * NullPointerException on getFirst.
     */
    public static final Object firstOfPair(EffectEditActions function, Object input) {
        Pair pair = (Pair) input;
        return pair.getFirst();
    }

    public static final Object emptyBlock(EffectEditActions function, Object input) {
        return Unit.INSTANCE;
    }
}
