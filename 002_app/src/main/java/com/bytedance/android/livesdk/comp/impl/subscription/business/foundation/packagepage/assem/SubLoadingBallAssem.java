/*
 * Shows a loading indicator on the package page, driven by SubPackagePageAssemVM. The constructor
 * sets up lazy view-model resolution with SubLoadingVmProvider and SubLoadingVmStrategy.
 * onViewCreated finds the loading view and subscribes a LoadingStateHandler to loading-state
 * events, so the indicator follows the view model's state.
 */
package com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem;

import X.AssemVMFactory;
import X.ComponentMarker;
import X.DslBuilder;
import X.DslBuilderHolder;
import X.LoadingStateEvent;
import X.LoadingStateHandler;
import X.LoadingView;
import X.SubLoadingVmProvider;
import X.SubLoadingVmStrategy;
import X.SubscribeHelper;
import X._02qL;
import X._02qU;
import X._02qW;
import X._02qc;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import online.lihon.tiktok.R;

public final class SubLoadingBallAssem extends UIContentAssem {
    public static final _02qL<Object>[] delegatedProperties;
    public final AssemVMLazy viewModelLazy;
    /**
     * Set in onViewCreated. It stays null before then or when the layout lacks id qov.
     */
    public LoadingView loadingBall;


    public SubLoadingBallAssem() {
        ComponentMarker componentType = ComponentMarker.INSTANCE;
        _02qc kClassRef = _02qW.LIZ(SubPackagePageAssemVM.class);
        DslBuilder dslBuilder = DslBuilderHolder.INSTANCE;
        SubLoadingVmProvider vmStrategy = new SubLoadingVmProvider(kClassRef);
        SubLoadingVmStrategy itemStrategy = SubLoadingVmStrategy.INSTANCE;
        AssemVMLazy assemVMLazy = AssemVMFactory.create(
                this,
                AssemVMFactory.viewModelOwner(this, kClassRef),
                componentType,
                dslBuilder,
                vmStrategy,
                itemStrategy,
                null,
                true
        );
        viewModelLazy = assemVMLazy;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        loadingBall = view.findViewById(R.id.qov);

        // getValue creates the view model on first use, so if nothing earlier read it, this
        // binding creates it.
        SubscribeHelper.bind(this, viewModelLazy.getValue(), LoadingStateEvent.INSTANCE, null, new LoadingStateHandler(this), 6);
    }

    static {
        // A single vm property descriptor, built once when the class loads.
        _02qL[] properties = new _02qL[1];
        properties[0] = new _02qU(SubLoadingBallAssem.class, "vm", "getVm()Lcom/bytedance/android/livesdk/comp/impl/subscription/business/foundation/packagepage/viewmodel/SubPackagePageAssemVM;", 0);

        delegatedProperties = properties;
    }
}
