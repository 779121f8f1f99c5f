/*
 * Shows a POI shop call-to-action button that reports clicks as "click_button". bindServiceContent
 * sets the tag text and then takes the logo URL from the first booking content in the hierarchy
 * data. With no logo URL, the plain service icon is shown. With a URL, the icon is hidden and the
 * logo is loaded into a SmartImageView with a rounded corner, a thin border and centre crop. The
 * hierarchy data is also returned as the service data for the base assem.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header.cta;

import app.ui.ListUtils3;
import app.ui.DpConverter;
import app.ui.LazyValue3;
import app.ui.ViewModelFactory;
import app.ui.AttrResolver;
import app.ui.DimenUtils;
import app.ui.ViewVisibility3;
import app.ui.UrlModelConverter;
import app.ui.ImageRequestBuilder2;
import app.ui.ImageRequestOptions;
import app.ui.ImageLoadRequest;
import app.ui.ScaleType2;
import app.ui.CircleOptions;
import app.ui.ImageDisplayOptions;
import app.ui.OverlayMode;
import app.ui.PoiShopCtaHierarchyData;
import app.ui.DetailResponseCallback;
import app.ui.ImageRoundingConfig;
import app.ui.ImageConfig4;
import app.ui.ImageFallback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiBookingContent;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiShopBookingInfo;

import java.util.List;

public final class PoiColorfulServiceButtonAssem extends PoiDetailHeaderPoiShopCtaBaseAssem {
   /**
    * Resolved lazily and may be null; bindServiceContent reads it again before each use.
    */
   public final LazyValue3 hierarchyData = new LazyValue3<>(this.checkSupervisorPrepared(), new ViewModelFactory(this, PoiShopCtaHierarchyData.class, null));

   @Override
   public final String getEventName() {
      return "click_button";
   }

   @Override
   public final PoiShopCtaHierarchyData getServiceData() {
      return (PoiShopCtaHierarchyData) this.hierarchyData.getValue();
   }

   @Override
   public final int getLayoutId() {
      return online.lihon.tiktok.R.layout.poi_colorful_service_button;
   }

   @Override
   public final void bindServiceContent(int serviceRes, View view, String tagText) {
      // The tag text is set only when the layout contains service_text.
      TextView tvTag = (TextView) view.findViewById(online.lihon.tiktok.R.id.service_text);
      if (tvTag != null) {
         tvTag.setText(tagText);
      }

      PoiShopCtaHierarchyData data = (PoiShopCtaHierarchyData) this.hierarchyData.getValue();
      UrlModel logoModel = null;
      PoiShopBookingInfo bookInfo;
      List<PoiBookingContent> contentList;
      PoiBookingContent content;
      UrlModel logoUrl;
      List<String> urlList;
      String urlPath;
      // urlPath is the first entry in the URL list of the first booking content's logo; any null
      // along that chain makes it null.
      if (data != null && (bookInfo = data.bookInfo) != null && (contentList = bookInfo.contentList) != null
            && (content = ListUtils3.firstOrNull(contentList)) != null && (logoUrl = content.getLogoUrl()) != null
            && (urlList = logoUrl.getUrlList()) != null) {
         urlPath = ListUtils3.firstOrNull(urlList);
      } else {
         urlPath = null;
      }

      // Stays 0 unless the logoBorderColor attribute resolves in a non-null context.
      int borderColor = 0;
      // Without a logo url the plain service icon is shown instead
      if (urlPath == null || urlPath.length() == 0) {
         TuxIconView iconView = (TuxIconView) view.findViewById(online.lihon.tiktok.R.id.service_icon);
         if (iconView != null) {
            ViewVisibility3.show(iconView);
            iconView.setIconRes(serviceRes);
         }
         return;
      }

      // Hidden so that only the loaded logo shows in the button.
      View iconView = view.findViewById(online.lihon.tiktok.R.id.service_icon);
      if (iconView != null) {
         ViewVisibility3.hide(iconView);
      }

      SmartImageView logoIv = (SmartImageView) view.findViewById(online.lihon.tiktok.R.id.service_logo);
      ImageDisplayOptions options = new ImageDisplayOptions();
      Integer logoSize = 26;
      // The 26 dp logo size is converted to pixels and rounded; it serves as both the corner
      // radius here and the rounding radius below.
      options.cornerRadius = DimenUtils.roundToInt(DpConverter.toPx(logoSize));
      options.overlayMode = OverlayMode.BITMAP_ONLY;
      Context context = this.getContext();
      if (context != null) {
         Integer resolvedColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.logoBorderColor, context);
         if (resolvedColor != null) {
            borderColor = resolvedColor;
         }
      }

      options.borderColor = borderColor;
      // The border is 0.5 dp converted to pixels and rounded to an int.
      options.borderWidth = DimenUtils.roundToInt(DpConverter.toPx(0.5));
      Context imageContext = this.getContext();
      ImageFallback fallback = ImageFallback.FALLBACK_13_PX;
      Float roundingRadius = (float) DimenUtils.roundToInt(DpConverter.toPx(logoSize));
      ImageRoundingConfig rounding = new ImageRoundingConfig(roundingRadius);
      ImageConfig4 config = new ImageConfig4(imageContext, fallback, rounding, null);
      // The request is tagged with a page name and a logo image tag; the same logo tag is used
      // again as the biz key below.
      ImageRequestBuilder2 builder = new ImageRequestBuilder2("poi_detail", "poi_detail_service_logo_img", config);
      PoiShopCtaHierarchyData detailData = (PoiShopCtaHierarchyData) this.hierarchyData.getValue();
      DetailResponseCallback detail;
      String poiId;
      // The POI id attached to the request options comes from the detail callback and is null when
      // the data or detail is missing.
      if (detailData != null && (detail = detailData.detail) != null) {
         poiId = detail.poiId;
      } else {
         poiId = null;
      }

      builder.options = new ImageRequestOptions(poiId, null, null, null, null, null, null, null, null, null, 1022);
      // Follows the same first-booking-content path as urlPath but keeps the whole UrlModel for
      // the loader; if any link is null, logoModel stays null.
      PoiShopCtaHierarchyData logoData = (PoiShopCtaHierarchyData) this.hierarchyData.getValue();
      if (logoData != null) {
         PoiShopBookingInfo logoBookInfo = logoData.bookInfo;
         if (logoBookInfo != null) {
            List<PoiBookingContent> logoContentList = logoBookInfo.contentList;
            if (logoContentList != null) {
               PoiBookingContent logoContent = ListUtils3.firstOrNull(logoContentList);
               if (logoContent != null) {
                  logoModel = logoContent.getLogoUrl();
               }
            }
         }
      }

      ImageLoadRequest request = builder.load(UrlModelConverter.convert(logoModel));
      // The target size comes from the image view's current width and height.
      request.resize(logoIv.getWidth(), logoIv.getHeight());
      CircleOptions circleOptions = new CircleOptions(options);
      request.params.circleOptions = circleOptions;
      // The circle options, target view, biz key and scale type are all set before display starts
      // the load.
      request.into(logoIv);
      request.params.setBizKey("poi_detail_service_logo_img");
      ScaleType2 scaleType = ScaleType2.CENTER_CROP;
      request.params.scaleType = scaleType;
      request.display();
   }
}
