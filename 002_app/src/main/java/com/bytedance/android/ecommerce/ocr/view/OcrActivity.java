/*
 * Drives a full-screen OCR camera scanning screen. onCreate inflates the layout and connects the
 * camera preview to this activity through a callback. It also hooks up the photo picker, the back
 * button, the light indicator and a layout listener. Resume opens the camera and pause stops the
 * preview and detaches the sensor listener, while onSensorChanged shows or hides the light
 * indicator from sensor readings. A lazily built loading dialog is shown and dismissed with
 * monitoring hooks, and timing and result fields on BankCardOcrSdk are reset each time the screen
 * is created.
 */
package com.bytedance.android.ecommerce.ocr.view;

import app.ui.BaseOcrActivity;
import app.ui.BackClickListener;
import app.ui.CameraCallback;
import app.ui.CameraPreview;
import app.ui.CertException;
import app.ui.DialogDismisser;
import app.ui.DialogMonitor;
import app.ui.DelayedRunnable;
import app.ui.LayoutListener;
import app.ui.LightSensorListener;
import app.ui.LoadingDialog;
import app.ui.PhotoPickerListener;
import app.ui.PhotoPickerView;
import app.ui.PreviewClickListener;
import app.ui.ScanHintView;
import app.ui.SensorManagerProxy;
import app.ui.TextResources;
import app.ui.ViewAnimator2;
import app.ui.ViewUtils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ocr.BankCardOcrSdk;

import com.bytedance.bpea.basics.CertProviderManagerKt;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet;

import online.lihon.tiktok.R;

public final class OcrActivity extends BaseOcrActivity {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyowJyghHELIOSLD0wLWsjKj19PiwpPmEcKzcNKjs6Piw4MA==";
    /**
     * These view fields stay null until onCreate assigns them from the layout, so the methods that
     * touch them depend on onCreate having run first.
     */
    public PhotoPickerView buttonTakePhoto;
    public ScanHintView scanRectView;
    public FrameLayout layoutContent;
    public ImageView lightIndicator;
    /**
     * Created on the first showLoadingDialog call and reused after that; it stays null if no
     * dialog was ever requested, which is why both dismiss paths check it.
     */
    public LoadingDialog mLoadingDialog;

    public OcrActivity() {
        super();
    }

    @Override
    public final void showLoadingDialog() {
        if (this.mLoadingDialog == null) {
            this.mLoadingDialog = new LoadingDialog(this);
        }
        LoadingDialog dialog = this.mLoadingDialog;
        if (dialog != null) {
            dialog.show();
            // The three monitor calls run only after dialog.show(), so each of them sees a dialog
            // that is already on screen.
            DialogDismisser.onShow(dialog);
            PopupMonitorServiceImpl.INSTANCE.getClass();
            PopupMonitorServiceImpl.onDialogShow(dialog);
            DialogMonitor.onShow(dialog);
        }
    }

    @Override
    public final void dismissLoadingDialog() {
        // Does nothing when the dialog was never created; the dismissal is reported to
        // DialogDismisser just as the show was.
        if (this.mLoadingDialog != null) {
            this.mLoadingDialog.dismiss();
            DialogDismisser.onDismiss(this.mLoadingDialog);
        }
    }

    @Override
    public final void hideCameraView() {
        super.hideCameraView();
        // The old visibility is read before the change so ViewAnimator2 gets both states, for
        // example VISIBLE to INVISIBLE.
        int pre = this.scanRectView.getVisibility();
        this.scanRectView.setVisibility(View.INVISIBLE);
        ViewAnimator2.onVisibilityChanged(pre, View.INVISIBLE, this.scanRectView);
    }

    @Override
    public final void showCameraView() {
        super.showCameraView();
        // Unlike hideCameraView, this also makes the preview and the content frame visible, and
        // each change is reported along with its prior state.
        int pre = this.apiComponent.getVisibility();
        this.apiComponent.setVisibility(View.VISIBLE);
        ViewAnimator2.onVisibilityChanged(pre, View.VISIBLE, this.apiComponent);
        pre = this.scanRectView.getVisibility();
        this.scanRectView.setVisibility(View.VISIBLE);
        ViewAnimator2.onVisibilityChanged(pre, View.VISIBLE, this.scanRectView);
        ViewUtils.setVisibility(View.VISIBLE, this.layoutContent);
    }

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onDestroy() {
        // Dismissing before super.onDestroy closes the dialog while the window that owns it still
        // exists.
        if (this.mLoadingDialog != null) {
            this.mLoadingDialog.dismiss();
            DialogDismisser.onDismiss(this.mLoadingDialog);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The preview stops first. The light sensor listener is detached only when a sensor was
        // found, and a CertException from the certificate lookup is dropped so that super.onPause
        // is still reached.
        this.apiComponent.stopPreview();
        LightSensorListener listener = this.sensorController.lightSensorListener;
        if (listener.lightSensor != null) {
            try {
                // keeps the catch of the checked CertException legal
                if (false) {
                    throw (CertException) null;
                }
                SensorManagerProxy.unregisterListener(listener.sensorManager, listener,
                        CertProviderManagerKt.findCert("bpea-ocr_sensor_accelerater", 1476415500));
            } catch (CertException e) {
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The camera reopens only after super.onResume has run, pairing with the stopPreview call
        // in onPause.
        this.openCameraOnUiThread();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The pre-draw pass is dispatched one extra time when EnterTransitionCrashOptimizer holds
        // a context, then once more in every case; any Throwable from listeners is swallowed so
        // onStop completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable e) {
            }
        }
        try {
            this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable e) {
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);

        try {
            // Resources are refreshed only after super.attachBaseContext has set the base context;
            // any failure is ignored so attachment continues.
            HonorActivityResourcesLancet.refreshResources(this);
        } catch (Throwable e) {
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window feature 1 is requested before super.onCreate and setContentView, since window
        // features must be requested before any content is added.
        this.supportRequestWindowFeature(1);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.km);
        this.apiComponent = (CameraPreview)this.findViewById(R.id.ko3);
        this.buttonTakePhoto = (PhotoPickerView)this.findViewById(R.id.q9j);
        this.scanRectView = (ScanHintView)this.findViewById(R.id.kob);
        this.layoutContent = (FrameLayout)this.findViewById(R.id.ko_);
        this.lightIndicator = (ImageView)this.findViewById(R.id.q9h);
        // The preview gets this activity as its host and a CameraCallback bound to it, so camera
        // events are routed back here.
        CameraPreview preview = this.apiComponent;
        preview.host = this;
        preview.cameraCallback = new CameraCallback(this);
        ImageView imageView = this.lightIndicator;
        ViewUtils.setOnClickListener(imageView, new PreviewClickListener(this));
        this.apiComponent.setKeepScreenOn(true);
        ((TextView)this.findViewById(R.id.ko9)).setText(TextResources.getString("pipo_payin_instruction_OCR_scan_notice"));
        this.buttonTakePhoto.setPhotoPickerListener(new PhotoPickerListener(this));
        this.buttonTakePhoto.setBackClickListener(new BackClickListener(this));
        // The DelayedRunnable is posted through the button, so it runs after the current onCreate
        // pass instead of during it.
        HandlerHook.viewPost(this.buttonTakePhoto, new DelayedRunnable(this, 50));
        ViewUtils.addOnGlobalLayoutListener(this.apiComponent.getViewTreeObserver(), new LayoutListener(this));
        // These SDK timing and result fields are static and shared across scans; zeroing them here
        // means each new screen starts with no timings and hasResult set to false.
        BankCardOcrSdk.INSTANCE.getClass();
        BankCardOcrSdk.scanStartTime = 0L;
        BankCardOcrSdk.firstFrameTime = 0L;
        BankCardOcrSdk.recognizeTime = 0L;
        BankCardOcrSdk.hasResult = false;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Nulls are tolerated at each level. With debugScoreView set, the indicator is always
        // shown; otherwise a first value above 300 hides it and any other value shows it, so 450
        // hides it while exactly 300 shows it.
        if (event != null) {
            float[] v = event.values;
            if (v != null) {
                Float lux = v[0];
                if (lux != null) {
                    if (this.debugScoreView) {
                        ViewUtils.setImageVisibility(View.VISIBLE, this.lightIndicator);
                    } else if (lux > 300) {
                        ViewUtils.setImageVisibility(View.INVISIBLE, this.lightIndicator);
                    } else {
                        ViewUtils.setImageVisibility(View.VISIBLE, this.lightIndicator);
                    }

                }
            }
        }
    }

    /**
     * Accuracy changes are ignored; only value updates affect the indicator.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
