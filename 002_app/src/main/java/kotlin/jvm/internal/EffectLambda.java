/*
 * Bundles many small no-argument callbacks into one Function0 class. Each instance carries a host
 * object, a string key and a case number, and invoke uses that number to pick one static handler.
 * Each handler casts host to the one type it expects and uses key as an id, query, event name or
 * callback argument. The handlers build panel item configs, resolve a camera filter source, drive
 * a trending search session (keyword changes and scheduled refreshes), fire callbacks and log
 * analytics events with extra parameters merged into a map. The constructors differ only in the
 * static type of host and in argument order.
 */
package kotlin.jvm.internal;

import app.ui.Analytics3;
import app.ui.CameraFilterController;
import app.CameraFilterSource;
import app.CollectionUtils;
import app.DiContainer;
import app.ui.EffectController2;
import app.ui.EffectHandle;
import app.EffectItem;
import app.ui.EffectState7;
import app.EffectsLoaded;
import app.EmptyKeywordState;
import app.ErrorState;
import app.ExtraParams;
import app.FilterCallback;
import app.ui.FilterIntensity;
import app.ui.FilterItemSource;
import app.ui.FilterMode2;
import app.ui.FilterRatio;
import app.ui.FilterSelection;
import app.FilterSource;
import app.FilterSourceFactory;
import app.ui.ImageLoader9;
import app.IntensitySource;
import app.LambdaBase;
import app.LazyFactory;
import app.LazyValue;
import app.ui.ListUtils3;
import app.LoadingState;
import app.LongRef;
import app.MapUtils;
import app.NewEditToolbarScene;
import app.OnlineSource;
import app.ui.PanelItemConfig;
import app.ui.PanelLimitsKt;
import app.ui.PanelState20;
import app.PromoteInfo;
import app.ui.ShootTabViewModel;
import app.SourceMode;
import app.ui.StickerListViewHolder;
import app.StringBuilderUtils;
import app.ui.TrendingSessionController;
import app.ui.WebLoadMonitor;

import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailAssem;
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailViewModel;
import com.ss.android.ugc.aweme.shortvideo.filter.AigcTaskHelper;
import com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.voicechange.SVCStickerHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public class EffectLambda extends LambdaBase implements Function0 {
    /**
     * Picks the handler in invoke and is fixed at construction, so one instance always runs the
     * same handler.
     */
    public final int caseIndex;
    /**
     * Typed as Object so one class can serve every handler. Each handler casts it, so an instance
     * whose case expects a different host type throws ClassCastException when invoked.
     */
    public Object host;
    /**
     * Read by every handler, with a meaning that depends on the case: callback argument, event
     * name, search keyword, draft id, image source, pending key or panel item name.
     */
    public String key;

    /**
     * Constructors only store their arguments and pass arity 0 to LambdaBase, and none checks that
     * the case suits the host. For example, StickerListViewHolder pairs with case 12, and
     * TrendingSessionController pairs with cases 13 to 15.
     */
    public EffectLambda(StickerListViewHolder host, String key, int i) {
        super(0);
        this.caseIndex = i;
        this.host = host;
        this.key = key;
    }

    public EffectLambda(TrendingSessionController host, String key, int i) {
        super(0);
        this.caseIndex = i;
        this.host = host;
        this.key = key;
    }

    public EffectLambda(ShootTabViewModel host, String key, int i) {
        super(0);
        this.caseIndex = i;
        this.host = host;
        this.key = key;
    }

    public EffectLambda(NewEditToolbarScene host, String key, int i) {
        super(0);
        this.caseIndex = i;
        this.host = host;
        this.key = key;
    }

    public EffectLambda(EffectDraftDetailAssem host, String key, int i) {
        super(0);
        this.caseIndex = i;
        this.host = host;
        this.key = key;
    }

    public EffectLambda(SVCStickerHandler host, String key, int i) {
        super(0);
        this.caseIndex = i;
        this.host = host;
        this.key = key;
    }

    /**
     * Case 10 reads this LongRef's element and prints it as the record position.
     */
    public EffectLambda(String key, LongRef host, int i) {
        super(0);
        this.caseIndex = i;
        this.key = key;
        this.host = host;
    }

    public EffectLambda(String key, DiContainer host, int i) {
        super(0);
        this.caseIndex = i;
        this.key = key;
        this.host = host;
    }

    public EffectLambda(String key, AigcTaskHelper host, int i) {
        super(0);
        this.caseIndex = i;
        this.key = key;
        this.host = host;
    }

    public EffectLambda(String key, TTEPEffectPreviewActivity host, int i) {
        super(0);
        this.caseIndex = i;
        this.key = key;
        this.host = host;
    }

    /**
     * Cases 8 and 9 cast this host to a mutable map and merge extra params into it.
     */
    public EffectLambda(String key, Map host, int i) {
        super(0);
        this.caseIndex = i;
        this.key = key;
        this.host = host;
    }

    /**
     * Cases 4 and 5 cast this host to Function1 and call it with key.
     */
    public EffectLambda(String key, Function1 host, int i) {
        super(0);
        this.caseIndex = i;
        this.host = host;
        this.key = key;
    }

    public EffectLambda(String key, CapturedLambdaTemplate1 host, int i) {
        super(0);
        this.caseIndex = i;
        this.host = host;
        this.key = key;
    }

    /**
     * Same Map host as the constructor above, with the arguments in the other order.
     */
    public EffectLambda(Map host, String key, int i) {
        super(0);
        this.caseIndex = i;
        this.host = host;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // An unknown case number returns null instead of throwing. Handlers that only cause side
        // effects return Unit.INSTANCE, as Function0 callers expect.
        switch (caseIndex) {
            case 0: return createPreviewPanelItem(this);
            case 1: return createCameraFilterSource(this);
            case 2: return removePendingKey(this);
            case 3: return createPanelItem(this);
            case 4: return invokeCallback(this);
            case 5: return invokeListener(this);
            case 6: return showStickerPromote(this);
            case 7: return selectVoiceEffect(this);
            case 8: return reportWithTimestamp(this);
            case 9: return reportWebLoad(this);
            case 10: return describeSource(this);
            case 11: return openDraft(this);
            case 12: return loadStickerIcon(this);
            case 13: return onKeywordChanged(this);
            case 14: return refreshTrending(this);
            case 15: return scheduleTrendingRefresh(this);
            default:
                return null;
        }
    }

    /**
     * Builds a panel item named by key whose two action slots hold FilterLambda callbacks over the
     * preview activity. The trailing constant is passed to PanelItemConfig unchanged.
     */
    public static final Object createPreviewPanelItem(EffectLambda this_) {
        return new PanelItemConfig(this_.key, false, 0, null, null, false, false, false, false, false, null, new FilterLambda((TTEPEffectPreviewActivity) this_.host, 22), new FilterLambda((TTEPEffectPreviewActivity) this_.host, 23), 4194288);
    }

    /**
     * Returns null when key is null. Otherwise it pairs an online filter source for key with an
     * intensity source and the host's fallback.
     */
    public static final Object createCameraFilterSource(EffectLambda this_) {
        String key = this_.key;
        Object result = null;
        if (key != null) {
            FilterSource createOnlineSource = FilterSourceFactory.createOnlineSource(key);
            FilterCallback filterCallback = new FilterCallback();
            FilterItemSource filterItemSource = new FilterItemSource(createOnlineSource, filterCallback);
            List<FilterSelection> value = ((AigcTaskHelper) this_.host).filterItems.getValue();
            FilterIntensity filterIntensity;
            // The labelled block exits early with the intensity of the first selection whose type
            // equals "build_in". A null list, no matching selection, or a match with a null
            // intensity all reach the fallback below.
            resolved: {
                if (value != null) {
                    for (Object obj : value) {
                        if (Intrinsics.areEqual(((FilterSelection) obj).type, "build_in")) {
                            // result doubles as the search hit, so it stays null when nothing
                            // matches. After the block it is overwritten with the final source.
                            result = obj;
                            break;
                        }
                    }
                    FilterSelection filterSelection = (FilterSelection) result;
                    if (filterSelection != null) {
                        filterIntensity = filterSelection.intensity;
                        if (filterIntensity != null) {
                            break resolved;
                        }
                    }
                }
                // No built-in filter intensity: fall back to the camera's effect controller
                CameraFilterController controller = (AigcTaskHelper) this_.host;
                // The fallback intensity is built from the filter source's intensitySource and an
                // EffectHandle wrapping the camera component's effect controller.
                IntensitySource intensitySource = controller.filterSource.intensitySource;
                EffectController2 effectController = controller.getCameraApiComponent().getEffectController();
                EffectHandle effectHandle = new EffectHandle(effectController);
                filterIntensity = new FilterItemSource(intensitySource, effectHandle);
            }
            // Both paths meet here. The returned source always has the same online item source and
            // host fallback, and differs only in the intensity.
            result = new CameraFilterSource(filterItemSource, filterIntensity, ((AigcTaskHelper) this_.host).filterSource.fallback);
        }
        return result;
    }

    public static final Object describeSource(EffectLambda this_) {
        // Builds a description from a pooled builder. For example, key "a1" and element 42 give
        // the text "sourceId= a1, recordPosition 42"; release returns the builder to the pool and
        // its result is returned.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("sourceId= ").append(this_.key).append(", recordPosition ").append(((LongRef) this_.host).element));
    }

    public static final Object openDraft(EffectLambda this_) {
        ((EffectDraftDetailAssem) this_.host).selectDraft(this_.key);
        // withState hands the view model's current state to a CapturedLambda5 bound to that same
        // view model, after the draft for key has been selected.
        EffectDraftDetailViewModel viewModel = ((EffectDraftDetailAssem) this_.host).getViewModel();
        viewModel.withState(new CapturedLambda5(viewModel, 79));
        return Unit.INSTANCE;
    }

    public static final Object loadStickerIcon(EffectLambda this_) {
        // Loads the image named by key into the holder's icon view. Both -1 size arguments are
        // passed through to ImageLoader9 unchanged.
        ImageLoader9.load(((StickerListViewHolder) this_.host).iconView, this_.key, -1, -1);
        return Unit.INSTANCE;
    }

    public static final Object onKeywordChanged(EffectLambda this_) {
        boolean isEmpty = false;
        // Nothing happens unless the session is active. An empty key resets the session to
        // trending results, a whitespace-only key shows an empty-keyword state, and any other key
        // starts a search on its trimmed form unless that keyword is already pending.
        if (((TrendingSessionController) this_.host).sessionState.active) {
            String trim = StringsKt.trim(this_.key).toString();
            // Emptiness is tested on the untrimmed key. So " " (one space) is not empty here, but
            // it trims to "" and takes the whitespace branch below.
            if (this_.key.length() == 0) {
                isEmpty = true;
            }
            if (isEmpty) {
                ((TrendingSessionController) this_.host).lastKeyword = null;
                String currentQuery = ((TrendingSessionController) this_.host).currentQuery();
                // The needed count from getNeedCount, together with the current query, decides
                // whether the in-memory results are fresh enough to reuse.
                int intValue = ((Number) ((TrendingSessionController) this_.host).getNeedCount.invoke()).intValue();
                ((TrendingSessionController) this_.host).updateState(CapturedLambdaTemplate1.getCached(355));
                ((TrendingSessionController) this_.host).emitState(new LoadingState(FilterRatio.TWO_THIRDS));
                // Fresh in-memory results only need a session refresh. Otherwise the source mode
                // decides: an online source builds results from the resolved effects, and any
                // other source prefetches trending.
                if (((TrendingSessionController) this_.host).isMemoryFresh(intValue, currentQuery)) {
                    ((TrendingSessionController) this_.host).refreshSession();
                } else {
                    SourceMode sourceMode = ((TrendingSessionController) this_.host).sessionState.sourceMode;
                    if (sourceMode instanceof OnlineSource) {
                        List<Effect> resolveEffects = ((TrendingSessionController) this_.host).resolveEffects();
                        // Each resolved effect is wrapped in an EffectItem with 0L as its second
                        // argument. The list is then chunked with size 50, and the number of
                        // chunks is passed to storeResults.
                        ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(resolveEffects, 10));
                        for (Effect effect : resolveEffects) {
                            arrayList.add(new EffectItem(effect, 0L));
                        }
                        List chunked = ListUtils3.chunked(arrayList, 50);
                        // An empty chunk list means no effects resolved. In that case the online
                        // source's reason is emitted as an error instead of a loaded result.
                        if (!chunked.isEmpty()) {
                            ((TrendingSessionController) this_.host).storeResults(chunked.size(), currentQuery, chunked, true);
                            ((TrendingSessionController) this_.host).getHotFallbackChecker = true;
                            ((TrendingSessionController) this_.host).snapshotScene();
                            ((TrendingSessionController) this_.host).updateState(new CapturedLambda5(chunked, 681));
                            ((TrendingSessionController) this_.host).emitState(new EffectsLoaded(chunked, true));
                        } else {
                            ((TrendingSessionController) this_.host).emitState(new ErrorState(((OnlineSource) sourceMode).reason));
                        }
                    } else {
                        ((TrendingSessionController) this_.host).prefetchTrending(false);
                    }
                }
            } else if (trim.length() == 0) {
                ((TrendingSessionController) this_.host).lastKeyword = null;
                ((TrendingSessionController) this_.host).updateState(new EffectTemplateAction(this_.key, 19));
                ((TrendingSessionController) this_.host).emitState(new EmptyKeywordState(0L, this_.key, ((TrendingSessionController) this_.host).resolveEffects(), null));
            } else if (!((TrendingSessionController) this_.host).isPendingKeyword(trim)) {
                ((TrendingSessionController) this_.host).updateState(new EffectTemplateAction(trim, 18));
                ((TrendingSessionController) this_.host).searchKeyword(trim, false);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object refreshTrending(EffectLambda this_) {
        EffectState7 sessionState = ((TrendingSessionController) this_.host).sessionState;
        String str = this_.key;
        // The refresh applies only if the session is still active, in TRENDING mode and still on
        // the query captured in key. A refresh scheduled for an older query is ignored.
        if (sessionState.active && sessionState.mode == FilterMode2.TRENDING && Intrinsics.areEqual(((TrendingSessionController) this_.host).currentQuery(), str)) {
            // Fresh data for that query, or any entry stored for it in memoryStore, allows a
            // refresh in place. Otherwise trending is prefetched again.
            if (((TrendingSessionController) this_.host).isMemoryFresh(((Number) ((TrendingSessionController) this_.host).getNeedCount.invoke()).intValue(), str) || ((TrendingSessionController) this_.host).memoryStore.get(str) != null) {
                ((TrendingSessionController) this_.host).refreshSession();
            } else {
                ((TrendingSessionController) this_.host).prefetchTrending(false);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object scheduleTrendingRefresh(EffectLambda this_) {
        TrendingSessionController controller = (TrendingSessionController) this_.host;
        // Defers refreshTrending (case 14) for the same host and query through the host's
        // scheduler. The checks in refreshTrending therefore run when the task fires, not when it
        // is scheduled.
        controller.prefetchScheduler.schedule(new EffectLambda(controller, this_.key, 14));
        return Unit.INSTANCE;
    }

    /**
     * Removes key from the host's pendingKeys.
     */
    public static final Object removePendingKey(EffectLambda this_) {
        ((ShootTabViewModel) this_.host).pendingKeys.remove(this_.key);
        return Unit.INSTANCE;
    }

    public static final Object createPanelItem(EffectLambda this_) {
        // Both action callbacks below receive this same LazyValue instance, which is built over
        // the container by FilterLambda case 282.
        LazyValue lazyValue = LazyFactory.create(new FilterLambda((DiContainer) this_.host, 282));
        // Same shape as the preview item in case 0, except for PanelLimitsKt.defaultLimit() as the
        // third argument and a different trailing constant.
        return new PanelItemConfig(this_.key, false, PanelLimitsKt.defaultLimit(), null, null, false, false, false, false, false, null, new FilterLambda(lazyValue, 280), new FilterLambda(lazyValue, 281), 4194284);
    }

    /**
     * Passes key to the captured Function1 and discards what it returns.
     */
    public static final Object invokeCallback(EffectLambda this_) {
        ((Function1) this_.host).invoke(this_.key);
        return Unit.INSTANCE;
    }

    /**
     * Same body as invokeCallback, reached through case 5.
     */
    public static final Object invokeListener(EffectLambda this_) {
        ((Function1) this_.host).invoke(this_.key);
        return Unit.INSTANCE;
    }

    public static final Object showStickerPromote(EffectLambda this_) {
        // Makes toolbar item 4 visible with an edit-sticker promote entry that carries key. The
        // setter's own result is returned instead of Unit.
        return ((NewEditToolbarScene) this_.host).setToolbarItemVisible(4, new PromoteInfo(PanelState20.EDIT_STICKER, "", this_.key, true, 3000L, null, null, null, null, null, null, null, null, 16352));
    }

    public static final Object selectVoiceEffect(EffectLambda this_) {
        SVCStickerHandler handler = (SVCStickerHandler) this_.host;
        // The flag is set before the listener runs, so code reached from onEffectSelected already
        // sees effectSelected as true.
        handler.effectSelected = true;
        handler.onEffectSelected.invoke(this_.key);
        return Unit.INSTANCE;
    }

    /**
     * Merges the global extra params into the captured map, stores the current time in
     * milliseconds under "timestamp", then logs a copy of the map under the event name in key.
     */
    public static final Object reportWithTimestamp(EffectLambda this_) {
        List<Pair<String, String>> list = ExtraParams.params;
        if (list != null) {
            Map<String, String> map = (Map) this_.host;
            for (Pair pair : list) {
                // Later pairs overwrite earlier ones and any existing entry with the same key. The
                // captured map itself is modified and keeps these entries after the call.
                map.put((String) pair.getFirst(), (String) pair.getSecond());
            }
        }
        ((Map) this_.host).put("timestamp", String.valueOf(System.currentTimeMillis()));
        String str = this_.key;
        Map params = (Map) this_.host;
        // The copy is a LinkedHashMap sized for the entry count that keeps the source's iteration
        // order. Later changes to the captured map do not reach the logged map.
        HashMap copy = new LinkedHashMap<>(MapUtils.mapCapacity(params.size()));
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            copy.put(entry.getKey(), entry.getValue());
        }
        Analytics3.logEvent(str, copy);
        return Unit.INSTANCE;
    }

    public static final Object reportWebLoad(EffectLambda this_) {
        // Same merge as case 8, but from WebLoadMonitor's list and without a timestamp. The
        // captured map itself is logged, not a copy.
        List<Pair<String, String>> list = WebLoadMonitor.extraParams;
        if (list != null) {
            Map<String, String> map = (Map) this_.host;
            for (Pair pair : list) {
                map.put((String) pair.getFirst(), (String) pair.getSecond());
            }
        }
        String str = this_.key;
        Analytics3.logEvent(str, (Map) this_.host);
        return Unit.INSTANCE;
    }
}
