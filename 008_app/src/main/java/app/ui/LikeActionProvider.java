/*
 * Removes the like from the current video as an agent action. It finds the digg ability on the
 * tool's ability host and calls cancelDigg only when the video is currently liked.
 */
package app.ui;

import com.ss.android.ugc.aweme.agent.tools.business.ActionCommandPayload;
import com.ss.android.ugc.aweme.agent.tools.business.PlaybackAgentToolImpl;
import com.ss.android.ugc.feed.platform.cell.ability.VideoDiggAssemAbility;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class LikeActionProvider extends LambdaBase implements Function0<ActionCommandPayload> {
  public final PlaybackAgentToolImpl tool;
  public final Map<String, ? extends Object> args;

  public LikeActionProvider(PlaybackAgentToolImpl tool, Map<String, ? extends Object> args) {
    super(0);
    this.tool = tool;
    this.args = args;
  }

@Override
  public final ActionCommandPayload invoke() {
    Object localObject = this.tool.getAbilityHost();
    if (localObject != null)
    {
      localObject = (VideoDiggAssemAbility)AbilityLocator.find((AbilityHost)localObject, VideoDiggAssemAbility.class, null);
      if (localObject != null)
      {
        // An unliked video returns success true with an explanatory message instead of a failure,
        // since there is no like to remove.
        if (!((VideoDiggAssemAbility)localObject).isDigged()) {
          return new ActionCommandPayload(true, "current video is not liked");
        }
        // Liked: undo the like.
        ((VideoDiggAssemAbility)localObject).cancelDigg(PlaybackAgentToolImpl.parseParams(this.args));
        return new ActionCommandPayload(true, null);
      }
    }
    // Reached when either the ability host or the digg ability is null.
    return new ActionCommandPayload(false, "service error");
  }
}
