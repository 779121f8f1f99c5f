/*
 * Callback that reports a collab anchor event through the collab event tracking service when it
 * gets a non-null value and the current item has collaborators. The event type, author uid and aid
 * come from the VideoItemParams at call time, and the relation label comes from the assem.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.service.ICollabEventTrackingService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollabAnchorReporter extends LambdaBase implements Function2 {
   @Override
   public final Object invoke(Object assem, Object o) {
      VideoAuthorInfoRelationAssem assem2 = (VideoAuthorInfoRelationAssem) assem;
      // The second argument is only checked for null; its value is never read.
      if (o == null) {
         return Unit.INSTANCE;
      }
      if (CollabUserUtils.hasCollaborators(((VideoItemParams) ItemParamsUtils.getParams(assem2)).getAweme())) {
         ICollabEventTrackingService collabEventService = CollabTracker.instance.getCollabEventService();
         String eventType = ((VideoItemParams) ItemParamsUtils.getParams(assem2)).mEventType;
         String authorUid = AwemeExtKt.getAuthorUid(((VideoItemParams) ItemParamsUtils.getParams(assem2)).getAweme());
         String aid = ((VideoItemParams) ItemParamsUtils.getParams(assem2)).getAweme().getAid();
         // A missing aid is sent as an empty string rather than null.
         if (aid == null) {
            aid = "";
         }
         collabEventService.reportCollabAnchor(eventType, authorUid, aid, assem2.getRelationLabel(), true);
      }
      return Unit.INSTANCE;
   }

   public CollabAnchorReporter() {
      super(2);
   }
}
