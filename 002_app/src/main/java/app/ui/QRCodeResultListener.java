package app.ui;

import com.ss.android.vesdk.algorithm.AlgorithmResult;

import java.util.List;

/**
 * Callback interface for receiving QR code detection results.
 */
public interface QRCodeResultListener {
    /**
     * Called with the results of a QR code scan.
     * @param results List of detected QR code results
     */
    void onQRCodesDetected(List<AlgorithmResult> results);
}
