/*
 * Turns the show and hide callbacks of a Spark container into fans club panel visibility events,
 * posted on the host panel's data channel. On show it reports the panel as visible with a height
 * based on the screen, except on pads, where nothing is posted. On hide it reports the panel as
 * hidden with height 0. Either post is skipped when the host has no data channel.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.dynamicstrategy.PanelStateEvent;
import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PanelStateSparkHandler extends SparkLifecycleCallback {
    public final Context context;
    public final FansClubPanel panelHost;
    public final String panelTag;

    public PanelStateSparkHandler(Context context, FansClubPanel panelHost, String panelTag) {
        super();
        this.context = context;
        this.panelHost = panelHost;
        this.panelTag = panelTag;
    }

    @Override
    public final void onSparkShow(SparkContext sparkContext) {
        if (ServiceLocator7.get(IHostPad.class).isPad()) {
            return;
        }
        // The panel takes 60% of the screen height.
        int height = (int) (this.context.getResources().getDisplayMetrics().heightPixels * 0.6f);
        DataChannel dataChannel = this.panelHost.dataChannel;
        if (dataChannel != null) {
            dataChannel.post(PanelStateEvent.class, new VisibilityEvent(true, PanelType.FANS_CLUB, height, this.panelTag, 8));
        }
    }

    @Override
    public final void onSparkHide(SparkContext sparkContext) {
        // Hide posts even on pads, unlike show, so a listener may receive a hide without a
        // matching show.
        DataChannel dataChannel = this.panelHost.dataChannel;
        if (dataChannel != null) {
            dataChannel.post(PanelStateEvent.class, new VisibilityEvent(false, PanelType.FANS_CLUB, 0, this.panelTag, 8));
        }
    }
}
