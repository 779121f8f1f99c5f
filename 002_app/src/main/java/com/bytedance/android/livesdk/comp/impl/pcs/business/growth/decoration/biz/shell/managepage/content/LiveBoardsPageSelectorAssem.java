/*
 * Shows a two-tab selector on the boards management page only when the page params enable
 * multi-guest, the noticeboard preview setting allows it and the params report an existing preview
 * board; otherwise the tab layout is hidden. When it is shown, the multi-guest tab gets its
 * localized label and each tab gets its own debounced click listener. A selector-state observer on
 * the shared LiveBoardsPageViewModel receives both tabs and the root view. applyTabStyle holds the
 * styling rule for a selected or unselected tab. The view model is resolved through a lazily built
 * factory cache, and the component expects a BoardPageScope parent.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.content;

import X._02qL;
import X._02qU;
import X._02qW;

import app.AbilityHost;
import app.ui.AbilityHost2;
import app.ui.AssemVMFactory;
import app.ColorUtils3;
import app.DefaultViewModelKeyFunction2;
import app.ui.DslBuilderHolder;
import app.ui.LazyValue3;
import app.ui.NoopComponentMarker;
import app.ui.PageParams2;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.SelectorStateAccessor;
import app.SelectorStateObserver;
import app.ui.SubscribeHelper;
import app.TabClickListener;
import app.TabClickListener2;
import app.ui.TextUtils4;
import app.ui.ViewHider2;
import app.ViewModelArgsProvider2;
import app.ui.ViewModelFactory2;
import app.ui.ViewModelFactoryCache;
import app.ViewModelKeyProvider2;
import app.ui.ViewUtils4;
import app.ui.ViewVisibility;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.contract.BoardPageScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.vm.LiveBoardsPageViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

/**
 * 直播间管理页内容区 selector 组件
 */
public final class LiveBoardsPageSelectorAssem
extends UIContentAssem
implements ScopeProvider {

    public AbilityHost scopeHolder;

    public AbilityHost2 scopeOwner;

    /**
     * Property metadata for the viewModel delegate, with one entry that names the getViewModel
     * signature.
     */
    public static final _02qL<Object>[] viewModelProperties;

    static {
        _02qL[] properties = new _02qL[1];
        properties[0] =
            new _02qU(
                LiveBoardsPageSelectorAssem.class,
                "viewModel",
                "getViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/biz/shell/managepage/vm/LiveBoardsPageViewModel;",
                0);
        viewModelProperties = properties;
    }

    /**
     * Lazy holder for the shared page view model keyed by its class, using the second key provider
     * and key function variants.
     */
    public final AssemVMLazy viewModelLazy =
        AssemVMFactory.create(
                this,
                AssemVMFactory.provideKey(
                        this,
                        _02qW.LIZ(
                                LiveBoardsPageViewModel.class)),
                NoopComponentMarker.INSTANCE,
                DslBuilderHolder.defaultBuilder,
                new ViewModelKeyProvider2(
                        _02qW.LIZ(
                                LiveBoardsPageViewModel.class)),
                DefaultViewModelKeyFunction2.INSTANCE,
                null,
                true
        );

    /**
     * Page params; checkSupervisorPrepared is called while fields initialize at construction.
     */
    public final LazyValue3<PageParams2> settingsState
            = new LazyValue3<>(
                    checkSupervisorPrepared(),
                    new ViewModelFactory2(this, PageParams2.class, null));

    public boolean selectorShown = false;

    /**
     * Null until the first call to getDefaultViewModelProviderFactory creates it.
     */
    public ViewModelFactoryCache viewModelFactory;

    @Override
    public void checkParentScope() {
        // Checks this component against BoardPageScope, the single scope getParentScopes also
        // lists.
        ScopeChecker.check(this, new Class[]{BoardPageScope.class});
    }

    /**
     * A selected tab gets the dr3 background and f3t text color, and an unselected one gets e6t
     * and f4x. Colors are resolved from theme attributes against ctx, so the result depends on
     * that context's theme.
     */
    public static void applyTabStyle(Context ctx, TextView view, boolean isSelected) {
        if (isSelected) {
            view.setBackgroundResource(R.drawable.dr3);
            view.setTextColor(ColorUtils3.resolveAttrColor(
                    R.attr.f3t, ctx));
        } else {
            view.setBackgroundResource(R.drawable.e6t);
            view.setTextColor(ColorUtils3.resolveAttrColor(
                    R.attr.f4x, ctx));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        ViewModelFactoryCache viewModelFactoryCache = viewModelFactory;
        // Double-checked locking, so only one cache is ever stored even if two threads race on the
        // first call.
        if (viewModelFactoryCache == null) {
            synchronized (this) {
                viewModelFactoryCache = viewModelFactory;
                if (viewModelFactoryCache == null) {
                    // Wraps the superclass factory together with LiveBoardsPageViewModel and an
                    // args provider bound to this component.
                    this.viewModelFactory = viewModelFactoryCache =
                        new ViewModelFactoryCache(
                            new Object[] {
                                LiveBoardsPageViewModel.class,
                                new ViewModelArgsProvider2(this)
                            },
                            factory);
                }
            }
        }
        return viewModelFactoryCache;
    }

    @Override
    public List<Class<?>> getParentScopes() {
        // Returns a new list on each call that holds only BoardPageScope.
        List<Class<?>> list = new ArrayList<>();
        list.add(BoardPageScope.class);
        return list;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Parent of both tabs; it is shown or hidden as a whole.
        View tabLayout = view.findViewById(R.id.ccl);
        // All three conditions are required, and the page params are read through getValue for two
        // of them.
        if (settingsState.getValue().multiGuestEnabled
                && MultiguestNoticeboardV2Setting.INSTANCE.isPreviewEnable()
                && settingsState.getValue().hasPreviewBoard) {
            ViewVisibility.setVisibility(View.VISIBLE, tabLayout);
            TextView P2PTab =
                view.findViewById(R.id.ccm);
            TextView MultiGuestTab =
                view.findViewById(R.id.ccn);
            // Only the multi-guest tab's label is set in code, with the resource name passed next
            // to its id.
            if (MultiGuestTab != null) {
                TextUtils4.setTextRes(
                        R.string.ttlive_noticeboard_hostScreen_boardsSheet_multiGuestTabName,
                        MultiGuestTab,
                        "ttlive_noticeboard_hostScreen_boardsSheet_multiGuestTabName");
            }
            // Both tabs use a 500 ms debounce window, each with its own listener that holds this
            // component.
            ViewUtils4.setDebouncedClick(
                    500L,
                    P2PTab, 
                    new TabClickListener(this));
            ViewUtils4.setDebouncedClick(
                    500L, 
                    MultiGuestTab,
                    new TabClickListener2(this));
            // The observer gets this component, both tabs and the root view, and it follows
            // selector state read through SelectorStateAccessor. The view model is taken straight
            // from the lazy holder.
            SubscribeHelper.subscribe(
                    this,
                    viewModelLazy.getValue(),
                    SelectorStateAccessor.INSTANCE,
                    null,
                    new SelectorStateObserver(
                        this, 
                        P2PTab, 
                        view, 
                        MultiGuestTab),
                    6);
        } else {
            // Any failed condition hides the tab layout, and no listeners or subscription are set
            // up.
            ViewHider2.hide(tabLayout);
        }
    }
}
