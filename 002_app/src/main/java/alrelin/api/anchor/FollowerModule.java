/*
 * Names three top users as LiveRecapUserInfo, each paired with a long figure: watch duration,
 * comment count and gift count. The users default to null and the figures to zero.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class FollowerModule {
   @JsonKey("top_watcher")
   public LiveRecapUserInfo topWatcher;
   @JsonKey("top_watcher_duration")
   public long topWatcherDuration;
   @JsonKey("top_comment_user")
   public LiveRecapUserInfo topCommentUser;
   @JsonKey("top_comment_count")
   public long topCommentCount;
   @JsonKey("top_gift_user")
   public LiveRecapUserInfo topGiftUser;
   @JsonKey("top_gift_count")
   public long topGiftCount;
}
