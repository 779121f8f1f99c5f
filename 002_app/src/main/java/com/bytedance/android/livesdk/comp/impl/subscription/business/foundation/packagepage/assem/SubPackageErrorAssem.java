/*
 * Shows the package page's error state. onViewCreated prepares the hrn slot container and finds
 * the content container, error view, retry button and title. It then binds an ErrorHandler, which
 * holds this assem and the root view, to error events from SubPackagePageAssemVM. The page source
 * is looked up lazily and cached after the first successful lookup.
 */
package com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem;

import X.AbilityLocator;
import X.AssemVMFactory;
import X.ComponentMarker;
import X.DslBuilder;
import X.DslBuilderHolder;
import X.ErrorEvent;
import X.ErrorHandler;
import X.ErrorStateView;
import X.PackagePageSource;
import X.RoundedButton;
import X.SlotContainerHelper;
import X.SourceHolder;
import X.SourceRegistry;
import X.StyledTextView;
import X.SubErrorVmProvider;
import X.SubErrorVmStrategy;
import X.SubscribeHelper;
import X._02qL;
import X._02qU;
import X._02qW;
import X._02qc;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import online.lihon.tiktok.R;

public final class SubPackageErrorAssem extends UISlotAssem {
    public static final _02qL<Object>[] delegatedProperties;
    public final AssemVMLazy viewModelLazy;
    /**
     * These view fields stay null when onViewCreated got a null view or the layout lacks the id.
     */
    public RoundedButton retryButton;
    public StyledTextView titleView;
    public ViewGroup contentContainer;
    public ErrorStateView errorView;
    public PackagePageSource pageSource;
    public ViewGroup container;


    public SubPackageErrorAssem() {
        ComponentMarker componentType = ComponentMarker.INSTANCE;
        _02qc kClassRef = _02qW.LIZ(SubPackagePageAssemVM.class);
        DslBuilder dslBuilder = DslBuilderHolder.INSTANCE;
        SubErrorVmProvider vmStrategy = new SubErrorVmProvider(kClassRef);
        SubErrorVmStrategy itemStrategy = SubErrorVmStrategy.INSTANCE;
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
        // Every lookup checks for a null view, so a null view leaves all five fields null. The
        // error binding below still runs, with ErrorHandler receiving that null view.
        container = view != null ? view.findViewById(R.id.hrn) : null;
        if (container != null) {
            SlotContainerHelper.prepare(container);
        }
        contentContainer = view != null ? view.findViewById(R.id.qoo) : null;
        errorView = view != null ? view.findViewById(R.id.qoq) : null;
        retryButton = view != null ? view.findViewById(R.id.mp7) : null;
        titleView = view != null ? view.findViewById(R.id.qom) : null;
        // Reading the lazy value here creates the view model on first use.
        SubscribeHelper.bind(this, viewModelLazy.getValue(), ErrorEvent.INSTANCE, null, new ErrorHandler(this, view), 6);
    }

    @Override
    public int ur() {
        return R.layout.hod;
    }

    /**
     * Cached after the first successful lookup under source_default_key. A null result is retried
     * on the next call.
     */
    public final PackagePageSource getPageSource() {
        if (pageSource == null) {
            SourceHolder holder = SourceRegistry.find(AbilityLocator.locate(SubPackageErrorAssem.this), "source_default_key", PackagePageSource.class, null);
            pageSource = holder != null ? (PackagePageSource) holder.getSource() : null;
        }
        return pageSource;
    }

    static {
        _02qL[] properties = new _02qL[1];
        // A single vm property descriptor, built once when the class loads.
        properties[0] = new _02qU(SubPackageErrorAssem.class, "vm", "getVm()Lcom/bytedance/android/livesdk/comp/impl/subscription/business/foundation/packagepage/viewmodel/SubPackagePageAssemVM;", 0);

        delegatedProperties = properties;
    }
}
