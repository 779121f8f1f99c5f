/*
 * Binds the POI detail header for the unclaimed-store variant once its views exist. onBindViews
 * reads the POI id from a PoiDetailInfoViewModel and the detail response from lazily resolved
 * hierarchy data. It then calls the inherited bind steps in a fixed order: name, review summary,
 * parent POI, key info, address, click event and booking. Text fields come from the hierarchy
 * data's headerCallback and become null whenever that data or callback is absent. Both lazy
 * holders are built when the object is constructed, but neither resolves its value until
 * onBindViews reads it.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header;

import app.ui.KProperty;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.KClassRef;
import app.ui.LazyValue3;
import app.ui.ViewModelFactory;
import app.ui.NoopComponentMarker;
import app.ui.DslBuilderHolder;
import app.ui.DslBuilder;
import app.ui.AssemVMFactory;
import app.ui.PoiShareUtils;
import app.ui.HeaderCallback2;
import app.ui.HeaderViewModelConfig;
import app.ui.PoiDetailContentHeaderHierarchyDataV3;

import app.ui.lambda.PoiDetailInfoVmInitializer;

import android.content.Context;
import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

public final class PoiDetailContentHeaderUnClaimedStoreAssemV3 extends PoiDetailContentHeaderBaseAssemV3 {
   /**
    * Holds exactly one property reference, for poiDetailHeaderVm, filled in by the static
    * initializer below.
    */
   public static final KProperty<Object>[] DELEGATED_PROPERTIES;
   /**
    * Resolved on first getValue through the factory; the result may be null, so every read in
    * onBindViews checks it.
    */
   public final LazyValue3 hierarchyDataLazy = new LazyValue3<>(this.checkSupervisorPrepared(), new ViewModelFactory(this, PoiDetailContentHeaderHierarchyDataV3.class, "PoiDetailContentHeaderHierarchyDataV3"));
   /**
    * Assigned once in the constructor; the view model itself is created only when getValue is
    * first called.
    */
   public final AssemVMLazy poiDetailHeaderVm;

   // Metadata of the delegated "poiDetailHeaderVm" property
   static {
      KProperty[] properties = new KProperty[1];
      PropertyReference reference = new PropertyReference(PoiDetailContentHeaderUnClaimedStoreAssemV3.class, "poiDetailHeaderVm", "getPoiDetailHeaderVm()Lcom/ss/android/ugc/aweme/poi/detail/container/PoiDetailInfoViewModel;", 0);
      properties[0] = reference;
      DELEGATED_PROPERTIES = properties;
   }

   public PoiDetailContentHeaderUnClaimedStoreAssemV3() {
      NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
      KClassRef viewModelClass = Reflection.getOrCreateKotlinClass(PoiDetailInfoViewModel.class);
      DslBuilder builder = DslBuilderHolder.DEFAULT;
      // The initializer is bound to the same view model class that keys the lazy holder below.
      PoiDetailInfoVmInitializer initializer = new PoiDetailInfoVmInitializer(viewModelClass, 103);
      HeaderViewModelConfig config = HeaderViewModelConfig.DEFAULT;

      // The key comes from this assem and the view model class, so lookups for this class from
      // this assem share one key.
      this.poiDetailHeaderVm = AssemVMFactory.create(
         this,
         AssemVMFactory.createKey(this, viewModelClass),
         marker,
         builder,
         initializer,
         config,
         null,
         true
      );
   }

   /**
    * Reads the lazy value again on every call and returns null when no hierarchy data is
    * available.
    */
   private final PoiDetailContentHeaderHierarchyDataV3 getHierarchyData() {
      return (PoiDetailContentHeaderHierarchyDataV3) this.hierarchyDataLazy.getValue();
   }

   @Override
   public final void onBindViews(View contentView) {
      // The POI id is read before any hierarchy-data check, so the view model is resolved on every
      // bind, even when nothing else gets bound.
      String poiId = ((PoiDetailInfoViewModel) this.poiDetailHeaderVm.getValue()).poiId;
      PoiDetailContentHeaderHierarchyDataV3 hierarchyData = getHierarchyData();
      if (hierarchyData != null) {
         PoiListApi.PoiDetailResponse response = hierarchyData.response;
         // Both the response and the POI id are required; if either is null, no part of the header
         // is bound.
         if (response != null && poiId != null) {
            this.bindName(poiId, response);

            // Title and summary are read separately; each becomes null on its own when the
            // hierarchy data or its headerCallback is missing.
            PoiDetailContentHeaderHierarchyDataV3 titleData = getHierarchyData();
            HeaderCallback2 titleCallback;
            String title;
            if (titleData != null && (titleCallback = titleData.headerCallback) != null) {
               title = titleCallback.title;
            } else {
               title = null;
            }

            PoiDetailContentHeaderHierarchyDataV3 summaryData = getHierarchyData();
            HeaderCallback2 summaryCallback;
            String summary;
            if (summaryData != null && (summaryCallback = summaryData.headerCallback) != null) {
               summary = summaryCallback.summary;
            } else {
               summary = null;
            }

            this.bindReviewSummary(response, poiId, title, summary);
            this.bindFatherPoi(response);
            if (poiId != null) {
               Context shareContext = contentView.getContext();
               // Whether sharing is possible is decided from the content view's context and passed
               // to bindKeyInfo as a flag.
               boolean shareable = PoiShareUtils.canShare(shareContext);

               PoiDetailContentHeaderHierarchyDataV3 addressData = getHierarchyData();
               HeaderCallback2 addressCallback;
               String address;
               if (addressData != null && (addressCallback = addressData.headerCallback) != null) {
                  address = addressCallback.address;
               } else {
                  address = null;
               }

               PoiDetailContentHeaderHierarchyDataV3 bookingData = getHierarchyData();
               HeaderCallback2 bookingCallback;
               String booking;
               if (bookingData != null && (bookingCallback = bookingData.headerCallback) != null) {
                  booking = bookingCallback.booking;
               } else {
                  booking = null;
               }

               PoiDetailContentHeaderHierarchyDataV3 keyInfoData = getHierarchyData();
               HeaderCallback2 keyInfoCallback;
               String keyInfo;
               if (keyInfoData != null && (keyInfoCallback = keyInfoData.headerCallback) != null) {
                  keyInfo = keyInfoCallback.keyInfo;
               } else {
                  keyInfo = null;
               }

               // keyInfoTitle and keyInfoSummary read the same title and summary fields as above,
               // so bindKeyInfo receives the same strings as bindReviewSummary.
               PoiDetailContentHeaderHierarchyDataV3 keyInfoTitleData = getHierarchyData();
               HeaderCallback2 keyInfoTitleCallback;
               String keyInfoTitle;
               if (keyInfoTitleData != null && (keyInfoTitleCallback = keyInfoTitleData.headerCallback) != null) {
                  keyInfoTitle = keyInfoTitleCallback.title;
               } else {
                  keyInfoTitle = null;
               }

               PoiDetailContentHeaderHierarchyDataV3 keyInfoSummaryData = getHierarchyData();
               HeaderCallback2 keyInfoSummaryCallback;
               String keyInfoSummary;
               if (keyInfoSummaryData != null && (keyInfoSummaryCallback = keyInfoSummaryData.headerCallback) != null) {
                  keyInfoSummary = keyInfoSummaryCallback.summary;
               } else {
                  keyInfoSummary = null;
               }

               // The collect info is taken directly from the response and is not taken from the
               // hierarchy data.
               this.bindKeyInfo(
                  poiId,
                  shareable,
                  response,
                  address,
                  booking,
                  keyInfo,
                  keyInfoTitle,
                  keyInfoSummary,
                  response.getCollectInfo()
               );
            }

            PoiDetailContentHeaderHierarchyDataV3 addressHierarchyData = getHierarchyData();
            // bindAddress receives the whole headerCallback, or null, instead of single strings.
            this.bindAddress(poiId, response, addressHierarchyData != null ? addressHierarchyData.headerCallback : null);
            Context context = contentView.getContext();
            PoiDetailContentHeaderHierarchyDataV3 clickEventHierarchyData = getHierarchyData();
            // The click event uses the content view's context and the same callback-or-null lookup
            // as bindAddress.
            this.sendClickEvent(poiId, response, context, clickEventHierarchyData != null ? clickEventHierarchyData.headerCallback : null);
            // Booking is bound last, after the click event has been sent.
            this.bindBooking(poiId, response);
         }
      }
   }
}
