/*
 * Computes how a video buffer maps onto a view's SurfaceControl and commits it in one transaction.
 * The ownership test and isOnHwc pick one of three paths in commitGeometry. The owned path crops
 * and fits the buffer per scaleType via fitRect. The onHwc path stretches a smaller buffer with
 * the same aspect over the view. The fallback path sizes the buffer to the view. commitGeometry
 * returns true only when the owned path was applied.
 */
package app.ui;

import android.graphics.Rect;
import android.view.SurfaceControl;

public final class SurfaceGeometryUtils {
    /**
     * True only when geometryFlag is on, all four sizes are positive, the buffer is smaller than
     * the view in at least one dimension, and the aspect ratios differ by at most one percent of
     * the view's.
     */
    public static boolean isOnHwc(int viewWidth, int viewHeight, int bufferWidth, int bufferHeight) {
        if (!((Boolean) FeatureFlags2.geometryFlag.getValue()).booleanValue()) {
            return false;
        }
        boolean valid = viewWidth > 0 && viewHeight > 0
                && bufferWidth > 0 && bufferHeight > 0;
        if (!valid) {
            return false;
        }

        if (bufferWidth >= viewWidth && bufferHeight >= viewHeight) {
            return false;
        }

        float viewAspect = (float) viewWidth / (float) viewHeight;
        float bufferAspect = (float) bufferWidth / (float) bufferHeight;
        // E.g. view 1080x1920 (aspect 0.5625) and buffer 540x960 (0.5625): the difference of 0 is
        // within 0.005625, so the result is true; a 1080x1920 buffer is rejected earlier as not
        // smaller.
        float threshold = viewAspect * 0.01f;

        if (Math.abs(viewAspect - bufferAspect) > threshold) {
            return false;
        }

        return true;
    }

    /**
     * Returns the whole container unless scaleType is 0 and the source has positive size; in that
     * case it scales the source uniformly to fit and centres it.
     */
    public static Rect fitRect(int containerW, int containerH, int scaleType, Rect sourceRect) {
        if (scaleType != 0 || sourceRect.width() <= 0 || sourceRect.height() <= 0) {
            return new Rect(0, 0, containerW, containerH);
        }

        float scaleW = (float) containerW / sourceRect.width();
        float scaleH = (float) containerH / sourceRect.height();
        float scale = Math.min(scaleW, scaleH);

        // E.g. container 1080x1920 and source 1920x1080: scale 0.5625, fitted size 1080x608 after
        // rounding 607.5, centred to (0,656,1080,1264).
        int fittedW = Math.round(sourceRect.width() * scale);
        int fittedH = Math.round(sourceRect.height() * scale);

        int left = (containerW - fittedW) / 2;
        int top = (containerH - fittedH) / 2;

        return new Rect(left, top, left + fittedW, top + fittedH);
    }

    /**
     * Uses the same ownership test as commitGeometry, falling back to isOnHwc when ownership does
     * not apply.
     */
    public static boolean isOwnedGeometry(int viewWidth, int viewHeight, int videoWidth, int videoHeight,
                                          boolean isOwning) {
        if (isOwning && FeatureFlags2.supportsOwnership()
                && viewWidth > 0 && viewHeight > 0 && videoWidth > 0 && videoHeight > 0) {
            return true;
        }
        return isOnHwc(viewWidth, viewHeight, videoWidth, videoHeight);
    }

    /**
     * Reparents the surface and sets its buffer size, geometry and visibility in a single applied
     * transaction; argument, state and null-pointer errors yield false, and other throwables
     * propagate.
     */
    public static boolean commitGeometry(SurfaceControl surfaceControl, SurfaceControl parentControl,
                                         int viewWidth, int viewHeight, int videoWidth, int videoHeight,
                                         int scaleType, boolean isOwning) {
        boolean owned = isOwning && FeatureFlags2.supportsOwnership()
                && viewWidth > 0 && viewHeight > 0 && videoWidth > 0 && videoHeight > 0;

        // onHwc is only evaluated when not owned, so at most one of the two flags is true.
        boolean onHwc = !owned && isOnHwc(viewWidth, viewHeight, videoWidth, videoHeight);

        if (DebugFlags.enabled) {
            DebugFlags.log("VideoLiveManager",
                    StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                            .append("[SurfaceGeometryCommitter] owned: ").append(owned)
                            .append(", onHwc: ").append(onHwc)));
        }

        try {
            SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
            Throwable transactionException = null;
            try {
                transaction.reparent(surfaceControl, parentControl);

                if (owned) {
                    Rect sourceRect;
                    if (scaleType == 2 || scaleType == 3) {
                        // The crop keeps the view's aspect ratio in buffer pixels, and longs avoid
                        // int overflow in the products. E.g. view 1080x1920, video 1920x1080:
                        // cropW is min(1920, 607)=607 and cropH is min(1080, 3413)=1080.
                        int cropW = Math.min(videoWidth,
                                (int) (((long) videoHeight * (long) viewWidth) / (long) viewHeight));
                        int cropH = Math.min(videoHeight,
                                (int) (((long) videoWidth * (long) viewHeight) / (long) viewWidth));

                        // Clearing bit 0 rounds each size down to even, so 607 becomes 606.
                        cropW = cropW & ~1;
                        cropH = cropH & ~1;

                        // A crop that rounds down to zero falls back to the full buffer.
                        if (cropW <= 0 || cropH <= 0) {
                            sourceRect = new Rect(0, 0, videoWidth, videoHeight);
                        } else {
                            // Continuing the example, cropLeft (1920-606)/2=657 rounds down to
                            // 656; scaleType 3 anchors the crop at the top instead of centring it
                            // vertically.
                            int cropLeft = ((videoWidth - cropW) / 2) & ~1;
                            int cropTop = 0;
                            if (scaleType != 3) {
                                cropTop = ((videoHeight - cropH) / 2) & ~1;
                            }
                            sourceRect = new Rect(cropLeft, cropTop, cropLeft + cropW, cropTop + cropH);
                        }
                    } else {
                        sourceRect = new Rect(0, 0, videoWidth, videoHeight);
                    }

                    // For scaleType 2 or 3, fitRect returns the whole view, so the crop fills it.
                    Rect destRect = fitRect(viewWidth, viewHeight, scaleType, sourceRect);

                    transaction.setBufferSize(surfaceControl, videoWidth, videoHeight)
                            .setGeometry(surfaceControl, sourceRect, destRect, 0);
                } else if (onHwc) {
                    transaction.setBufferSize(surfaceControl, videoWidth, videoHeight)
                            .setGeometry(surfaceControl,
                                    new Rect(0, 0, videoWidth, videoHeight),
                                    new Rect(0, 0, viewWidth, viewHeight),
                                    0);
                } else {
                    // The fallback sizes the buffer to the view; geometry is set only with
                    // geometryFlag on and a positive view size.
                    transaction.setBufferSize(surfaceControl, viewWidth, viewHeight);

                    boolean geometryFlag = ((Boolean) FeatureFlags2.geometryFlag.getValue()).booleanValue();
                    if (geometryFlag && viewWidth > 0 && viewHeight > 0) {
                        transaction.setGeometry(surfaceControl,
                                new Rect(0, 0, viewWidth, viewHeight),
                                new Rect(0, 0, viewWidth, viewHeight),
                                0);
                    }
                }

                // The surface is visible only when a parent was given.
                transaction.setVisibility(surfaceControl, parentControl != null)
                        .apply();
            } catch (Throwable t) {
                transactionException = t;
                throw t;
            } finally {
                // A close failure is attached as suppressed to the original throwable rather than
                // replacing it.
                if (transactionException != null) {
                    try {
                        transaction.close();
                    } catch (Throwable closeThrowable) {
                        transactionException.addSuppressed(closeThrowable);
                    }
                } else {
                    transaction.close();
                }
            }
        } catch (IllegalArgumentException | IllegalStateException | NullPointerException e) {
            if (DebugFlags.enabled) {
                DebugLog2.dumpError();
            }
            return false;
        }

        return owned;
    }
}
