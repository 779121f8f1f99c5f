/*
 * Collects the currently shown video as an agent action, returning a success flag and an optional
 * message. It looks up the favorite ability on the tool's ability host, then the view pager's
 * current video. It refuses when that video is already collected.
 */
package app.ui;

import com.ss.android.ugc.aweme.agent.tools.business.ActionCommandPayload;
import com.ss.android.ugc.aweme.agent.tools.business.PlaybackAgentToolImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.feed.platform.cell.ability.VideoFavoriteAssemAbility;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class FavoriteActionProvider
    extends LambdaBase
    implements Function0<ActionCommandPayload> {
  public final PlaybackAgentToolImpl tool;
  public final Map<String, ? extends Object> args;

  public FavoriteActionProvider(PlaybackAgentToolImpl tool, Map<String, ? extends Object> args) {
    super(0);
    this.tool = tool;
    this.args = args;
  }

  @Override
  public final ActionCommandPayload invoke() {
    AbilityHost localHost = tool.getAbilityHost();
    // A missing host and a missing favorite ability both give "service error"; the "not found"
    // result can only occur once the ability exists.
    if (localHost != null) {
      VideoFavoriteAssemAbility localAbility =
          (VideoFavoriteAssemAbility)
              AbilityLocator.find(
                  localHost, VideoFavoriteAssemAbility.class, null);
      if (localAbility != null) {
        IViewPagerComponentAbility localIViewPagerComponentAbility = tool.viewPagerAbility.get();
        if (localIViewPagerComponentAbility != null) {
          Aweme localAweme = localIViewPagerComponentAbility.getCurrentAweme();
          if (localAweme != null) {
            if (AwemeExtKt.isCollected(localAweme)) {
              return new ActionCommandPayload(false, "current video is already collected");
            }
            // Arguments are converted by the tool's parseParams before collect; the success
            // payload carries a null message.
            localAbility.collect(PlaybackAgentToolImpl.parseParams(args));
            return new ActionCommandPayload(true, null);
          }
        }
        // Reached when the view pager ability or its current video is null.
        return new ActionCommandPayload(false, "current video not found");
      }
    }
    return new ActionCommandPayload(false, "service error");
  }
}
