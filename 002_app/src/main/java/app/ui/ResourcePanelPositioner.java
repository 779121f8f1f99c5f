/*
 * Runnable that sets the fragment's resource panel margin from a track height, an offset and a
 * padding. Like AnimDurationUpdater, it runs between trace markers and rethrows any throwable that
 * ExceptionFilter does not report as handled.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.capabilities.effects.videoanim.ui.VideoAnimFragment;

public final class ResourcePanelPositioner implements Runnable {
    public final int trackHeight;
    public final int offset;
    public final int padding;
    public final VideoAnimFragment fragment;

    public ResourcePanelPositioner(int trackHeight, int offset, int padding, VideoAnimFragment videoAnimFragment) {
        this.trackHeight = trackHeight;
        this.offset = offset;
        this.padding = padding;
        this.fragment = videoAnimFragment;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoAnimFragment@c9a3.setResourcePanelBelowMainTrack$1");
        try {
            // Space left below the track. For example, 200 - 50 - 20 = 130. If 10dp rounds to
            // 30px, 130 > 30, so the margin becomes 30 + 20 = 50. Otherwise it would be just the
            // padding, 20.
            int paddingTop = (this.trackHeight - this.offset) - this.padding;
            Integer num = 10;
            int margin = paddingTop > DimenUtils.roundToInt(DpConverter.dpToPx(num)) ? DimenUtils.roundToInt(DpConverter.dpToPx(num)) + this.padding : this.padding;
            this.fragment.setResourcePanelMargin(margin);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("VideoAnimFragment@c9a3.setResourcePanelBelowMainTrack$1");
    }
}
