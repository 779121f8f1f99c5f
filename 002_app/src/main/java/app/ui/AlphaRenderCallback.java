/*
 * Callback contract for drawing one frame from a data source with its streak details, and for
 * being told when the frames end.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;

public interface AlphaRenderCallback {
    void renderFrame(boolean isStory, DataSource dataSource, int streakLevel, int streakCount,
                     boolean isMilestone, boolean isLoop, Bitmap bitmap);

    void onFrameEnd();
}
