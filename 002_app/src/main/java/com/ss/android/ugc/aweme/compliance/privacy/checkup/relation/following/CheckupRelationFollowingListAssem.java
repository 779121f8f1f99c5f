/*
 * Builds the "following" list of the privacy checkup relation pages on top of
 * BaseCheckupRelationListAssem. The constructor fixes the page key and creates a delegate that
 * supplies a CheckupRelationFollowingViewModel. The overrides then give the base class that view
 * model, CheckupRelationFollowingCell as the row class and "following" as the page type. bindData
 * fills a StatusView from the root view with a title, a message and a square icon and makes it
 * visible. onViewCreated first runs the base setup, then subscribes this assem to follow events
 * from the shared relation center.
 */
package com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.following;

import X._02qL;
import X._02qU;
import X._02qW;
import X._02qc;

import app.ui.ActivityRelationHost;
import app.ui.AssemVMFactory;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.DslBuilderHolder;
import app.ui.IdentityFunction113;
import app.ui.NoopComponentMarkerB;
import app.ui.StatusModel;
import app.ui.StatusView;
import app.ui.TuxIconParams;
import app.ui.ViewVisibility3;

import lambdas.RelationObserver;
import lambdas.ViewModelInitializer;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.ext_power_list.AssemListViewModel;
import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationListAssem;

public final class CheckupRelationFollowingListAssem extends BaseCheckupRelationListAssem {
    /**
     * Describes the delegated "vm" property by its getter signature, which names the view-model
     * class the delegate produces.
     */
    public static final _02qL<Object>[] $$delegatedProperties = new _02qL[]{new _02qU(CheckupRelationFollowingListAssem.class, "vm", "getVm()Lcom/ss/android/ugc/aweme/compliance/privacy/checkup/relation/following/CheckupRelationFollowingViewModel;", 0)};
    
    public final String listKey;
    public final AssemVMLazy vm$delegate;
    
    public CheckupRelationFollowingListAssem() {
        super();
        // Set before the delegate is built; getPageType returns it unchanged.
        this.listKey = "following";
        CheckupRelationFollowingListAssem checkupRelationFollowingListAssem = this;
        _02qc viewModelClass = _02qW.LIZ(CheckupRelationFollowingViewModel.class);
        // The view-model key is derived from this assem together with the view-model class, and
        // getViewModel reads through this one delegate.
        this.vm$delegate = AssemVMFactory.assemViewModel(checkupRelationFollowingListAssem, AssemVMFactory.getAssemViewModelKey(checkupRelationFollowingListAssem, viewModelClass), NoopComponentMarkerB.INSTANCE, DslBuilderHolder.DEFAULT_BUILDER, new ViewModelInitializer(viewModelClass, 46), IdentityFunction113.INSTANCE, null, true);
    }
    
    @Override
    public final Class<? extends PowerCell<?>> getCellClass() {
        return CheckupRelationFollowingCell.class;
    }
    
    @Override
    public final AssemListViewModel getViewModel() {
        // Casts the delegate's value to the base list type the superclass expects, not to the
        // concrete following view model.
        return (AssemListViewModel) this.vm$delegate.getValue();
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
        statusModel.title = statusView.getResources().getString(2131846411);
        statusModel.message = statusView.getResources().getString(2131846410);
        // Width and height are computed from the same 72 dp value, so the icon is always square.
        Integer iconSizeDp = 72;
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
        // The relation center is reached through the static ActivityRelationHost.host; the
        // observer is built from this assem and the tag 2, and this assem is also passed as the
        // subscription's first argument.
        ActivityRelationHost.host.getRelationCenter().getFollowObservable().subscribe(this, new RelationObserver(this, 2));
    }
}
