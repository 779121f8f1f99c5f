/*
 * Turns a review feed item into analytics events for clicks and impressions. Both methods return
 * at once when the item has no review. They then gather a context reference and tab entity id from
 * the fragment, each null when the fragment is null, and a PageFinder from the anchor view, before
 * calling PoiTracker. trackReviewShow also sends a second, detailed impression through
 * ReviewTracker2, turning missing strings into empty ones and missing numbers into zero.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.feed.PoiRecommendFeatureDetailFeedItemData;
import com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.feed.PoiReviewModel;
import com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.tab.PoiRecommendFeatureDetailTabEntityIdAbility;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;

import java.util.List;

import kotlin.text.StringsKt;

public final class PoiReviewTracker {
   public static final int DEFAULT_VALUE = 0;

   public static void trackReviewClick(Fragment fragment, View anchorView, PoiRecommendFeatureDetailFeedItemData itemData, String enterFrom, String pageType, String autoPlay) {
      PoiReviewModel poiReviewModel = itemData.review;
      if (poiReviewModel == null) {
         return;
      }

      String tabEntityId = null;
      ContextRef contextRef = fragment == null ? null : FragmentUtils2.getContextRef(fragment, null);
      PageFinder pageFinder = PageFinder.via(anchorView);
      if (fragment != null) {
         // The tab entity id stays null unless a fragment is given and its context yields a
         // PoiRecommendFeatureDetailTabEntityIdAbility.
         PoiRecommendFeatureDetailTabEntityIdAbility ability = AbilityLocator.find(FragmentUtils2.getContextRef(fragment, null), PoiRecommendFeatureDetailTabEntityIdAbility.class, null);
         if (ability != null) {
            tabEntityId = ability.getEntityId();
         }
      }
      String collectInfo = itemData.collectInfo;
      // The tab name is fixed to review, and the fifth argument to logReviewClick is always null.
      String tabName = "review";
      String reviewId = poiReviewModel.reviewId;
      PoiTracker.logReviewClick(tabEntityId, collectInfo, tabName, enterFrom, null, reviewId, autoPlay, pageType, contextRef, pageFinder);
   }

   /**
    * index is zero-based: PoiTracker gets it as is, while ReviewTracker2 gets index + 1 as
    * position, so the first item reports 0 and 1.
    */
   public static void trackReviewShow(Fragment fragment, View anchorView, PoiRecommendFeatureDetailFeedItemData itemData, int index, String enterFrom, String pageType) {
      PoiReviewModel poiReviewModel = itemData.review;
      if (poiReviewModel == null) {
         return;
      }

      ContextRef contextRef = fragment == null ? null : FragmentUtils2.getContextRef(fragment, null);
      PageFinder pageFinder = PageFinder.via(anchorView);
      PoiRecommendFeatureDetailTabEntityIdAbility ability;
      String tabEntityId;
      if (fragment != null && (ability = AbilityLocator.find(FragmentUtils2.getContextRef(fragment, null), PoiRecommendFeatureDetailTabEntityIdAbility.class, null)) != null) {
         tabEntityId = ability.getEntityId();
      } else {
         tabEntityId = null;
      }
      String collectInfo = itemData.collectInfo;
      // The review id doubles as impression id here and may be null; the copy sent to
      // ReviewTracker2 below has null turned into an empty string.
      String imprId = poiReviewModel.reviewId;
      PoiTracker.logReviewShow(pageFinder, contextRef, index, tabEntityId, collectInfo, "review", enterFrom, null, imprId, pageType);
      String reviewId = poiReviewModel.reviewId;
      if (reviewId == null) {
         reviewId = "";
      }

      PoiReviewsApi.PoiReviewUserModel user = poiReviewModel.author;
      // Empty both when the author is missing and when the author has no id.
      String userId = user != null && user.userId != null ? user.userId : "";
      String poiId = poiReviewModel.poiId;
      if (poiId == null) {
         poiId = "";
      }

      String collectInfoOrEmpty = itemData.collectInfo;

      if (collectInfoOrEmpty == null) {
         collectInfoOrEmpty = "";

      }

      PoiReviewsApi.PoiReviewContentModel content = poiReviewModel.content;
      // Missing content or rating gives 0.0; the double is then narrowed to float, so 4.5 becomes
      // 4.5f.
      double rating = 0.0;

      if (content != null && content.rating != null) {
         rating = content.rating;
      }

      float score = (float)rating;
      PoiReviewsApi.PoiReviewContentModel content1 = poiReviewModel.content;
      String text = content1 == null ? null : content1.text;
      // readMore is true when there is no usable text, meaning null or blank, such as a string of
      // only spaces.
      boolean readMore;
      if (text == null) {
         readMore = true;
      } else {
         readMore = StringsKt.isBlank(text);
      }

      // 1 when the review has non-blank text, else 0
      int fullShow = readMore ? 0 : 1;
      int position = index + 1;
      PoiReviewsApi.PoiReviewStatisticsModel statistics = poiReviewModel.statistics;
      long likeCount = 0L;

      if (statistics != null && statistics.likeCount != null) {
         likeCount = statistics.likeCount;
      }

      // Narrowing to int wraps counts above Integer.MAX_VALUE, e.g. 2147483648 becomes
      // -2147483648.
      int likeCount1 = (int)likeCount;
      PoiReviewsApi.PoiReviewContentModel content2 = poiReviewModel.content;
      List<PoiReviewsApi.ImageDataModel> images = content2 == null ? null : content2.images;
      int imageNum = images == null ? 0 : images.size();
      PoiReviewsApi.PoiReviewContentModel content3 = poiReviewModel.content;
      String text1 = content3 == null ? null : content3.text;
      // Counts UTF-16 chars of the raw text, whitespace included; 0 when content or text is
      // missing.
      int textLen = text1 == null ? 0 : text1.length();
      Integer source = poiReviewModel.source;
      int source1 = source == null ? 0 : source;
      PoiReviewsApi.PoiReviewContentModel content4 = poiReviewModel.content;
      String textLang = content4 == null ? null : content4.textLang;
      int anonymous = poiReviewModel.isAnonymous() ? 1 : 0;
      Integer zero = 0;
      PoiReviewsApi.PoiReviewStatusModel status = poiReviewModel.status;
      // Unlike the other fields, auditStatus is left null when status is missing instead of
      // defaulting to 0.
      Integer auditStatus = status == null ? null : status.status;
      ReviewTracker2.logReviewShow(score, fullShow, position, likeCount1, imageNum, textLen, source1, anonymous, pageFinder, contextRef, zero, auditStatus, "poi_detail", reviewId, userId,
              poiId, collectInfoOrEmpty, null, null, textLang, null, null, null, false);
   }
}
