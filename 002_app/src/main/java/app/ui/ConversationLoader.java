/*
 * Looks up a conversation by id in the message store from the service locator and converts it to
 * the contacts IMConversation form, but only for group chats. An empty id, a missing store,
 * service or conversation, or a non-group chat all give null. The id itself must be non-null,
 * because its length is read first.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;

public final class ConversationLoader {
   public static final IMConversation findGroupConversation(String conversationId) {
      IMConversation imConversation = null;
      if (conversationId.length() == 0) {
         return null;
      }

      ImMessageStore store = ServiceLocator.get(ImMessageStore.KEY);
      if (store != null) {
         Conversation conversation = store.findMessage(conversationId);
         if (conversation != null) {
            if (!conversation.isGroupChat()) {
               return null;
            }

            IIMContactUtilService service = ContactServiceProvider.get();
            if (service != null) {
               imConversation = service.toIMConversation(conversation);
            }
         }
      }

      return imConversation;
   }
}
