/*
 * Mutable parameter set for one-key camera processing, with defaults set at construction. toParams
 * builds a fresh TEOneKeyProcessParams on each call and copies every field one-to-one, so later
 * edits here do not change parameters already built.
 */
package app.ui;

import com.ss.android.ttvecamera.cameraalgorithm.TEOneKeyProcessParams;

public final class OneKeyParams extends AlgorithmParams {
    public int iso = 0;
    public boolean enableHdr = true;
    public boolean enableDenoise = false;
    public boolean enableAfs = false;
    public int maxIso = 0;
    public boolean enableHdrV2 = true;
    public boolean enableAsync = true;
    public boolean enableDayScene = true;
    public boolean enableNightScene = true;
    public int minIso = 0;
    public boolean firstFrame = false;
    public boolean enableAlgoConfig = true;
    /**
     * Final, so every built parameter set gets the same detection frame count.
     */
    public final int cvDetectFrames = 3;
    /**
     * Key=value pairs joined by "&". The embedded line breaks and indentation are part of the
     * string, and toParams passes it on unchanged.
     */
    public String algParams =
            "luminance_target_string=175,155\n"
                    + "      & contrast_factor_float=0.3f\n"
                    + "      & saturation_factor_float=0.3f\n"
                    + "      & amount_float=2.f\n"
                    + "      & ratio_float=0.02f\n"
                    + "      & noise_factor_float=1.f\n"
                    + "      & current_pixel_weight_float=0.5f\n"
                    + "      & hdr_version_int=4\n"
                    + "      & luma_trigger_float=37.8\n"
                    + "      & over_trigger_float=-1\n"
                    + "      & under_trigger_float=-1\n"
                    + "      & asf_scene_mode_int=5";
    public boolean enableDetect = false;
    public String lutTablePath = "";

    public OneKeyParams() {
    }

    /**
     * Reads fields only and returns a new object each time; the arrays and strings passed are the
     * same references held here.
     */
    @Override
    public final TEOneKeyProcessParams toParams() {
        TEOneKeyProcessParams params = new TEOneKeyProcessParams();
        params.enableHDR = this.enableHdr;
        params.enableDenoise = this.enableDenoise;
        params.enableAfs = this.enableAfs;
        params.enableHdrV2 = this.enableHdrV2;
        params.enableAsyncProcess = this.enableAsync;
        params.enableDayScene = this.enableDayScene;
        params.enableNightScene = this.enableNightScene;
        params.algParams = this.algParams;
        params.isFirstFrame = this.firstFrame;
        params.enableAlgoConfig = this.enableAlgoConfig;
        // The only field copied from a constant rather than a settable value.
        params.cvdetectFrames = this.cvDetectFrames;
        params.iso = this.iso;
        params.maxIso = this.maxIso;
        params.minIso = this.minIso;
        params.enableDetectAlgo = this.enableDetect;
        params.lutTablePath = this.lutTablePath;
        return params;
    }

}
