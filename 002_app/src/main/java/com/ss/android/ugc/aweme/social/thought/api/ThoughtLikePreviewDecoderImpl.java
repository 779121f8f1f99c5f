/*
 * Turns an aweme's social interaction blob into preview entries for users who liked a thought. The
 * auxiliary content string is Base64-decoded and parsed as a SocialBlob proto, and each like user
 * of its thought blob becomes a minimal User carrying only uid and avatar thumbnail, wrapped in a
 * ThoughtInteractionInfo with a null second argument. A missing blob, empty content, missing list
 * or any decode error all lead to an empty list.
 */
package com.ss.android.ugc.aweme.social.thought.api;

import app.ui.CollectionUtils;
import app.ui.EmptyListSingleton;
import app.ui.ImageUrlModel2;
import app.ui.LikeUser;
import app.ui.SocialBlob;
import app.ui.ThoughtBlob;

import android.util.Base64;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.socialblob.SocialInteractionBlobProto;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInteractionInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ThoughtLikePreviewDecoderImpl implements IThoughtLikePreviewDecoder {
   @Override
   public final List<ThoughtInteractionInfo> decodeLikePreviews(Aweme aweme) {
      SocialInteractionBlobProto socialInteractionBlob = aweme.getSocialInteractionBlob();
      String auxiliaryModelContent;
      if (socialInteractionBlob != null) {
         auxiliaryModelContent = socialInteractionBlob.auxiliaryModelContent;
      } else {
         auxiliaryModelContent = null;
      }

      boolean isEmpty;
      // Null and zero-length content are treated alike and skip decoding entirely.
      if (auxiliaryModelContent != null && auxiliaryModelContent.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      List likeUsers;
      if (isEmpty) {
         likeUsers = EmptyListSingleton.INSTANCE;
      } else {
         // The blob is a Base64-encoded proto; any decode failure yields no previews
         try {
            // Flag 0 is Base64.DEFAULT; a null thought_blob or like_users falls back to the empty
            // list below.
            ThoughtBlob thoughtBlob = SocialBlob.ADAPTER.decode(Base64.decode(auxiliaryModelContent, 0)).thought_blob;
            if (thoughtBlob != null) {
               likeUsers = thoughtBlob.like_users;
            } else {
               likeUsers = null;
            }

            if (likeUsers == null) {
               likeUsers = EmptyListSingleton.INSTANCE;
            }
         } catch (Exception e) {
            likeUsers = EmptyListSingleton.INSTANCE;
         }
      }

      Iterable likeUserItems = (Iterable)likeUsers;
      // Only the initial capacity; the final size is always one entry per like user.
      ArrayList<ThoughtInteractionInfo> result = new ArrayList<>(CollectionUtils.sizeOrDefault(likeUserItems, 10));
      Iterator iterator = likeUserItems.iterator();

      while(iterator.hasNext()) {
         LikeUser likeUser = (LikeUser)iterator.next();
         User user = new User();
         String uid = likeUser.uid;
         // A null uid becomes the empty string, so setUid never receives null.
         if (uid == null) {
            uid = "";
         }

         user.setUid(uid);
         ImageUrlModel2 avatarThumb = likeUser.avatar_thumb;
         UrlModel avatarModel;
         // Without a thumbnail the avatar stays null; with one, a null uri or url_list becomes an
         // empty string or empty list.
         if (avatarThumb != null) {
            avatarModel = new UrlModel();
            String uri = avatarThumb.uri;
            if (uri == null) {
               uri = "";
            }

            avatarModel.setUri(uri);
            List urlList = avatarThumb.url_list;
            if (urlList == null) {
               urlList = EmptyListSingleton.INSTANCE;
            }

            avatarModel.setUrlList(urlList);
         } else {
            avatarModel = null;
         }

         user.setAvatarThumb(avatarModel);
         // Entries keep the order of like_users, and duplicates are kept.
         result.add(new ThoughtInteractionInfo(user, null));
      }

      return result;
   }
}
