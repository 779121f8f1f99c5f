/*
 * Builds the form's footer: it inflates a layout with one action button and subscribes to the same
 * view-model class the content assem uses, through footer-specific state and event types. The
 * constructor only prepares the lazy view model. onViewCreated finds the button before it
 * subscribes.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.assem;

import X._02qL;
import X._02qU;
import X._02qW;

import app.ui.ActionButton3;
import app.ui.AssemVMFactory;
import app.ui.DslBuilderHolder;
import app.ui.FooterEventHandler;
import app.ui.FooterEventObserver;
import app.ui.FooterState;
import app.ui.FooterVmStateProvider;
import app.ui.KClassRef;
import app.ui.NoopComponentMarker;
import app.ui.SubscribeHelper;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.vm.PcsFormVm;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import online.lihon.tiktok.R;

/**
 * Footer Assembly of PCS Form
 */
public final class PcsFormFooterAssem extends UISlotAssem {
    public final AssemVMLazy vmLazy;
    public static final _02qL<Object>[] PROPERTIES = new _02qL[]{
            new _02qU(PcsFormFooterAssem.class, "vm", "getVm()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/form/vm/PcsFormVm;", 0)};

    public PcsFormFooterAssem() {
        super();

        KClassRef vmClass = _02qW.LIZ(PcsFormVm.class);
        // Same construction as the content assem, with FooterVmStateProvider and FooterState in
        // place of the content state types.
        this.vmLazy = AssemVMFactory
                .create(
                        this,
                        AssemVMFactory.defaultKey(this, vmClass),
                        NoopComponentMarker.INSTANCE,
                        DslBuilderHolder.DEFAULT,
                        new FooterVmStateProvider(vmClass),
                        FooterState.INSTANCE,
                        null,
                        true);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.g6v;
    }

    
    /**
     * Null until onViewCreated finds it in the inflated layout.
     */
    public ActionButton3 actionButton;

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);

        this.actionButton = view.findViewById(R.id.qyo);

        AssemVMLazy lazy = this.vmLazy;
        _02qL<Object>[] properties = PROPERTIES;
        
        // Reading the lazy value makes this call resolve the view model if needed; footer events
        // go to a FooterEventObserver bound to this assem.
        SubscribeHelper.subscribe(this, lazy.getValue(), FooterEventHandler.INSTANCE, null, new FooterEventObserver(this), 6);
    }

}
