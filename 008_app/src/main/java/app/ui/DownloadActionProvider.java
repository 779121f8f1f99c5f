/*
 * Starts a download of the currently shown video as an agent action and reports the outcome as a
 * success flag plus message. It needs the tool's activity and the view pager's current video, and
 * reads an optional "from" argument. It then asks the download service for an item and starts only
 * when that item exists and is enabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.agent.tools.business.ActionCommandPayload;
import com.ss.android.ugc.aweme.agent.tools.business.PlaybackAgentToolImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.share.ShareService;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DownloadActionProvider extends LambdaBase implements Function0<ActionCommandPayload> {
  public final PlaybackAgentToolImpl tool;
  public final Map<String, ? extends Object> args;

  public DownloadActionProvider(PlaybackAgentToolImpl tool, Map<String, ? extends Object> args) {
    super(0);
    this.tool = tool;
    this.args = args;
  }

@Override
  public final ActionCommandPayload invoke() {
    HostActivity localActivity = this.tool.getActivity();
    // With no activity nothing else is checked, so this message takes priority over every video
    // check below.
    if (localActivity == null) {
      return new ActionCommandPayload(false, "activity not found");
    }
    // A missing pager ability and a missing current video both end in the "current video not
    // found" result at the bottom.
    IViewPagerComponentAbility localAbility = this.tool.viewPagerAbility.get();
    if (localAbility != null)
    {
      Aweme localAweme = localAbility.getCurrentAweme();
      if (localAweme != null)
      {
        // The "from" argument, or "" when absent or not a string.
        String str1 = "";
        Map<String, ? extends Object> localMap = this.args;
        if (localMap != null) {
          Object localFrom = localMap.get("from");
          if (localFrom instanceof String) {
            str1 = (String) localFrom;
          }
        }
        // The same "from" string goes into all three string parameters here, and again into the
        // share channel package below.
        DownloadInfo2 localDownloadInfo = AwemeResolver.downloadService.getDownloadItem(localActivity, localAweme, str1, str1, str1);
        if (localDownloadInfo == null) {
          return new ActionCommandPayload(false, "download is unavailable for current video");
        }
        if (!localDownloadInfo.enable()) {
          return new ActionCommandPayload(false, "current video does not support downloading");
        }
        ShareService localShareService = AwemeResolver.shareService;
        // The integer for the share channel package comes from evaluating a provider built over
        // the tool, unboxed from a Number.
        int i = ((Number)this.tool.evaluate(new FragmentCodeProvider(this.tool))).intValue();
        ShareItemDefaults.startDownload(localActivity, localShareService.createShareChannelPackage(i, localActivity, localAweme, str1, str1, str1), localDownloadInfo);
        return new ActionCommandPayload(true, "download started");
      }
    }
    return new ActionCommandPayload(false, "current video not found");
  }
}
