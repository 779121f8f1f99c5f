/*
 * Handles a collection manage toast event for a VideoFavoriteAssem. When the event carries a value
 * and a host activity is found, it logs the item id and event type. It then asks the
 * IFavoriteService from ServiceManager to report the favorite result for that host.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.service.IFavoriteService;
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.poi.LocalServiceInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowCollectionManageToast extends LambdaBase implements Function2 {
   @Override
   public final Object invoke(Object assemObj, Object eventObj) {
      VideoFavoriteAssem assem = (VideoFavoriteAssem)assemObj;
      ValueHolder event = (ValueHolder)eventObj;
      // A null event, or a null value inside it, ends the call with no effect, and so does a
      // missing host.
      if ((event != null ? event.getValue() : null) != null) {
         HostActivity host = FragmentUtils.findHost(assem);
         if (host != null) {
            assem.getLogger().log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("VideoFavoriteAssem showCollectionManageToast aid: ").append(((VideoItemParams)assem.contentHolder.data).getAweme().getAid()).append(" eventType: ").append(((VideoItemParams)assem.contentHolder.data).mEventType)));
            IFavoriteService service = ServiceManager.get().getService(IFavoriteService.class);
            String aid = ((VideoItemParams)assem.contentHolder.data).getAweme().getAid();
            String safeAid = aid;
            // A null id or event type is replaced by an empty string before the service call,
            // while the log line above uses the raw values.
            if (aid == null) {
               safeAid = "";
            }

            String eventType = ((VideoItemParams)assem.contentHolder.data).mEventType;
            String safeEventType = eventType;
            if (eventType == null) {
               safeEventType = "";
            }

            LocalServiceInfo localServiceInfo = ((VideoItemParams)assem.contentHolder.data).getAweme().getLocalServiceInfo();
            // lsContent stays null when the item has no local service info, so the service can
            // receive true, false or null.
            Boolean lsContent = localServiceInfo != null ? localServiceInfo.isLSContent() : null;
            service.reportFavoriteResult(host, safeAid, safeEventType, lsContent);
         }
      }

      return Unit.INSTANCE;
   }

   public ShowCollectionManageToast() {
      super(2);
   }
}
