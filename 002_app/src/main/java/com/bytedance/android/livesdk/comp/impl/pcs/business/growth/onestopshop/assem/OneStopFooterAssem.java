/*
 * Footer slot of the one-stop page. Once its view exists, it sets up the action button's icon,
 * mirroring and label, and routes clicks to a listener that holds this assem. It also subscribes
 * to OneStopPageVM through FooterStateSelector. The view model sits in an AssemVMLazy delegate
 * that is built in the constructor, and getVm reads it through getValue on each call.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.assem;

import app.ui.ActionButton3;
import app.ui.DelegatedProperty;
import app.ui.PropertyRef;
import app.ui.ReflectionHelper;
import app.ui.KClassRef;
import app.ui.NoopComponentMarker;
import app.ui.DslBuilderHolder;
import app.ui.DslBuilder;
import app.ui.AssemVMFactory;
import app.ui.SubscribeHelper;
import app.ui.ViewUtils;
import app.ui.FooterButtonClickListener;
import app.ui.FooterStateSelector;
import app.ui.FooterStateObserver;
import app.ui.FooterVmKeyFactory;
import app.ui.FooterVmArgsFactory;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.vm.OneStopPageVM;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import online.lihon.tiktok.R;

public final class OneStopFooterAssem extends UISlotAssem {
    public static final DelegatedProperty<Object>[] $$delegatedProperties;
    public View footerView;
    public final AssemVMLazy vm$delegate;

    static {
        // Builds the one-entry delegated-property table that describes the vm property by name and
        // getter signature.
        DelegatedProperty[] properties = new DelegatedProperty[1];
        PropertyRef vmProperty = new PropertyRef(OneStopFooterAssem.class, "vm", "getVm()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/onestopshop/vm/OneStopPageVM;", 0);
        ReflectionHelper.FACTORY.getClass();
        properties[0] = vmProperty;
        $$delegatedProperties = properties;
    }

    public OneStopFooterAssem() {
        NoopComponentMarker noopComponentMarker = NoopComponentMarker.INSTANCE;
        KClassRef orCreateKotlinClass = ReflectionHelper.getOrCreateKotlinClass(OneStopPageVM.class);
        DslBuilder dslBuilder = DslBuilderHolder.defaultBuilder;
        // The key factory gets the same class reference that was used to resolve the scope. The
        // null slot and the trailing true are passed to the factory as they are.
        this.vm$delegate = AssemVMFactory.createViewModelLazy(this, AssemVMFactory.resolveScope(this, orCreateKotlinClass), noopComponentMarker, dslBuilder, new FooterVmKeyFactory(orCreateKotlinClass), FooterVmArgsFactory.INSTANCE, null, true);
    }

    public final OneStopPageVM getVm() {
        return (OneStopPageVM) this.vm$delegate.getValue();
    }

    @Override // com.bytedance.assem.arch.view.UISlotAssem
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Stored before the button lookup, so the field is set even when the button is missing.
        this.footerView = view;
        ActionButton3 actionButton3 = (ActionButton3) view.findViewById(R.id.qdl);
        // If the layout has no view with this id, the button setup is skipped, but the state
        // subscription below still runs.
        if (actionButton3 != null) {
            actionButton3.setIcon(R.raw.icon_video_fill);
            actionButton3.setIconAutoMirrored(true);
            actionButton3.setText(actionButton3.getContext().getString(2131858170));
            ViewUtils.setClickListener(new FooterButtonClickListener(this), actionButton3);
        }
        // Reacts only to the slice that FooterStateSelector picks, and the observer receives this
        // assem. The trailing 6 goes to SubscribeHelper unchanged.
        SubscribeHelper.selectSubscribe(this, getVm(), FooterStateSelector.INSTANCE, null, new FooterStateObserver(this), 6);
    }

    @Override
    public int getLayoutId() {
        return R.layout.g73;
    }
}
