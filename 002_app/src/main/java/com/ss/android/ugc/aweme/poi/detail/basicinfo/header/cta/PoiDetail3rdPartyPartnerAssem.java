/*
 * Sets up the third-party partner button on a POI detail page when the view is created. It reads
 * the first booking provider from the reserve hierarchy data, puts the provider's title on the
 * button and attaches a click listener. It then sends a "click_button" tracking event built from
 * the detail callback and the entry parameters. When the data, booking info, provider list or
 * first provider is missing, the button is hidden instead.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header.cta;

import app.ui.ViewUtils;
import app.ui.Reflection;
import app.ui.ListUtils3;
import app.ui.LazyValue3;
import app.ui.ViewModelFactory;
import app.ui.FragmentUtils3;
import app.ui.BtmTokenBuilder;
import app.ui.ActionButton2;
import app.ui.PoiTracker;
import app.ui.ServiceLocator22;
import app.ui.EnterParams4;
import app.ui.PoiDetailReserveHierarchyData;
import app.ui.DetailResponseCallback;
import app.ui.PoiClickTracker;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiBookingInfo;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiBookingProviderInfo;

import app.ui.click.PartnerClickListener;

import java.util.List;

public final class PoiDetail3rdPartyPartnerAssem extends UISlotAssem {
   /**
    * Set in onViewCreated from the click tracker service; null when the service is absent or
    * cannot be located.
    */
   public EnterParams4 enterParams;
   /**
    * Looked up in onViewCreated and null-checked before each use.
    */
   public ActionButton2 partnerButton;
   /**
    * Lazily resolved reserve data that supplies both the booking providers and the detail
    * callback.
    */
   public final LazyValue3 reserveData = new LazyValue3<>(this.checkSupervisorPrepared(), new ViewModelFactory(this, PoiDetailReserveHierarchyData.class, "PoiDetailReserveHierarchyData"));

   @Override
   public final void onViewCreated(View contentView) {
      super.onViewCreated(contentView);
      String poiId = null;
      EnterParams4 params;
      // If locating the tracker throws IllegalStateException, the entry parameters are treated as
      // absent instead of failing view creation.
      try {
         PoiClickTracker tracker = (PoiClickTracker) ServiceLocator22.locate(this, Reflection.getOrCreateKotlinClass(PoiClickTracker.class), null);
         if (tracker != null) {
            params = tracker.getEnterParams();
         } else {
            params = null;
         }
      } catch (IllegalStateException e) {
         params = null;
      }

      this.enterParams = params;
      this.partnerButton = (ActionButton2) contentView.findViewById(online.lihon.tiktok.R.id.partner_button);
      PoiDetailReserveHierarchyData data = (PoiDetailReserveHierarchyData) this.reserveData.getValue();
      if (data != null) {
         PoiBookingInfo bookingInfo = data.bookingInfo;
         if (bookingInfo != null) {
            List<PoiBookingProviderInfo> providers = bookingInfo.providers;
            if (providers != null) {
               // Only the first provider is used; any others in the list are ignored.
               PoiBookingProviderInfo providerInfo = ListUtils3.firstOrNull(providers);
               if (providerInfo != null) {
                  TextView titleView = this.partnerButton;
                  if (titleView != null) {
                     titleView.setText(providerInfo.title);
                  }

                  ActionButton2 button = this.partnerButton;
                  if (button != null) {
                     // The listener gets the provider info and this assem along with two integer
                     // arguments.
                     ViewUtils.setOnClickListener(new PartnerClickListener(providerInfo, this, 2, 42), button);
                  }

                  // The tracking token is built for the partner button's page with a fixed
                  // component id.
                  String trackToken = BtmTokenBuilder.buildToken(PageFinder.via(this.partnerButton), "c74061.d0923", null);
                  PoiDetailReserveHierarchyData detailData = (PoiDetailReserveHierarchyData) this.reserveData.getValue();
                  DetailResponseCallback detail;
                  if (detailData != null) {
                     detail = detailData.detail;
                  } else {
                     detail = null;
                  }

                  // The provider value from the first provider is the one that gets reported.
                  Integer provider = providerInfo.provider;
                  String poiRegionCode;
                  String poiCity;
                  String ttTypeCode;
                  String collectInfo;
                  String trackInfo;
                  String entranceEnterFrom;
                  // Every detail field stays null when the detail callback is missing; poiId keeps
                  // its initial null value.
                  if (detail != null) {
                     poiId = detail.poiId;
                     poiRegionCode = detail.poiRegionCode;
                     poiCity = detail.poiCity;
                     ttTypeCode = detail.ttTypeCode;
                     collectInfo = detail.collectInfo;
                     trackInfo = detail.trackInfo;
                     entranceEnterFrom = detail.entranceEnterFrom;
                  } else {
                     poiRegionCode = null;
                     poiCity = null;
                     ttTypeCode = null;
                     collectInfo = null;
                     trackInfo = null;
                     entranceEnterFrom = null;
                  }

                  // requestId starts as an empty string and is replaced only by a non-null request
                  // id from the entry parameters.
                  String requestId = "";
                  // From here down, each entry value falls back to an empty string when its source
                  // or the entry parameters are null, unlike the nullable detail fields above.
                  if (entranceEnterFrom == null) {
                     entranceEnterFrom = "";
                  }

                  String entranceEnterMethod;
                  if (detail == null || (entranceEnterMethod = detail.entranceEnterMethod) == null) {
                     entranceEnterMethod = "";
                  }

                  EnterParams4 enterFromParams = this.enterParams;
                  String initialEnterFrom;
                  if (enterFromParams == null || (initialEnterFrom = enterFromParams.getInitialEnterFrom()) == null) {
                     initialEnterFrom = "";
                  }

                  EnterParams4 enterMethodParams = this.enterParams;
                  String initialEnterMethod;
                  if (enterMethodParams == null || (initialEnterMethod = enterMethodParams.getInitialEnterMethod()) == null) {
                     initialEnterMethod = "";
                  }

                  EnterParams4 groupIdParams = this.enterParams;
                  String initialPoiFromGroupId;
                  if (groupIdParams == null || (initialPoiFromGroupId = groupIdParams.getInitialPoiFromGroupId()) == null) {
                     initialPoiFromGroupId = "";
                  }

                  EnterParams4 poiIdParams = this.enterParams;
                  String initialPoiId;
                  if (poiIdParams == null || (initialPoiId = poiIdParams.getInitialPoiId()) == null) {
                     initialPoiId = "";
                  }

                  EnterParams4 adParams = this.enterParams;
                  String adClickId;
                  if (adParams == null || (adClickId = adParams.getAdClickId()) == null) {
                     adClickId = "";
                  }

                  EnterParams4 sourceParams = this.enterParams;
                  String activitySource;
                  if (sourceParams == null || (activitySource = sourceParams.getActivitySource()) == null) {
                     activitySource = "";
                  }

                  EnterParams4 pageParams = this.enterParams;
                  String activityPageId;
                  if (pageParams == null || (activityPageId = pageParams.getActivityPageId()) == null) {
                     activityPageId = "";
                  }

                  EnterParams4 requestParams = this.enterParams;
                  if (requestParams != null) {
                     String currentRequestId = requestParams.getRequestId();
                     if (currentRequestId != null) {
                        requestId = currentRequestId;
                     }
                  }

                  // The page finder for the event comes from this assem's fragment, not from the
                  // button.
                  PageFinder finder = PageFinder.via(FragmentUtils3.getFragment(this));
                  // The event is sent here during onViewCreated, once per view creation, and not
                  // from the click listener.
                  PoiTracker.trackClickButton(
                     "click_button", provider, poiId, poiCity, poiRegionCode, ttTypeCode, collectInfo,
                     trackInfo, initialEnterFrom, initialEnterMethod, initialPoiFromGroupId, initialPoiId,
                     entranceEnterFrom, entranceEnterMethod, 0, adClickId, activitySource, activityPageId,
                     requestId, trackToken, "", finder
                  );
                  // Returning here skips the hiding step below, which runs only when no first
                  // provider was found.
                  return;
               }
            }
         }
      }

      // Reached when the reserve data, booking info, provider list or first provider is missing;
      // the button is then hidden.
      ActionButton2 button = this.partnerButton;
      if (button != null) {
         ViewUtils.setVisibility(button, 8);
      }
   }

   @Override
   public final int getLayoutId() {
      return online.lihon.tiktok.R.layout.poi_third_party_partner;
   }
}
