/*
 * VideoInfo with duration and size; every instance's scale stays 0.0f.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.alphaplayer.model.VideoInfo;

public final class ScaledVideoInfo extends VideoInfo {

    public final float scale;
    public ScaledVideoInfo(int duration, int width, int height) {
        super(duration, width, height);
        scale = 0.0f;
    }
}
