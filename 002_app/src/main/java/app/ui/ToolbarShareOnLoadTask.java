/*
 * Runnable that decides how to show the share tooltip once the interact service's link flag is
 * set; without it nothing happens. If maskOps is set in the app context, or the channel is
 * reported linked, it marks the tooltip postponed. It then observes the matching event on the
 * channel, tied to the behavior's lifecycle owner, with a callback holding the behavior and
 * holder. Otherwise it shows the tooltip at once from holder.refresh().
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.api.InteractUnifiedStateChangeChannel;
import com.bytedance.android.live.liveinteract.api.LinkConnectionTypeChangedEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ToolbarShareOnLoadTask implements Runnable {
  public final ToolbarShareBehavior behavior;
  public final DataChannel channel;
  public final ButtonHolder holder;

  public ToolbarShareOnLoadTask(ButtonHolder holder, ToolbarShareBehavior behavior, DataChannel channel) {
    super();
    this.behavior = behavior;
    this.channel = channel;
    this.holder = holder;
  }

  @Override
  public final void run() {
    ToolbarShareBehavior behavior = this.behavior;
    DataChannel channel = this.channel;
    ButtonHolder holder = this.holder;

    TraceLogger.beginSection("ToolbarShareBehavior@28ff.onLoad$2L");
    Object flagObj = ServiceLocator7.getService(IInteractService.class).getLinkFlag(ToolbarShareBehavior.LINK_FLAG);
    // Boolean.TRUE.equals treats a null or non-Boolean flag as not set.
    boolean flagSet = Boolean.TRUE.equals(flagObj);
    if (flagSet) {
      // The maskOps case is checked first, so the channel-linked query is only made when it is
      // false.
      if (AppContext.getInstance().maskOps) {
        Logger13.info("CoHostSuggestionToolTip", "Currently in multi guest, postponing tooltip");
        behavior.postponed = true;
        channel
            .observeEvent(
                behavior.lifecycleOwner,
                LinkConnectionTypeChangedEvent.class,
                new ToolbarShareLinkCallback(behavior, holder));
      } else if (ServiceLocator7.getService(IInteractService.class).isChannelLinked(channel)) {
        Logger13.info("CoHostSuggestionToolTip", "Currently in multi cohost, postponing tooltip");
        behavior.postponed = true;
        channel
            .observeEvent(
                behavior.lifecycleOwner,
                InteractUnifiedStateChangeChannel.class,
                new ToolbarShareCoHostCallback(behavior, holder));
      } else {
        behavior.showShareTooltip(holder.refresh());
      }
    }

    TraceLogger.endSection("ToolbarShareBehavior@28ff.onLoad$2L");
  }
}
