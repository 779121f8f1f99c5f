/*
 * Handles the same collection manage toast event as ShowCollectionManageToast but reports through
 * reportFavoriteAction. It adds the author uid, whether the assem's fragment is visible, and a
 * content type. It acts only when the event has a value and a host activity is found, and it logs
 * the item id and event type first.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.favorites.service.IFavoriteService;
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.poi.LocalServiceInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowCollectionManageToastWithAuthor extends LambdaBase implements Function2 {
   @Override
   public final Object invoke(Object assemObj, Object eventObj) {
      VideoFavoriteAssem assem = (VideoFavoriteAssem)assemObj;
      ValueHolder event = (ValueHolder)eventObj;
      if ((event != null ? event.getValue() : null) != null) {
         HostActivity host = FragmentUtils.findHost(assem);
         if (host != null) {
            assem.getLogger().log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("VideoFavoriteAssem showCollectionManageToast aid: ").append(((VideoItemParams)assem.contentHolder.data).getAweme().getAid()).append(" eventType: ").append(((VideoItemParams)assem.contentHolder.data).mEventType)));
            IFavoriteService service = ServiceManager.get().getService(IFavoriteService.class);
            String aid = ((VideoItemParams)assem.contentHolder.data).getAweme().getAid();
            String safeAid = aid;
            // A null id or event type becomes an empty string, but the author uid from AwemeExtKt
            // is passed exactly as returned.
            if (aid == null) {
               safeAid = "";
            }

            String authorUid = AwemeExtKt.getAuthorUid(((VideoItemParams)assem.contentHolder.data).getAweme());
            String eventType = ((VideoItemParams)assem.contentHolder.data).mEventType;
            String safeEventType = eventType;
            if (eventType == null) {
               safeEventType = "";
            }

            LocalServiceInfo localServiceInfo = ((VideoItemParams)assem.contentHolder.data).getAweme().getLocalServiceInfo();
            Boolean lsContent;
            // With no local service info, lsContent is null rather than false.
            if (localServiceInfo != null) {
               lsContent = localServiceInfo.isLSContent();
            } else {
               lsContent = null;
            }

            // This is false when no fragment is found or FragmentVisibility reports it hidden, and
            // true only for a found, visible fragment.
            boolean fragmentVisible = false;
            Fragment fragment = FragmentUtils.findFragment(assem);
            if (fragment != null && FragmentVisibility.isVisible(fragment)) {
               fragmentVisible = true;
            }

            // Paid content is reported as series and everything else as video, so isPaidContent
            // true gives series.
            String contentType = "video";
            if (((VideoItemParams)assem.contentHolder.data).getAweme().isPaidContent) {
               contentType = "series";
            }

            service.reportFavoriteAction(host, safeAid, authorUid, safeEventType, lsContent, fragmentVisible, contentType);
         }
      }

      return Unit.INSTANCE;
   }

   public ShowCollectionManageToastWithAuthor() {
      super(2);
   }
}
