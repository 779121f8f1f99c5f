/*
 * Extends the default detail icon slot with a fixed, clickable icon and two lazily provided view
 * models. The constructor creates delegates for MusicPlayViewModel and OriginMusicListViewModel,
 * each scoped through AssemVMFactory and given its own initializer.
 * getDefaultViewModelProviderFactory builds a ViewModelFactoryCache once; the cache maps those two
 * classes to factory objects and wraps the superclass factory. onBindView sets up the R.id.pj9
 * icon a single time per view binding: glyph, tint, padding and a click listener that holds this
 * assem.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.v2;

import app.ui.AssemVMFactory;
import app.ui.DefaultViewModelInitializer;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.NoopComponentMarker;
import app.ui.OriginListViewModelInitializer;
import app.ui.PropertyDelegate;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.TuxIconParams;
import app.ui.ViewModelFactoryCache;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewPaddingHelper3;
import app.ui.ViewUtils;

import Y.ACListenerS167S0100000_40_I1;
import Y.AObjectS105S0100000_40_I1;
import Y.AObjectS62S0000000_40_I1;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel;
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel;

import online.lihon.tiktok.R;

public final class MusicCellDetailIconAssem extends DefaultDetailIconAssem {
    /**
     * Index 0 describes playViewModel and index 1 describes listViewModel, each with its getter's
     * JVM signature. Keep this order in line with the two delegates built in the constructor.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Null until the first call to getDefaultViewModelProviderFactory; from then on that same
     * instance is returned.
     */
    public ViewModelFactoryCache viewModelFactory;
    public final PropertyDelegate playViewModelDelegate;
    public final PropertyDelegate listViewModelDelegate;

    static {
        KProperty<Object>[] kPropertyArr = new KProperty[2];
        String str = "playViewModel";
        String str2 = "getPlayViewModel()Lcom/ss/android/ugc/aweme/music/vm/MusicPlayViewModel;";
        kPropertyArr[0] = new PropertyReference(MusicCellDetailIconAssem.class, str, str2, 0);
        String str3 = "listViewModel";
        String str4 = "getListViewModel()Lcom/ss/android/ugc/aweme/music/vm/OriginMusicListViewModel;";
        kPropertyArr[1] = new PropertyReference(MusicCellDetailIconAssem.class, str3, str4, 0);
        delegatedProperties = kPropertyArr;
    }

    public MusicCellDetailIconAssem() {
        NoopComponentMarker noopComponentMarker = NoopComponentMarker.INSTANCE;
        KClassRef playViewModelClass = Reflection.kotlinClass(MusicPlayViewModel.class);
        DslBuilder dslBuilder = DslBuilderHolder.defaultBuilder;
        AObjectS105S0100000_40_I1 playArgs = new AObjectS105S0100000_40_I1(playViewModelClass, 702);
        // The play delegate uses DefaultViewModelInitializer, and the list delegate below uses
        // OriginListViewModelInitializer. Apart from that and their argument objects, both are
        // built the same way.
        this.playViewModelDelegate = ViewModelLazyFactory.create(this, AssemVMFactory.scopeOf(this, playViewModelClass), noopComponentMarker, dslBuilder, playArgs, null, DefaultViewModelInitializer.INSTANCE);
        KClassRef listViewModelClass = Reflection.kotlinClass(OriginMusicListViewModel.class);
        AObjectS105S0100000_40_I1 listArgs = new AObjectS105S0100000_40_I1(listViewModelClass, 703);
        this.listViewModelDelegate = ViewModelLazyFactory.create(this, AssemVMFactory.scopeOf(this, listViewModelClass), noopComponentMarker, dslBuilder, listArgs, null, OriginListViewModelInitializer.INSTANCE);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is fetched on every call, but it only matters on the first call,
        // when it is passed into the new cache.
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ViewModelFactoryCache viewModelFactoryCache = this.viewModelFactory;
        // Double-checked build: an unlocked read first, then a second read under the lock on this,
        // so two threads cannot both create and store a cache.
        if (viewModelFactoryCache == null) {
            synchronized (this) {
                viewModelFactoryCache = this.viewModelFactory;
                if (viewModelFactoryCache == null) {
                    // The array alternates class and factory object: MusicPlayViewModel is paired
                    // with (this, 3) and OriginMusicListViewModel with (this, 2).
                    viewModelFactoryCache = new ViewModelFactoryCache(new Object[]{MusicPlayViewModel.class, new AObjectS62S0000000_40_I1(this, 3), OriginMusicListViewModel.class, new AObjectS62S0000000_40_I1(this, 2)}, defaultViewModelProviderFactory);
                    this.viewModelFactory = viewModelFactoryCache;
                }
            }
        }
        return viewModelFactoryCache;
    }

    @Override
    public final void onBindView(View view) {
        TuxIconView tuxIconView = (TuxIconView) view.findViewById(R.id.pj9);
        // The icon is set here once, not per item in onBind. If the view is missing, it gets no
        // glyph, padding or listener.
        if (tuxIconView != null) {
            TuxIconParams tuxIconParams = new TuxIconParams();
            tuxIconParams.iconRes = R.raw.icon_lines_horizontal_decrease_alt;
            tuxIconParams.tintColorAttr = R.attr.a2a;
            tuxIconView.setTuxIcon(tuxIconParams);
            ViewPaddingHelper3.apply(tuxIconView, 10, 10, 10, 10);
            ViewUtils.setIconClickListener(tuxIconView, new ACListenerS167S0100000_40_I1(this, 17));
        }
    }
}
