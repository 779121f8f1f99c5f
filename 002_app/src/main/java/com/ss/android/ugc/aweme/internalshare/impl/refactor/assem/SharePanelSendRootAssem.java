/*
 * Root view of the send side of the share panel, bound to ShareContactListViewModel through a
 * lazily created delegate. When its view is created, it first loads child assems through
 * AssemLoader with a callback holding this assem. It then subscribes to the view model's
 * send-state and empty-state events with handlers that also receive this assem. updateEmptyState
 * switches the content view between visible and gone from the current selection and the view
 * model's styleAt flag. The scope check and both scope lists name SendAssemScope, and ability
 * binding is handed to AbilityBinder.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.assem;

import app.ui.AbilityBinder;
import app.ui.AbilityHost;
import app.ui.AbilityLoadListener;
import app.ui.AssemLoadCallback;
import app.ui.AssemLoader;
import app.ui.AssemVMFactory;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.EmptyStateEventHandler;
import app.ui.EmptyStateEventKey;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.NoopComponentMarker;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.SendDefaultViewModelProvider;
import app.ui.SendStateEventHandler;
import app.ui.SendStateEventKey;
import app.ui.SendViewModelInitializer;
import app.ui.SubscribeHelper;
import app.ui.ViewUtils;

import android.view.View;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Send 侧根组件。
 * - 订阅 ShareContactListViewModel 的 SendStateEventKey 和 EmptyStateEventKey
 * - 管理联系人列表空状态显示/隐藏
 */
public final class SharePanelSendRootAssem extends UIContentAssem implements AbilityHost, ScopeProvider {
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Created in the constructor with the send-side initializer and provider; getViewModel returns
     * its value.
     */
    public final AssemVMLazy viewModel$delegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference reference = new PropertyReference(SharePanelSendRootAssem.class, "viewModel",
                "getViewModel()Lcom/ss/android/ugc/aweme/internalshare/impl/refactor/vm/ShareContactListViewModel;", 0);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    public SharePanelSendRootAssem() {
        // Called before the view model delegate is built; its return value is not kept.
        checkSupervisorPrepared();
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        KClassRef vmClass = Reflection.getOrCreateKotlinClass(ShareContactListViewModel.class);
        DslBuilder builder = DslBuilderHolder.DEFAULT;
        SendViewModelInitializer initializer = new SendViewModelInitializer(vmClass);
        SendDefaultViewModelProvider provider = SendDefaultViewModelProvider.INSTANCE;
        viewModel$delegate = AssemVMFactory.create(this, AssemVMFactory.defaultKey(this, vmClass), marker, builder, initializer, provider, null, true);
    }

    public final ShareContactListViewModel getViewModel() {
        return (ShareContactListViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // Child assems are loaded before the event subscriptions are registered.
        AssemLoader.load(this, new AssemLoadCallback(this));
        SubscribeHelper.subscribe(this, getViewModel(), SendStateEventKey.INSTANCE, null, new SendStateEventHandler(this), 6);
        SubscribeHelper.subscribe(this, getViewModel(), EmptyStateEventKey.INSTANCE, null, new EmptyStateEventHandler(this), 6);
    }

    public final void updateEmptyState(List<? extends IMContact> selectedContacts) {
        boolean styleAt = getViewModel().getStyleAt();
        // The view is shown when the list has any contact or styleAt is true; for example, an
        // empty list with styleAt false hides it.
        if (!selectedContacts.isEmpty() || styleAt) {
            View contentView = getContentView();
            // A null content view leaves visibility unchanged in either branch.
            if (contentView == null) {
                return;
            }
            // 0 is View.VISIBLE.
            ViewUtils.setVisibility(0, contentView);
            return;
        }
        View contentView2 = getContentView();
        if (contentView2 == null) {
            return;
        }
        // 8 is View.GONE, so the hidden view takes no layout space.
        ViewUtils.setVisibility(8, contentView2);
    }

    @Override
    public final void bindAbility(Object ability, Class type) {
        AbilityBinder.bind(this, ability, type);
    }

    @Override
    public final void checkParentScope() {
        ScopeChecker.check(this, new Class[]{SendAssemScope.class});
    }

    @Override
    public final Object getAbility(Class type) {
        // Always returns null for any requested type.
        return null;
    }

    @Override
    public final List getParentScopes() {
        // Builds a new list on each call, holding only SendAssemScope.
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(SendAssemScope.class);
        return arrayList;
    }

    @Override
    public final List getScopes() {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(SendAssemScope.class);
        return arrayList;
    }

    @Override
    public final void registerAbilityLoadListener(AbilityLoadListener listener) {}

    @Override
    public final void unbindAbility(Object ability, Class type) {
        AbilityBinder.unbind(this, ability, type);
    }

    @Override
    public final void unregisterAbilityLoadListener(AbilityLoadListener listener) {}
}
