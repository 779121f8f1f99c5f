/*
 * Gathers six page modules (summary, first, social, follower, geographic and moment) plus a long
 * first stream timestamp. Each module reference is null until populated, so each one must be
 * checked on its own.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

public final class FullPageData {
   @JsonKey("summary_page")
   public SummaryModule summaryPage;
   @JsonKey("first_page")
   public FirstPageModule firstPage;
   @JsonKey("social_page")
   public SocialModule socialPage;
   @JsonKey("follower_page")
   public FollowerModule followerPage;
   @JsonKey("geographic_page")
   public GeographicModule geographicPage;
   @JsonKey("moment_page")
   public MomentModule momentPage;
   @JsonKey("first_stream_timestamp")
   public long firstStreamTimestamp;
}
