/*
 * Header assem that fills the place detail header from shared HierarchyData and a lazily resolved
 * PoiDetailInfoViewModel. The view model is built through AssemVMFactory with key argument 101 and
 * IndependentHeaderInitializer. HierarchyData comes from a ViewModelFactory keyed by the string
 * PoiDetailContentHeaderHierarchyDataV3, the same key the regional header uses. onBindViews calls
 * the base class bind helpers in a fixed order. Unlike the regional header, it also binds father
 * poi, key info and booking.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header;

import app.ui.AssemVMFactory;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.HierarchyData;
import app.ui.IndependentHeaderInitializer;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.LazyValue3;
import app.ui.NoopComponentMarker;
import app.ui.PoiShareUtils;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.ViewModelFactory;

import lambda.ViewModelKeyLambda;

import android.content.Context;
import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

public final class PoiDetailContentHeaderIndependentAssemV3 extends PoiDetailContentHeaderBaseAssemV3 {

    /**
     * Holds one property reference describing poiDetailHeaderVm, filled in by the static block.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public final AssemVMLazy poiDetailHeaderVm;

    /**
     * As a field initializer, this runs before the constructor body, so it is set up before
     * poiDetailHeaderVm. Its value is resolved on the first getValue call.
     */
    public final LazyValue3 hierarchyData
            = new LazyValue3(checkSupervisorPrepared(), new ViewModelFactory(this, HierarchyData.class, "PoiDetailContentHeaderHierarchyData"+"V3"));

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference(PoiDetailContentHeaderIndependentAssemV3.class, "poiDetailHeaderVm",
                "getPoiDetailHeaderVm()Lcom/ss/android/ugc/aweme/poi/detail/container/PoiDetailInfoViewModel;", 0);
        delegatedProperties = properties;
    }

    public PoiDetailContentHeaderIndependentAssemV3() {
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        KClassRef viewModelClass = Reflection.kotlinClass(PoiDetailInfoViewModel.class);
        DslBuilder builder = DslBuilderHolder.DEFAULT;
        ViewModelKeyLambda keyLambda = new ViewModelKeyLambda(viewModelClass, 101);
        IndependentHeaderInitializer initializer = IndependentHeaderInitializer.instance;
        // The view model is not created until getValue is called. The key lambda and initializer
        // are passed through unchanged.
        poiDetailHeaderVm = AssemVMFactory.createLazy(this, AssemVMFactory.resolveClass(this, viewModelClass), marker,
                builder, keyLambda, initializer, null, true);
    }

    //header模块的Hierarchy数据
    private final HierarchyData getHierarchyData() {
        return (HierarchyData) hierarchyData.getValue();
    }

    @Override
    public final void onBindViews(View view) {
        // The view model is read first, so it gets created even when the method then returns early
        // for lack of data. poiId may be null.
        PoiDetailInfoViewModel viewModel = (PoiDetailInfoViewModel) poiDetailHeaderVm.getValue();
        String poiId = viewModel.poiId;

        HierarchyData hierarchyData = getHierarchyData();
        // With no hierarchy data or no response, nothing is bound and the header views stay as
        // they were.
        if (hierarchyData == null) {
            return;
        }
        final PoiListApi.PoiDetailResponse response = hierarchyData.response;
        if (response == null) {
            return;
        }

        //header这块基础UI，需要response服务回传的数据来设置
        bindName(poiId, response);
        // HierarchyData is fetched again for each value, and every read checks both the data and
        // its headerCallback, so any missing link yields null instead of throwing.
        HierarchyData current = getHierarchyData();
        String title = current != null && current.headerCallback != null ? current.headerCallback.title : null;
        current = getHierarchyData();
        String subtitle = current != null && current.headerCallback != null ? current.headerCallback.subtitle : null;
        bindReviewSummary(response, poiId, title, subtitle);
        bindFatherPoi(response);

        // Key info (address, phone, website, title, subtitle, collect info and the share flag from
        // PoiShareUtils) is bound only when a poi id exists. The other binders still run with a
        // null id.
        if (poiId != null) {
            Context context = view.getContext();
            boolean enabled = PoiShareUtils.isEnabled(context);
            current = getHierarchyData();
            String address = current != null && current.headerCallback != null ? current.headerCallback.address : null;
            current = getHierarchyData();
            String phone = current != null && current.headerCallback != null ? current.headerCallback.phone : null;
            current = getHierarchyData();
            String website = current != null && current.headerCallback != null ? current.headerCallback.website : null;
            current = getHierarchyData();
            String keyTitle = current != null && current.headerCallback != null ? current.headerCallback.title : null;
            current = getHierarchyData();
            String keySubtitle = current != null && current.headerCallback != null ? current.headerCallback.subtitle : null;
            bindKeyInfo(poiId, enabled, response, address, phone, website, keyTitle, keySubtitle, response.getCollectInfo());
        }

        // Address, click reporting and booking are bound after key info. The header callback is
        // passed whole and may be null.
        current = getHierarchyData();
        bindAddress(poiId, response, current != null ? current.headerCallback : null);
        Context context = view.getContext();
        current = getHierarchyData();
        sendClickEvent(poiId, response, context, current != null ? current.headerCallback : null);
        bindBooking(poiId, response);
    }
}
