/*
 * Classifies a uid as bot, human or unknown, then fetches a matching chat item from the bot cache
 * or the contact repository.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class ChatUserResolver {
   public static final int DEFAULT_FLAG = 0;

   public static UserType resolveUserType(String uid, String ownerUid) {
      // Example: a null or empty uid gives UNKNOWN; a uid that is an owned bot of ownerUid, or
      // that passes isBotName, gives BOT; anything else gives HUMAN.
      if (uid == null) {
         return UserType.UNKNOWN;
      } else if (uid.length() == 0) {
         return UserType.UNKNOWN;
      } else if (BotChecker.isOwnedBot(ownerUid, uid)) {
         return UserType.BOT;
      } else {
         return BotChecker.isBotName(uid) ? UserType.BOT : UserType.HUMAN;
      }
   }

   public static ChatItem resolveChatItem(String uid, UserType userType) {
      ChatItem chatItem = null;
      switch (userType) {
      case BOT: {
         // Only cached bot info is consulted, and a miss leaves the result null.
         ChatPeerInfo botInfo = BotServiceProvider.getService().getBot(uid, BotInfoSource.CACHE);
         if (botInfo != null) {
            chatItem = new BotCandidate(botInfo.getId(), botInfo);
         }
         break;
      }
      case HUMAN: {
         IMContactApi api = ContactApiProvider.getApi();
         if (api != null) {
            ContactRepository2 repository = api.getRepository();
            if (repository != null) {
               IMUser user = repository.getUser(uid, null);
               if (user != null) {
                  // A missing API, repository or user falls through to null.
                  return UserChatItemConverter.convert(user);
               }
            }
         }
         break;
      }
      case UNKNOWN:
         break;
      // Unreachable for the three listed constants; a null userType fails at the switch itself.
      default:
         throw new UnknownStateException();
      }

      return chatItem;
   }
}
