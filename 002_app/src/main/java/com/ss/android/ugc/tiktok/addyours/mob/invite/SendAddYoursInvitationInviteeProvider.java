/*
 * Summarises the invitee list in the host's InviteeListParams for the invitation event. It
 * produces the number of invitees, their uids joined by commas, and one follow status per invitee
 * joined the same way. A single pass over the list fills both lists, so their positions stay
 * aligned. It returns null when the holder, source or list is missing.
 */
package com.ss.android.ugc.tiktok.addyours.mob.invite;

import app.ui.AbilityHost;
import app.ui.EventParam2;
import app.ui.FollowStatusHelper3;
import app.ui.InviteeListParams;
import app.ui.ListUtils3;
import app.ui.SendInvitationInviteeParams;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;

import com.ss.android.ugc.aweme.addyours.model.UserInvitee;

import java.util.ArrayList;
import java.util.List;

public final class SendAddYoursInvitationInviteeProvider implements IAddYoursInviteEventProtocol {
   public final AbilityHost paramBundle;

   @Override
   public final EventParam2 getParam() {
      SendInvitationInviteeParams params = null;
      SourceHolder holder = SourceRegistry.find(this.paramBundle, "source_default_key", InviteeListParams.class, null);
      if (holder != null) {
         InviteeListParams listParams = (InviteeListParams) holder.getSource();
         if (listParams != null) {
            List invitees = (List) listParams.invitees;
            if (invitees != null) {
               ArrayList followStatuses = new ArrayList<>();
               ArrayList uids = new ArrayList<>();

               for (UserInvitee invitee : (List<UserInvitee>) invitees) {
                  // Each status comes from FollowStatusHelper3.computeStatus applied to the
                  // invitee's follow and follower statuses, stored in the same order as the uids.
                  followStatuses.add(Integer.valueOf(FollowStatusHelper3.computeStatus(invitee.getFollowStatus(), invitee.getFollowerStatus())));
                  uids.add(invitee.getUid());
               }

               // For invitees with uids a and b, this gives count "2" and uids "a,b", with
               // statuses in matching order. An empty list still yields params, with count "0".
               params = new SendInvitationInviteeParams(String.valueOf(invitees.size()),
                     ListUtils3.joinToString(uids, ",", null, null, 0, null, null, 62),
                     ListUtils3.joinToString(followStatuses, ",", null, null, 0, null, null, 62));
            }
         }
      }

      return params;
   }

   public SendAddYoursInvitationInviteeProvider(AbilityHost host) {
      this.paramBundle = host;
   }
}
