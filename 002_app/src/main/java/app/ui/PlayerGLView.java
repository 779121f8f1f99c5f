/*
 * Drives a video renderer on a GL texture view (EGL client version 2, non-opaque) and links it to
 * a player controller and a decoding surface. The renderer gets surfaceCallback as its frame
 * listener. That handler stores each new surface on this view, sets surfaceReady and hands the
 * surface to playerController. release undoes this and then releases the renderer. Size, mask and
 * config changes are not applied directly but queued as runnables through queueEvent. A renderer
 * and a controller must be set before a surface arrives or playback calls are made, since several
 * methods use them without a null check.
 */
package app.ui;

import app.runnable.AttachRunnable;
import app.runnable.ConfigRunnable;
import app.runnable.SizeRunnable;

import android.content.Context;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.live.alphaplayer.controller.IPlayerController;
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;
import com.ss.android.ugc.aweme.live.alphaplayer.model.MaskSrc;

import java.util.List;

public final class PlayerGLView extends GLTextureView implements AlphaPlayerView {
    /**
     * Null until setVideoRenderer. onCompletion, resumePlayback and setFirstGLFrameListener use it
     * unchecked, while setVideoSize and setConfigParams skip their queued work while it is null.
     */
    public AlphaVideoRenderer       videoRenderer;
    public IPlayerController        playerController;
    /**
     * Written by surfaceCallback and by release; volatile so a reader on another thread sees the
     * latest value through isSurfaceReady.
     */
    public volatile boolean         surfaceReady;
    /**
     * setVideoSize overwrites this and videoHeight only with positive values; both start at 0.
     */
    public float                    videoWidth;
    public float                    videoHeight;
    public DataSource.ScaleType     scaleType;
    public Surface                  surface;
    public boolean                  enableElementEvent;
    /**
     * Made once per view and pointing back at it; every renderer set here gets this same handler,
     * so surface state lands on this view.
     */
    public final PlayerSurfaceHandler surfaceCallback = new PlayerSurfaceHandler(this);
    public boolean                  lastFrameHold;

    @Override
    public void setVideoRenderer(AlphaVideoRenderer let) {
        this.videoRenderer = let;
        this.setRenderer(videoRenderer);
        if (videoRenderer != null) {
            // A null renderer is still passed to setRenderer but gets no frame listener.
            videoRenderer.setFrameListener(this.surfaceCallback);
        }
        this.setRenderMode(0);
    }

    @Override
    public void setPlayerController (IPlayerController iv) {
        this.playerController = iv;
    }

    @Override
    public void setOnElementClickListener(ElementClickListener2 callback) {

    }

    // Removes this view from the given parent.
    @Override
    public final boolean attachTo(ViewGroup parent) {
        // A null parent gives false and removes nothing; moveTo relies on this when the view has
        // no parent yet.
        if (parent == null) {
            return false;
        }
        ViewGroupHelper.removeView(this, parent);
        return true;
    }

    @Override
    public final boolean isSurfaceReady() {
        return this.surfaceReady;
    }

    @Override
    public final boolean moveTo(ViewGroup parent) {
        if (parent == null) {
            return false;
        }
        ViewGroup currentParent = (ViewGroup) this.getParent();
        if (currentParent == parent) {
            return true;
        }
        // Detaches from the old parent first, because a view can have only one parent and addView
        // throws otherwise; with no old parent, attachTo just returns false.
        this.attachTo(currentParent);

        // Returns false only when the target already lists this view as a child.
        if (parent.indexOfChild(this) == -1) {
            parent.addView(this);
            return true;
        }
        return false;
    }


    @Override
    public void setLastFrameHold (boolean is) {
        this.lastFrameHold = is;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The attach work is queued with queueEvent rather than done inside this callback.
        this.queueEvent(new AttachRunnable(this, 370));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent m) {
        return super.onTouchEvent(m);
    }

    @Override
    public final boolean performClick() {
        return super.performClick();
    }

    @Override
    public final void setVideoSize(float width, float height) {
        // Non-positive sizes keep the stored ones: after (720, 1280), a call with (0, 0) leaves
        // 720 by 1280 in place but still queues the resize.
        if (width > 0 && height > 0) {
            videoWidth = width;
            videoHeight = height;
        }
        if (this.videoRenderer == null) {
            return;
        }
        // The queued size is the view's measured size, not the video size, so it is only
        // meaningful after a measure pass.
        float maskW = (float) getMeasuredWidth();
        float maskH = (float) getMeasuredHeight();
        this.queueEvent(new SizeRunnable(this, maskW, maskH, 1));
    }

    @Override
    public final void onCompletion() {
        this.videoRenderer.onCompletion();
    }

    @Override
    public final void onMeasure(int q, int z) {
        super.onMeasure(q, z);
        // Re-sends the stored size, which the positive-only guard leaves unchanged, so each
        // measure pass queues the newly measured size.
        this.setVideoSize(this.videoWidth, this.videoHeight);
    }

    @Override
    public final void resumePlayback() {
        this.videoRenderer.resetState();
    }

    @Override
    public final void setMaskList(List<MaskSrc> masks) {
        // Queued even when no renderer is set, unlike setConfigParams.
        this.queueEvent(new ConfigRunnable(this, masks, 99));
    }

    @Override
    public void setEnableElementEvent(boolean enable) {
        this.enableElementEvent = enable;
    }

    @Override
    public void setConfigParams(DataSource.DataInfo dataInfo) {
        // The scale type is kept even without a renderer, so getScaleType reflects the last
        // config; dataInfo must not be null.
        this.scaleType = dataInfo.getScaleType();
        if (this.videoRenderer == null) {
            return;
        }

        this.queueEvent(new ConfigRunnable(this, dataInfo, 98));
    }

    @Override
    public DataSource.ScaleType getScaleType() {
        return this.scaleType;
    }

    @Override
    public boolean getLastFrameHold() {
        return this.lastFrameHold;
    }

    @Override
    public void setFirstGLFrameListener (FirstGLFrameListener listener) {
        this.videoRenderer.setFirstGLFrameListener(listener);
    }

    @Override
    public final void release () {
        if (surfaceCallback != null) {
            // surfaceCallback.view is this view, so this releases and forgets its own surface;
            // nulling it stops a later setSurface from releasing the same surface again.
            if (surfaceCallback.view.surface != null) {
                surfaceCallback.view.surface.release();
            }
            surfaceCallback.view.surfaceReady = false;
            surfaceCallback.view.surface = null;
        }

        if (videoRenderer != null) {
            videoRenderer.release();
        }
    }

    public PlayerGLView(Context context) {
        super(context);
        // Edit mode returns before any EGL setup.
        if (isInEditMode()) {
            return;
        }
        this.setEGLContextClientVersion(2);
        this.setEGLConfigChooser(new ConfigChooser(this, 8, 16));
        if (this.videoRenderer != null) {
            this.videoRenderer.setFrameListener(this.surfaceCallback);
        }
        this.setPreserveEGLContextOnPause(true);
        this.setOpaque(false);
    }
}
