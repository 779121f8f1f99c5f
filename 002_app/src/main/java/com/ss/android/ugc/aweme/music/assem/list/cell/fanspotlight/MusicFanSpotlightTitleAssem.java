/*
 * Renders a title row with a text label and a chevron arrow that can point up or down and can be
 * hidden. onViewCreated looks up both views once and keeps them in fields, and each bind reads a
 * TitleModel to set the text, the chevron direction and the arrow's visibility, skipping any view
 * that was not found. An OriginMusicListViewModel is reached through a property delegate built in
 * the constructor. getDefaultViewModelProviderFactory creates one cached factory per instance on
 * first use. A tap on the arrow goes to a click listener that holds this assem.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight;

import app.ui.AssemBindable;
import app.ui.AssemVMFactory;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.NoopComponentMarker;
import app.ui.PropertyDelegate;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.StateFactory;
import app.ui.TitleModel;
import app.ui.ViewHolder2;
import app.ui.ViewModelFactoryCache;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewUtils;
import app.ui.ViewVisibilityHelper;

import app.lambda.KeyProvider;
import app.lambda.MusicTitleClickListener;
import app.lambda.ViewModelInitializer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel;

import java.util.List;

import online.lihon.tiktok.R;

public final class MusicFanSpotlightTitleAssem extends ReusedUISlotAssem<MusicFanSpotlightTitleAssem> implements AssemBindable {
    /**
     * Holds exactly one property reference, for listViewModel, filled in by the static block
     * below.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public TuxTextView titleView;
    public TuxIconView arrowIcon;
    /**
     * Null until the first getDefaultViewModelProviderFactory call, then returned on every later
     * call.
     */
    public ViewModelFactoryCache viewModelFactory;
    /**
     * Built once per instance in the constructor and never reassigned.
     */
    public final PropertyDelegate listViewModel$delegate;

    // Metadata of the delegated listViewModel property
    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference reference = new PropertyReference(MusicFanSpotlightTitleAssem.class, "listViewModel",
                "getListViewModel()Lcom/ss/android/ugc/aweme/music/vm/OriginMusicListViewModel;", 0);
        Reflection.factory.getClass();
        properties[0] = reference;
        delegatedProperties = properties;
    }

    public MusicFanSpotlightTitleAssem() {
        NoopComponentMarker noopComponentMarker = NoopComponentMarker.INSTANCE;
        KClassRef orCreateKotlinClass = Reflection.getOrCreateKotlinClass(OriginMusicListViewModel.class);
        DslBuilder builder = DslBuilderHolder.defaultBuilder;
        ViewModelInitializer initializer = new ViewModelInitializer(orCreateKotlinClass, 297);
        StateFactory stateFactory = StateFactory.instance;
        this.listViewModel$delegate = ViewModelLazyFactory.create(this, AssemVMFactory.createFactory(this, orCreateKotlinClass), noopComponentMarker, builder, initializer, null, stateFactory);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The super factory is fetched even when the cache is already set, because it is the
        // fallback that a newly created cache wraps.
        ViewModelProvider.Factory viewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ViewModelFactoryCache viewModelFactoryCache = this.viewModelFactory;
        // Returns without locking once a factory has been cached.
        if (viewModelFactoryCache != null) {
            return viewModelFactoryCache;
        }
        // The field is re-read inside the lock so that two threads racing past the first check do
        // not each create and store a factory.
        synchronized (this) {
            if (this.viewModelFactory != null) {
                viewModelFactoryCache = this.viewModelFactory;
            } else {
                ViewModelFactoryCache viewModelFactoryCache2 = new ViewModelFactoryCache(new Object[]{OriginMusicListViewModel.class, new KeyProvider(this, 16)}, viewModelProviderFactory);
                this.viewModelFactory = viewModelFactoryCache2;
                viewModelFactoryCache = viewModelFactoryCache2;
            }
        }
        return viewModelFactoryCache;
    }

    @Override
    public final void onPrepare(Object o) {}

    @Override
    public final boolean shouldBind(Object o) {
        return true;
    }

    @Override
    public final void onBind(Object o) {
        // The cast is unconditional, so an item of another type throws ClassCastException.
        TitleModel model = (TitleModel) o;
        TextView view = titleView;
        if (view != null) {
            Context context = getAssemContext();
            // Without a context the text is set to null rather than left as it was, so a rebound
            // row never shows the previous item's title.
            view.setText(context != null ? context.getString(model.titleRes) : null);
        }
        TuxIconView icon = arrowIcon;
        if (icon != null) {
            // expanded true picks the up chevron and false the down chevron; the icon is set even
            // when the arrow is hidden just below.
            icon.setIconRes(model.expanded ? R.raw.icon_chevron_up : R.raw.icon_chevron_down);
        }
        // Visibility is set in both directions on every bind, so a reused row does not keep the
        // arrow state of its previous item.
        if (model.arrowVisible) {
            TuxIconView shownIcon = arrowIcon;
            if (shownIcon != null) {
                ViewVisibilityHelper.show(shownIcon);
            }
        } else {
            TuxIconView hiddenIcon = arrowIcon;
            if (hiddenIcon != null) {
                ViewVisibilityHelper.hide(hiddenIcon);
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        // Either lookup may return null if the layout lacks that id; every later use checks for
        // null first.
        titleView = (TuxTextView) view.findViewById(R.id.plh);
        TuxIconView icon = (TuxIconView) view.findViewById(R.id.plg);
        arrowIcon = icon;
        if (icon != null) {
            // The click listener is attached only when the arrow view exists.
            ViewUtils.setClickListener(icon, new MusicTitleClickListener(this, 46));
        }
    }

    @Override
    public final void onBindWithPayloads(ViewHolder2 item, List list) {
        // Payloads are ignored, and a partial update redraws the whole row.
        onBind(item);
    }

    @Override
    public final void onRecycled() {}

    @Override
    public final int getLayoutId() {
        // Names the layout whose views onViewCreated looks up.
        return R.layout.enc;
    }

    @Override
    public final void unBind() {}
}
