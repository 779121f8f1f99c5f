/*
 * Title bar slot of the one-stop page. When its view is created it subscribes twice to
 * OneStopPageVM: a default observer on one state slice and a style observer on another. It then
 * paints the background view with a color resolved from a theme attribute and attaches a
 * back-click listener that holds this assem. The view model is reached through an AssemVMLazy
 * delegate created in the constructor.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.assem;

import app.ui.ViewUtils;
import app.ui.DelegatedProperty;
import app.ui.PropertyRef;
import app.ui.ReflectionHelper;
import app.ui.KClassRef;
import app.ui.NoopComponentMarker;
import app.ui.DslBuilderHolder;
import app.ui.DslBuilder;
import app.ui.AssemVMFactory;
import app.ui.SubscribeHelper;
import app.ui.ColorUtils3;
import app.ui.DefaultStateObserver;
import app.ui.TitleBackClickListener;
import app.ui.TitleStateSelector;
import app.ui.TitleStyleObserver;
import app.ui.TitleVmKeyFactory;
import app.ui.TitleStyleSelector;
import app.ui.TitleVmArgsFactory;
import app.ui.OneStopTitleAssemCompanion;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.vm.OneStopPageVM;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import online.lihon.tiktok.R;

public final class OneStopTitleAssem extends UISlotAssem {
    public static final DelegatedProperty<Object>[] $$delegatedProperties;
    public static final OneStopTitleAssemCompanion Companion;
    /**
     * Assigned 52 in the static block rather than at declaration, so it is not a compile-time
     * constant and its reads are not inlined into other classes.
     */
    public static final int TITLE_HEIGHT;
    public View backgroundView;
    public final AssemVMLazy vm$delegate;

    static {
        DelegatedProperty[] properties = new DelegatedProperty[1];
        PropertyRef vmProperty = new PropertyRef(OneStopTitleAssem.class, "vm", "getVm()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/onestopshop/vm/OneStopPageVM;", 0);
        ReflectionHelper.FACTORY.getClass();
        properties[0] = vmProperty;
        $$delegatedProperties = properties;
        // The companion is created after the property table and before TITLE_HEIGHT is set, so
        // anything the companion reads during its construction still sees TITLE_HEIGHT as 0.
        Companion = new OneStopTitleAssemCompanion();
        TITLE_HEIGHT = 52;
    }

    public OneStopTitleAssem() {
        NoopComponentMarker noopComponentMarker = NoopComponentMarker.INSTANCE;
        KClassRef orCreateKotlinClass = ReflectionHelper.getOrCreateKotlinClass(OneStopPageVM.class);
        DslBuilder dslBuilder = DslBuilderHolder.defaultBuilder;
        this.vm$delegate = AssemVMFactory.createViewModelLazy(this, AssemVMFactory.resolveScope(this, orCreateKotlinClass), noopComponentMarker, dslBuilder, new TitleVmKeyFactory(orCreateKotlinClass), TitleVmArgsFactory.INSTANCE, null, true);
    }

    public final OneStopPageVM getVm() {
        return (OneStopPageVM) this.vm$delegate.getValue();
    }

    @Override // com.bytedance.assem.arch.view.UISlotAssem
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The first subscription uses a DefaultStateObserver that has no reference to this assem.
        // Only the style subscription below receives the assem.
        SubscribeHelper.selectSubscribe(this, getVm(), TitleStateSelector.INSTANCE, null, new DefaultStateObserver(), 6);
        SubscribeHelper.selectSubscribe(this, getVm(), TitleStyleSelector.INSTANCE, null, new TitleStyleObserver(this), 6);
        this.backgroundView = view.findViewById(R.id.gpt);
        if (this.backgroundView != null) {
            // The color comes from a theme attribute resolved against the assem's context, so it
            // follows the active theme. The background is painted only when the view exists.
            this.backgroundView.setBackgroundColor(ColorUtils3.resolveAttrColor(R.attr.f2r, getAssemContext()));
        }
        View findViewById = view.findViewById(R.id.bs7);
        // The back view is passed to ViewUtils as found, without a null check here.
        ViewUtils.setClickListener(new TitleBackClickListener(this), findViewById);
    }

    @Override
    public int getLayoutId() {
        return R.layout.g77;
    }
}
