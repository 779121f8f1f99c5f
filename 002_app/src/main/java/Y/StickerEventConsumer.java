/*
 * Adapts twelve sticker-panel and download callbacks to one consumer type. The kind chosen at
 * construction selects the static handler that accept calls, and arg0–arg2 carry the objects that
 * handler needs. Visibility and click handlers report each sticker's 1-based position to a
 * SearchConfig and then push a ViewEvent to the panel. Download handlers turn DownloadEvent
 * statuses into DownloadCallback2 calls and keep the helper's stickerReady flag in step. Each
 * handler casts its slots to fixed types, so a consumer built with the wrong constructor or
 * argument order fails with ClassCastException on its first event.
 */
package Y;

import app.ui.ActionType6;
import app.ui.ActivityHolder;
import app.ui.CategoryRepository;
import app.ui.Consumer2;
import app.ui.ContextUtils;
import app.ui.DownloadCallback2;
import app.ui.DownloadEvent;
import app.ui.DownloadRequest;
import app.ui.DownloadStatus;
import app.ui.DownloadStickerHelper;
import app.ui.EffectEligibility;
import app.ui.EffectHolderFactory;
import app.ui.EffectUtils3;
import app.ui.ISearchStickerView;
import app.ui.ListUtils3;
import app.ui.LiveListValue;
import app.ui.PanelContext2;
import app.ui.PanelTab;
import app.ui.PanelVisibility;
import app.ui.PopupApiProcessor;
import app.ui.SavePanel;
import app.ui.SearchConfig;
import app.ui.SearchPanel;
import app.ui.SearchVisibilityChecker;
import app.ui.StickerDownloadListener;
import app.ui.StickerTypeTag;
import app.ui.TraceLogger;
import app.ui.Tuple32;
import app.ui.UnknownStateException;
import app.ui.ViewEvent;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.pns.usercommunication.api.NetworkUniversalPopupDispatchResponse;
import com.ss.android.ugc.aweme.sticker.presenter.DefaultStickerDataManager;
import com.ss.android.ugc.aweme.sticker.view.internal.main.AbstractStickerView;
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewContainer;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.tools.infosticker.repository.internal.collect.InfoStickerCollectListViewModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Shared consumer whose handler is picked by {@code kind}; the three slots hold that handler's captured values.
 */
public class StickerEventConsumer implements Consumer2 {
    /**
     * Selects the handler that accept calls; any value other than 0–11 makes accept do nothing.
     */
    public final int kind;
    /**
     * The slots are untyped and mutable. Their meaning depends entirely on kind, and each handler
     * casts them back to the types it expects.
     */
    public Object arg0;
    public Object arg1;
    public Object arg2;

    /**
     * Used by the download kinds. Kind 4 stores helper, effect, callback to match
     * onDownloadHitChecked. Kinds 5 and 7 store callback, effect, helper to match the event
     * handlers. All other kinds, such as 6, 8 and 9, store helper, callback, effect.
     */
    public StickerEventConsumer(DownloadStickerHelper helper, DownloadCallback2 callback, Effect effect, int kind) {
        this.kind = kind;
        // Each download handler expects its captured values in its own slot order.
        switch (kind) {
            case 4:
                this.arg0 = helper;
                this.arg1 = effect;
                this.arg2 = callback;
                break;
            case 5:
            case 7:
                this.arg0 = callback;
                this.arg1 = effect;
                this.arg2 = helper;
                break;
            default:
                this.arg0 = helper;
                this.arg1 = callback;
                this.arg2 = effect;
                break;
        }
    }

    /**
     * Stores the three values unchanged and in the given order. It serves kinds whose handlers
     * capture non-download objects such as a search config, a panel or a popup processor.
     */
    public StickerEventConsumer(Object event, Object item, Object event3, int kind) {
        this.kind = kind;
        this.arg0 = event;
        this.arg1 = item;
        this.arg2 = event3;
    }

    @Override
    public final void accept(Object event1) {
        switch (this.kind) {
            case 0:
                onSetStickersVisible(this, event1);
                return;
            case 1:
                onSetStickerClicked(this, event1);
                return;
            case 2:
                onDataManagerHitChecked(this, event1);
                return;
            case 3:
                onSearchViewStateChanged(this, event1);
                return;
            case 4:
                onDownloadHitChecked(this, event1);
                return;
            case 5:
                onDownloadActualEvent(this, event1);
                return;
            case 6:
                onDownloadActualError(this, event1);
                return;
            case 7:
                onNonStartEvent(this, event1);
                return;
            case 8:
                onNonStartError(this, event1);
                return;
            case 9:
                onStartOnlyEvent(this, event1);
                return;
            case 10:
                onCollectStickersVisible(this, event1);
                return;
            case 11:
                onPopupActivityReady(this, event1);
                return;
            default:
                return;
        }
    }

    /**
     * For each sticker in the pair's first list, reports a show event when a SearchConfig is
     * present. It then announces the whole list as visible on the set-sticker subpage.
     */
    public static final void onSetStickersVisible(StickerEventConsumer searchConfig, Object it1) {
        TraceLogger.beginSection("InfoStickerSetDetailListView@ba48.initObserver$1");
        Pair pair = (Pair) it1;
        for (Effect effect : (List<Effect>) pair.getFirst()) {
            // The config is null-checked on every iteration. When it is absent nothing is
            // reported, but the visibility event below is still emitted.
            SearchConfig searchConfig2 = (SearchConfig) searchConfig.arg0;
            if (searchConfig2 != null) {
                String tag2 = StickerTypeTag.STICKER_SET.getTag();
                String effId2 = effect.getEffectId();
                CategoryRepository<Effect> repository = ((EffectHolderFactory) searchConfig.arg1).listSource;
                LiveData<List<Effect>> data;
                List<Effect> value;
                int index;
                // The position is the sticker's index in the repository's current list plus one,
                // so index 2 reports 3. If the repository, its LiveData or the value is missing,
                // index falls back to 0 and reports 1. If the sticker is not in the list, indexOf
                // gives -1 and reports 0.
                if (repository != null && (data = repository.of()) != null && (value = data.getValue()) != null) {
                    index = value.indexOf(effect);
                } else {
                    index = 0;
                }
                searchConfig2.reportShow(false, false, false, null, tag2, false, null, effId2, "", index + 1, effect.getTags(), null, EffectUtils3.getLogParams(effect));
            }
        }

        ((PanelContext2) searchConfig.arg2).eventSubject.onNext(new ViewEvent(ActionType6.DATA_VISIBLE, PanelTab.SET_STICKER_SUBPAGE, (List) pair.getFirst(), null, null, null, null, 65496));
        TraceLogger.endSection("InfoStickerSetDetailListView@ba48.initObserver$1");
    }

    /**
     * Reports a click for a real sticker, then always forwards a STICKER_CLICK event carrying just
     * that sticker. The event is sent even for a placeholder or when no SearchConfig exists.
     */
    public static final void onSetStickerClicked(StickerEventConsumer this$0, Object it2) {
        TraceLogger.beginSection("InfoStickerSetDetailListView@ba48.initObserver$3");
        Tuple32 clicked = (Tuple32) it2;
        Effect effect2 = (Effect) clicked.first;
        if (!EffectUtils3.isPlaceholder(effect2)) {
            SearchConfig searchConfig3 = (SearchConfig) this$0.arg0;
            if (searchConfig3 != null) {
                String tag3 = StickerTypeTag.STICKER_SET.getTag();
                String effId3 = effect2.getEffectId();
                // clicked.second holds the zero-based position, so a click at 0 is reported as 1.
                int stickerIndex = ((Number) clicked.second).intValue() + 1;
                searchConfig3.reportClick(false, false, false, null, tag3, EffectEligibility.isEligible(effect2), null, effId3, "", stickerIndex, effect2.getTags(), null, EffectUtils3.getLogParams(effect2));
            }
        }

        ((LiveListValue) this$0.arg2).onNext(new ViewEvent(ActionType6.STICKER_CLICK, PanelTab.SET_STICKER_SUBPAGE, Collections.singletonList(clicked.first), null, null, null, null, 65144));
        TraceLogger.endSection("InfoStickerSetDetailListView@ba48.initObserver$3");
    }

    /**
     * Follows the same flow as onSetStickersVisible but for the favorites tab. It also reports
     * whether the sticker is collected, its resource id, its eligibility and its first file URL.
     */
    public static final void onCollectStickersVisible(StickerEventConsumer searchConfig, Object it7) {
        TraceLogger.beginSection("InfoStickerCollectListView@3604.initObserver$1");
        Pair pair = (Pair) it7;
        for (Effect effect5 : (List<Effect>) pair.getFirst()) {
            SearchConfig searchConfig6 = (SearchConfig) searchConfig.arg0;
            if (searchConfig6 != null) {
                String tag6 = StickerTypeTag.FAVORITE.getTag();
                StickerDownloadListener<EffectCategoryResponse, Effect> listener = ((SavePanel) searchConfig.arg1).listSource;
                // collected is true only when the list source is an
                // InfoStickerCollectListViewModel that contains the sticker; any other source
                // reports false.
                InfoStickerCollectListViewModel collectModel = listener instanceof InfoStickerCollectListViewModel ? (InfoStickerCollectListViewModel) listener : null;
                boolean collected = collectModel != null ? collectModel.containsEffect(effect5) : false;
                String effId7 = effect5.getEffectId();
                String sticker7 = effect5.getResourceId();
                boolean eligible = EffectEligibility.isEligible(effect5);

                String fileUrl;
                // fileUrl is the first entry of the file URL list only when hasFileUrl says one
                // exists; otherwise null is reported.
                if (EffectUtils3.hasFileUrl(effect5)) {
                    fileUrl = ListUtils3.firstOrNull(effect5.getFileUrl().getUrlList());
                } else {
                    fileUrl = null;
                }

                // Uses the same position rule as the set list: missing data gives 0 and reports 1,
                // and a sticker not in the list gives -1 and reports 0.
                int index7 = 0;
                CategoryRepository repository = ((SavePanel) searchConfig.arg1).listSource;
                if (repository != null) {
                    LiveData data = repository.of();
                    if (data != null) {
                        List value = (List) data.getValue();
                        if (value != null) {
                            index7 = value.indexOf(effect5);
                        }
                    }
                }

                searchConfig6.reportShow(false, collected, false, null, tag6, eligible, fileUrl, effId7, sticker7, index7 + 1, effect5.getTags(), null, EffectUtils3.getLogParams(effect5));
            }
        }

        ((PanelContext2) searchConfig.arg2).eventSubject.onNext(new ViewEvent(ActionType6.DATA_VISIBLE, PanelTab.COLLECT, (List) pair.getFirst(), null, null, null, null, 65496));
        TraceLogger.endSection("InfoStickerCollectListView@3604.initObserver$1");
    }

    /**
     * Shows the popup held in arg1 through the processor in arg0, with the options map in arg2.
     * This happens only when the event holder has an activity and ContextUtils can resolve a host
     * activity from it; otherwise the event is dropped silently.
     */
    public static final void onPopupActivityReady(StickerEventConsumer fileResponse, Object it) {
        TraceLogger.beginSection("PopupLoadAction@fa84.execute$1$1$1$2$1");
        Activity activity = ((ActivityHolder) it).getActivity();
        if (activity != null) {
            Activity hostActivity = ContextUtils.findActivity(activity);
            if (hostActivity != null) {
                ((PopupApiProcessor) fileResponse.arg0).showPopup((NetworkUniversalPopupDispatchResponse) fileResponse.arg1, hostActivity, (Map) fileResponse.arg2);
            }
        }

        TraceLogger.endSection("PopupLoadAction@fa84.execute$1$1$1$2$1");
    }

    /**
     * Hands the cache-hit result to the data manager, together with the request and callback held
     * in the slots. The flag is passed on as a Boolean object.
     */
    public static final void onDataManagerHitChecked(StickerEventConsumer dataManager, Object whetherHit) {
        TraceLogger.beginSection("DefaultStickerDataManager@c35d.download$2");
        ((DefaultStickerDataManager) dataManager.arg0).handleDownloadResult((DownloadRequest) dataManager.arg1, (DownloadCallback2) dataManager.arg2, (Boolean) whetherHit);
        TraceLogger.endSection("DefaultStickerDataManager@c35d.download$2");
    }

    /**
     * Reacts to panel visibility changes. PRE_HIDE is forwarded to the search panel, SHOWN may
     * tell the search view it is visible, and every other state only records the trace section.
     */
    public static final void onSearchViewStateChanged(StickerEventConsumer collectListVM1, Object it3) {
        TraceLogger.beginSection("AbstractStickerView@dd31.initStickerViewStateObserverForSearchView$1");
        if (it3 == PanelVisibility.PRE_HIDE) {
            ((SearchPanel) collectListVM1.arg0).onPreHide();
        } else if (it3 == PanelVisibility.SHOWN) {
            SearchStickerViewContainer container = ((AbstractStickerView) collectListVM1.arg1).searchContainer;
            // && binds tighter than ||. So the check passes when a container exists and
            // tryHide(null) returns false, or when the checker says search is visible, whatever
            // the container's state.
            if (container != null && !container.tryHide(null) || ((SearchVisibilityChecker) collectListVM1.arg2).isSearchVisible()) {
                AbstractStickerView this0$0 = (AbstractStickerView) collectListVM1.arg1;
                ISearchStickerView searchView;
                // Mode 1 notifies only while the search page is the current page. Modes 2–4 notify
                // only when the container's content view is visible (0 is View.VISIBLE). Other
                // modes do nothing.
                switch (this0$0.panelConfig.mode) {
                    case 1:
                        if (this0$0.getCurrentPage() == this0$0.searchPage) {
                            searchView = ((AbstractStickerView) collectListVM1.arg1).searchStickerView;
                            searchView.notifyVisible(true);
                        }
                        break;
                    case 2:
                    case 3:
                    case 4:
                        SearchStickerViewContainer searchContainer = this0$0.searchContainer;
                        if (searchContainer != null) {
                            View contentView = searchContainer.contentView;
                            if (contentView != null && contentView.getVisibility() == 0) {
                                searchView = ((AbstractStickerView) collectListVM1.arg1).searchStickerView;
                                searchView.notifyVisible(true);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        TraceLogger.endSection("AbstractStickerView@dd31.initStickerViewStateObserverForSearchView$1");
    }

    /**
     * A cache miss sets missedCache to true. A hit leaves the flag as it was, so once set it stays
     * set through later hits. The actual download starts in both cases.
     */
    public static final void onDownloadHitChecked(StickerEventConsumer searchViewController, Object whetherHit2) {
        TraceLogger.beginSection("DownloadStickerAndHintIconCombiner@4b5.download$6");
        if (!((Boolean) whetherHit2).booleanValue()) {
            ((DownloadStickerHelper) searchViewController.arg0).missedCache = true;
        }

        ((DownloadStickerHelper) searchViewController.arg0).downloadActual((Effect) searchViewController.arg1, (DownloadCallback2) searchViewController.arg2);
        TraceLogger.endSection("DownloadStickerAndHintIconCombiner@4b5.download$6");
    }

    /**
     * Maps each download status to a callback call; the slots hold callback, effect and helper.
     * SUCCESS sets stickerReady before onStickerDownloaded runs, START and FAILED clear it, and
     * PENDING leaves it untouched.
     */
    public static final void onDownloadActualEvent(StickerEventConsumer it, Object it6) {
        TraceLogger.beginSection("DownloadStickerAndHintIconCombiner@4b5.downloadActual$2$1");
        DownloadEvent event = (DownloadEvent) it6;
        DownloadStatus status = event.status;
        switch (status) {
            case PENDING:
                ((DownloadCallback2) it.arg0).onPending((Effect) it.arg1);
                break;
            case SUCCESS: {
                DownloadStickerHelper helper = (DownloadStickerHelper) it.arg2;
                helper.stickerReady = true;
                helper.onStickerDownloaded((Effect) it.arg1, (DownloadCallback2) it.arg0);
                break;
            }
            case START: {
                ((DownloadStickerHelper) it.arg2).stickerReady = false;
                DownloadCallback2 callback = (DownloadCallback2) it.arg0;
                Effect effect = (Effect) it.arg1;
                Integer stickerProgress1 = event.progress;
                // A missing progress value is reported as 0.
                callback.onProgress(stickerProgress1 != null ? stickerProgress1.intValue() : 0, effect);
                break;
            }
            case FAILED:
                ((DownloadStickerHelper) it.arg2).stickerReady = false;
                ((DownloadCallback2) it.arg0).onFailed((Effect) it.arg1, new ExceptionResult(event.exception));
                break;
            default:
                // Any status outside the four handled ones throws. onNonStartEvent differs here:
                // it ignores unexpected statuses.
                throw new UnknownStateException();
        }

        TraceLogger.endSection("DownloadStickerAndHintIconCombiner@4b5.downloadActual$2$1");
    }

    /**
     * Stream error path for kind 6, with slots in helper, callback, effect order. It clears
     * stickerReady first, then wraps the throwable in a new Exception and hands it to the callback
     * as a failure.
     */
    public static final void onDownloadActualError(StickerEventConsumer onSubscribe, Object it3) {
        TraceLogger.beginSection("DownloadStickerAndHintIconCombiner@4b5.downloadActual$2$2");
        Throwable error = (Throwable) it3;
        ((DownloadStickerHelper) onSubscribe.arg0).stickerReady = false;
        ((DownloadCallback2) onSubscribe.arg1).onFailed((Effect) onSubscribe.arg2, new ExceptionResult(new Exception(error)));
        TraceLogger.endSection("DownloadStickerAndHintIconCombiner@4b5.downloadActual$2$2");
    }

    /**
     * Handles PENDING, SUCCESS and FAILED the same way as onDownloadActualEvent, but ignores START
     * and any other status. onStartOnlyEvent covers START, so kinds 7 and 9 together behave like
     * kind 5, except that an unknown status is ignored instead of throwing.
     */
    public static final void onNonStartEvent(StickerEventConsumer effect2, Object it) {
        TraceLogger.beginSection("DownloadStickerAndHintIconCombiner@4b5.observeNonStart$2");
        DownloadEvent event = (DownloadEvent) it;
        DownloadStatus status = event.status;
        switch (status) {
            case PENDING:
                ((DownloadCallback2) effect2.arg0).onPending((Effect) effect2.arg1);
                break;
            case SUCCESS: {
                DownloadStickerHelper helper = (DownloadStickerHelper) effect2.arg2;
                helper.stickerReady = true;
                helper.onStickerDownloaded((Effect) effect2.arg1, (DownloadCallback2) effect2.arg0);
                break;
            }
            case FAILED:
                ((DownloadStickerHelper) effect2.arg2).stickerReady = false;
                ((DownloadCallback2) effect2.arg0).onFailed((Effect) effect2.arg1, new ExceptionResult(event.exception));
                break;
            default:
                break;
        }

        TraceLogger.endSection("DownloadStickerAndHintIconCombiner@4b5.observeNonStart$2");
    }

    /**
     * Error path paired with onNonStartEvent. It behaves exactly like onDownloadActualError: it
     * clears stickerReady and reports the wrapped throwable as a failure.
     */
    public static final void onNonStartError(StickerEventConsumer effect3, Object it5) {
        TraceLogger.beginSection("DownloadStickerAndHintIconCombiner@4b5.observeNonStart$3");
        Throwable error = (Throwable) it5;
        ((DownloadStickerHelper) effect3.arg0).stickerReady = false;
        ((DownloadCallback2) effect3.arg1).onFailed((Effect) effect3.arg2, new ExceptionResult(new Exception(error)));
        TraceLogger.endSection("DownloadStickerAndHintIconCombiner@4b5.observeNonStart$3");
    }

    /**
     * Reacts only to START: it clears stickerReady and reports progress, using 0 when the value is
     * absent. Every other status is ignored. Slots are in helper, callback, effect order.
     */
    public static final void onStartOnlyEvent(StickerEventConsumer effect4, Object it) {
        TraceLogger.beginSection("DownloadStickerAndHintIconCombiner@4b5.observeStartOnly$2");
        DownloadEvent event = (DownloadEvent) it;
        DownloadStatus status = event.status;
        switch (status) {
            case START: {
                ((DownloadStickerHelper) effect4.arg0).stickerReady = false;
                DownloadCallback2 callback = (DownloadCallback2) effect4.arg1;
                Effect effect = (Effect) effect4.arg2;
                Integer progress = event.progress;
                callback.onProgress(progress != null ? progress.intValue() : 0, effect);
                break;
            }
            default:
                break;
        }

        TraceLogger.endSection("DownloadStickerAndHintIconCombiner@4b5.observeStartOnly$2");
    }
}
