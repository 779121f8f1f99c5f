/*
 * Holds many small one-argument callbacks, each a static method that takes an EffectEditActions
 * instance and one untyped argument, and returns either a value or Unit.INSTANCE, as Function1
 * does. None of the bodies reads the instance parameter; each casts the argument to the type it
 * expects, so a wrong type fails with ClassCastException at the cast. The callbacks read optional
 * draft flags, build header and creator views, test load-state enums, and parse or format small
 * values. A larger group edits one shared EffectState7, moving a search and filter panel between
 * idle, loading, expanded and reset states.
 */
package kotlin.jvm.internal;

import app.ThemedContext;
import app.LocalFile;
import app.IntParser;
import app.StringBuilderUtils;
import app.MapUtils2;
import app.LambdaBase;
import app.Reflection;
import app.Result2;
import app.ResultFailure;
import app.EmptyList;
import app.ui.ServiceLocator5;
import app.ui.AssemBinder;
import app.ui.Logger13;
import app.ui.AIGCLogger;
import app.ui.ComponentInstance;
import app.ui.LoadingState2;
import app.ui.LoadState14;
import app.ui.ResultState5;
import app.ui.CreativeEvent;
import app.ui.FloatState;
import app.ui.EffectPanelState;
import app.ui.HeaderHolder2;
import app.ui.StickerFinder;
import app.ui.DefaultState4;
import app.ui.SpacerViewHolder2;
import app.ui.EffectHeaderViewHolder;
import app.ui.LoadState16;
import app.ui.GroupHolder;
import app.ui.ClearStyleFlags;
import app.ui.BehaviorItem;
import app.ui.EffectState7;
import app.ui.EffectInfo2;
import app.ui.FilterMode2;
import app.ui.SearchError;
import app.ui.FilterStatus;
import app.ui.FilterRatio;
import app.ui.SearchSource2;
import app.ui.FilterSource;
import app.ui.DefaultSource;
import app.ui.EventReporter26;
import app.ui.CreatorItem;
import app.ui.TextConfig2;
import app.ui.DraftConfig2;
import app.ui.EditorConfigState;
import app.ui.DefaultValueProviderB;
import app.ui.MusicBuzChecker;
import app.ui.SearchUserItem;
import app.TaskConfig;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ss.android.ugc.aweme.absetting.EffectFavImgTabChangedToTextTabExperiment;
import com.ss.android.ugc.aweme.aiportrait.detail.assem.AIPortraitDetailDescAssem;
import com.ss.android.ugc.aweme.aiportrait.detail.model.AIPortraitDetailHeaderModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.services.effectplatform.EffectPlatformBuilder;
import com.ss.android.ugc.aweme.slash.cell.arc.SlashClickConfig;
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo;
import com.ss.android.ugc.effectmanager.common.model.UrlModel;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;
import online.lihon.tiktok.R;
import org.json.JSONObject;

public class EffectEditActions extends LambdaBase implements Function1 {

    /**
     * Passes the string through b0.LJLJI and returns the result's toString, so the caller always
     * gets a String.
     */
    public static final Object trimText(EffectEditActions effectActions, Object item) {
        return b0.LJLJI((String) item).toString();
    }

    /**
     * Points the binder at AIPortraitDetailDescAssem and sets prop_mode to "mode_desc". Because
     * put replaces any earlier entry, the last configure call on a binder decides the mode.
     */
    public static final Object configureDescMode(EffectEditActions effectActions, Object item) {
        AssemBinder binder = (AssemBinder) item;
        binder.component = Reflection.of(AIPortraitDetailDescAssem.class);
        binder.props.put("prop_mode", "mode_desc");
        return Unit.INSTANCE;
    }

    /**
     * Same as the desc variant, except prop_mode is "mode_prompt". These two values are the only
     * difference between the two binders.
     */
    public static final Object configurePromptMode(EffectEditActions effectActions, Object item) {
        AssemBinder binder = (AssemBinder) item;
        binder.component = Reflection.of(AIPortraitDetailDescAssem.class);
        binder.props.put("prop_mode", "mode_prompt");
        return Unit.INSTANCE;
    }

    /**
     * Builds a CreatorItem from the argument view's context, passing null and 6 through unchanged.
     * The Pair holds the same instance in both slots, so either slot gives the same view.
     */
    public static final Object createItemView(EffectEditActions effectActions, Object item) {
        CreatorItem view = new CreatorItem(((View) item).getContext(), null, 6);
        Pair pair = new Pair(view, view);
        return pair;
    }

    /**
     * Caps the text view at two lines. Any text beyond that is not shown in full.
     */
    public static final Object limitToTwoLines(EffectEditActions effectActions, Object item) {
        ((TextView) item).setMaxLines(2);
        return Unit.INSTANCE;
    }

    /**
     * Overwrites the config's value with the entry that getArray returns for index 285. The themed
     * variant below uses a different index.
     */
    public static final Object applyTwoLineStyle(EffectEditActions effectActions, Object item) {
        ((TextConfig2) item).value = getArray(285);
        return Unit.INSTANCE;
    }

    /**
     * Overwrites the task's name with a fixed label, whatever name it had before.
     */
    public static final Object nameEffectPreloaderTask(EffectEditActions effectActions, Object item) {
        ((TaskConfig) item).name = "MobileEffectPreloaderTask";
        return Unit.INSTANCE;
    }

    /**
     * Compares by identity with the enum constant, so every other state, null included, gives
     * FALSE.
     */
    public static final Object isErrorState(EffectEditActions effectActions, Object item) {
        if (item == LoadState16.ERROR) return Boolean.TRUE;
        return Boolean.FALSE;
    }

    /**
     * Identity check against LOADING, so ERROR, any other state and null all give FALSE.
     */
    public static final Object isLoadingState(EffectEditActions effectActions, Object item) {
        if (item == LoadState16.LOADING) return Boolean.TRUE;
        return Boolean.FALSE;
    }

    /**
     * Returns null both when the component has no draft config and when the field itself holds
     * null. Callers cannot tell those two cases apart from the result.
     */
    public static final Object getShouldLandingToEditPage(EffectEditActions effectActions, Object item) {
        DraftConfig2 config = ((ComponentInstance) item).getDraftConfig();
        if (config != null) {
            return config.shouldLandingToEditPage;
        }
        return null;
    }

    /**
     * Logs under a fixed tag with the argument's simple class name appended, e.g. an item of class
     * Foo logs "bubble dismiss, with Foo". A null argument throws at getClass.
     */
    public static final Object logBubbleDismiss(EffectEditActions effectActions, Object item) {
        Logger13.log("RevenueStrategyAppInit",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("bubble dismiss, with ").append(item.getClass().getSimpleName())));
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and only completes the callback.
     */
    public static final Object ignoreValue(EffectEditActions effectActions, Object item) {
        return Unit.INSTANCE;
    }

    /**
     * Unboxing forces the Boolean cast, so a non-Boolean argument throws ClassCastException and
     * null throws NullPointerException. The value itself is then dropped.
     */
    public static final Object ignoreFlag(EffectEditActions effectActions, Object item) {
        ((Boolean) item).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Prefixes the item with two spaces and "at", e.g. "Foo.bar(Foo.java)" becomes "  at
     * Foo.bar(Foo.java)".
     */
    public static final Object formatStackLine(EffectEditActions effectActions, Object item) {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("  at ").append(item));
    }

    /**
     * Ignores the argument and returns a new ResultState5 built with false and the shared empty
     * list.
     */
    public static final Object createEmptyResult(EffectEditActions effectActions, Object item) {
        return new ResultState5(false, EmptyList.INSTANCE);
    }

    /**
     * Same null rule as the other draft getters: no draft config gives null, not false.
     */
    public static final Object getIsAIGCDraft(EffectEditActions effectActions, Object item) {
        DraftConfig2 config = ((ComponentInstance) item).getDraftConfig();
        if (config != null) {
            return config.isAIGCDraft;
        }
        return null;
    }

    /**
     * Forwards the string to the AIGC logger under a fixed tag. The argument must be a String or
     * the cast throws.
     */
    public static final Object logFileService(EffectEditActions effectActions, Object item) {
        AIGCLogger.INSTANCE.log("FileServiceImpl", (String) item);
        return Unit.INSTANCE;
    }

    /**
     * Like createItemView, but the context is first wrapped with the R.style.y0 theme, so the
     * CreatorItem inflates with that style.
     */
    public static final Object createThemedItemView(EffectEditActions effectActions, Object item) {
        CreatorItem view = new CreatorItem(new ThemedContext(((View) item).getContext(), R.style.y0), null, 6);
        Pair pair = new Pair(view, view);
        return pair;
    }

    /**
     * Two-line cap for the themed row, the same as the plain variant.
     */
    public static final Object limitThemedToTwoLines(EffectEditActions effectActions, Object item) {
        ((TextView) item).setMaxLines(2);
        return Unit.INSTANCE;
    }

    /**
     * Same as applyTwoLineStyle but reads getArray index 298.
     */
    public static final Object applyThemedTwoLineStyle(EffectEditActions effectActions, Object item) {
        ((TextConfig2) item).value = getArray(298);
        return Unit.INSTANCE;
    }

    /**
     * Switches the event on. It never sets enabled back to false.
     */
    public static final Object enableEvent(EffectEditActions effectActions, Object item) {
        ((CreativeEvent) item).enabled = true;
        return Unit.INSTANCE;
    }

    /**
     * Returns the draft config's pop target, or null when the component has no draft config.
     */
    public static final Object getPublishFinishPopTarget(EffectEditActions effectActions, Object item) {
        DraftConfig2 config = ((ComponentInstance) item).getDraftConfig();
        if (config != null) {
            return config.publishFinishPopTarget;
        }
        return null;
    }

    /**
     * Both values are read at call time, so each call copies the current flag and the current
     * defaults into the state.
     */
    public static final Object initEditorConfig(EffectEditActions effectActions, Object item) {
        EditorConfigState state = (EditorConfigState) item;
        state.category = ClearStyleFlags.isClearStyleUnifyEnabled();
        state.defaults = DefaultValueProviderB.get();
        return Unit.INSTANCE;
    }

    /**
     * longValue truncates toward zero, e.g. 3.9 becomes "3" and -2.7 becomes "-2".
     */
    public static final Object formatLong(EffectEditActions effectActions, Object item) {
        return String.valueOf(((Number) item).longValue());
    }

    /**
     * Joins the id and the behavior with one space, e.g. id 7 and behavior "tap" give "7 tap".
     */
    public static final Object describeBehavior(EffectEditActions effectActions, Object item) {
        BehaviorItem behaviorItem = (BehaviorItem) item;
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(behaviorItem.getId()).append(' ').append(behaviorItem.getBehavior()));
    }

    public static final Object setPlaceholderUri(EffectEditActions effectActions, Object item) {
        ((UrlModel) item).setUri(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("res:// /").append(R.drawable.c55)));
        return Unit.INSTANCE;
    }

    /**
     * A parent without a context gets a SpacerViewHolder2 built with 0 and the parent. Otherwise
     * it gets a header titled with the string resource. The three header factories differ only in
     * which resource they load.
     */
    public static final Object createPrimaryHeader(EffectEditActions effectActions, Object item) {
        ViewGroup parent = (ViewGroup) item;
        Context context = parent.getContext();
        if (context == null) {
            return new SpacerViewHolder2<>(0, parent);
        }
        return new EffectHeaderViewHolder(context.getString(2131834613), context);
    }

    /**
     * Wraps the parent in a new GroupHolder on each call.
     */
    public static final Object createGroupHolder(EffectEditActions effectActions, Object item) {
        return new GroupHolder((ViewGroup) item);
    }

    /**
     * Unboxing enforces a Number argument. The result is always TRUE, so every position is
     * accepted.
     */
    public static final Object acceptAnyPosition(EffectEditActions effectActions, Object item) {
        ((Number) item).intValue();
        return Boolean.TRUE;
    }

    /**
     * Same as acceptAnyPosition: the argument must be a Number and the answer is always TRUE.
     */
    public static final Object acceptAnyIndex(EffectEditActions effectActions, Object item) {
        ((Number) item).intValue();
        return Boolean.TRUE;
    }

    /**
     * Same fallback to a zero spacer as the primary header, with a different title resource.
     */
    public static final Object createSecondaryHeader(EffectEditActions effectActions, Object item) {
        ViewGroup parent = (ViewGroup) item;
        Context context = parent.getContext();
        if (context == null) {
            return new SpacerViewHolder2<>(0, parent);
        }
        return new EffectHeaderViewHolder(context.getString(2131834612), context);
    }

    /**
     * Falls back to a spacer when there is no context. Otherwise the experiment flag picks one of
     * two title resources.
     */
    public static final Object createFavoriteHeader(EffectEditActions effectActions, Object item) {
        ViewGroup parent = (ViewGroup) item;
        Context context = parent.getContext();
        if (context == null) {
            return new SpacerViewHolder2<>(0, parent);
        }
        // The title text depends on whether the favorite tab is shown as text
        String title = EffectFavImgTabChangedToTextTabExperiment.isEnabled() ? context.getString(2131834615)
                : context.getString(2131834611);
        // Same view-holder type as the other headers, so only the title changes with the
        // experiment.
        return new EffectHeaderViewHolder(title, context);
    }

    /**
     * Returns null when the component has no draft config.
     */
    public static final Object getOnLocalDraftRouted(EffectEditActions effectActions, Object item) {
        DraftConfig2 config = ((ComponentInstance) item).getDraftConfig();
        if (config != null) {
            return config.onLocalDraftRouted;
        }
        return null;
    }

    /**
     * Inverts the photo-mode test, so photo-mode items give FALSE and all others give TRUE.
     */
    public static final Object isNotPhotoMode(EffectEditActions effectActions, Object item) {
        if (!AwemeExtKt.isPhotoMode((Aweme) item)) return Boolean.TRUE;
        return Boolean.FALSE;
    }

    /**
     * Reports the "cancel" event on every call and ignores the argument.
     */
    public static final Object reportCancel(EffectEditActions effectActions, Object item) {
        EventReporter26.report("cancel");
        return Unit.INSTANCE;
    }

    /**
     * Returns a new FloatState that keeps the value and sets the second constructor argument to
     * true. The original object is not modified.
     */
    public static final Object copyWithFlag(EffectEditActions effectActions, Object item) {
        FloatState state = (FloatState) item;
        float value = state.value;
        return new FloatState(value, true);
    }

    /**
     * Delegates to IntParser.parse, and parseTextValue and parseTextInput below do the same. What
     * a non-numeric string returns depends on that parser.
     */
    public static final Object parseText(EffectEditActions effectActions, Object item) {
        return IntParser.parse((String) item);
    }

    public static final Object parseTextValue(EffectEditActions effectActions, Object item) {
        return IntParser.parse((String) item);
    }

    public static final Object parseTextInput(EffectEditActions effectActions, Object item) {
        return IntParser.parse((String) item);
    }

    /**
     * Same identity test against ERROR as isErrorState.
     */
    public static final Object isStickerErrorState(EffectEditActions effectActions, Object item) {
        if (item == LoadState16.ERROR) return Boolean.TRUE;
        return Boolean.FALSE;
    }

    /**
     * Same identity test against LOADING as isLoadingState.
     */
    public static final Object isStickerLoadingState(EffectEditActions effectActions, Object item) {
        if (item == LoadState16.LOADING) return Boolean.TRUE;
        return Boolean.FALSE;
    }

    /**
     * Ignores the argument and answers TRUE.
     */
    public static final Object alwaysTrue(EffectEditActions effectActions, Object item) {
        return Boolean.TRUE;
    }

    /**
     * Searches the whole view group. The find variants below instead pass a filter taken from
     * LambdaAdapter.getArray.
     */
    public static final Object findAllStickers(EffectEditActions effectActions, Object item) {
        return StickerFinder.findAll((ViewGroup) item);
    }

    /**
     * Returns null when the component has no draft config.
     */
    public static final Object getSkipBackToDraftBox(EffectEditActions effectActions, Object item) {
        DraftConfig2 config = ((ComponentInstance) item).getDraftConfig();
        if (config != null) {
            return config.skipBackToDraftBox;
        }
        return null;
    }

    /**
     * Searches the group with the filter at LambdaAdapter index 20. The following find callbacks
     * differ only in that index.
     */
    public static final Object findStickers(EffectEditActions effectActions, Object item) {
        return StickerFinder.find((ViewGroup) item, LambdaAdapter.getArray(20));
    }

    /**
     * Identical to findAllStickers.
     */
    public static final Object findAllStickerViews(EffectEditActions effectActions, Object item) {
        return StickerFinder.findAll((ViewGroup) item);
    }

    /**
     * Uses the filter at LambdaAdapter index 21.
     */
    public static final Object findStickerGroup(EffectEditActions effectActions, Object item) {
        return StickerFinder.find((ViewGroup) item, LambdaAdapter.getArray(21));
    }

    /**
     * Ignores the argument and answers TRUE.
     */
    public static final Object alwaysAccept(EffectEditActions effectActions, Object item) {
        return Boolean.TRUE;
    }

    /**
     * Uses the filter at LambdaAdapter index 22.
     */
    public static final Object findStickerItems(EffectEditActions effectActions, Object item) {
        return StickerFinder.find((ViewGroup) item, LambdaAdapter.getArray(22));
    }

    /**
     * Uses the filter at LambdaAdapter index 23.
     */
    public static final Object findStickerEntries(EffectEditActions effectActions, Object item) {
        return StickerFinder.find((ViewGroup) item, LambdaAdapter.getArray(23));
    }

    /**
     * Ignores the argument and only completes the callback.
     */
    public static final Object noOp(EffectEditActions effectActions, Object item) {
        return Unit.INSTANCE;
    }

    /**
     * The integer is unboxed only to check its type and then dropped. Each call returns a new
     * config with a null first field and an empty map.
     */
    public static final Object createSlashClickConfig(EffectEditActions effectActions, Object item) {
        ((Number) item).intValue();
        SlashClickConfig config = new SlashClickConfig(null, MapUtils2.empty());
        return config;
    }

    /**
     * Ignores the argument and only completes the callback.
     */
    public static final Object noOpCallback(EffectEditActions effectActions, Object item) {
        return Unit.INSTANCE;
    }

    /**
     * Turns the builder's KN effect platform option on.
     */
    public static final Object enableKNEffectPlatform(EffectEditActions effectActions, Object item) {
        ((EffectPlatformBuilder) item).setEnableKNEffectPlatform(true);
        return Unit.INSTANCE;
    }

    /**
     * Returns the restore-failed callback, or null when there is no draft config.
     */
    public static final Object getOnLocalDraftRestoreFailed(EffectEditActions effectActions, Object item) {
        DraftConfig2 config = ((ComponentInstance) item).getDraftConfig();
        if (config != null) {
            return config.onLocalDraftRestoreFailed;
        }
        return null;
    }

    /**
     * Ignores the argument and returns a new DefaultState4 on each call.
     */
    public static final Object createDefaultState(EffectEditActions effectActions, Object item) {
        return new DefaultState4();
    }

    /**
     * Replaces the panel's data source with LambdaRegistry entry 635.
     */
    public static final Object setPanelDataSource(EffectEditActions effectActions, Object item) {
        ((EffectPanelState) item).dataSource = LambdaRegistry.getArray(635);
        return Unit.INSTANCE;
    }

    /**
     * Looks up the rhythm file path for the music id. It returns "" when no file exists at that
     * path, so callers can treat an empty result as "no local rhythm file".
     */
    public static final Object getRhythmMusicFilePath(EffectEditActions effectActions, Object item) {
        String musicId = (String) item;
        String rhythmMusicFilePath = ServiceLocator5.get().getEffectService().getRhythmMusicFilePath(musicId);
        return !new LocalFile(rhythmMusicFilePath).exists() ? "" : rhythmMusicFilePath;
    }

    /**
     * Reads the value field straight from the search user item.
     */
    public static final Object getSearchUserValue(EffectEditActions effectActions, Object item) {
        return ((SearchUserItem) item).value;
    }

    /**
     * Identity test against ERROR; null and every other state give FALSE.
     */
    public static final Object isPanelErrorState(EffectEditActions effectActions, Object item) {
        if (item == LoadState16.ERROR) return Boolean.TRUE;
        return Boolean.FALSE;
    }

    /**
     * Identity test against LOADING.
     */
    public static final Object isPanelLoadingState(EffectEditActions effectActions, Object item) {
        if (item == LoadState16.LOADING) return Boolean.TRUE;
        return Boolean.FALSE;
    }

    /**
     * Uses the filter at LambdaAdapter index 26.
     */
    public static final Object findPanelViews(EffectEditActions effectActions, Object item) {
        return StickerFinder.find((ViewGroup) item, LambdaAdapter.getArray(26));
    }

    /**
     * Delegates to MusicBuzChecker.check, and checkMusicModel does the same.
     */
    public static final Object checkMusic(EffectEditActions effectActions, Object item) {
        return MusicBuzChecker.check((MusicBuzModel) item);
    }

    public static final Object checkMusicModel(EffectEditActions effectActions, Object item) {
        return MusicBuzChecker.check((MusicBuzModel) item);
    }

    /**
     * Returns the user's uid unchanged.
     */
    public static final Object getUserId(EffectEditActions effectActions, Object item) {
        return ((User) item).getUid();
    }

    /**
     * Each holder gets its own new LoadingState2, so no two holders share loading state.
     */
    public static final Object createHeaderHolder(EffectEditActions effectActions, Object item) {
        HeaderHolder2 holder = new HeaderHolder2(new LoadingState2<AIPortraitDetailHeaderModel>());
        return holder;
    }

    /**
     * Returns a new LoadState14 with false.
     */
    public static final Object createUnloadedState(EffectEditActions effectActions, Object item) {
        LoadState14 state = new LoadState14(false);
        return state;
    }

    /**
     * Returns a new LoadState14 with true.
     */
    public static final Object createLoadedState(EffectEditActions effectActions, Object item) {
        LoadState14 state = new LoadState14(true);
        return state;
    }

    /**
     * Returns the empty string whatever the argument is.
     */
    public static final Object emptyText(EffectEditActions effectActions, Object item) {
        return "";
    }

    /**
     * Resets extra to DefaultSource.INSTANCE, which also clears any SearchError that
     * markSearchFailed stored there.
     */
    public static final Object resetExtra(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).extra = DefaultSource.INSTANCE;
        return Unit.INSTANCE;
    }

    /**
     * Ignores the argument and answers TRUE.
     */
    public static final Object alwaysEnabled(EffectEditActions effectActions, Object item) {
        return Boolean.TRUE;
    }

    /**
     * Same reset of extra as resetExtra.
     */
    public static final Object resetSearchExtra(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).extra = DefaultSource.INSTANCE;
        return Unit.INSTANCE;
    }

    /**
     * Sets the status to IDLE and swaps the source to SearchSource2.INSTANCE. The keyword, mode
     * and counter are left as they are.
     */
    public static final Object resetSearchSource(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).status = FilterStatus.IDLE;
        ((EffectState7) item).searchSource = SearchSource2.INSTANCE;
        return Unit.INSTANCE;
    }

    /**
     * Sets the flag and also forces the ratio back to TWO_THIRDS, whatever ratio was in place
     * before.
     */
    public static final Object expandPanel(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).flag = true;
        ((EffectState7) item).ratio = FilterRatio.TWO_THIRDS;
        return Unit.INSTANCE;
    }

    /**
     * Clears only the flag. The ratio keeps its last value until expandPanel or a reset sets it
     * again.
     */
    public static final Object collapsePanel(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).flag = false;
        return Unit.INSTANCE;
    }

    /**
     * Adds one to retryCount, e.g. 2 becomes 3, and clears the pending item, the last item and the
     * info type. Unlike resetState, it leaves generation, loaded, flag and ratio alone.
     */
    public static final Object retrySelection(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).retryCount++;
        ((EffectState7) item).pendingItem = null;
        ((EffectState7) item).lastItem = null;
        ((EffectState7) item).infoType = EffectInfo2.NONE;
        return Unit.INSTANCE;
    }

    /**
     * Ignores the argument and only completes the callback.
     */
    public static final Object emptyAction(EffectEditActions effectActions, Object item) {
        return Unit.INSTANCE;
    }

    /**
     * Enters keyword mode in LOADING and adds one to counter. Two starts in a row therefore still
     * differ by counter, e.g. 4 then 5.
     */
    public static final Object startKeywordSearch(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).mode = FilterMode2.KEYWORD;
        ((EffectState7) item).status = FilterStatus.LOADING;
        ((EffectState7) item).counter++;
        return Unit.INSTANCE;
    }

    /**
     * Only the status returns to IDLE; the mode and counter are kept.
     */
    public static final Object markIdle(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).status = FilterStatus.IDLE;
        return Unit.INSTANCE;
    }

    /**
     * Same as the keyword start, but in TRENDING mode, and it also adds one to counter.
     */
    public static final Object startTrendingSearch(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).mode = FilterMode2.TRENDING;
        ((EffectState7) item).status = FilterStatus.LOADING;
        ((EffectState7) item).counter++;
        return Unit.INSTANCE;
    }

    /**
     * Only the status returns to IDLE.
     */
    public static final Object markTrendingIdle(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).status = FilterStatus.IDLE;
        return Unit.INSTANCE;
    }

    /**
     * Sets TRENDING and LOADING like startTrendingSearch but leaves counter unchanged, so anything
     * keyed on counter sees no new search.
     */
    public static final Object loadTrending(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).mode = FilterMode2.TRENDING;
        ((EffectState7) item).status = FilterStatus.LOADING;
        return Unit.INSTANCE;
    }

    /**
     * Clears the keyword, goes back to trending with FilterSource as the source, sets IDLE and
     * resets the ratio to TWO_THIRDS. It still adds one to counter, so a clear counts as a new
     * search state.
     */
    public static final Object clearSearch(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).keyword = "";
        ((EffectState7) item).mode = FilterMode2.TRENDING;
        ((EffectState7) item).searchSource = FilterSource.INSTANCE;
        ((EffectState7) item).status = FilterStatus.IDLE;
        ((EffectState7) item).counter++;
        ((EffectState7) item).ratio = FilterRatio.TWO_THIRDS;
        return Unit.INSTANCE;
    }

    /**
     * Only the status returns to IDLE.
     */
    public static final Object markSearchIdle(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).status = FilterStatus.IDLE;
        return Unit.INSTANCE;
    }

    /**
     * Ends loading and stores a SearchError holding an empty list in extra. resetExtra or
     * resetSearchExtra later replace it with DefaultSource.
     */
    public static final Object markSearchFailed(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).status = FilterStatus.IDLE;
        ((EffectState7) item).extra = new SearchError(EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Only the status returns to IDLE.
     */
    public static final Object markLoadIdle(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).status = FilterStatus.IDLE;
        return Unit.INSTANCE;
    }

    /**
     * lastItem must be copied before pendingItem is cleared. In the other order, lastItem would
     * always end up null.
     */
    public static final Object commitPendingItem(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).lastItem = ((EffectState7) item).pendingItem;
        ((EffectState7) item).pendingItem = null;
        return Unit.INSTANCE;
    }

    /**
     * Ignores the argument and only completes the callback.
     */
    public static final Object emptyCallback(EffectEditActions effectActions, Object item) {
        return Unit.INSTANCE;
    }

    /**
     * Sets LOADING without touching the mode or the counter.
     */
    public static final Object markLoading(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).status = FilterStatus.LOADING;
        return Unit.INSTANCE;
    }

    /**
     * Marks the state not loaded, adds one to generation and zeroes retryCount, e.g. generation 4
     * with retryCount 3 becomes 5 and 0. It also clears both items, the info type and the flag and
     * restores the TWO_THIRDS ratio. The keyword, mode, status, counter, extra and source are
     * kept.
     */
    public static final Object resetState(EffectEditActions effectActions, Object item) {
        ((EffectState7) item).loaded = false;
        ((EffectState7) item).generation++;
        ((EffectState7) item).retryCount = 0;
        ((EffectState7) item).pendingItem = null;
        ((EffectState7) item).lastItem = null;
        ((EffectState7) item).infoType = EffectInfo2.NONE;
        ((EffectState7) item).flag = false;
        ((EffectState7) item).ratio = FilterRatio.TWO_THIRDS;
        return Unit.INSTANCE;
    }

    /**
     * Fills the category with id "0", the key "sticker_category:search" and the name "Search",
     * overwriting any earlier values.
     */
    public static final Object setupSearchCategory(EffectEditActions effectActions, Object item) {
        ((EffectCategoryModel) item).setId("0");

        ((EffectCategoryModel) item).setKey("sticker_category:search");

        ((EffectCategoryModel) item).setName("Search");
        return Unit.INSTANCE;
    }

    /**
     * Parses the anchor content as JSON and reads live_event_type. optString already gives "" when
     * the key is missing.
     */
    public static final Object readLiveEventType(EffectEditActions effectActions, Object item) {
        CreateAnchorInfo info = (CreateAnchorInfo) item;
        Object result;
        try {
            // Result2.constructor_impl's return value is not used; result itself holds either the
            // String or the ResultFailure.
            result = new JSONObject(info.getContent()).optString("live_event_type");
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            // A content that cannot be parsed is kept as a failure and yields an empty type
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        // isFailure_impl tells the wrapped failure apart from a plain String. Unparseable content
        // and a missing key therefore both end as "".
        return Result2.isFailure_impl(result) ? "" : result;
    }
}
