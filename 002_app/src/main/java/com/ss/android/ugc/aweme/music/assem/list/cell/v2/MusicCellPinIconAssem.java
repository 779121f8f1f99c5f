/*
 * Adds click handling and an OriginMusicListViewModel to the default pin icon slot. The
 * constructor creates the list view-model delegate with PinViewModelInitializer.
 * getDefaultViewModelProviderFactory builds a ViewModelFactoryCache once, pairing that class with
 * a factory object bound to this assem. onBindView first lets the parent find and pad the icon,
 * then attaches a click listener to the cached iconView. The icon choice and visibility for each
 * item still come from the inherited onBind.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.v2;

import app.ui.AssemVMFactory;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.NoopComponentMarker;
import app.ui.PinViewModelInitializer;
import app.ui.PropertyDelegate;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.ViewModelFactoryCache;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewUtils;

import Y.ACListenerS151S0100000_24_I1;
import Y.AObjectS50S0000000_24_I1;
import Y.AObjectS89S0100000_24_I1;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel;

public final class MusicCellPinIconAssem extends DefaultPinIconAssem {
    /**
     * Holds one entry, for the listViewModel delegate built in the constructor.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public ViewModelFactoryCache viewModelFactory;
    public final PropertyDelegate listViewModelDelegate;

    static {
        KProperty<Object>[] kPropertyArr = new KProperty[1];
        String str = "listViewModel";
        String str2 = "getListViewModel()Lcom/ss/android/ugc/aweme/music/vm/OriginMusicListViewModel;";
        kPropertyArr[0] = new PropertyReference(MusicCellPinIconAssem.class, str, str2, 0);
        delegatedProperties = kPropertyArr;
    }

    public MusicCellPinIconAssem() {
        NoopComponentMarker noopComponentMarker = NoopComponentMarker.INSTANCE;
        KClassRef listViewModelClass = Reflection.kotlinClass(OriginMusicListViewModel.class);
        DslBuilder dslBuilder = DslBuilderHolder.defaultBuilder;
        // The argument object for the list delegate; its second value differs from the one used by
        // the highlight slot.
        AObjectS89S0100000_24_I1 listArgs = new AObjectS89S0100000_24_I1(listViewModelClass, 308);
        this.listViewModelDelegate = ViewModelLazyFactory.create(this, AssemVMFactory.scopeOf(this, listViewModelClass), noopComponentMarker, dslBuilder, listArgs, null, PinViewModelInitializer.INSTANCE);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ViewModelFactoryCache viewModelFactoryCache = this.viewModelFactory;
        // Double-checked build under the lock on this, so each instance stores a single cache,
        // which maps OriginMusicListViewModel to (this, 28).
        if (viewModelFactoryCache == null) {
            synchronized (this) {
                viewModelFactoryCache = this.viewModelFactory;
                if (viewModelFactoryCache == null) {
                    viewModelFactoryCache = new ViewModelFactoryCache(new Object[]{OriginMusicListViewModel.class, new AObjectS50S0000000_24_I1(this, 28)}, defaultViewModelProviderFactory);
                    this.viewModelFactory = viewModelFactoryCache;
                }
            }
        }
        return viewModelFactoryCache;
    }

    @Override
    public final void onBindView(View view) {
        // Must run first: the parent assigns iconView. Reading the field before that call would
        // see null or the view from the previous binding.
        super.onBindView(view);
        TuxIconView tuxIconView = iconView;
        // With no icon view in the layout, no click listener is attached.
        if (tuxIconView != null) {
            ViewUtils.setIconClickListener(tuxIconView, new ACListenerS151S0100000_24_I1(this, 50));
        }
    }
}
