/*
 * Works out how a comment image should be decoded and requested. computeSizing proceeds in stages.
 * First, a per-kind ARGB_8888 flag is read from the V2 or legacy quality configs. Second, a
 * super-resolution level is chosen, gated by that flag, scrolling, the device tier and how far the
 * image must be enlarged to fill the target. Third, when no upscale was chosen, downsampling
 * decides whether the request shrinks to a box derived from the container and the device limit.
 * The request size then falls back from image size, to container size, to the device limit, and
 * the 1.5x "upscaledFrom" bound is derived from it.
 */
package app.ui;

import android.util.Size;

import com.ss.android.ugc.aweme.comment.experiment.CommentPhotoQualityOptimization;
import com.ss.android.ugc.aweme.comment.experiment.CommentPhotoQualityOptimizationV2;

/**
 * Sizing/upscale math for comment images.
 * Computes: ARGB_8888 flag, SR level, request size, upscaledFrom.
 */
public final class CommentImageSizing {

    /**
     * The levels must stay in ascending order, because the selection loop stops at the first level
     * large enough.
     */
    public static final float[] SR_LEVELS = {1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 2.0f};
    /**
     * Images that need less than 5% enlargement get no super-resolution.
     */
    private static final float UPSCALE_THRESHOLD = 1.05f;

    /**
     * Returns the smaller of the container's shorter side and the device limit, or only the device
     * limit when either container side is unknown; for example, 1080 by 720 with a device limit of
     * 1024 gives 720.
     */
    public static int pickTargetDimension(int maxWidth, int maxHeight) {
        int deviceLimit = DeviceLimits.getLimit();
        int containerLimit = maxWidth > 0 && maxHeight > 0 ? Math.min(maxWidth, maxHeight) : Integer.MAX_VALUE;
        int picked = Math.min(containerLimit, deviceLimit);
        // If nothing finite and positive was picked, for example when the device limit is not
        // positive and the container is unknown, the device limit is returned as is.
        return picked > 0 && picked != Integer.MAX_VALUE ? picked : deviceLimit;
    }

    /**
     * Returns SizingResult(resampleEnabled, srLevel, request size, upscaledFrom); imgW and imgH
     * may be 0 when unknown, and maxWidth and maxHeight may be 0 when the container is unbounded.
     */
    public static SizingResult computeSizing(
            MediaKind kind,
            int imgW,
            int imgH,
            int maxWidth,
            int maxHeight,
            boolean isScrolling) {
        // ---- ARGB_8888 ----
        boolean resampleEnabled;
        // The flag is on if either the V2 or the legacy config sets a positive value for this
        // kind; a missing config counts as off.
        switch (kind) {
            case THUMBNAIL: {
                CommentPhotoQualityOptimizationV2.CommentPhotoQualityOptV2Config config = CommentPhotoQualityOptimizationV2.getConfig();
                CommentPhotoQualityOptimization.CommentPhotoQualityOptConfig legacy;
                resampleEnabled = (config != null && isPositive(config.enableThumbnailArgb8888))
                        || ((legacy = getLegacyConfig()) != null && isPositive(legacy.enableThumbnailArgb8888));
                break;
            }
            case DETAIL: {
                CommentPhotoQualityOptimizationV2.CommentPhotoQualityOptV2Config config = CommentPhotoQualityOptimizationV2.getConfig();
                CommentPhotoQualityOptimization.CommentPhotoQualityOptConfig legacy;
                resampleEnabled = (config != null && isPositive(config.enableDetailArgb8888))
                        || ((legacy = getLegacyConfig()) != null && isPositive(legacy.enableDetailArgb8888));
                break;
            }
            default:
                // Any other kind fails here, and again in each later switch.
                throw new NoMatchingBranchException();
        }

        // ---- SR ----
        boolean srEnabled = resampleEnabled && !PerformanceFlags.sdkDisabled;
        CommentPhotoQualityOptimizationV2.CommentPhotoQualityOptV2Config scrollConfig;
        // While scrolling, thumbnails can skip super-resolution when the V2 config sets the
        // throttle flag.
        if (srEnabled && isScrolling && kind == MediaKind.THUMBNAIL
                && (scrollConfig = CommentPhotoQualityOptimizationV2.getConfig()) != null
                && isPositive(scrollConfig.enableScrollThrottleSr)) {
            srEnabled = false;
        }

        float srLevel = 1.0f;
        if (srEnabled) {
            float maxLevel;
            switch (kind) {
                case THUMBNAIL: {
                    CommentPhotoQualityOptimizationV2.CommentPhotoQualityOptV2Config config = CommentPhotoQualityOptimizationV2.getConfig();
                    maxLevel = CommentPhotoQualityOptimizationV2.srLevelOf(config != null ? config.thumbnailSrLevel : null);
                    break;
                }
                case DETAIL: {
                    CommentPhotoQualityOptimizationV2.CommentPhotoQualityOptV2Config config = CommentPhotoQualityOptimizationV2.getConfig();
                    maxLevel = CommentPhotoQualityOptimizationV2.srLevelOf(config != null ? config.detailSrLevel : null);
                    break;
                }
                default:
                    throw new NoMatchingBranchException();
            }
            // A maximum of 1 or less keeps srLevel at 1, which also makes downsampling eligible
            // below.
            if (maxLevel > 1f) {
                Integer lowEndPolicy;
                // Low-end devices use lowEndSrPolicy; devices with a known score in
                // [LowEndThreshold, MidEndThreshold) use midEndSrPolicy; all others have no
                // policy.
                if (DeviceCapability.isLowEnd()) {
                    CommentPhotoQualityOptimizationV2.CommentPhotoQualityOptV2Config config = CommentPhotoQualityOptimizationV2.getConfig();
                    lowEndPolicy = config != null ? config.lowEndSrPolicy : null;
                } else if (DeviceCapability.getScore() != -1f
                        && DeviceCapability.getScore() >= ((Number) LowEndThreshold.VALUE.getValue()).floatValue()
                        && DeviceCapability.getScore() < ((Number) MidEndThreshold.VALUE.getValue()).floatValue()) {
                    CommentPhotoQualityOptimizationV2.CommentPhotoQualityOptV2Config config = CommentPhotoQualityOptimizationV2.getConfig();
                    lowEndPolicy = config != null ? config.midEndSrPolicy : null;
                } else {
                    lowEndPolicy = null;
                }

                // Policy 1 blocks SR for thumbnails only, any other non-zero policy blocks it everywhere
                boolean lowEndBlocked = lowEndPolicy != null && lowEndPolicy != 0
                        && (lowEndPolicy != 1 || kind == MediaKind.THUMBNAIL);

                if (lowEndBlocked) {
                    srLevel = 1f;
                } else if (imgW > 0 && imgH > 0) {
                    int targetDim = pickTargetDimension(maxWidth, maxHeight);
                    // The needed enlargement is measured on the image's shorter side; with target
                    // 720 and a 500 by 800 image, it is 1.44.
                    float ratio = (float) targetDim / Math.min(imgW, imgH);
                    if (ratio >= UPSCALE_THRESHOLD) {
                        float chosen = 1f;
                        // The loop walks up the levels, stops before any level above maxLevel and
                        // stops at the first level that covers the ratio; for 1.44 it picks 1.5
                        // with maxLevel 2.0, or 1.3 with maxLevel 1.3.
                        for (float level : SR_LEVELS) {
                            if (level > maxLevel) break;
                            chosen = level;
                            if (level >= ratio) break;
                        }
                        // The result never exceeds maxLevel; if maxLevel is below 1.1, the loop
                        // picks nothing and the level stays 1.
                        srLevel = chosen > maxLevel ? maxLevel : chosen;
                    }
                }
            }
        }

        // ---- Downsample target size ----
        // Only considered when SR does not upscale the image
        boolean downsampleEnabled = false;
        if (srLevel <= 1f) {
            switch (kind) {
                case THUMBNAIL: {
                    CommentPhotoQualityOptimizationV2.CommentPhotoQualityOptV2Config config = CommentPhotoQualityOptimizationV2.getConfig();
                    CommentPhotoQualityOptimization.CommentPhotoQualityOptConfig legacy;
                    // Downsampling is on unless the legacy config explicitly sets a value of 0 or
                    // less and V2 does not enable it; a missing legacy config leaves it on.
                    downsampleEnabled = (config != null && isPositive(config.enableThumbnailDownsample))
                            || !((legacy = getLegacyConfig()) != null
                            && legacy.enableThumbnailDownsample != null
                            && legacy.enableThumbnailDownsample.intValue() <= 0);
                    break;
                }
                case DETAIL: {
                    CommentPhotoQualityOptimizationV2.CommentPhotoQualityOptV2Config config = CommentPhotoQualityOptimizationV2.getConfig();
                    CommentPhotoQualityOptimization.CommentPhotoQualityOptConfig legacy;
                    downsampleEnabled = (config != null && isPositive(config.enableDetailDownsample))
                            || !((legacy = getLegacyConfig()) != null
                            && legacy.enableDetailDownsample != null
                            && legacy.enableDetailDownsample.intValue() <= 0);
                    break;
                }
                default:
                    throw new NoMatchingBranchException();
            }
        }

        int requestSizeW;
        int requestSizeH;

        if (downsampleEnabled) {
            int targetDim = pickTargetDimension(maxWidth, maxHeight);
            if (targetDim > 0) {
                int tw;
                int th;
                if (maxWidth > 0 && maxHeight > 0) {
                    int minDim = Math.min(maxWidth, maxHeight);
                    // A container already within the target is used unchanged; otherwise it is
                    // shrunk so that its shorter side is about targetDim, so 1440 by 2000 with
                    // target 1024 becomes roughly 1024 by 1422.
                    if (minDim <= targetDim) {
                        tw = maxWidth;
                        th = maxHeight;
                    } else {
                        float downScale = (float) targetDim / minDim;
                        tw = Math.max((int) (maxWidth * downScale), 1);
                        th = Math.max((int) (maxHeight * downScale), 1);
                    }
                } else {
                    tw = targetDim;
                    th = targetDim;
                }

                if (imgW > 0 && imgH > 0) {
                    // An image larger than the box in either dimension is requested at the box
                    // size itself, not at a size matching its own aspect ratio; an image that fits
                    // is requested at its own size.
                    if (imgW > tw || imgH > th) {
                        requestSizeW = tw;
                        requestSizeH = th;
                    } else {
                        requestSizeW = imgW;
                        requestSizeH = imgH;
                    }
                } else if (maxWidth > 0 && maxHeight > 0) {
                    requestSizeW = maxWidth;
                    requestSizeH = maxHeight;
                } else {
                    // With neither the image nor the container size known, a square of the device
                    // limit is requested, never smaller than 1.
                    int fb = Math.max(DeviceLimits.getLimit(), 1);
                    requestSizeW = fb;
                    requestSizeH = fb;
                }
            } else {
                // With no positive target, the chain is the same as when downsampling is off.
                if (imgW > 0 && imgH > 0) {
                    requestSizeW = imgW;
                    requestSizeH = imgH;
                } else if (maxWidth > 0 && maxHeight > 0) {
                    requestSizeW = maxWidth;
                    requestSizeH = maxHeight;
                } else {
                    int fb = Math.max(DeviceLimits.getLimit(), 1);
                    requestSizeW = fb;
                    requestSizeH = fb;
                }
            }
        } else {
            // Fallback order: image size, then container size, then a device-limit square of at
            // least 1.
            if (imgW > 0 && imgH > 0) {
                requestSizeW = imgW;
                requestSizeH = imgH;
            } else if (maxWidth > 0 && maxHeight > 0) {
                requestSizeW = maxWidth;
                requestSizeH = maxHeight;
            } else {
                int fb = Math.max(DeviceLimits.getLimit(), 1);
                requestSizeW = fb;
                requestSizeH = fb;
            }
        }

        // The bound is 1.5 times the longer requested side, truncated, so 1024 by 1422 gives 2133.
        float upscaledFrom = Math.max(requestSizeW, requestSizeH) * 1.5f;

        return new SizingResult(resampleEnabled, srLevel, new Size(requestSizeW, requestSizeH), (int) upscaledFrom);
    }

    /**
     * The legacy config is read anew on every call and may be null.
     */
    private static CommentPhotoQualityOptimization.CommentPhotoQualityOptConfig getLegacyConfig() {
        return (CommentPhotoQualityOptimization.CommentPhotoQualityOptConfig) CommentPhotoQualityOptimization.CONFIG.getValue();
    }

    /**
     * Null and values of 0 or less both count as disabled.
     */
    private static boolean isPositive(Integer value) {
        return value != null && value.intValue() > 0;
    }
}
