/*
 * Parses the host page's attribution_info with Gson and, when it carries a view-through URL,
 * gathers ids from the host's common data and game info and launches AttributionCoroutine in the
 * page's coroutine scope. run brackets this with trace begin and end and rethrows only throwables
 * that ExceptionFilter does not mark as ignorable.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.GameStationAttributionInfo;
import com.bytedance.android.livesdk.game.model.GameStationGameInfo;

import org.json.JSONObject;

public final class AttributionRunnable implements Runnable {
   public final SearchEntityCardMixPageHost host;

   public AttributionRunnable(SearchEntityCardMixPageHost host) {
      this.host = host;
   }

   public final void attribute() {
      SearchEntityCardMixPageHost pageHost = this.host;

      try {
         Object attribution = pageHost.pageData.opt("attribution_info");
         // A missing or non-object value becomes the text "null", which Gson parses to null, so
         // nothing is launched.
         String attributionJson = String.valueOf(attribution instanceof JSONObject ? (JSONObject)attribution : null);
         GameStationAttributionInfo info = (GameStationAttributionInfo)GsonProvider4.getGson().fromJson(attributionJson, GameStationAttributionInfo.class);
         if (info != null) {
            String viewThroughUrl = info.viewThroughUrl;
            // A null or empty URL ends the method without launching.
            if (viewThroughUrl != null && viewThroughUrl.length() != 0) {
               String hostId = RegisterUtils.getParam(pageHost.getCommonData(), "host_id");
               String taskId = RegisterUtils.getParam(pageHost.getCommonData(), "task_id");
               String roomId = RegisterUtils.getParam(pageHost.getCommonData(), "room_id");
               RegisterUtils.getParam(pageHost.getCommonData(), "src_id");
               RegisterUtils.getParam(pageHost.getCommonData(), "site_id");
               String enterFromId = RegisterUtils.getParam(pageHost.getCommonData(), "enter_from_id");
               String url = info.viewThroughUrl;
               if (url == null) {
                  url = "";
               }

               // Missing game info or fields fall back to empty strings; with gameInfo null,
               // gameId, androidPackage and gameName are all empty.
               GameStationGameInfo gameInfo = pageHost.gameInfo;
               String gameId;
               if (gameInfo == null || (gameId = gameInfo.idStr) == null) {
                  gameId = "";
               }

               String androidPackage;
               if (gameInfo == null || (androidPackage = gameInfo.androidPackage) == null) {
                  androidPackage = "";
               }

               String gameName;
               if (gameInfo == null || (gameName = gameInfo.name) == null) {
                  gameName = "";
               }

               AttributionParams params = new AttributionParams(url, null, roomId, taskId, hostId, gameId, "", androidPackage, gameName, enterFromId, null, 4098);
               // The coroutine is started but not awaited; the launch result is wrapped and
               // dropped.
               ResultWrapper.constructor_impl(CoroutineLauncher5.launch(pageHost.getPageImpl().getScope(), new AttributionCoroutine(pageHost, params, null)));
               return;
            }
         }
      } catch (Throwable e) {
         // Parse and lookup failures are caught and dropped here, so attribute does not throw into
         // run.
         ResultWrapper.constructor_impl(new ResultFailure(e));
      }

   }

   @Override
   public final void run() {
      TraceLogger.begin("SearchEntityCardMixPageHost@5618.onFirstPageFinish$1");

      try {
         this.attribute();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("SearchEntityCardMixPageHost@5618.onFirstPageFinish$1");
   }
}
