/*
 * Feed component that turns load-more and item-removal requests into events on a SeriesFeedVM and
 * reads paging state back from it. canLoadMore gates both requestLoadMore and tryLoadMore, which
 * then send a LoadMoreEvent built from the panel context. deleteItem resolves an id to an item
 * through the aweme service and hands it to removeAweme. Event results come back as Object, and
 * only a Boolean true counts as success; anything else is treated as failure.
 */
package com.ss.android.ugc.aweme.series.feed.tab.feed;

import app.ui.KProperty;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.KClassRef;
import app.ui.ComponentMarker;
import app.ui.DslBuilderHolder;
import app.ui.DslBuilder;
import app.ui.AssemViewModelFactory;
import app.ui.PageInfo2;
import app.ui.FragmentUtils5;
import app.ui.MusicChartPresenter;
import app.ui.LoadingState2;
import app.ui.ItemRemovedEvent2;
import app.ui.LoadMoreEvent;
import app.ui.SeriesState;
import app.ui.DefaultLoadMorePanel;
import app.ui.ViewModelInitializer;

import app.lambda.ClassKeyProvider;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.feed.platform.fragment.HomeFeedComponent;
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.LoadMorePanelComponentTempHelper;

import kotlin.jvm.functions.Function0;

public final class SeriesFeedDataLoader extends HomeFeedComponent {
    /**
     * Describes the delegated viewModel property by its name and getter signature.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new PropertyReference(SeriesFeedDataLoader.class, "viewModel", "getViewModel()Lcom/ss/android/ugc/aweme/series/feed/tab/feed/SeriesFeedVM;", 0)};
    public final AssemVMLazy viewModelLazy;

    public SeriesFeedDataLoader() {
        ComponentMarker componentMarker = ComponentMarker.INSTANCE;
        KClassRef orCreateKotlinClass = Reflection.getOrCreateKotlinClass(SeriesFeedVM.class);
        DslBuilder dslBuilder = DslBuilderHolder.DEFAULT;
        // The view model is keyed by this component and the SeriesFeedVM class, stored as an
        // AssemVMLazy and read through getValue in getViewModel83.
        this.viewModelLazy = AssemViewModelFactory.create(this, AssemViewModelFactory.viewModelKey(this, orCreateKotlinClass), componentMarker, dslBuilder, new ClassKeyProvider(orCreateKotlinClass, 475), ViewModelInitializer.INSTANCE, null, true);
        LoadMorePanelComponentTempHelper loadMorePanelComponentTempHelper = this.LLLF;
        // The inherited load-more helper may be null, in which case no default panel is attached.
        if (loadMorePanelComponentTempHelper != null) {
            loadMorePanelComponentTempHelper.attachPanel(new DefaultLoadMorePanel());
        }
    }

    @Override
    public final PageInfo2 getFeedParams() {
        // Page params come from a supplier held on the view model; while none is set, the result
        // is null.
        Function0 function0 = getViewModel83().pendingCallback;
        if (function0 != null) {
            return (PageInfo2) function0.invoke();
        }
        return null;
    }

    @Override
    public final void requestLoadMore() {
        if (canLoadMore()) {
            dispatchLoadMore();
        }
    }

    public final SeriesFeedVM getViewModel83() {
        return (SeriesFeedVM) this.viewModelLazy.getValue();
    }

    @Override
    public final boolean deleteItem(String aid) {
        // A null id returns false without touching the service.
        if (aid == null) {
            return false;
        }
        Aweme aweme = ServiceManager.get().getService(IAwemeService.class).getAwemeById(aid);
        // False covers both an id the service does not know and a removal the view model did not
        // confirm.
        if (aweme != null && removeAweme(aweme)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAweme(Aweme aweme) {
        Object handleEvent = getViewModel83().handleEvent(new ItemRemovedEvent2(aweme));
        Boolean bool;
        // Any non-Boolean result, including null, is treated as not removed.
        if (handleEvent instanceof Boolean) {
            bool = (Boolean) handleEvent;
        } else {
            bool = null;
        }
        if (bool != null && bool.booleanValue()) {
            return true;
        }
        return false;
    }

    @Override
    public final MusicChartPresenter getExtraHelper() {
        return null;
    }

    @Override
    public final boolean dispatchLoadMore() {
        Boolean bool;
        Object obj = getViewModel83().handleEvent(new LoadMoreEvent(FragmentUtils5.fromContext(getPanelContext())));
        // Same unwrapping as removeAweme: a Boolean result is passed through, and anything else
        // yields false.
        if (obj instanceof Boolean) {
            bool = (Boolean) obj;
        } else {
            bool = null;
        }
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    @Override
    public final boolean canLoadMore() {
        // All three must hold at once: the state reports more pages, no refresh is loading, and no
        // load-more is loading. This stops a second request while one is in flight.
        if (((SeriesState) getViewModel83().getState_2()).hasMore && !(((SeriesState) getViewModel83().getState_2()).getRefreshState() instanceof LoadingState2) && !(((SeriesState) getViewModel83().getState_2()).getLoadMoreState() instanceof LoadingState2)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean tryLoadMore() {
        // Unlike requestLoadMore, this reports whether a request was dispatched and the view model
        // returned true.
        if (!canLoadMore()) {
            return false;
        }
        return dispatchLoadMore();
    }
}
