/*
 * Diffs a conversation item against another list item, and adds an extra payload when both are
 * group chat items whose group flag differs.
 */
package app.ui;

public final class ConversationResolver {
   public static PayloadItem resolveConversation(GroupChatItem conversation, ListItem2 other) {
      if (!(other instanceof GroupChatItem)) {
         return DiffItemUtil.diffItem(conversation, other);
      }

      // A change between group and single chat carries an extra payload.
      if (conversation.isGroupChat() != ((GroupChatItem) other).isGroupChat()) {
         PayloadItem result = DiffItemUtil.diffItem(conversation, other);
         if (result != null) {
            // When diffItem finds no change, null is returned and no payload is added.
            return PayloadItem.withPayload(result, EmptyPayloadSet.INSTANCE, new DefaultPayloadExtra(), 4);
         }
         return null;
      }

      return DiffItemUtil.diffItem(conversation, other);
   }
}
