/*
 * Builds the preview-board area of the boards management page when the page params enable
 * multi-guest and the noticeboard preview setting allows it, and hides that area otherwise. The
 * interaction service creates a link panel tied to the shared LiveBoardsPageViewModel's data
 * channel. That panel is kept in previewBoard and released in onDestroy. When the params report no
 * preview board yet, the container is shown at once and a click on the settings-guide red dot is
 * reported. Otherwise a board-state subscription on the view model drives the container. The view
 * model comes through a lazily built factory cache, and the component expects a BoardPageScope
 * parent.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.content;

import X._02qL;
import X._02qU;
import X._02qW;

import app.AbilityHost;
import app.ui.AbilityHost2;
import app.ui.AssemVMFactory;
import app.BoardStateAccessor;
import app.BoardStateObserver;
import app.ui.ClickAction5;
import app.ui.ClickSource;
import app.DefaultViewModelKeyFunction;
import app.ui.DslBuilderHolder;
import app.ui.GuestAdapter;
import app.ui.LazyValue3;
import app.LinkPanel;
import app.ui.NoopComponentMarker;
import app.ui.NoticeBoardType;
import app.ui.PageParams2;
import app.PreviewBoardCloseCallback;
import app.PreviewBoardIconBinder;
import app.PreviewBoardOpenCallback;
import app.RedDotType;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.ServiceLocator7;
import app.ui.SubscribeHelper;
import app.ui.ViewHider2;
import app.ViewModelArgsProvider;
import app.ui.ViewModelFactory2;
import app.ui.ViewModelFactoryCache;
import app.ViewModelKeyProvider;
import app.ui.ViewVisibility;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.contract.BoardPageScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.vm.LiveBoardsPageViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

/**
 * 直播间管理页内容区 preview board 组件
 */
public final class LiveBoardsPageMultiGuestContentAssem
extends UIContentAssem
implements ScopeProvider {

    public AbilityHost scopeHolder;

    public AbilityHost2 scopeOwner;

    /**
     * Property metadata for the viewModel delegate, holding one entry with the getViewModel name
     * and its JVM signature; the static block below fills it.
     */
    public static final _02qL<Object>[] viewModelProperties;

    static {
        _02qL[] properties = new _02qL[1];
        properties[0] =
            new _02qU(
                LiveBoardsPageMultiGuestContentAssem.class,
                "viewModel",
                "getViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/biz/shell/managepage/vm/LiveBoardsPageViewModel;",
                0);
        viewModelProperties = properties;
    }

    /**
     * Lazy holder for the page view model, keyed by the LiveBoardsPageViewModel class; nothing is
     * resolved until getViewModel first calls getValue.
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
                new ViewModelKeyProvider(
                        _02qW.LIZ(
                                LiveBoardsPageViewModel.class)),
                DefaultViewModelKeyFunction.INSTANCE,
                null,
                true
        );

    /**
     * checkSupervisorPrepared is called during field initialization, so it runs when the component
     * is constructed; the PageParams2 value comes from a ViewModelFactory2 built for this
     * component.
     */
    public final LazyValue3<PageParams2> settingsState
            = new LazyValue3<>(
                    checkSupervisorPrepared(),
                    new ViewModelFactory2(this, PageParams2.class, null));

    /**
     * Cache that getDefaultViewModelProviderFactory creates on its first call; it is null until
     * then.
     */
    public ViewModelFactoryCache viewModelFactory;

    /**
     * Set in onViewCreated. It stays null when the feature is off or the view has no context, and
     * onDestroy releases it only when it is set.
     */
    public LinkPanel previewBoard;
    /**
     * Makes the preference clear below one-shot for this instance, even if onViewCreated runs more
     * than once.
     */
    public boolean guideShown = false;

    @Override
    public void checkParentScope() {
        // Checks this component against BoardPageScope, the same single scope that getParentScopes
        // returns.
        ScopeChecker.check(this, new Class[]{BoardPageScope.class});
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        ViewModelFactoryCache viewModelFactoryCache = viewModelFactory;
        // Double-checked locking: the first read skips the lock once the cache exists, and the
        // re-read inside the lock stops two threads from each building a cache.
        if (viewModelFactoryCache == null) {
            synchronized (this) {
                viewModelFactoryCache = viewModelFactory;
                if (viewModelFactoryCache == null) {
                    // The cache pairs LiveBoardsPageViewModel with an args provider bound to this
                    // component and wraps the superclass factory; that factory is fetched on every
                    // call but only used on the first.
                    this.viewModelFactory = viewModelFactoryCache =
                        new ViewModelFactoryCache(
                            new Object[] {
                                LiveBoardsPageViewModel.class,
                                new ViewModelArgsProvider(this)
                            },
                            factory);
                }
            }
        }
        return viewModelFactoryCache;
    }

    /**
     * Returns the shared page view model from the lazy holder, casting the untyped value.
     */
    public final LiveBoardsPageViewModel getViewModel() {
        return (LiveBoardsPageViewModel) viewModelLazy.getValue();
    }

    @Override
    public List<Class<?>> getParentScopes() {
        // Builds a fresh list on each call that holds only BoardPageScope.
        List<Class<?>> list = new ArrayList<>();
        list.add(BoardPageScope.class);
        return list;
    }

    @Override
    public void onDestroy() {
        // Releases the panel before the superclass teardown; the null check covers the cases where
        // onViewCreated never created one.
        GuestAdapter guestAdapter = previewBoard;
        if (guestAdapter != null) {
            guestAdapter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Icon container, which is handed to the panel, the icon binder, the visibility calls and
        // the board-state observer below.
        RecyclerView previewBoardContainer =
            view.findViewById(R.id.pea);
        // Both conditions must hold. If either is false, only the hide at the end runs.
        if (settingsState.getValue().multiGuestEnabled
                && MultiguestNoticeboardV2Setting.INSTANCE.isPreviewEnable()) {
            final LinkPanel linkPanel;
            Context context = view.getContext();
            // Without a context no panel is made, but the visibility, subscription and red-dot
            // reporting below still run.
            if (context != null) {
                IInteractService iInteractService =
                    ServiceLocator7.get(IInteractService.class);
                // The panel shares the view model's data channel and uses the preview-board icon
                // type; the open and close callbacks hold this component, and the icon binder
                // holds the container.
                linkPanel =
                    iInteractService.createLinkPanel(
                        context,
                        getViewModel().dataChannel,
                        NoticeBoardType.PREVIEW_BOARD_ICON,
                        new PreviewBoardOpenCallback(this),
                        new PreviewBoardCloseCallback(this),
                        new PreviewBoardIconBinder(previewBoardContainer));
            } else {
                linkPanel = null;
            }
            // Stored even when null, so onDestroy only releases a panel that exists.
            previewBoard = linkPanel;
            if (linkPanel != null) {
                linkPanel.bind(previewBoardContainer);
            }
            // No preview board yet, so the container is shown now and a CLICK is reported on the
            // settings-guide red-dot key. When a board exists, the container is left to the
            // board-state observer.
            if (!settingsState.getValue().hasPreviewBoard) {
                ViewVisibility.setVisibility(
                    View.VISIBLE,
                    previewBoardContainer);
                IInteractService iInteractService =
                    ServiceLocator7.get(IInteractService.class);
                iInteractService.applyLinkOptions(
                        ClickSource.BOARD,
                        RedDotExtensionKt.getRedDotKey(
                                RedDotType
                                    .MG_NOTICEBOARD_BOARDCAST_SETTING_GUIDE),
                        ClickAction5.CLICK,
                        false);
                // The flag is set before the call, so later passes through this branch skip the
                // clear.
                if (!guideShown) {
                    guideShown = true;
                    ServiceLocator7.get(IInteractService.class)
                        .clearLinkPreferences();
                }
            } else {
                // Subscribes an observer holding the container and this component to the view
                // model's board state, read through BoardStateAccessor.
                SubscribeHelper.subscribe(
                        this,
                        getViewModel(),
                        BoardStateAccessor.INSTANCE,
                        null,
                        new BoardStateObserver(
                            previewBoardContainer,
                            this),
                        6);
            }
            // Runs in both branches and reports SHOW on the same red-dot key; in the no-board
            // branch it follows the CLICK report.
            IInteractService iInteractService =
                ServiceLocator7.get(IInteractService.class);
            iInteractService.applyLinkOptions(
                    ClickSource.BOARD,
                    RedDotExtensionKt.getRedDotKey(
                            RedDotType.MG_NOTICEBOARD_BOARDCAST_SETTING_GUIDE),
                    ClickAction5.SHOW,
                    false);
        } else {
            // Feature off: no panel, subscription or red-dot report is made, and previewBoard
            // stays null.
            ViewHider2.hide(previewBoardContainer);
        }
    }
}
