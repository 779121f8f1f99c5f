/*
 * Runnable that triggers PublicScreenShowFirstMsgEvent on the public screen widget's data channel,
 * between TraceLogger begin and end markers.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.impl.widget.PortraitPublicScreenWidget;
import com.bytedance.android.livesdk.dataChannel.PublicScreenShowFirstMsgEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PostFirstMsgShowEventTask implements Runnable {
    public final PortraitPublicScreenWidget widget;

    public PostFirstMsgShowEventTask(PortraitPublicScreenWidget portraitPublicScreenWidget) {
        this.widget = portraitPublicScreenWidget;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PortraitPublicScreenWidget@4f90.postFirstMsgShowEvent$1");
        try {
            DataChannel dataChannel =
                    this.widget.dataChannel;
            if (dataChannel != null) {
                dataChannel.trigger(PublicScreenShowFirstMsgEvent.class);
            }
        } catch (Throwable th) {
            // Ignorable throwables are dropped so the end marker still runs. Any other throwable
            // is rethrown and the end marker is skipped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PortraitPublicScreenWidget@4f90.postFirstMsgShowEvent$1");
    }
}
