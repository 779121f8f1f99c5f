/*
 * Reports inbox list statistics for one set of filter parameters. It acts only when pageSize
 * equals 1, hidden items are not shown, and the tab and keys match the current page. With the
 * preloader enabled, it counts view-holder types among the first 15 items and reports four of
 * them. With the preloader enabled or the lazy flag at 1, it reports the total item count. Both
 * reports use the current user id, or an empty string when there is none.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationListStatsLogger extends Lambda implements Function1 {
   @Override
   public final Object invoke(Object value) {
      InboxFilterParams params = (InboxFilterParams) value;
      boolean preloadEnabled = ChatListPreloader.isEnabled();
      String userId = "";
      if (preloadEnabled && params.pageSize == 1 && !params.showHidden
            && InboxChatListUtils.isCurrentPageKey(params.tabType, params.keys)) {
         // The slice end is capped at 15, so a 40-item list uses 15 and an 8-item list uses 8.
         List items = ListSlicer.slice(0, params.items.size() <= 15 ? params.items.size() : 15, params.items);
         LinkedHashMap counts = new LinkedHashMap<>();
         for (BaseChatListItem item : (List<BaseChatListItem>) items) {
            ChatListItemWithExtra unwrapped = ChatListMapper.unwrapConversation(item);
            if (unwrapped != null) {
               Integer count = (Integer) counts.get(unwrapped.getExtra().getViewHolderType());
               // A type seen for the first time starts at 0, so three items of one type end at 3.
               int current = count != null ? count.intValue() : 0;
               counts.put(unwrapped.getExtra().getViewHolderType(), current + 1);
            }
         }

         String curUserId = AccountService2.get().getCurUserId();
         if (curUserId == null) {
            curUserId = "";
         }

         // Types that were not seen are reported as 0 rather than skipped.
         Integer singleChatCount = (Integer) counts.get(104);
         ConversationStats.report(singleChatCount != null ? singleChatCount.intValue() : 0, "single_chat", curUserId, new SingleChatCountCallback(curUserId));
         Integer groupChatCount = (Integer) counts.get(105);
         ConversationStats.report(groupChatCount != null ? groupChatCount.intValue() : 0, "group_chat", curUserId, new GroupChatCountCallback(curUserId));
         Integer messageRequestCount = (Integer) counts.get(107);
         ConversationStats.report(messageRequestCount != null ? messageRequestCount.intValue() : 0, "message_request", curUserId, new MessageRequestCountCallback(curUserId));
         Integer botChatCount = (Integer) counts.get(108);
         ConversationStats.report(botChatCount != null ? botChatCount.intValue() : 0, "bot_chat", curUserId, new BotChatCountCallback(curUserId));
      }

      // This report can still run with the preloader off when the flag reads 1.
      if ((ChatListPreloader.isEnabled() || ((Number) ListStatsFlagHolder.flagLazy.getValue()).intValue() == 1)
            && params.pageSize == 1 && !params.showHidden
            && InboxChatListUtils.isCurrentPageKey(params.tabType, params.keys)) {
         String curUserId = AccountService2.get().getCurUserId();
         if (curUserId != null) {
            userId = curUserId;
         }

         ConversationStats.report(params.items.size(), "conv_list_size", userId, new ConvListSizeCallback(userId));
      }

      return Unit.INSTANCE;
   }

   public ConversationListStatsLogger() {
      super(1);
   }
}
