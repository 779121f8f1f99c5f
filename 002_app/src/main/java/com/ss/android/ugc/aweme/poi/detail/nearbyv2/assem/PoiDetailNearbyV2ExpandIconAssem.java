/*
 * Draws the expand chevron of the nearby v2 section and wires its click handler. When the view is
 * created, it finds the icon view and builds a 12dp tinted chevron drawable and a 28dp rounded
 * background. It layers the two, sets the result as the view's background, then binds a click
 * listener. Binding only stores the incoming PoiNearbyV2Model. The other lifecycle hooks do
 * nothing, and every model is reported as bindable. The PoiDetailNearbyV2VM is reached through
 * nearbyVMLazy, which the constructor sets up.
 */
package com.ss.android.ugc.aweme.poi.detail.nearbyv2.assem;

import app.ui.AssemBindable;
import app.ui.AssemVMFactory;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.ExpandIconStateProvider;
import app.ui.GradientDrawableBuilder;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.NoopComponentMarker;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.RtlUtils;
import app.ui.TuxIconParams;
import app.ui.ViewHolder2;
import app.ui.ViewUtils;

import app.lambdas.VmFactoryLambda;

import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.model.PoiNearbyV2Model;
import com.ss.android.ugc.aweme.poi.detail.nearbyv2.vm.PoiDetailNearbyV2VM;

import java.util.List;

import online.lihon.tiktok.R;

import app.listeners.ViewLambda;

public final class PoiDetailNearbyV2ExpandIconAssem extends ReusedUIContentAssem<PoiDetailNearbyV2ExpandIconAssem> implements AssemBindable {
    /**
     * Single reflective property reference for the nearbyVM getter, whose descriptor string types
     * it as PoiDetailNearbyV2VM.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{new PropertyReference(PoiDetailNearbyV2ExpandIconAssem.class, "nearbyVM", "getNearbyVM()Lcom/ss/android/ugc/aweme/poi/detail/nearbyv2/vm/PoiDetailNearbyV2VM;", 0)};
    public View expandIconView;
    public PoiNearbyV2Model nearbyModel;
    /**
     * Assigned once in the constructor and final, so it is never null after construction; the view
     * model itself is resolved lazily.
     */
    public final AssemVMLazy nearbyVMLazy;

    public PoiDetailNearbyV2ExpandIconAssem() {
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        KClassRef type = Reflection.kClassOf(PoiDetailNearbyV2VM.class);
        DslBuilder builderProvider = DslBuilderHolder.defaultBuilder;
        VmFactoryLambda vmFactory = new VmFactoryLambda(type, 155);
        ExpandIconStateProvider stateProvider = ExpandIconStateProvider.INSTANCE;
        // The lazy view model is registered under a key derived from this assem and the
        // PoiDetailNearbyV2VM class, together with its factory lambda and state provider.
        nearbyVMLazy = AssemVMFactory.create(this, AssemVMFactory.keyOf(this, type), marker, builderProvider, vmFactory, stateProvider, null, true);
    }

    @Override
    public final void onPreBind() {
    }

    @Override
    public final void onInit(Object model) {
    }

    @Override
    public final boolean isBindable(Object model) {
        return true;
    }

    @Override
    public final void onBindWithPayload(ViewHolder2 holder, List list) {
        this.nearbyModel = (PoiNearbyV2Model) holder;
    }

    @Override
    public final void onBind(Object model) {
        this.nearbyModel = (PoiNearbyV2Model) model;
    }

    @Override
    public final void onViewCreated(View view) {
        this.expandIconView = view.findViewById(R.id.rw4);
        TuxIconParams param = new TuxIconParams();
        // The icon is 12dp square. The size goes through DpConverter and then DimenUtils, so the
        // pixel width and height follow screen density.
        Integer iconSize = 12;
        param.width = DimenUtils.toPx(DpConverter.toDp(iconSize));
        param.height = DimenUtils.toPx(DpConverter.toDp(iconSize));
        param.iconRes = R.raw.icon_chevron_expand_fill;
        param.tintColorAttr = R.attr.a2a;
        TuxIconDrawable iconDrawable = param.build(view.getContext());
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        // The background is 28dp square, so it is larger than the 12dp chevron drawn with it.
        Integer backgroundSize = 28;
        builder.height = DimenUtils.toPx(DpConverter.toDp(backgroundSize));
        builder.width = DimenUtils.toPx(DpConverter.toDp(backgroundSize));
        builder.colorAttr = R.attr.a1b;
        // Maximum corner radius gives a fully rounded background
        builder.cornerRadius = Float.MAX_VALUE;
        // The chevron and the rounded background are merged into one layered drawable, so a single
        // setBackground call shows both.
        LayerDrawable layerDrawable = RtlUtils.layer(iconDrawable, builder.build(view.getContext()));
        View view2 = this.expandIconView;
        // The view is null when the layout has no view with that id, so both uses of it are
        // guarded and then skipped.
        if (view2 != null) {
            view2.setBackground(layerDrawable);
        }
        View view3 = this.expandIconView;
        if (view3 != null) {
            // The click action is delegated to a ViewLambda built with this assem and the selector
            // 40.
            ViewUtils.bindClickListener(new ViewLambda(this, 40), view3);
        }
    }

    @Override
    public final void unBind() {
    }
}
