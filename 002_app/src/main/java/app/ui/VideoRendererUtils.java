/*
 * Static helpers around ILyraxVideoRenderer. Only bindRenderView does anything, passing the view
 * to setRenderTargetView. The others ignore their arguments, and the getters return null or 0, so
 * callers must handle a null config or view.
 */
package app.ui;

import android.view.View;

import com.ss.lyrax.subscriber.LyraxVideoRenderConfig;
import com.ss.lyrax.video.ILyraxVideoRenderer;

public final class VideoRendererUtils {
    public static void setRenderConfig(final ILyraxVideoRenderer renderer, final LyraxVideoRenderConfig config) {
    }

    public static LyraxVideoRenderConfig getRenderConfig(final ILyraxVideoRenderer renderer) {
        return null;
    }

    public static View getRenderView(final ILyraxVideoRenderer ilv) {
        return null;
    }
    public static void setMirror(final ILyraxVideoRenderer ilv, final boolean mirror) {
    }

    public static int getRenderStatus(final ILyraxVideoRenderer ilv) {
        return 0;
    }
    /**
     * A null renderer throws NullPointerException at this call.
     */
    public static void bindRenderView(final ILyraxVideoRenderer renderer, final View view) {
        renderer.setRenderTargetView(view);
    }
    public static void releaseRenderer(final ILyraxVideoRenderer ilv){
    }
    public static void unbindRenderView(final ILyraxVideoRenderer renderer, final View view) {
    }
}
