/*
 * Lets a debug panel feed a chosen still image or looping video into the live core in place of
 * camera frames, and capture frames coming back from the live core as a bitmap. onCreate takes one
 * of two paths: a non-empty LiveAnchorVideoMockPath only shows the yz2 preview and sets capture
 * mode 4; otherwise it wires the replace and dump buttons, three debug events and a media picker
 * whose result arrives on PickResultChannel. An image result starts a GLThread whose handler
 * decodes the file into frameBitmap and then loops mockFrameRunnable, while a video result plays
 * through TTVideoEngine onto engineSurface and builds a MockRenderer tied to the live core.
 * onDestroy releases media, then tears down the handler thread, then removes the frame listener.
 */
package com.bytedance.android.livesdk.broadcast.interaction.widget.debug

import common.ViewUtils
import common.LocalFile
import common.StyledTextView
import app.ui.Logger13
import app.ui.BeautyKey
import app.ui.ViewUtils4
import app.ui.LiveCoreProvider2
import app.ui.FrameListener2
import app.ui.ToastUtils
import app.ui.FrameBuffer
import app.ui.FrameBitmapFactory
import app.ui.ThreadFactory2
import app.ui.MockRenderer
import app.ui.RendererCallback
import app.ui.ResizeSurfaceListener
import app.ui.PreviewSurfaceListener
import app.ui.PickCallback
import app.ui.PickerHelper2
import app.ui.LiveCoreService

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.view.Surface
import android.view.TextureView
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.broadcast.DebugChangeImageOrientationEvent
import com.bytedance.android.live.broadcast.DebugDumpImageDebugEvent
import com.bytedance.android.live.broadcast.DebugReplaceImageDebugEvent
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorVideoMockPath
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.ss.ttlivestreamer.core.opengl.GLThread
import com.ss.ttvideoengine.TTVideoEngine

import javax.microedition.khronos.egl.EGLContext

import online.lihon.tiktok.R

/**
 * Registers itself as a frame listener only when dumping is requested, so its frame callbacks only
 * run after addFrameListener.
 */
class MockImageVideoWidget(fragment: BaseFragment?) : LiveWidget(), FrameListener2 {
    @JvmField var videoEngine: TTVideoEngine? = null
    @JvmField var engineSurface: Surface? = null
    @JvmField var mockSurface: Surface? = null
    @JvmField var mockRenderer: MockRenderer? = null
    /**
     * Set to 0 when a pick result arrives, 1 once an image mock starts, 2 once a video mock
     * starts; the dump button only acts in state 1.
     */
    @JvmField var mockState = 0
    @JvmField var mockHandler: Handler? = null
    @JvmField var mockThread: GLThread? = null
    /**
     * Written both by the image decode on the mock thread and by onFrameData; mockFrameRunnable
     * pushes whatever it holds at that moment.
     */
    @JvmField var frameBitmap: Bitmap? = null
    @JvmField var videoSizeText: StyledTextView? = null
    /**
     * Keeps ResizeSurfaceListener from being installed again when initPreview runs from both the
     * REPLACE_IMAGE flag and a button click.
     */
    @JvmField var surfaceListenerAttached = false
    @JvmField var imageFlipped = false
    @JvmField var pickerHelper: PickerHelper2? = null
    @JvmField val hostFragment: Fragment? = fragment

    // Pushes the current bitmap as a camera frame and reschedules itself.
    @JvmField val mockFrameRunnable: Runnable = Runnable {
        // A null bitmap, for example when the decode failed, ends the loop because the reschedule
        // below is never reached.
        val bitmap = frameBitmap ?: return@Runnable
        val ce = DataChannelGlobal.instance.get(LiveCoreService::class.java) as LiveCoreProvider2?
        val mc = ce?.getLiveCore() ?: return@Runnable
        mc.getSessionState()?.params?.apply {
            // Toggled by DebugChangeImageOrientationEvent; only the second push argument depends
            // on it.
            if (this@MockImageVideoWidget.imageFlipped) {
                push(bitmap, true, true)
            } else {
                push(bitmap, false, true)
            }
        }
        // A 33 ms delay gives roughly 30 pushes per second; the repost happens even when the
        // session params are null.
        mockHandler?.postDelayed(mockFrameRunnable, 33)
    }

    fun resetMockHandler() {
        // Pending frames are cleared at once, and the teardown is posted to the mock thread itself
        // so unInit runs there; the second removal clears a frame reposted by a runnable that was
        // running meanwhile.
        mockHandler?.removeCallbacksAndMessages(null)
        mockHandler?.let {
            ViewUtils.postRunnable(it) {
                mockHandler?.removeCallbacksAndMessages(null)
                mockHandler = null
                mockThread?.unInit()
                mockThread = null
            }
        }
    }

    /**
     * Stops the engine before releasing it, then sets capture mode 1 on the live core even if no
     * mock was running.
     */
    fun releaseMockMedia() {
        videoEngine?.stop()
        videoEngine?.release()
        mockRenderer?.release()
        videoEngine = null
        mockRenderer = null
        val mc =
            (DataChannelGlobal.instance.get(LiveCoreService::class.java) as LiveCoreProvider2?)?.getLiveCore()
        mc?.setCaptureMode(1)
    }

    override fun onCreate() {
        super.onCreate()
        // With a mock path set, none of the buttons, debug events or picker below are wired.
        if (LiveAnchorVideoMockPath.value.length > 0) {
            Logger13.i(TAG, "startEffectAutomatedTesting")
            containerView?.findViewById<TextureView>(R.id.yz2)?.apply {
                ViewUtils.setVisibility(this, View.VISIBLE)
                surfaceTextureListener = PreviewSurfaceListener(this@MockImageVideoWidget)
            }
            val ce = DataChannelGlobal.instance.get(
                LiveCoreService::class.java
            ) as LiveCoreProvider2?
            ce?.getLiveCore()?.setCaptureMode(4)
        } else {
            val replaceCmBtn = containerView?.findViewById<StyledTextView>(R.id.u99)
            replaceCmBtn?.apply {
                // Clicks within 500 ms of each other are throttled.
                ViewUtils4.setThrottledClickListener(500L, this) {
                    initPreview(replaceCmBtn)
                }
                text = "Replace camera image"
            }

            val dumpBtn = containerView?.findViewById<StyledTextView>(R.id.gor)
            dumpBtn?.apply {
                ViewUtils4.setThrottledClickListener(500L, this) {
                    // Dumping is only armed while an image is mocked; in other states the click
                    // does nothing.
                    if (mockState == 1) {
                        val ce = DataChannelGlobal.instance.get(
                            LiveCoreService::class.java
                        ) as LiveCoreProvider2?
                        ce?.getLiveCore()?.addFrameListener(this@MockImageVideoWidget)
                    }
                }
                text = "Dump image"
            }

            videoSizeText = containerView?.findViewById(R.id.video_size_text)
            // These BeautyKey flags start the preview or dumping without a click; DUMP_IMAGE
            // registers the listener regardless of mockState.
            if (BeautyKey.REPLACE_IMAGE.getValue()) {
                initPreview(replaceCmBtn)
            }

            if (BeautyKey.DUMP_IMAGE.getValue()) {
                ViewUtils4.show(dumpBtn)
                val ce = DataChannelGlobal.instance.get(
                    LiveCoreService::class.java
                ) as LiveCoreProvider2?
                ce?.getLiveCore()?.addFrameListener(this)
            }

            imageFlipped = BeautyKey.FLIP_IMAGE.getValue()
            DataChannelGlobal.instance.observeEvent(


                this,
                this,
                DebugReplaceImageDebugEvent::class.java
            ) { _ ->
                replaceCmBtn?.let { ViewUtils4.show(it) }
            }
            DataChannelGlobal.instance.observeEvent(
                this,
                this,
                DebugDumpImageDebugEvent::class.java
            ) {
                dumpBtn?.let { ViewUtils4.show(it) }
            }
            DataChannelGlobal.instance.observeEvent(

                this,
                this,
                DebugChangeImageOrientationEvent::class.java
            ) { imageFlipped = !imageFlipped }

            // Without a host fragment a toast is shown and pickerHelper stays null.
            hostFragment?.let {
                val activity = it.requireActivity()
                val pickCallBack = PickCallback(this@MockImageVideoWidget)
                pickerHelper = PickerHelper2(activity, hostFragment, pickCallBack)
            } ?: ToastUtils.show("fragment is null")

            dataChannel?.observe(
                this,
                PickResultChannel::class.java
            ) {
                // Reset first so a result whose file is missing leaves the state at 0 and starts
                // nothing.
                mockState = 0
                val path = it.file?.absolutePath ?: return@observe
                if (it.isImage) {
                    startMockImage(path)
                    mockState = 1
                } else {
                    startMockVideo(path)
                    mockState = 2
                }
            }
        }
    }

    override fun onStateChanged(owner: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(owner, event)
    }

    override fun onDestroy() {
        releaseMockMedia()
        resetMockHandler()
        val ce =
            DataChannelGlobal.instance.get(LiveCoreService::class.java) as LiveCoreProvider2?
        ce?.getLiveCore()?.removeFrameListener(this)
        super.onDestroy()
    }

    fun initPreview(cmBtn: StyledTextView?) {
        val textureView = containerView?.findViewById<TextureView>(R.id.yz2)
        if (!surfaceListenerAttached) {
            surfaceListenerAttached = true
            textureView?.apply {
                ViewUtils4.show(this)
                surfaceTextureListener = ResizeSurfaceListener(this@MockImageVideoWidget)
            }
        }
        ViewUtils4.show(cmBtn)
        val ce =
            DataChannelGlobal.instance.get(LiveCoreService::class.java) as LiveCoreProvider2?
        val mc = ce?.getLiveCore()
        // When the session reports nothing, 720 and 1280 are used, so the label reads 720 / 1280 =
        // 0.5625.
        val w = mc?.getSessionState()?.getVideoWidth() ?: 720
        val h = mc?.getSessionState()?.getVideoHeight() ?: 1280
        videoSizeText?.setText(StringBuilder().append("Camera Resolution ratio: ").append(w)
            .append(" / ").append(h).append(" = ").append(w.toFloat() / h).toString())
        ViewUtils4.show(videoSizeText)
        val liveCoreProvider =
            DataChannelGlobal.instance.get(LiveCoreService::class.java) as LiveCoreProvider2?
        liveCoreProvider?.getLiveCore()?.setCaptureMode(4)
    }

    override fun getLayoutId(): Int {
        return R.layout.hgh
    }

    fun startMockImage(path: String?) {
        Logger13.i(TAG, "startMockImage path:$path")
        val liveCoreProvider =
            DataChannelGlobal.instance.get(LiveCoreService::class.java) as LiveCoreProvider2?

        liveCoreProvider?.getLiveCore() ?: return
        // Both tasks go to the same handler in order, so the decode has finished before the first
        // frame push reads frameBitmap.
        mockThread = ThreadFactory2.create(0, "mock_video")
        mockThread?.start()
        mockHandler = mockThread?.handler
        mockHandler?.let {
            ViewUtils.postRunnable(it) {
                frameBitmap = BitmapFactory.decodeFile(path)
            }
        }
        mockHandler?.let { ViewUtils.postRunnable(it, mockFrameRunnable) }
    }

    /**
     * The log reports whether a non-empty path exists on disk, but playback is attempted either
     * way; with no live core it returns before any engine is created.
     */
    fun startMockVideo(path: String) {
        Logger13.i(
            TAG,
            "startMockVideo path:$path， isFileExist:" + ((path.length > 0) && (LocalFile(path).exists()))
        )
        val liveCoreProvider =
            DataChannelGlobal.instance.get(LiveCoreService::class.java) as LiveCoreProvider2?
        val mc = liveCoreProvider?.getLiveCore() ?: return
        val engine = TTVideoEngine(context, 0)
        engine.LJJIJIIJI(path)
        engine.LJIIIIZZ(199, 1)
        engine.LJIIIIZZ(7, 1)
        engine.setLooping(true)
        // Plays into engineSurface as it is at this moment; a null surface is passed straight to
        // the engine.
        engine.setSurface(engineSurface)
        engine.play()
        videoEngine = engine
        // Sized from the session's current width, height and fps, and its input surface is handed
        // back to setup with the same dimensions.
        mockRenderer = MockRenderer(
            mc.getSessionState().params.context,
            mc.getSessionState().getVideoWidth(),
            mc.getSessionState().getVideoHeight(),
            mc.getSessionState().getVideoFps(),
            RendererCallback(mc)
        )
        mockSurface = mockRenderer?.getInputSurface()
        mockRenderer?.setup(
            mc.getSessionState().getVideoWidth(),
            mc.getSessionState().getVideoHeight(),
            mockSurface
        )
    }

    override fun onFrameData(
        context: EGLContext?,
        inputTexture: Int,
        isScreenCapture: Boolean,
        format: Int,
        size: Int,
        timestampNs: Long,
        texMatirx: FloatArray?,
        vararg extras: Any?
    ) {
        // Each delivered frame replaces frameBitmap, so in image mode the next push sends this
        // captured frame rather than the decoded file.
        frameBitmap = FrameBitmapFactory.createBitmap(inputTexture, format, size, isScreenCapture)
    }

    override fun onVideoFrame(
        processId: EGLContext?,
        textureId: Int,
        inputEOTF: Boolean,
        inputFrame: FrameBuffer?,
        textureWidth: Int,
        textureHeight: Int,
        timeStamp: Long,
        transform: FloatArray?,
        offsetTimestamp: Long,
        vararg extras: Any?
    ) {
        // Sends video-frame callbacks into the same bitmap capture as onFrameData, passing
        // arguments by position; inputFrame and offsetTimestamp are not forwarded.
        onFrameData(
            processId,
            textureId,
            inputEOTF,
            textureWidth,
            textureHeight,
            timeStamp,
            transform,
            *extras
        )
    }

}


/**
 * Tag shared by every log call in this file.
 */
private val TAG = "MockVideoControlWidget"
