/*
 * Reports a "click_remove_pop" analytics event for the member removal popup of a chat detail
 * panel. The event carries the entry source and method from the panel's template params, the group
 * role, the number of items in the search host's contact list and the caller's result string, plus
 * the account's common params. Nothing is sent when the analytics service is unavailable.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics;

import java.util.List;

import kotlin.Pair;

public final class RemovePopAnalytics {
   public final PanelContext chatDetail;

   public RemovePopAnalytics(PanelContext chatDetail) {
      this.chatDetail = chatDetail;
   }

   public final void reportRemoveClick(Integer groupRole, String result) {
      TemplateContext template = this.chatDetail.getTemplate();
      ConvSearchHost searchHost = this.chatDetail.searchHost;
      ContactList contactList;
      List items;
      int selectCount;
      // A missing search host, contact list or item list counts as zero; e.g. three items give
      // member_remove_cnt "3".
      if (searchHost != null && (contactList = searchHost.getContactList()) != null && (items = contactList.items) != null) {
         selectCount = items.size();
      } else {
         selectCount = 0;
      }

      IIMChatDetailAnalytics analytics = PluggableExtentionKt.pluggableSpiForReal(IIMChatDetailAnalytics.class);
      if (analytics != null) {
         Pair[] pairs = new Pair[5];
         String enterFrom = template.getParams().enterFrom();
         pairs[0] = new Pair<>("enter_from", enterFrom);
         String enterMethod = template.getParams().enterMethod();
         pairs[1] = new Pair<>("enter_method", enterMethod);
         // A null role is sent as the text "null", because String.valueOf on a null Integer does
         // not throw.
         String role = String.valueOf(groupRole);
         pairs[2] = new Pair<>("group_role", role);
         String removeCount = String.valueOf(selectCount);
         pairs[3] = new Pair<>("member_remove_cnt", removeCount);
         pairs[4] = new Pair<>("result", result);
         analytics.logEvent("click_remove_pop", pairs, AccountService.getCommonParams());
      }
   }
}
