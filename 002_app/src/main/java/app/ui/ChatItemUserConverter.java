/*
 * Builds an IMUser from a chat item: mention items yield their stored user, and bot candidates get
 * a new user filled from their peer info.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class ChatItemUserConverter {
   public static final IMUser toIMUser(ChatItem chatItem) {
      if (chatItem instanceof IMUserMentionItem) {
         return ((IMUserMentionItem) chatItem).user;
      }
      if (!(chatItem instanceof BotCandidate)) {
         // Any other type, including null, throws UnknownStateException.
         throw new UnknownStateException();
      }

      IMUser user = new IMUser();
      BotCandidate candidate = (BotCandidate) chatItem;
      ChatPeerInfo botInfo = candidate.botInfo;
      String id;
      if (botInfo == null || (id = botInfo.getId()) == null) {
         // A missing id becomes an empty uid rather than null.
         id = "";
      }

      user.setUid(id);
      user.setNickName(candidate.botInfo.getDisplayName());
      user.setAvatarStr(candidate.botInfo.getDisplayAvatarUrl());
      user.setAvatarThumb(UrlModelHelper.create(0, 0, candidate.botInfo.getDisplayAvatarUrl()));
      return user;
   }
}
