/*
 * Receives filtered contact results for a member list filter. It drops the current user unless the
 * filter's flag allows self, then completes the filter's pending job with the contacts that
 * remain.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.BaseContact;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.JobSupport;

public final class MemberListCallback implements SmartReplyListener {
   public final MemberListFilter owner;

   public MemberListCallback(MemberListFilter owner) {
      this.owner = owner;
   }

   @Override
   public final void onContactsFiltered(ContactListChannel channel, String query, List result) {
      MemberListFilter filter = this.owner;
      ArrayList filtered = new ArrayList();

      for (BaseContact contact : (List<BaseContact>) result) {
         // whether the current user may stay in the list
         Boolean allowSelf;
         // A negative lazyIndex reads the flag from lazyFlag. Otherwise the flag is cached in
         // cachedFlag, taken from config.defaultValue or true when that is null, so it is worked
         // out only for the first contact.
         if (filter.lazyIndex < 0) {
            allowSelf = (Boolean) filter.lazyFlag.getValue();
         } else {
            allowSelf = filter.cachedFlag;
            if (allowSelf == null) {
               Boolean defaultValue = filter.config.defaultValue;
               allowSelf = defaultValue != null ? defaultValue.booleanValue() : true;
               filter.cachedFlag = allowSelf;
            }
         }

         if (!allowSelf && CurrentUser.isSelf(contact.getUid()) || contact == null) {
            continue;
         }
         filtered.add(contact);
      }

      JobSupport pendingJob = this.owner.pendingJob;
      if (pendingJob != null) {
         pendingJob.LJJLIIIJJIZ(filtered);
      }

      // The job is cleared after delivery, so a later callback delivers nothing until a new job is
      // set on the owner.
      this.owner.pendingJob = null;
   }

   @Override
   public final void onFilterError(String error) {
   }
}
