/*
 * Runs the camera preview for taking a photo. startPreview adopts a session from the view model or
 * builds one with RECORDER_HELPER, then takes that session's recorder and capture. It puts a fresh
 * SurfaceView in the preview container and registers itself as the holder callback, so each new or
 * resized surface is handed to the recorder. It then opens the camera and starts preview, either
 * through a session-id callback or through the recorder. The started and sessionReady flags keep
 * repeat calls idempotent. stopPreview closes the camera, and onDestroy frees the session, views,
 * capture and recorder.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera;

import app.ui.Ability2;
import app.ui.AbilityLocator;
import app.ui.AbilityProvider;
import app.ui.AssemClass;
import app.ui.AssemTagProvider52;
import app.ui.AssemVMFactory;
import app.ui.CameraRecorderHelper;
import app.ui.CameraSessionManager;
import app.ui.DoneCallbackAdapter;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.FragmentUtils2;
import app.ui.FrameCallback;
import app.ui.IdentityFunction510;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.MathUtils2;
import app.ui.NoopComponentMarker;
import app.ui.NoopDoneCallback;
import app.ui.PlayerState16;
import app.ui.PropertyReference;
import app.ui.RecorderParams;
import app.ui.RecorderRequest;
import app.ui.Reflection;
import app.ui.ScreenUtils2;
import app.ui.SessionReadyCallback;
import app.ui.StoppedState;
import app.ui.SurfacePostTask;
import app.ui.ViewModelConfig;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.bpea.basics.CertProviderManagerKt;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera.ability.ICameraAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.qrcode.ability.IQRCodeScanAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.vm.VisualSearchTakePhotoVM;
import com.ss.android.vesdk.VECameraCapture;
import com.ss.android.vesdk.VECameraSettings;
import com.ss.android.vesdk.VEFocusSettings;
import com.ss.android.vesdk.VERecorder;
import com.ss.android.vesdk.VESize;

public final class CameraPreviewAssem extends UISlotAssem implements ICameraAbility, SurfaceHolder.Callback, AbilityProvider {
    /**
     * Lazily resolves the shared take-photo view model, which can hold a prepared session and is
     * set to StoppedState when preview stops.
     */
    public final AssemVMLazy takePhotoVMLazy$delegate;
    /**
     * Static, so every instance shares it; it builds a session only when the view model has none
     * prepared.
     */
    public static final CameraRecorderHelper RECORDER_HELPER = new CameraRecorderHelper();
    /**
     * Guards startPreview and stopPreview so each runs its body once per start/stop cycle.
     */
    public boolean started;
    public VECameraCapture capture;
    public VERecorder recorder;
    /**
     * Set once a session is adopted and never cleared, so a restart after stopPreview reuses the
     * same recorder and capture.
     */
    public boolean sessionReady;
    public FrameLayout previewContainer;
    public SurfaceView surfaceView;
    /**
     * Fallback sizes in pixels, set in onViewCreated: screen width, and screen height minus the
     * status bar, e.g. 1920 - 72 = 1848.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * Holds recorder, capture, zoom level and the opened/awaiting/released flags; null before the
     * first adoption and after onDestroy.
     */
    public PlayerState16 session;
    public final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());

    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new PropertyReference(CameraPreviewAssem.class, "takePhotoVM", "getTakePhotoVM()Lcom/ss/android/ugc/aweme/search/pages/visualsearch/takephoto/vm/VisualSearchTakePhotoVM;", 0)};

    @Override // com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera.ability.ICameraAbility
    public final VERecorder getRecorder() {
        return this.recorder;
    }

    @Override // com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera.ability.ICameraAbility
    public final float getZoom() {
        PlayerState16 playerState = this.session;
        if (playerState != null) {
            return playerState.zoomLevel;
        }
        return 1.0f;
    }

    public final VisualSearchTakePhotoVM getTakePhotoVM3() {
        return (VisualSearchTakePhotoVM) this.takePhotoVMLazy$delegate.getValue();
    }

    /**
     * Builds the lazy view-model delegate through AssemVMFactory, keyed by the view model's Kotlin
     * class.
     */
    public CameraPreviewAssem() {
        NoopComponentMarker noopComponentMarker = NoopComponentMarker.INSTANCE;
        DslBuilder dslBuilderHolder = DslBuilderHolder.defaultBuilder(new ViewModelConfig());
        KClassRef orCreateKotlinClass = Reflection.getOrCreateKotlinClass(VisualSearchTakePhotoVM.class);
        AssemTagProvider52 assemTagProvider52 = new AssemTagProvider52(orCreateKotlinClass);
        this.takePhotoVMLazy$delegate = AssemVMFactory.create(this, AssemVMFactory.provideFactory(this, (AssemClass) orCreateKotlinClass), noopComponentMarker, dslBuilderHolder, assemTagProvider52, IdentityFunction510.INSTANCE, null, true);
    }

    public final int getLayoutId() {
        return 2114125826;
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
        AbilityLocator.register(this);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        this.previewContainer = (FrameLayout) view.findViewById(2114060298);
        Context context = view.getContext();
        this.surfaceWidth = ScreenUtils2.getScreenWidth(context);
        Context context2 = view.getContext();
        // These sizes are only used when a session is built and when no SurfaceView exists to
        // measure.
        this.surfaceHeight = ScreenUtils2.getScreenHeight(context2) - ScreenUtils2.getStatusBarHeight(view.getContext());
    }

    @Override
    public final void onDestroy() {
        // Marks the session released before anything is torn down. The order is: stop preview,
        // detach the surface callback, empty the container, destroy capture and recorder, then
        // null all references.
        PlayerState16 playerState = this.session;
        if (playerState != null) {
            playerState.released = true;
        }
        stopPreview();
        SurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null) {
            SurfaceHolder holder = surfaceView.getHolder();
            if (holder != null) {
                holder.removeCallback(this);
            }
        }
        FrameLayout frameLayout = this.previewContainer;
        if (frameLayout != null) {
            ViewUtils.removeAllViews(frameLayout);
        }
        this.surfaceView = null;
        VECameraCapture capture = this.capture;
        if (capture != null) {
            capture.destroy();
        }
        VERecorder recorder = this.recorder;
        if (recorder != null) {
            recorder.destroy();
        }
        // The manager is a singleton that outlives this assem, so its active flag is reset here
        // explicitly.
        CameraSessionManager manager = CameraSessionManager.getInstance();
        if (manager.active) {
            manager.active = false;
        }
        this.recorder = null;
        this.capture = null;
        this.session = null;
        super.onDestroy();
    }

    public final Ability2 provideAbility(String str) {
        // Only the hash of the requested ability name is compared.
        if (str.hashCode() != 2018777132) {
            return null;
        }
        return this;
    }

    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Both creation and size changes pass the current surface to the recorder. With a null
     * recorder, meaning no session was adopted, the surface is not attached.
     */
    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder holder) {
        VERecorder recorder = this.recorder;
        if (recorder != null) {
            recorder.setPreviewSurface(holder.getSurface());
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder holder, int i, int i2, int i3) {
        VERecorder recorder = this.recorder;
        if (recorder != null) {
            recorder.setPreviewSurface(holder.getSurface());
        }
    }

    @Override // com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera.ability.ICameraAbility
    public final void startPreview() {
        // Repeat calls while already started do nothing.
        if (this.started) {
            return;
        }
        this.started = true;
        // The session is adopted at most once per instance, so a later start skips straight to
        // rebuilding the surface.
        if (!this.sessionReady) {
            View ui = ((UIAssem) this).getContainerView();
            Context context = ui != null ? ui.getContext() : null;
            // Without a container view there is no context, so no session is built and recorder
            // and capture stay null.
            if (context != null) {
                // A session prepared ahead of time is taken over once.
                VisualSearchTakePhotoVM takePhotoVM = getTakePhotoVM3();
                PlayerState16 playerState = takePhotoVM.preparedSession;
                takePhotoVM.preparedSession = null;
                PlayerState16 playerState2 = playerState;
                // Builds a new session sized to the stored screen dimensions when none was
                // prepared.
                if (playerState == null) {
                    CameraRecorderHelper cameraRecorderHelper = RECORDER_HELPER;
                    playerState2 = cameraRecorderHelper.createSession(context, this.surfaceWidth, this.surfaceHeight, getTakePhotoVM3());
                }
                // A null session leaves sessionReady false, so the next start after a stop tries
                // again.
                if (playerState2 != null) {
                    this.session = playerState2;
                    this.recorder = playerState2.recorder;
                    this.capture = playerState2.capture;
                    this.sessionReady = true;
                }
            }
        }
        // Any earlier SurfaceView is detached and removed, so each start attaches a new one.
        SurfaceView surfaceView = this.surfaceView;
        SurfaceHolder holder = surfaceView != null ? surfaceView.getHolder() : null;
        if (holder != null) {
            holder.removeCallback(this);
        }
        FrameLayout frameLayout = this.previewContainer;
        if (frameLayout != null) {
            ViewUtils.removeAllViews(frameLayout);
        }
        this.surfaceView = null;
        FrameLayout frameLayout2 = this.previewContainer;
        // The child count is checked right after removal; if children remain, no SurfaceView is
        // created and surfaceView stays null.
        if (frameLayout2 != null && frameLayout2.getChildCount() == 0) {
            View ui2 = ((UIAssem) this).getContainerView();
            this.surfaceView = new SurfaceView(ui2 != null ? ui2.getContext() : null);
            SurfaceView surfaceView2 = this.surfaceView;
            if (surfaceView2 != null) {
                // -1 is MATCH_PARENT, so the surface fills the container in both directions.
                ViewUtils.setLayoutParams(surfaceView2, new FrameLayout.LayoutParams(-1, -1));
            }
            FrameLayout frameLayout3 = this.previewContainer;
            if (frameLayout3 != null) {
                frameLayout3.addView(this.surfaceView);
            }
        }
        SurfaceView surfaceView3 = this.surfaceView;
        if (surfaceView3 != null) {
            // A task is posted to the view's queue, and then this object starts receiving surface
            // events for the new holder.
            HandlerHook.viewPost(surfaceView3, new SurfacePostTask(surfaceView3, this));
            SurfaceView surfaceView4 = this.surfaceView;
            SurfaceHolder holder2 = surfaceView4 != null ? surfaceView4.getHolder() : null;
            if (holder2 != null) {
                holder2.addCallback(this);
            }
        }
        PlayerState16 playerState3 = this.session;
        // The camera is opened only when the session does not already report it open. The open
        // call passes a certificate looked up by name.
        if (playerState3 == null || !playerState3.opened) {
            VECameraCapture capture = this.capture;
            if (capture != null) {
                capture.open(CertProviderManagerKt.findCert("bpea-visual_search_take_photo_open_camera", 1476788512));
            }
        }
        // Both start paths below end in this callback: one with the session id, the other through
        // the recorder's done adapter.
        SessionReadyCallback sessionReadyCallback = new SessionReadyCallback(this);
        PlayerState16 playerState4 = this.session;
        // A session still waiting for its id takes the id path; otherwise the recorder starts the
        // preview directly.
        if (playerState4 != null && playerState4.awaitingSession) {
            PlayerState16 playerState5 = this.session;
            if (playerState5 != null) {
                Integer num;
                // Without a session id yet, the callback is run once it arrives.
                synchronized (playerState5.lock) {
                    // Reading the id and storing the callback happen under one lock, as a single
                    // step.
                    num = playerState5.sessionId;
                    if (num == null) {
                        playerState5.readyCallback = sessionReadyCallback;
                    }
                }
                // The callback runs outside the lock, and only when the id was already present.
                if (num != null) {
                    sessionReadyCallback.invoke(num);
                }
            }
        } else {
            VERecorder recorder = this.recorder;
            if (recorder != null) {
                recorder.startCameraPreview(null, new DoneCallbackAdapter(sessionReadyCallback));
            }
        }
    }

    @Override // com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera.ability.ICameraAbility
    public final void setZoom(float f) {
        VECameraCapture capture = this.capture;
        if (capture != null) {
            // The request goes through MathUtils2.clamp with 0 and the session's current zoom as
            // bounds before reaching the camera client.
            float zoom = MathUtils2.clamp(f, 0.0f, getZoom());
            capture.cameraClient.zoomV2(zoom, capture);
        }
    }

    @Override // com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera.ability.ICameraAbility
    public final void switchCamera() {
        // Builds an unmirrored take-picture request with a FrameCallback on this object and hands
        // it to the recorder; with no recorder nothing happens.
        RecorderRequest recorderRequest = new RecorderRequest();
        RecorderParams recorderParams2 = recorderRequest.params;
        recorderParams2.mirrored = false;
        recorderParams2.frameCallback = new FrameCallback(this);
        SurfaceView surfaceView = this.surfaceView;
        // Width and height each fall back to the stored screen size on their own when no
        // SurfaceView exists.
        int width = surfaceView != null ? surfaceView.getWidth() : this.surfaceWidth;
        SurfaceView surfaceView2 = this.surfaceView;
        recorderRequest.params.previewSize = new VESize(width, surfaceView2 != null ? surfaceView2.getHeight() : this.surfaceHeight);
        VERecorder recorder = this.recorder;
        if (recorder != null) {
            recorder.takePicture(recorderRequest.params);
        }
    }

    @Override // com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera.ability.ICameraAbility
    public final void setTorchEnabled(boolean z) {
        // Any exception from switching the flash is swallowed, so stopPreview, which calls this,
        // does not fail here.
        try {
            VECameraCapture capture = this.capture;
            if (capture != null) {
                capture.switchFlashMode(z ? VECameraSettings.CAMERA_FLASH_MODE.CAMERA_FLASH_TORCH : VECameraSettings.CAMERA_FLASH_MODE.CAMERA_FLASH_OFF);
            }
        } catch (Exception unused) {
        }
    }

    @Override // com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera.ability.ICameraAbility
    public final void focusAt(float f, float f2, int i, int i2) {
        float f3;
        Resources resources;
        DisplayMetrics displayMetrics;
        try {
            View ui = ((UIAssem) this).getContainerView();
            Context context = ui != null ? ui.getContext() : null;
            // Density falls back to 1.0 without a context or display metrics. For example, a touch
            // at (540.7, 960.2) on a 3.0-density screen is sent as (540, 960) with density 3.0.
            if (context == null || (resources = context.getResources()) == null || (displayMetrics = resources.getDisplayMetrics()) == null) {
                f3 = 1.0f;
            } else {
                f3 = displayMetrics.density;
            }
            VECameraCapture capture = this.capture;
            if (capture != null) {
                capture.focusAtPoint(new VEFocusSettings((int) f, (int) f2, i, i2, f3));
            }
        } catch (Exception unused) {
        }
    }

    @Override // com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera.ability.ICameraAbility
    public final void stopPreview() {
        // Only a started preview is stopped. The steps are: torch off, view-model state, QR scan
        // stop, camera close, then recorder preview stop.
        if (this.started) {
            this.started = false;
            setTorchEnabled(false);
            ((AssemViewModel) getTakePhotoVM3()).setState(new StoppedState());
            // The QR scan ability is looked up through the fragment holding the container view; if
            // none is registered, scanning is left alone.
            IQRCodeScanAbility iQRCodeScanAbility = (IQRCodeScanAbility) AbilityLocator.findAbility(FragmentUtils2.findFragment(((UIAssem) this).getContainerView(), null), IQRCodeScanAbility.class, null);
            if (iQRCodeScanAbility != null) {
                iQRCodeScanAbility.stopScan();
            }
            VECameraCapture capture = this.capture;
            if (capture != null) {
                capture.close(true, null);
            }
            VERecorder recorder = this.recorder;
            if (recorder != null) {
                recorder.stopCameraPreview(NoopDoneCallback.INSTANCE);
            }
            PlayerState16 playerState16 = this.session;
            if (playerState16 != null) {
                // Clearing both flags makes the next start reopen the camera and use the recorder
                // path instead of waiting for a session id.
                playerState16.opened = false;
                playerState16.awaitingSession = false;
            }
        }
    }
}
