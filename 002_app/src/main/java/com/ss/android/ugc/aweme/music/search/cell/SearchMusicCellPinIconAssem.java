/*
 * Pin icon part of a search music cell that reaches the search list's view model and makes the pin
 * icon clickable. The constructor sets up a delegate for that view model, keyed to this assem.
 * getDefaultViewModelProviderFactory supplies a cached factory that pairs the view model class
 * with an argument provider for this assem. The static table names the delegated property.
 * onBindView runs the base binding and then attaches the click handler.
 */
package com.ss.android.ugc.aweme.music.search.cell;

import app.ui.KClassRef;
import helpers.DelegatedProperty;
import helpers.NamedPropertyRef;
import app.ui.NoopComponentMarker;
import app.ui.DslBuilderHolder;
import app.ui.DslBuilder;
import app.ui.AssemVMFactory;
import app.ui.PropertyDelegate;
import helpers.ReflectionHelper;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewModelFactoryCache;
import helpers.ViewModelDefaults;
import helpers.ViewUtils;

import adapters.ClickListener;
import adapters.ViewModelArgProvider;
import adapters.ViewModelInitializer;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.DefaultPinIconAssem;
import com.ss.android.ugc.aweme.music.search.SearchMusicListViewModel;

public final class SearchMusicCellPinIconAssem extends DefaultPinIconAssem {
    /**
     * Filled once in the static initializer with a single entry: the reference to the
     * listViewModel getter.
     */
    public static final DelegatedProperty<Object>[] propertyReferences;
    public ViewModelFactoryCache viewModelFactory;
    public final PropertyDelegate listViewModelDelegate;

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // The base factory is fetched on every call, but only the first call that finds no cache
        // wraps it.
        ViewModelFactoryCache viewModelFactoryCache = viewModelFactory;
        // Created once and shared; the list view model is provided alongside the default factory.
        if (viewModelFactoryCache == null) {
            // The field is read again inside the lock, so two threads racing on the first call
            // return the same wrapper instead of building two.
            synchronized (this) {
                viewModelFactoryCache = viewModelFactory;
                if (viewModelFactoryCache == null) {
                    Object[] viewModelArgs = {SearchMusicListViewModel.class, new ViewModelArgProvider(this, 18)};
                    return viewModelFactory = new ViewModelFactoryCache(viewModelArgs, defaultViewModelProviderFactory);
                }
            }
        }
        return viewModelFactoryCache;
    }

    public SearchMusicCellPinIconAssem() {
        NoopComponentMarker noopComponentMarker = NoopComponentMarker.INSTANCE;
        KClassRef listViewModelClass = ReflectionHelper.classRef(SearchMusicListViewModel.class);
        DslBuilder dslBuilder = DslBuilderHolder.defaultBuilder;
        ViewModelInitializer viewModelInitializer = new ViewModelInitializer(listViewModelClass, 333);
        ViewModelDefaults viewModelDefaults = ViewModelDefaults.DEFAULT;
        // Only the delegate is stored. It is keyed by an owner key derived from this assem and the
        // view model class.
        listViewModelDelegate = ViewModelLazyFactory.create(this, AssemVMFactory.ownerKey(this, listViewModelClass), noopComponentMarker, dslBuilder, viewModelInitializer, null, viewModelDefaults);
    }

    @Override // com.ss.android.ugc.aweme.music.assem.list.cell.v2.DefaultPinIconAssem
    public final void onBindView(View view) {
        super.onBindView(view);
        // The icon view may be absent, in which case no click handler is set.
        TuxIconView tuxIconView = this.pinIconView;
        if (tuxIconView != null) {
            ViewUtils.bindClick(tuxIconView, new ClickListener(this, 55));
        }
    }

    static {
        NamedPropertyRef listViewModelRef = new NamedPropertyRef(SearchMusicCellPinIconAssem.class, "listViewModel", "getListViewModel()Lcom/ss/android/ugc/aweme/music/search/SearchMusicListViewModel;", 0);
        // The shared factory is dereferenced only so that a missing one throws here, before the
        // array is assigned.
        ReflectionHelper.factory.getClass();
        propertyReferences = new DelegatedProperty[]{listViewModelRef};
    }
}
