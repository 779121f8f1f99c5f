/*
 * Holds the user lists returned by the batch share-users endpoint, mapped from JSON keys
 * "recently_shared_users" and "rank_users".
 */
package com.bytedance.android.live.share.response;

import app.ui.SerializedName;

import com.bytedance.android.live.base.model.user.User;

import java.util.List;

public final class BatchShareUsersResult {
   @SerializedName("recently_shared_users")
   public final List<User> recentlySharedUsers;
   @SerializedName("rank_users")
   public final List<User> topRankUsers;

   /**
    * The parameter order is rank users first and recent users second, the reverse of the field
    * order; the casts store the given lists themselves as List<User>.
    */
   public BatchShareUsersResult(List<? extends User> topRankUsers, List<? extends User> recentlySharedUsers) {
      this.topRankUsers = (List)topRankUsers;
      this.recentlySharedUsers = (List)recentlySharedUsers;
   }
}
