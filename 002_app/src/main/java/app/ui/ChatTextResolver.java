/*
 * Looks up a chat item's display text by uid and owner uid, and returns an empty string when there
 * is none.
 */
package app.ui;

public final class ChatTextResolver {
   public static final int DEFAULT_FLAG = 0;

   public static String resolveDisplayText(String uid, String ownerUid) {
      // uid must be non-null; an empty uid skips the lookup.
      if (uid.length() == 0) {
         return "";
      }

      ChatItem chatItem = ChatWrapperApiProvider.getApi().findChatItem(uid, ownerUid);
      if (chatItem != null) {
         String text = chatItem.getDisplayText();
         if (text != null) {
            return text;
         }
      }

      return "";
   }
}
