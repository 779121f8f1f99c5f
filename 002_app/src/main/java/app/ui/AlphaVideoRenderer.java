/*
 * Contract for a GL renderer that also receives SurfaceTexture frame-available events and serves
 * as a video output. AlphaGLSurfaceView installs it with setRenderer and calls its reset,
 * completion, first-frame and release methods directly.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;
import com.ss.android.ugc.aweme.live.alphaplayer.model.MaskSrc;

import java.util.List;

public interface AlphaVideoRenderer extends GLSurfaceView.Renderer, VideoOutput, SurfaceTexture.OnFrameAvailableListener {

    void setFrameListener(FrameListener frameListener);

    void setViewport(float viewWidth, float viewHeight, float videoWidth, float videoHeight);

    void setConfigParams(DataSource.DataInfo dataInfo);

    void resetState();

    void setFirstGLFrameListener(FirstGLFrameListener firstGLFrameListener);

    void onCompletion();

    void release();

    void setMaskSources(List<MaskSrc> maskSources);
}
