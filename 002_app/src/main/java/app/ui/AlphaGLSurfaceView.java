/*
 * A translucent GLSurfaceView that draws an AlphaVideoRenderer above the window's other content.
 * The constructor sets the EGL version and an RGBA8888 config with a 16-bit depth buffer.
 * setVideoRenderer then installs the renderer, registers frameCallback as its frame listener and
 * switches to on-demand rendering. Viewport, mask and config updates are wrapped in runnables and
 * run on the GL thread through queueEvent. resetRenderer, setFirstGLFrameListener and onCompletion
 * call the renderer directly without a null check, so setVideoRenderer must come first.
 */
package app.ui;

import Y.AttachRunnable;
import Y.ParamRunnable;
import Y.ViewportRunnable;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.live.alphaplayer.controller.IPlayerController;
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;
import com.ss.android.ugc.aweme.live.alphaplayer.model.MaskSrc;

import java.util.List;

public final class AlphaGLSurfaceView extends GLSurfaceView implements AlphaSurface {

    /**
     * Volatile so that isReady, callable from any thread, sees the latest write, such as the false
     * stored by release.
     */
    public volatile boolean ready;
    public float videoWidth;
    public float videoHeight;
    public DataSource.ScaleType scaleType;
    public AlphaVideoRenderer renderer;
    public IPlayerController playerController;

    public Surface surface;

    public boolean lastFrameHold;

    public boolean enableElementEvent;

    /**
     * Handed to the renderer as its frame listener in setVideoRenderer; release also reaches the
     * surface and ready flag through it.
     */
    public final FrameCallback frameCallback = new FrameCallback(this);

    public AlphaGLSurfaceView(Context context) {
        super(context, null);
        if (isInEditMode()) {
            return;
        }
        // GLSurfaceView needs the client version and config chooser before setRenderer, which is
        // why they are set here and not in setVideoRenderer.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        // The translucent format plus an alpha channel in the config lets transparent pixels show
        // what lies beneath the view.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        if(renderer!=null) {
            renderer.setFrameListener(frameCallback);
        }
        setZOrderOnTop(true);
        setPreserveEGLContextOnPause(true);
    }

    public static void setNewInstanceCallback(NewInstanceCallback callback) {
    }

    @Override
    public final boolean isReady() {
        return ready;
    }

    @Override
    public final boolean attachTo(ViewGroup parent) {
        if (parent == null) return false;
        ViewUtils.moveTo(this, parent);
        return true;
    }

    @Override
    public final void setVideoSize(float width, float height) {
        // Zero or negative sizes keep the stored values: onMeasure passes 0x0 before any video is
        // known, which leaves the fields untouched but still re-queues the viewport.
        if (width > 0 && height > 0) {
            videoWidth = width;
            videoHeight = height;
        }
        // queueEvent needs the GL thread that setRenderer starts, so nothing is queued until a
        // renderer is set.
        if (renderer == null) return;
        float viewWidth = getMeasuredWidth();
        float viewHeight = getMeasuredHeight();
        queueEvent(new ViewportRunnable(this , viewWidth, viewHeight, 0));
    }

    @Override
    public final boolean attachToIfDetached(ViewGroup parent) {
        if (parent == null) return false;
        ViewGroup pp = (ViewGroup) this.getParent();
        if (pp == parent) {
            return true;
        }
        // With no current parent this call returns false and does nothing; the view is then added
        // unless parent already holds it, which yields false.
        attachTo(pp);
        if (parent.indexOfChild(this) == -1) {
            parent.addView(this);
            return true;
        }
        return false;
    }

    @Override
    public final void resetRenderer() {
        renderer.resetState();
    }

    @Override
    public final void setMaskSources(List<MaskSrc> srcList) {
        queueEvent(new ParamRunnable(this,srcList,97));
    }

    @Override
    public void setPlayerController(IPlayerController playerController) {
        this.playerController=playerController;
    }

    @Override
    public void setFirstGLFrameListener(FirstGLFrameListener listener) {
        renderer.setFirstGLFrameListener(listener);
    }

    @Override
    public void setEnableElementEvent(boolean enable) {
        this.enableElementEvent = enable;
    }

    @Override
    public boolean getLastFrameHold() {
        return lastFrameHold;
    }

    @Override
    public void setLastFrameHold(boolean lastFrameHold) {
        this.lastFrameHold = lastFrameHold;
    }

    @Override
    public void setOnElementClickListener(ElementClickListener2 listener) {
    }

    @Override
    public DataSource.ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        queueEvent(new AttachRunnable(25));
    }

    @Override
    public final void onCompletion() {
        renderer.onCompletion();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-applies the stored video size so the viewport follows every new measured size.
        setVideoSize(videoWidth, videoHeight);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

    @Override
    public final boolean performClick() {
        return super.performClick();
    }

    @Override
    public final void release() {
        // Clears ready and the surface reference after releasing it, so isReady reports false and
        // a repeat call finds no surface to release.
        if (frameCallback != null) {
            Surface viewSurface = frameCallback.view.surface;
            if (viewSurface != null) {
                viewSurface.release();
            }
            frameCallback.view.ready = false;
            frameCallback.view.surface=  null;
        }
        if (renderer != null) {
            renderer.release();
        }
    }

    @Override
    public void setConfigParams(DataSource.DataInfo dataInfo) {
        // scaleType is stored before the renderer check, so getScaleType answers without a
        // renderer; dataInfo must not be null.
        this.scaleType = dataInfo.getScaleType();
        if(renderer == null){
            return;
        }
        queueEvent(new ParamRunnable(this,dataInfo,96));
    }

    @Override
    public void setVideoRenderer(AlphaVideoRenderer renderer) {
        this.renderer = renderer;
        // setRenderer starts the GL thread and may be called only once per view, and setRenderMode
        // must follow it; in WHEN_DIRTY mode a frame is drawn only on requestRender.
        setRenderer(this.renderer);
        if(this.renderer!=null) {
            this.renderer.setFrameListener(frameCallback);
        }
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }
}
