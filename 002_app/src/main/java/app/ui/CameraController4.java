/*
 * Declares the camera operations a recording page can drive: init with a Context, prepare, start
 * and stop the preview, switch camera, resume and release. It also covers focus, zoom, mirroring
 * and face detection, plus queries for spec, camera type, facing, support and recording state. The
 * configure, applyCert, bindCert and checkCamera calls take a Cert along with their flags.
 */
package app.ui;

import android.content.Context;

import com.bytedance.bpea.basics.Cert;

import java.util.UUID;

public interface CameraController4 {

    boolean focusAt(float x, float y);

    void setZoom(float zoom);

    void setMirror(boolean mirror);

    CameraSpec getSpec();

    int getCameraType();

    int getFacing();

    boolean isSupported();

    boolean isRecording();

    void configure(boolean enableStabilization, Cert cert, boolean stabilizationV2);

    void applyCert(Cert cert, boolean flagA, float flagB);

    void bindCert(Cert cert, boolean flagA);

    FaceResult detectFaces(int[] rect);

    void startPreview();

    void stopPreview();

    void switchCamera();

    void onResume();

    int checkCamera(boolean flagA, Cert cert, String path);

    UUID generateId(int[] rect);

    int prepare(boolean ai);

    void release();

    void init(Context context);

}
