/*
 * Builds the topic-list entry parameters from two sources on the host. AddYoursPageParam supplies
 * enterFrom and enterMethod, and the invitees list of InviteeListParams supplies two counts. The
 * counts are the count fields of the list's first and second elements, turned into strings. A
 * missing holder, source or list makes getParam return null.
 */
package com.ss.android.ugc.tiktok.addyours.mob.hub;

import app.ui.AbilityHost;
import app.ui.AddYoursPageParam;
import app.ui.EventParam2;
import app.ui.HubInviteeCount;
import app.ui.InviteeListParams;
import app.ui.ListUtils3;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;
import app.ui.TopicListParams;

import java.util.List;

public final class EnterAddYoursTopicListProvider implements IAddYoursHubProtocol {
   public final AbilityHost paramBundle;

   public EnterAddYoursTopicListProvider(AbilityHost host) {
      this.paramBundle = host;
   }

   @Override
   public final EventParam2 getParam() {
      SourceHolder pageHolder = SourceRegistry.find(this.paramBundle, "source_default_key", AddYoursPageParam.class, null);
      if (pageHolder != null) {
         AddYoursPageParam pageParam = (AddYoursPageParam) pageHolder.getSource();
         if (pageParam != null) {
            SourceHolder listHolder = SourceRegistry.find(this.paramBundle, "source_default_key", InviteeListParams.class, null);
            if (listHolder != null) {
               InviteeListParams listParams = (InviteeListParams) listHolder.getSource();
               if (listParams != null) {
                  List counts = (List) listParams.invitees;
                  if (counts != null) {
                     int addedCount = 0;
                     // getOrNull tolerates short lists, so an empty list leaves the added count at
                     // 0. For example, a one-element list with count 3 yields "3" added and a null
                     // to-add count.
                     HubInviteeCount first = (HubInviteeCount) ListUtils3.getOrNull(0, counts);
                     if (first != null) {
                        addedCount = first.count;
                     }

                     HubInviteeCount second = (HubInviteeCount) ListUtils3.getOrNull(1, counts);
                     Integer toAddCount;
                     if (second != null) {
                        toAddCount = second.count;
                     } else {
                        toAddCount = null;
                     }

                     // String.valueOf always produces text for the added count. The to-add count
                     // stays null when there is no second element, instead of becoming the string
                     // "null".
                     return new TopicListParams(pageParam.enterFrom, pageParam.enterMethod, String.valueOf(addedCount),
                           toAddCount != null ? toAddCount.toString() : null);
                  }
               }
            }
         }
      }

      return null;
   }
}
