/*
 * Holds the enigma scan settings, with defaults for camera scanning. EnigmaAlgorithmConfigBuilder
 * reads these fields to fill algorithmConfig.
 */
package app.ui;

import com.ss.android.vesdk.algorithm.VEBachAlgorithmParam;

public final class EnigmaAlgorithmParam extends VEBachAlgorithmParam {
    public int scanMode;
    public boolean runMode;
    public final int codeType;
    public final boolean enhanceCamera;
    public final boolean autoZoomIn;
    public int maxCount;
    public ScanCodeMode scanOption;
    public boolean decodeMultiple;

    public EnigmaAlgorithmParam() {
        // Stores the ordinal of ScanSource, so reordering that enum changes the number written
        // into the config.
        this.scanMode = ScanSource.CAMERA.ordinal();
        this.codeType = 3;
        this.runMode = false;
        this.maxCount = 3;
        this.enhanceCamera = true;
        this.scanOption = ScanCodeMode.ETEScanCodeOnce;
        this.autoZoomIn = true;
        this.decodeMultiple = false;
        // Sets the base class's algorithm name and type.
        this.setAlgorithmName("enigma");
        this.setAlgorithmType(11);
    }

    /**
     * Returns the JSON last stored by buildAlgorithmParam.
     */
    @Override
    public final String getAlgorithmConfig() {
        return this.algorithmConfig;
    }

    @Override
    public final String getPicturePath() {
        return this.picturePath;
    }
}
