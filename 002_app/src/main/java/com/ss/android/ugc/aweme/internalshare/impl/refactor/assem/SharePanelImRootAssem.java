/*
 * Serves as the root of the IM share panel. When its view is created it records whether this is
 * the first showing, hands the group container to the IM performance service for attach tracking,
 * and binds the card content with both containers taken from the panel's ShareState. The
 * operation-root child is bound lazily and at most once per instance through loadOperationRoot. It
 * registers itself with AbilityLocator and declares ShareImRootScope as both its own scope and its
 * parent scope.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.assem;

import X._02qW;

import app.ui.Ability;
import app.ui.AbilityBinder;
import app.ui.AbilityHelper;
import app.ui.AbilityHost;
import app.ui.AbilityLoadListener;
import app.ui.AbilityLocator;
import app.ui.AssemLazyValue;
import app.ui.BoardParamKey;
import app.ui.CardBinder;
import app.ui.CardBindingCallback;
import app.ui.ImPerfServiceProvider;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.ShareImPanelFlags;
import app.ui.ShareState;
import app.ui.ViewAttachCallback;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.im.service.service.IMPerformanceService;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SharePanelImRootAssem extends ReusedUIContentAssem<SharePanelImRootAssem> implements ILazyLoadAbility, AbilityHost, AbilityBinder, ScopeProvider {
    public final AssemLazyValue panelStateLazy;
    /**
     * Guards loadOperationRoot. It is set before binding, so a repeated or reentrant call returns
     * without binding a second child.
     */
    public boolean operationRootLoaded;

    public SharePanelImRootAssem() {
        this.panelStateLazy = new AssemLazyValue(checkSupervisorPrepared(), new BoardParamKey(this, ShareState.class, null));
    }

    public ShareState getPanelState() {
        return (ShareState) this.panelStateLazy.getValue();
    }

    @Override
    public void loadOperationRoot(boolean firstShow) {
        if (this.operationRootLoaded) {
            return;
        }
        this.operationRootLoaded = true;
        CardBinder.bindChild(this, _02qW.LIZ(SharePanelOperationRootAssem.class), firstShow, null);
    }

    @Override
    public void onParentSet() {
        super.onParentSet();
        AbilityLocator.register(this);
    }

    @Override
    public void onViewCreated(View view) {
        // These flags are read through the class, so they are shared by every instance. Only the
        // first view creation in the process sees firstShow true; each later one sets it to false.
        boolean isFirst = !ShareImPanelFlags.shownOnce;
        ShareImPanelFlags.firstShow = isFirst;
        ShareImPanelFlags.shownOnce = true;

        Function0<ViewGroup> groupProvider = null;
        ShareState ps = getPanelState();
        if (ps != null) {
            groupProvider = ps.groupContainerProvider;
        }
        // Each container provider is optional. A missing state or provider yields a null
        // container, which is passed on to the card callback as null.
        ViewGroup groupContainer = groupProvider != null ? groupProvider.invoke() : null;

        Function0<ViewGroup> extraProvider = null;
        ShareState ps2 = getPanelState();
        if (ps2 != null) {
            extraProvider = ps2.extraContainerProvider;
        }
        ViewGroup extraContainer = extraProvider != null ? extraProvider.invoke() : null;

        // Attach tracking is skipped when there is no group container or no performance service.
        if (groupContainer != null) {
            IMPerformanceService svc = ImPerfServiceProvider.getService();
            if (svc != null) {
                final ViewGroup gc = groupContainer;
                svc.trackView(gc, new ViewAttachCallback(gc, this));
            }
        }

        CardBinder.bind(this, null, new CardBindingCallback(groupContainer, extraContainer, this));
    }

    @Override
    public void bindAbility(Object o, Class c) {
        AbilityHelper.bind(this, o, c);
    }

    @Override
    public void checkParentScope() {
        // Requires this assem to sit under an ancestor that provides ShareImRootScope.
        ScopeChecker.check(this, new Class[]{ShareImRootScope.class});
    }

    @Override
    public Object getAbility(Class c) {
        return null;
    }

    @Override
    public Ability provideAbility(String name) {
        // Only the ability id with this hash is served by this assem.
        if (name.hashCode() == 1340960250) return this;
        return null;
    }

    @Override
    public List getScopes() {
        // A new list is built on each call, so callers may modify it without affecting later
        // results.
        List list = new ArrayList();
        list.add(ShareImRootScope.class);
        return list;
    }

    @Override
    public List getParentScopes() {
        List list = new ArrayList();
        list.add(ShareImRootScope.class);
        return list;
    }

    @Override
    public boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    @Override
    public void registerAbilityLoadListener(AbilityLoadListener loadListener) {
    }

    @Override
    public void unbindAbility(Object o, Class c) {
        AbilityHelper.unbind(this, o, c);
    }

    @Override
    public void unregisterAbilityLoadListener(AbilityLoadListener loadListener) {
    }
}
