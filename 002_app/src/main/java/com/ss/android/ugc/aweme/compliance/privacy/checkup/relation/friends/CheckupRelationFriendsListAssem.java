/*
 * Builds the "friends" list of the privacy checkup relation pages, with String items and
 * FriendsListPage pages. The constructor fixes the page key and creates a delegate that supplies a
 * CheckupRelationFriendsViewModel, which getViewModel returns with its concrete type. bindData
 * fills a StatusView with a title, a message and a square icon and shows it. onViewCreated runs
 * the base setup and then subscribes this assem to two streams from the shared relation center,
 * follow events and relation events.
 */
package com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.friends;

import X._02qL;
import X._02qU;
import X._02qW;
import X._02qc;

import app.ui.ActivityRelationHost;
import app.ui.AssemVMFactory;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.DslBuilderHolder;
import app.ui.FriendsListPage;
import app.ui.IdentityFunction122;
import app.ui.NoopComponentMarkerB;
import app.ui.StatusModel;
import app.ui.StatusView;
import app.ui.TuxIconParams;
import app.ui.ViewVisibility3;

import lambdas.RelationObserver;
import lambdas.ViewModelInitializer;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationListAssem;

public final class CheckupRelationFriendsListAssem extends BaseCheckupRelationListAssem<String, FriendsListPage> {
    public static final _02qL<Object>[] $$delegatedProperties = new _02qL[]{new _02qU(CheckupRelationFriendsListAssem.class, "vm", "getVm()Lcom/ss/android/ugc/aweme/compliance/privacy/checkup/relation/friends/CheckupRelationFriendsViewModel;", 0)};
    
    public final String listKey;
    public final AssemVMLazy vm$delegate;
    
    public CheckupRelationFriendsListAssem() {
        super();
        // Set before the delegate is built; getPageType returns it unchanged.
        this.listKey = "friends";
        CheckupRelationFriendsListAssem checkupRelationFriendsListAssem = this;
        _02qc viewModelClass = _02qW.LIZ(CheckupRelationFriendsViewModel.class);
        // The view-model key is derived from this assem together with the view-model class, so
        // getViewModel always reads through this one delegate.
        this.vm$delegate = AssemVMFactory.assemViewModel(checkupRelationFriendsListAssem, AssemVMFactory.getAssemViewModelKey(checkupRelationFriendsListAssem, viewModelClass), NoopComponentMarkerB.INSTANCE, DslBuilderHolder.DEFAULT_BUILDER, new ViewModelInitializer(viewModelClass, 59), IdentityFunction122.INSTANCE, null, true);
    }
    
    @Override
    public final CheckupRelationFriendsViewModel getViewModel() {
        // Narrows the return type to the concrete view model, so callers need no further cast.
        return (CheckupRelationFriendsViewModel) this.vm$delegate.getValue();
    }
    
    @Override
    public final Class<? extends PowerCell<?>> getCellClass() {
        return CheckupRelationFriendsCell.class;
    }
    
    @Override
    public final String getPageType() {
        return this.listKey;
    }
    
    // Shows the empty-state view with a large person icon
    @Override
    public final void bindData() {
        StatusView statusView = (StatusView) getRootView().findViewById(online.lihon.tiktok.R.id.x73);
        StatusModel statusModel = new StatusModel();
        TuxIconParams iconParams = new TuxIconParams();
        iconParams.iconRes = online.lihon.tiktok.R.raw.icon_large_person;
        iconParams.tintColorAttr = online.lihon.tiktok.R.attr.a2c;
        statusModel.type = 0;
        statusModel.icon = iconParams;
        statusModel.title = statusView.getResources().getString(2131846413);
        statusModel.message = statusView.getResources().getString(2131846412);
        Integer iconSizeDp = 72;
        // Width and height come from the same 72 dp value, so the icon is square.
        int iconWidth = DimenUtils.round(DpConverter.dpToPx(iconSizeDp));
        int iconHeight = DimenUtils.round(DpConverter.dpToPx(iconSizeDp));
        statusModel.iconWidth = iconWidth;
        statusModel.iconHeight = iconHeight;
        statusView.setStatus(statusModel);
        ViewVisibility3.show(statusView);
    }
    
    @Override
    public final void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // The host is read once and used for both subscriptions below.
        ActivityRelationHost relationHost = ActivityRelationHost.host;
        // Follow events go to an observer built from this assem with the tag 4.
        relationHost.getRelationCenter().getFollowObservable().subscribe(this, new RelationObserver(this, 4));
        // Relation events go to a second observer with the tag 5, so this list reacts to both
        // kinds of change.
        relationHost.getRelationCenter().getRelationObservable().subscribe(this, new RelationObserver(this, 5));
    }
}
