/*
 * Opens the favorite page for a first save strong guide event on a VideoFavoriteAssem. When the
 * event has a value and both a host activity and a fragment are found, it logs the item id and
 * event type and calls IFavoriteService.openFavoritePage.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.favorites.service.IFavoriteService;
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowFirstSaveStrongGuideAction extends LambdaBase implements Function2 {
   @Override
   public final Object invoke(Object assemObj, Object eventObj) {
      VideoFavoriteAssem assem = (VideoFavoriteAssem)assemObj;
      ValueHolder event = (ValueHolder)eventObj;
      if ((event != null ? event.getValue() : null) != null) {
         HostActivity host = FragmentUtils.findHost(assem);
         Fragment fragment = FragmentUtils.findFragment(assem);
         // Both the host and the fragment are required because openFavoritePage takes each of
         // them; if either is missing, nothing is logged or opened.
         if (host != null && fragment != null) {
            assem.getLogger().log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("VideoFavoriteAssem showFirstSaveStrongGuide aid: ").append(((VideoItemParams)assem.contentHolder.data).getAweme().getAid()).append(" eventType: ").append(((VideoItemParams)assem.contentHolder.data).mEventType)));
            IFavoriteService service = ServiceManager.get().getService(IFavoriteService.class);
            String eventType = ((VideoItemParams)assem.contentHolder.data).mEventType;
            String safeEventType = eventType;
            // A null event type is sent as an empty string.
            if (eventType == null) {
               safeEventType = "";
            }

            service.openFavoritePage(fragment, host, safeEventType);
         }
      }

      return Unit.INSTANCE;
   }

   public ShowFirstSaveStrongGuideAction() {
      super(2);
   }
}
