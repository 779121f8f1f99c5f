/*
 * Sets up the title bar of the boards management page. It finds the bar root and an icon view,
 * gives the icon a value resolved from the ed8 theme attribute, padding and a click listener, and
 * paints the bar background from a theme color. It then subscribes two observers to the shared
 * LiveBoardsPageViewModel: one follows the bar's add status, and the other follows list state and
 * also receives the root view. refreshIconState re-tints and enables the icon. openBoardPreview
 * starts the interaction service's link flow for the preview-board icon type on the view model's
 * data channel. Like its sibling components, it builds the view model factory cache lazily and
 * expects a BoardPageScope parent.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.content;

import X._02qL;
import X._02qU;
import X._02qW;

import app.AbilityHost;
import app.ui.AbilityHost2;
import app.ui.AssemVMFactory;
import app.ui.BarAddStatusAccessor;
import app.ui.BoardTypeDialog;
import app.ColorUtils3;
import app.ui.DslBuilderHolder;
import app.IconClickListener;
import app.ui.IdentityFunction44;
import app.ui.LazyValue3;
import app.ui.ListStateAccessor2;
import app.ui.NoopComponentMarker;
import app.ui.PageParams2;
import app.ResourceUtils;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.ServiceLocator7;
import app.ui.SubscribeHelper;
import app.TitleBarAccessorObserver;
import app.TitleBarStateObserver;
import app.ui.ViewAlphaUtils;
import app.ViewModelArgsProvider3;
import app.ui.ViewModelFactory2;
import app.ui.ViewModelFactoryCache;
import app.ViewModelKeyProvider3;
import app.ViewUtils;
import app.ui.NoticeBoardType;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.contract.BoardPageScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.vm.LiveBoardsPageViewModel;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

/**
 * 直播间管理页内容区 title bar 组件
 */
public final class LiveBoardsPageTitleBarAssem
extends UIContentAssem
implements ScopeProvider {

    public AbilityHost scopeHolder;

    public AbilityHost2 scopeOwner;

    /**
     * Built on the first call to getDefaultViewModelProviderFactory and reused after that.
     */
    public ViewModelFactoryCache viewModelFactory;

    /**
     * Title bar root, looked up in onViewCreated; only its background is set here, and it is
     * skipped if the lookup found nothing.
     */
    public ConstraintLayout rootView;

    public BoardTypeDialog boardTypeDialog;

    /**
     * Icon view, looked up in onViewCreated; every use checks it for null, so a missing view turns
     * those steps into no-ops.
     */
    public LiveIconView iconView;

    public boolean isInit = false;

    /**
     * Property metadata for the viewModel delegate, holding the single getViewModel entry.
     */
    public static final _02qL<Object>[] viewModelProperties;

    static {
        _02qL[] properties = new _02qL[1];
        properties[0] =
            new _02qU(
                LiveBoardsPageTitleBarAssem.class,
                "viewModel",
                "getViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/biz/shell/managepage/vm/LiveBoardsPageViewModel;",
                0);
        viewModelProperties = properties;
    }

    /**
     * Lazy holder for the page view model keyed by its class; it uses IdentityFunction44 as its
     * key function.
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
                new ViewModelKeyProvider3(
                        _02qW.LIZ(
                                LiveBoardsPageViewModel.class)),
                IdentityFunction44.INSTANCE,
                null,
                true
        );

    /**
     * Page params; checkSupervisorPrepared is called as the field initializes during construction.
     */
    public final LazyValue3<PageParams2> settingsState
            = new LazyValue3<>(
                    checkSupervisorPrepared(),
                    new ViewModelFactory2(this, PageParams2.class, null));

    @Override
    public void checkParentScope() {
        // Checks this component against BoardPageScope, matching getParentScopes.
        ScopeChecker.check(this, new Class[]{BoardPageScope.class});
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        ViewModelFactoryCache viewModelFactoryCache = viewModelFactory;
        // Double-checked locking: a lock-free read first, then a re-read under the lock, so only
        // one cache is stored.
        if (viewModelFactoryCache == null) {
            synchronized (this) {
                viewModelFactoryCache = viewModelFactory;
                if (viewModelFactoryCache == null) {
                    // The cache binds LiveBoardsPageViewModel to an args provider for this
                    // component and wraps the superclass factory.
                    this.viewModelFactory = viewModelFactoryCache =
                        new ViewModelFactoryCache(
                            new Object[] {
                                LiveBoardsPageViewModel.class,
                                new ViewModelArgsProvider3(this)
                            },
                            factory);
                }
            }
        }
        return viewModelFactoryCache;
    }

    /**
     * Casts the lazily resolved view model to the page view model type.
     */
    public final LiveBoardsPageViewModel getViewModel() {
        return (LiveBoardsPageViewModel) viewModelLazy.getValue();
    }

    @Override
    public List<Class<?>> getParentScopes() {
        // Returns a fresh single-element list with BoardPageScope.
        List<Class<?>> list = new ArrayList<>();
        list.add(BoardPageScope.class);
        return list;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        rootView =
            view.findViewById(R.id.ccg);
        iconView =
            view.findViewById(R.id.ccf);
        // The cast truncates the pixel value from dpToPx, so a result such as 26.25 becomes 26;
        // that value is applied to all four sides.
        if (iconView != null) {
            iconView.setIcon(
                ColorUtils3.resolveAttrColorSafe(
                        R.attr.ed8,
                        iconView.getContext()));
            int iconPadding =
                (int)ResourceUtils.dpToPx(10.0F);
            iconView.setPadding(
                    iconPadding, iconPadding,
                    iconPadding, iconPadding);
        }
        // The field is re-read into a local before each step, and each step is skipped when the
        // icon view is missing.
        LiveIconView icon = iconView;
        if (icon != null) {
            ViewUtils.setOnClick(
                    icon,
                    new IconClickListener(this));
        }
        LiveIconView aliveIcon = iconView;
        if (aliveIcon != null) {
            ViewAlphaUtils.resetAlpha(aliveIcon, null);
        }
        // Resolved against the component's context and applied only if the root view was found.
        int titleBarColor =
            ColorUtils3.resolveAttrColor(R.attr.f4i, getContext());
        View rootView = this.rootView;
        if (rootView != null) {
            rootView.setBackgroundColor(titleBarColor);
        }
        // The first subscription hands add-status changes, read through BarAddStatusAccessor, to
        // an observer holding this component.
        SubscribeHelper.subscribe(
                this,
                getViewModel(),
                BarAddStatusAccessor.INSTANCE,
                null,
                new TitleBarStateObserver(this),
                6);
        // The second subscription follows list state through ListStateAccessor2 and passes both
        // this component and the root view to its observer.
        SubscribeHelper.subscribe(
                this,
                getViewModel(),
                ListStateAccessor2.INSTANCE,
                null, 
                new TitleBarAccessorObserver(
                    this,
                    view),
                6);
    }

    /**
     * Applies the f4u tint, then enables the icon; it does nothing when the icon view was not
     * found.
     */
    public final void refreshIconState() {
        LiveIconView liveIconView = iconView;
        if (liveIconView != null) {
            liveIconView.setIconTintAttr(R.attr.f4u);
        }
        // Taken as a plain View because only setEnabled is needed.
        View view = iconView;
        if (view != null) {
            view.setEnabled(true);
        }
    }

    /**
     * Does nothing without a context. Otherwise it starts the link flow with the view model's data
     * channel and the preview-board icon type, passing null or false for every remaining option.
     */
    public final void openBoardPreview() {
        Context context = getContext();
        if (context != null) {
            IInteractService iInteractService =
                ServiceLocator7.get(IInteractService.class);
            iInteractService.startLinkFlow(
                    context,
                    getViewModel().dataChannel,
                    NoticeBoardType.PREVIEW_BOARD_ICON,
                    null,
                    false,
                    false,
                    null,
                    null, 
                    null,
                    null);
        }
    }
}
