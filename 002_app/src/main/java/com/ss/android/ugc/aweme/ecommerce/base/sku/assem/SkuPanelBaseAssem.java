/*
 * Base class for SKU panel UI slots that share one lazily resolved SkuPanelAssemVM and give
 * subclasses two hooks. When the view is created, the base view setup runs first, then
 * onPanelInit, then onPanelReady; both hooks do nothing by default. The require helpers return the
 * context or the enclosing fragment, and throw IllegalStateException when either is absent.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.assem;

import X._02qL;
import X._02qU;
import X._02qW;
import X._02qc;

import app.ui.AssemVMFactory;
import app.ui.DslBuilderHolder;
import app.ui.FragmentUtils3;
import app.ui.NoopComponentMarker;
import helpers.SkuPanelCallbacks;
import helpers.ViewStateProvider;

import adapters.ClassCapturingFunction;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.ecommerce.base.sku.BaseSkuFragment;
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM;

public abstract class SkuPanelBaseAssem
extends UISlotAssem
implements SkuPanelCallbacks {
    // Property metadata for the lazily created viewModel
    public static final _02qL<Object>[] PROPERTIES = new _02qL[]{new _02qU(SkuPanelBaseAssem.class, "viewModel", "getViewModel()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/us/core/page/vm/SkuPanelAssemVM;", 0)};
    public final AssemVMLazy viewModelLazy;

    public SkuPanelBaseAssem() {
        NoopComponentMarker noopComponentMarker = NoopComponentMarker.INSTANCE;
        _02qc vmClass = _02qW.LIZ(SkuPanelAssemVM.class);
        // The view model is keyed by this assem and the SkuPanelAssemVM class, and is only
        // resolved when getViewModel first reads the lazy value.
        this.viewModelLazy = AssemVMFactory.create(this, AssemVMFactory.getViewModelKey(this, vmClass), noopComponentMarker, DslBuilderHolder.defaultBuilder, new ClassCapturingFunction(vmClass, 661), ViewStateProvider.INSTANCE, null, true);
    }

    @Override
    public final View getRootView() {
        return this.getContentView();
    }

    public final Context requireContext() {
        Context context = this.getContextOrNull();
        if (context == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return context;
    }

    /**
     * Throws when no fragment hosts this assem. A host fragment that is not a BaseSkuFragment
     * fails with ClassCastException at the cast instead.
     */
    public final BaseSkuFragment<?> requireSkuFragment() {
        Fragment fragment = FragmentUtils3.findFragment(this);
        if (fragment == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return (BaseSkuFragment) fragment;
    }

    @Override
    public final SkuPanelAssemVM getViewModel() {
        return (SkuPanelAssemVM) this.viewModelLazy.getValue();
    }

    @Override
    public final void onViewCreated(View view2) {
        super.onViewCreated(view2);
        // The order is fixed: init before ready, and both after the superclass has handled the
        // view.
        this.onPanelInit();
        this.onPanelReady();
    }

    public void onPanelInit() {
    }

    public void onPanelReady() {
    }
}
