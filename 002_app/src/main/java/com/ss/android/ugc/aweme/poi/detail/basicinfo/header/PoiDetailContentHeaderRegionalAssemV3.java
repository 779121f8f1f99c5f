/*
 * Regional header that reads the same HierarchyData key as the independent header. Its view model
 * is resolved with key argument 102 and RegionalHeaderInitializer. onBindViews binds only the
 * name, review summary, address and click reporting; father poi, key info and booking are left
 * unbound.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header;

import app.ui.AssemVMFactory;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.HierarchyData;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.LazyValue3;
import app.ui.NoopComponentMarker;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.RegionalHeaderInitializer;
import app.ui.ViewModelFactory;

import lambda.ViewModelKeyLambda;

import android.content.Context;
import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

public final class PoiDetailContentHeaderRegionalAssemV3 extends PoiDetailContentHeaderBaseAssemV3 {
    public static final KProperty<Object>[] delegatedProperties;
    public final AssemVMLazy poiDetailHeaderVm;
    /**
     * Uses the same factory key as the independent header, and like it is created in the field
     * initializer before the constructor body runs.
     */
    public final LazyValue3 hierarchyData = new LazyValue3(checkSupervisorPrepared(), new ViewModelFactory(this, HierarchyData.class, "PoiDetailContentHeaderHierarchyData"+"V3"));

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference(PoiDetailContentHeaderRegionalAssemV3.class, "poiDetailHeaderVm",
                "getPoiDetailHeaderVm()Lcom/ss/android/ugc/aweme/poi/detail/container/PoiDetailInfoViewModel;", 0);
        delegatedProperties = properties;
    }

    public PoiDetailContentHeaderRegionalAssemV3() {
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        KClassRef viewModelClass = Reflection.kotlinClass(PoiDetailInfoViewModel.class);
        DslBuilder builder = DslBuilderHolder.DEFAULT;
        ViewModelKeyLambda keyLambda = new ViewModelKeyLambda(viewModelClass, 102);
        RegionalHeaderInitializer initializer = RegionalHeaderInitializer.instance;
        poiDetailHeaderVm = AssemVMFactory.createLazy(this, AssemVMFactory.resolveClass(this, viewModelClass), marker,
                builder, keyLambda, initializer, null, true);
    }

    @Override
    public final void onBindViews(View view) {
        // Data and response are checked before the view model is touched, so an early return
        // leaves the view model unresolved.
        HierarchyData hierarchyData = (HierarchyData) this.hierarchyData.getValue();
        if (hierarchyData == null) {
            return;
        }
        PoiListApi.PoiDetailResponse response = hierarchyData.response;
        if (response == null) {
            return;
        }
        // poiId may be null, and it is passed to the binders unchanged.
        String poiId = ((PoiDetailInfoViewModel) this.poiDetailHeaderVm.getValue()).poiId;
        bindName(poiId, response);
        // Each value re-reads HierarchyData and passes null when the data or its headerCallback is
        // missing.
        HierarchyData current = (HierarchyData) this.hierarchyData.getValue();
        String title = current != null && current.headerCallback != null ? current.headerCallback.title : null;
        current = (HierarchyData) this.hierarchyData.getValue();
        String subtitle = current != null && current.headerCallback != null ? current.headerCallback.subtitle : null;
        bindReviewSummary(response, poiId, title, subtitle);
        current = (HierarchyData) this.hierarchyData.getValue();
        bindAddress(poiId, response, current != null ? current.headerCallback : null);
        Context context = view.getContext();
        current = (HierarchyData) this.hierarchyData.getValue();
        sendClickEvent(poiId, response, context, current != null ? current.headerCallback : null);
    }
}
