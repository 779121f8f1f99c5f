/*
 * Runs when the comment long-press tooltip is shown. It first sets a per-user boolean preference
 * to true, then sends a show_comment_icon_tooltip analytics event. The event describes the video,
 * its author and the viewer's relation to that author.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentLongPressTooltipTask extends LambdaBase implements Function0 {
   public final Aweme aweme;
   public final String enterFrom;

   public final Object invoke() {
      String curUserId = ((UserService2)AccountServiceProvider.getAccountService()).getCurUserId();
      // The key is the fixed prefix followed by the current user id, so each account keeps its own
      // flag.
      String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("key_comment_long_press_tooltip_first_show_prefix").append(curUserId));
      SharedPrefs2.putBoolean(Boolean.TRUE, key);
      Aweme aweme = this.aweme;
      String enterFrom = this.enterFrom;
      ParamBuilder params = new ParamBuilder();
      params.putEncoded("enter_from", enterFrom);
      String aid = aweme.getAid();
      // A null aid or author id is sent as an empty string, so the event always carries these
      // keys.
      params.putEncoded("group_id", aid == null ? "" : aid);
      String authorUid = AwemeExtKt.getAuthorUid(aweme);
      params.putEncoded("author_id", authorUid != null ? authorUid : "");
      // Sent as 1 when AwemeAuthorCheck.isVideoAuthor holds for this aweme, otherwise 0.
      params.putInt(AwemeAuthorCheck.isVideoAuthor(aweme) ? 1 : 0, "is_video_author");
      AwemeStatistics statistics = aweme.getStatistics();
      // A missing statistics object reports a count of 0 instead of failing.
      long commentCount = 0L;
      if (statistics != null) {
         commentCount = statistics.getCommentCount();
      }

      params.putLong(commentCount, "visible_comment_cnt");
      params.putInt(CommentImageUtils.getFollowStatus(aweme.getAuthor()), "follow_status");
      CommentTracker.sendEvent(params, "show_comment_icon_tooltip");
      return Unit.INSTANCE;
   }

   public CommentLongPressTooltipTask(Aweme aweme, String enterFrom) {
      super(0);
      this.aweme = aweme;
      this.enterFrom = enterFrom;
   }
}
