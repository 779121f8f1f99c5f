/*
 * Face-detection listener that runs gender detection on the host, synchronously or as a stream
 * depending on beautyConfig. It then marks the face ready when any detected face's boyProb is
 * above a threshold from scaleSupplier. A null array is ignored entirely.
 */
package app.ui;

import com.bytedance.creativex.recorder.beauty.BeautyComponent;
import com.ss.android.ugc.asve.wrap.ASSimpleFaceInfo;

public final class FaceDetectCallback implements FaceInfoListener {
    public final BeautyComponent host;

    public FaceDetectCallback(BeautyComponent host) {
        this.host = host;
    }

    @Override
    public final void onFacesDetected(ASSimpleFaceInfo[] faces) {
        if (faces == null) return;

        if (host.beautyConfig.syncFaceDetect) {
            host.detectGender(faces);
        } else {
            host.detectGenderStream(faces);
        }

        // A null threshold never matches, so setFaceReady gets false. Example: with threshold 0.5
        // and probabilities 0.3 and 0.7, the loop stops at the second face and reports true.
        Float threshold = host.beautyConfig.scaleSupplier.invoke();

        boolean hasMatch = false;
        ArrayIterator<ASSimpleFaceInfo> iterator = new ArrayIterator<>(faces);
        while (iterator.hasNext()) {
            ASSimpleFaceInfo face = iterator.next();
            if (face != null && threshold != null && face.boyProb > threshold) {
                hasMatch = true;
                break;
            }
        }

        host.setFaceReady(hasMatch);
    }
}
