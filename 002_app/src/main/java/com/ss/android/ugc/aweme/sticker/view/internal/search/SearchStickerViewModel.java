/*
 * View model for the sticker search page, built on the sticker list view model and exposing search
 * state through LiveData. The constructor links it to the repository's search data source:
 * loading, change and effect list results are observed with the given owner. Session scope updates
 * are subscribed on the IO scheduler, and an initial fetch runs on the main dispatcher in the
 * ViewModel scope. applyRequest records a search request and persists it, and the LiveData getters
 * let the UI observe the keyword, suggestions, state and shown flag.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.search;

import app.ui.CoroutineLauncher;
import app.ui.Disposable2;
import app.ui.Dispatchers2;
import app.ui.DiContainer;
import app.ui.EffectListResult;
import app.ui.IoScheduler;
import app.ui.MutableEffectList;
import app.ui.SearchDataSource;
import app.ui.SearchEffectList;
import app.ui.SearchRequest;
import app.ui.SearchResult;
import app.ui.SearchState;
import app.ui.SearchStateDefaults;
import app.ui.SearchStickerFetchTask;
import app.ui.SearchUiState;
import app.ui.StickerContext;
import app.ui.StickerPageParams;
import app.ui.StickerViewParams;

import Y.CallbackDispatcher3;
import callbacks.DataObserver;
import callbacks.EffectsObserver;
import callbacks.EventObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.StickerListViewModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Pair;

import ptl.SessionScope;

public class SearchStickerViewModel extends StickerListViewModel implements SearchDataSource {

    /**
     * Backing holder for search results, exposed through the raw-typed alias stateLiveData.
     */
    public final MutableLiveData<SearchResult> stateLiveData2 = new MutableLiveData<>();
    public final MutableLiveData<Pair<String, List<String>>> queryLiveData = new MutableLiveData<>();
    public long lastUpdateTime;
    public final MutableLiveData<SearchState> searchStateLiveData = new MutableLiveData<>();
    public final MutableLiveData<EffectListResult> uiEventLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> enterMethodLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<String>> suggestionsLiveData = new MutableLiveData<>();
    /**
     * Last applied request. Null until applyRequest runs, in which case getCurrentRequest builds a
     * default one.
     */
    public SearchRequest currentState;
    public final MutableLiveData<Boolean> shownLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> keywordLiveData = new MutableLiveData<>();
    public SearchUiState searchUiState = SearchStateDefaults.DEFAULT;


    /**
     * These raw-typed fields point at the same LiveData objects as the typed fields above, so
     * values set through either field reach the same observers.
     */
    public final MutableLiveData stateLiveData = stateLiveData2;
    public final MutableLiveData searchStateRef = searchStateLiveData;
    public final MutableLiveData uiEventRef = uiEventLiveData;
    public final MutableLiveData primaryShownLiveData = shownLiveData;
    public final MutableLiveData suggestionsRef = suggestionsLiveData;

    public SearchStickerViewModel(LifecycleOwner owner,
                                  StickerContext context,
                                  StickerPageParams params,
                                  StickerViewParams viewParams,
                                  DiContainer diContainer) {
        super(owner, context, params, viewParams, diContainer, null, false, 32);
        // The three search data source streams are observed with the constructor's owner, so they
        // follow that owner's lifecycle rather than the view model's.
        context.getStickerRepository().getSearchDataSource().getLoadingLiveData()
                .observe(owner, new DataObserver(this, 147));
        context.getStickerRepository().getSearchDataSource().getChangedLiveData()
                .observe(owner, new EventObserver(this, 5));
        // Starts an effect fetch at once. Its results reach this view model through the effects
        // observer, which also holds the context and owner.
        context.getStickerRepository().getSearchDataSource().fetchEffects(null, false, true, false)
                .observe(owner, new EffectsObserver(context, owner, this, 10));
        SessionScope scope = context.getScope();
        // Session updates are wired only when the context has a scope. The subscription is added
        // to the inherited disposables collection.
        if (scope != null) {
            Disposable2 disposable = scope.updates()
                    .subscribeOn(IoScheduler.io())
                    .subscribe(new CallbackDispatcher3(this, 70));
            disposables.add(disposable);
        }
        // The initial fetch task is launched in the ViewModel scope on the main dispatcher.
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                Dispatchers2.main,
                null,
                new SearchStickerFetchTask(0, this, null),
                2
        );
    }

    // Not meant to be called.
    public SearchStickerViewModel() {
        // Calls the base constructor with nulls and then throws, so no usable instance can be
        // created this way.
        super(null, null, null, null, null, null, false, 0);
        throw null;
    }

    @Override
    public final MutableLiveData getPrimaryShownLiveData() {
        return primaryShownLiveData;
    }

    @Override
    public final MutableLiveData getUiEventLiveData() {
        return uiEventRef;
    }

    @Override
    public final SearchUiState getSearchUiState() {
        return searchUiState;
    }

    @Override
    public final LiveData<SearchState> getSearchStateLiveData() {
        return searchStateRef;
    }

    @Override
    public final SearchRequest getCurrentRequest() {
        // The fallback request uses the resource loader's id and an empty keyword. It is built
        // fresh on each call and never stored.
        SearchRequest v = currentState;
        return (v != null) ? v :
                new SearchRequest(
                        panelContext.getResourceLoader().id,
                        "", 0, null, null, 1978);
    }

    public final void markShown() {
        shownLiveData.setValue(true);
    }

    @Override
    public final MutableLiveData getStateLiveData() {
        return stateLiveData;
    }

    @Override
    public final void setCategory(String category) {

    }

    @Override
    public final String getHost() {
        return this.host;
    }

    public String host = "";

    @Override
    public final MutableLiveData getKeyword() {
        return keywordLiveData;
    }

    @Override
    public final void reset() {
        // Only the keyword and the UI state are reset. currentState and lastUpdateTime keep the
        // last applied request.
        keywordLiveData.setValue("");
        this.searchUiState = SearchStateDefaults.DEFAULT;
    }

    @Override
    public final void setEnterMethod(String method) {
        enterMethodLiveData.setValue(method);
    }

    @Override
    public final LiveData<List<String>> getSuggestions() {
        return suggestionsRef;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }

    @Override
    public final MutableEffectList<Effect> createDefaultIndexer() {
        return new SearchEffectList();
    }

    @Override
    public void applyRequest(SearchRequest v) {
        // The keyword is published first, so observers see it before the request is stored and
        // persisted.
        keywordLiveData.setValue(v.keyword);
        this.currentState = v;
        // lastUpdateTime records when the request was applied, in milliseconds from the system
        // clock.
        this.lastUpdateTime = System.currentTimeMillis();
        panelContext.getStickerRepository().saveSearchRequest(v);
    }
}
