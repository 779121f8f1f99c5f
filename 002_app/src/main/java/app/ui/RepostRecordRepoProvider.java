/*
 * Opens the Keva repo that holds the current user's repost records. The repo name is a prefix
 * chosen by the new-awareness experiment, followed directly by the user id, and is built with
 * StringBuilderCache.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostNewAwarenessStoreSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class RepostRecordRepoProvider extends Lambda implements Function0 {

  public RepostRecordRepoProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    long userId = UserService.getInstance().user().getCurrentUserId();
    StringBuilder sb = StringBuilderCache.acquire();
    sb.append(
        LiveRepostNewAwarenessStoreSetting.INSTANCE.hitExperiment()
            ? "live_repost_record_repo_v2"
            : "live_repost_record_repo");
    // There is no separator, so for user id 42 the name is live_repost_record_repo42, or
    // live_repost_record_repo_v242 inside the experiment.
    sb.append(userId);
    return Keva.getRepo(StringBuilderCache.toStringAndRelease(sb));
  }
}
