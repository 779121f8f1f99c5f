/*
 * Holds four tasks for ad and search tracking, chosen by $t, each reading its input from l0. Task
 * 3 takes the pending deep link once an app returns and sends an "open_url_appback" event through
 * two separate event builders. Task 2 copies the deep link URL from an open request into the
 * shared ThirdAppState. Task 1 sends a monitor report with the ad creative id and the decoded keys
 * of the URL map, and task 0 sends a search result event for a live item as its view attaches. All
 * four return Unit.INSTANCE.
 */
package Y;

import android.net.Uri;
import android.view.View;

import X.AdContext4;
import X.AdIdMobHelper;
import X.AdWebPassBackWebInfo;
import X.AdxDeepLinkManager;
import X.AdxEventBuilder;
import X.AdxEventBuilderFactory;
import X.AuthorIdExtractor;
import X.CellHolder3;
import X.DeepLinkData;
import X.ErrorReporter;
import X.EventBuilderFactory;
import X.Logger5;
import X.MonitorReporter2;
import X.ParamsBuilder;
import X.RealClickConfig;
import X.SearchCommonHelper;
import X.SearchMetaInfo;
import X.ThirdAppOpenUrlHandler;
import X.ThirdAppState;
import X.TraceLogger;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.profile.model.User;

import java.net.URLDecoder;
import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

public class ACallableS391S0100000_33_I1 implements Callable {
   /**
    * Task selector; 0 to 3 run a body, anything else returns null.
    */
   public final int $t;
   public Object l0;

   public /* synthetic */ ACallableS391S0100000_33_I1(Object obj, int i) {
      this.$t = i;
      this.l0 = obj;
   }

   // Runs the lambda body selected by $t.
   @Override
   public final Object call() {
      switch(this.$t) {
         case 0:
            return call$0(this);
         case 1:
            return call$1(this);
         case 2:
            return call$2(this);
         case 3:
            return call$3(this);
         default:
            return null;
      }
   }

   public static final Object call$3(ACallableS391S0100000_33_I1 $this) {
      TraceLogger.enter("AdxDeepLinkManager@1914.handleUri$1");
      Uri uri = (Uri) $this.l0;
      // Reads the shared pending link and clears it before use, so a later run of this task that
      // finds nothing stored sends no event.
      DeepLinkData link = AdxDeepLinkManager.pendingLink;
      AdxDeepLinkManager.pendingLink = null;
      if (link != null) {
         String linkUrl = link.url;
         String tag;
         // Tag priority: the link's own url if it is non-empty, then the uri's "tag" query
         // parameter if it is non-empty, then "draw_ad". Example: link.url "" and uri
         // "...?tag=feed" give "feed".
         if (linkUrl != null && linkUrl.length() > 0) {
            tag = link.url;
         } else {
            String queryTag = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "tag");
            if (queryTag != null && queryTag.length() > 0) {
               tag = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "tag");
            } else {
               tag = "draw_ad";
            }
         }

         AdxEventBuilder builder = AdxEventBuilderFactory.create();
         builder.tag = tag;
         builder.eventName = "open_url_appback";
         builder.setAdId(link.id);
         builder.setLabel(link.label);
         Long creativeId = link.creativeId;
         // extraId stays null when there is no creative id. The second event below instead
         // receives String.valueOf of that value, which for a null Long is the text "null".
         builder.extraId = creativeId != null ? creativeId.toString() : null;
         builder.commit();
         if (tag != null) {
            EventBuilderFactory.create(tag, "open_url_appback", String.valueOf(link.id), link.label, String.valueOf(link.creativeId)).send();
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.exit("AdxDeepLinkManager@1914.handleUri$1");
      return unit;
   }

   public static final Object call$2(ACallableS391S0100000_33_I1 $this) {
      TraceLogger.enter("ThirdAppOpenUrlHandler@13d3.doHandle$2");

      try {
         // Any exception thrown while reading the open request or its deep link is logged and
         // reported, and pendingUrl keeps its earlier value.
         ThirdAppState.shared.pendingUrl = ((ThirdAppOpenUrlHandler) $this.l0).getOpenRequest().deepLink.url;
      } catch (Exception e) {
         Logger5.log(e);
         ErrorReporter.report(e);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.exit("ThirdAppOpenUrlHandler@13d3.doHandle$2");
      return unit;
   }

   public static final Object call$1(ACallableS391S0100000_33_I1 $this) {
      TraceLogger.enter("AdWebPassBackWebInfo@2f57.monitorUrlEmpty$1");
      JSONObject params = new JSONObject();

      try {
         AdContext4 adContext = ((AdWebPassBackWebInfo) $this.l0).adContext;
         if (adContext != null) {
            long creativeId;
            // Creative id falls back to 0 when there is no raw ad, the ad has no id, or reading it
            // throws.
            try {
               CommonAdData rawAd = adContext.getAwemeRawAd();
               if (rawAd != null) {
                  Long rawCreativeId = rawAd.getCreativeId();
                  if (rawCreativeId != null) {
                     creativeId = rawCreativeId;
                  } else {
                     creativeId = 0L;
                  }
               } else {
                  creativeId = 0L;
               }
            } catch (Exception e) {
               creativeId = 0L;
            }

            // When RealClickConfig.enabled is set, a non-null real-click creative id replaces the
            // raw ad id.
            if (RealClickConfig.enabled && adContext.getRealClickCreativeId() != null) {
               Long realClickCreativeId = adContext.getRealClickCreativeId();
               if (realClickCreativeId != null) {
                  creativeId = realClickCreativeId;
               }
            }

            // "cid" is written only when an ad context exists; without one the report carries no
            // cid.
            params.put("cid", creativeId);
         }

         // Each URL-map key is URL-decoded as UTF-8. An exception here skips "url_array" but keeps
         // any "cid" already written, and the report is still sent.
         JSONArray urls = new JSONArray();
         Iterable keys = ((AdWebPassBackWebInfo) $this.l0).getUrlMap().keySet();
         for (String key : (Iterable<String>) keys) {
            urls.put(URLDecoder.decode(key, "UTF-8"));
         }

         params.put("url_array", urls);
      } catch (Exception e) {
         // Monitoring is best effort; report whatever was collected.
      }

      MonitorReporter2.report("aweme_ad_pass_back_web_info_url_empty", params);
      Unit unit = Unit.INSTANCE;
      TraceLogger.exit("AdWebPassBackWebInfo@2f57.monitorUrlEmpty$1");
      return unit;
   }

   public static final Object call$0(ACallableS391S0100000_33_I1 $this) {
      TraceLogger.enter("SearchUserLiveItemViewHolder@2482.onViewAttachedToWindow$1");
      View itemView = ((CellHolder3) $this.l0).itemView;
      SearchMetaInfo meta = SearchCommonHelper.getSearchMeta(itemView);
      ParamsBuilder params = new ParamsBuilder();
      params.putString("search_id", meta != null ? meta.searchId : null);
      params.putString("search_keyword", meta != null ? meta.searchKeyword : null);
      params.putString("search_type", "general");
      Aweme aweme = ((CellHolder3) $this.l0).aweme;
      params.putValue("search_result_id", aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null);
      aweme = ((CellHolder3) $this.l0).aweme;
      User author;
      String listItemId;
      // The toString result is never null, so list_item_id becomes "" only when the aweme or its
      // author is missing.
      if (aweme == null || (author = aweme.getAuthor()) == null
            || (listItemId = Long.valueOf(AuthorIdExtractor.extractId(author)).toString()) == null) {
         listItemId = "";
      }

      params.putString("list_item_id", listItemId);
      params.putString("enter_from_merge", "general_search");
      params.putString("enter_method", "live_cover");
      params.putString("action_type", "click");
      aweme = ((CellHolder3) $this.l0).aweme;
      String anchorId;
      if (aweme != null && (author = aweme.getAuthor()) != null) {
         anchorId = author.getUid();
      } else {
         anchorId = null;
      }

      params.putString("anchor_id", anchorId);
      aweme = ((CellHolder3) $this.l0).aweme;
      // Uses the same extracted author id as list_item_id, but null rather than "" when there is
      // no author.
      String roomId;
      if (aweme != null && (author = aweme.getAuthor()) != null) {
         roomId = Long.valueOf(AuthorIdExtractor.extractId(author)).toString();
      } else {
         roomId = null;
      }

      params.putString("room_id", roomId);
      aweme = ((CellHolder3) $this.l0).aweme;
      params.putString("request_id", aweme != null ? aweme.getRequestId() : null);
      aweme = ((CellHolder3) $this.l0).aweme;
      // Follow status defaults to 0 when the aweme or its author is missing.
      int followStatus;
      if (aweme != null && (author = aweme.getAuthor()) != null) {
         followStatus = author.getFollowStatus();
      } else {
         followStatus = 0;
      }

      params.putFollowStatus(followStatus);
      // Ad id parameters are added from the same aweme before the event is sent, so they travel
      // with it.
      AdIdMobHelper.addAdIdParams(((CellHolder3) $this.l0).aweme, params);
      params.send();
      Unit unit = Unit.INSTANCE;
      TraceLogger.exit("SearchUserLiveItemViewHolder@2482.onViewAttachedToWindow$1");
      return unit;
   }
}
