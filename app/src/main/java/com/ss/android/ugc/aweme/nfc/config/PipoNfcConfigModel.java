/*
 * Holds NFC scanning settings. Each field carries a key string in an _02u2 annotation, and all
 * fields are final, so values are fixed once the full constructor runs.
 */
package com.ss.android.ugc.aweme.nfc.config;

import X._02u2;

public final class PipoNfcConfigModel {
    @_02u2("download_duration")
    public final Integer downloadDuration;
    @_02u2("enable_iso_timeout_optimized")
    public final Boolean enableIsoTimeout;
    @_02u2("enable_optimize")
    public final Boolean enableOptimize;
    @_02u2("enable_tech_optimize")
    public final Boolean enableTechOptimize;
    @_02u2("scan_fail_lottie")
    public final String failLottieUrl;
    @_02u2("iso_timeout")
    public final Integer isoTimeout;
    @_02u2("max_ready_time")
    public final Long maxReadyTime;
    @_02u2("scan_lottie")
    public final String scanLottieUrl;
    @_02u2("scan_success_lottie")
    public final String successLottieUrl;

    public PipoNfcConfigModel() {
        // Defaults: downloadDuration 1200, isoTimeout 8000, maxReadyTime 800, all three flags
        // false, and no lottie URLs. Arguments are positional, and the constructor's order (scan,
        // success and fail URLs before isoTimeout) differs from the field order, so edits must
        // follow the parameter list.
        this(Integer.valueOf(1200), null, null, null, 8000, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, 800L);
    }

    /**
     * Stores every argument exactly as given, nulls included; nothing is validated or replaced
     * with a default here.
     */
    public PipoNfcConfigModel(Integer downloadDuration, String scanLottieUrl, String successLottieUrl, String failLottieUrl, Integer isoTimeout, Boolean enableIsoTimeout, Boolean enableOptimize, Boolean enableTechOptimize, Long maxReadyTime) {
        this.downloadDuration = downloadDuration;
        this.scanLottieUrl = scanLottieUrl;
        this.successLottieUrl = successLottieUrl;
        this.failLottieUrl = failLottieUrl;
        this.isoTimeout = isoTimeout;
        this.enableIsoTimeout = enableIsoTimeout;
        this.enableOptimize = enableOptimize;
        this.enableTechOptimize = enableTechOptimize;
        this.maxReadyTime = maxReadyTime;
    }
}
