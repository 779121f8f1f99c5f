/*
 * Base class for reusable SKU panel list items that share the SkuPanelAssemVM and plug into a list
 * through AssemBindable. Binding passes each item to onBind and ignores payloads. Every item
 * counts as valid, and pre-bind, item change and unbind do nothing. When the view is created,
 * onPanelInit runs and then onPanelReady; subclasses override these two hooks and can read the
 * shared cart parameters through getPanelState.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem;

import X._02qL;
import X._02qU;
import X._02qW;
import X._02qc;

import helpers.AssemBindable;
import app.ui.AssemVMFactory;
import helpers.CartParams;
import app.ui.DslBuilderHolder;
import app.ui.FragmentUtils3;
import app.ui.NoopComponentMarker;
import helpers.ReusedStateProvider;
import helpers.SkuPanelCallbacks;
import app.ui.ViewHolder2;

import adapters.ClassCapturingFunction;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.ecommerce.base.sku.BaseSkuFragment;
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM;

import java.util.List;

public abstract class SkuPanelBaseReusedAssem<T extends SkuPanelBaseReusedAssem<T, I>, I>
extends ReusedUISlotAssem<T>
implements AssemBindable<I>,
SkuPanelCallbacks {
    // Property metadata for the lazily created viewModel
    public static final _02qL<Object>[] PROPERTIES = new _02qL[]{new _02qU(SkuPanelBaseReusedAssem.class, "viewModel", "getViewModel()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/us/core/page/vm/SkuPanelAssemVM;", 0)};
    public final AssemVMLazy viewModelLazy;

    public SkuPanelBaseReusedAssem() {
        NoopComponentMarker noopComponentMarker = NoopComponentMarker.INSTANCE;
        _02qc vmClass = _02qW.LIZ(SkuPanelAssemVM.class);
        // This uses the same lazy view model setup as SkuPanelBaseAssem but with the reused-assem
        // state provider, so both base classes resolve the same view model class.
        this.viewModelLazy = AssemVMFactory.create(this, AssemVMFactory.getViewModelKey(this, vmClass), noopComponentMarker, DslBuilderHolder.defaultBuilder, new ClassCapturingFunction(vmClass, 662), ReusedStateProvider.INSTANCE, null, true);
    }

    /**
     * Looks the id up inside the content view. The caller's target type decides the cast, and an
     * id that is not found gives null.
     */
    public final <T extends View> T getViewById(int id) {
        return this.getContentView().findViewById(id);
    }

    public final Context requireContext() {
        Context context = this.getContextOrNull();
        if (context == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return context;
    }

    public final BaseSkuFragment<?> requireSkuFragment() {
        Fragment fragment = FragmentUtils3.findFragment(this);
        if (fragment == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return (BaseSkuFragment) fragment;
    }

    @Override
    public final View getRootView() {
        return this.getContentView();
    }

    @Override
    public final void onPreBind() {
    }

    /**
     * Reads the cart parameters from the shared view model, which is created on the first access
     * if it does not exist yet.
     */
    public final CartParams getPanelState() {
        return this.getViewModel().getCartParams();
    }

    @Override
    public final SkuPanelAssemVM getViewModel() {
        return (SkuPanelAssemVM) this.viewModelLazy.getValue();
    }

    public void onPanelReady() {
    }

    @Override
    public final void onItemChanged(I i) {
    }

    public void onPanelInit() {
    }

    @Override
    public final boolean isItemValid(I i) {
        return true;
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole item. The holder object is cast
     * directly to the item type I.
     */
    @Override
    public final void bindWithPayloads(ViewHolder2 item, List list) {
        this.onBind((I) item);
    }

    /**
     * The superclass onViewCreated is not called here; only the two panel hooks run, init first.
     */
    @Override
    public final void onViewCreated(View view2) {
        this.onPanelInit();
        this.onPanelReady();
    }

    @Override
    public final void unBind() {
    }
}
