/*
 * Converts the output of a face-detection model run into pixel bounding boxes and resumes a
 * waiting coroutine with them. onResult does nothing once the continuation is inactive. A failed
 * run resumes with null. A successful run reads the "blazeface_full_range_ret" output, keeps float
 * arrays with at least four values, and scales each one against the size of the bitmap given at
 * construction using BlazeFaceDetector.toPixel. Only boxes with a positive width and height are
 * kept.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.BoundBoxStruct;

import java.util.ArrayList;
import java.util.List;

public final class BlazeFaceDetectCallback implements ModelCallback {
    public final CancellableContinuation2<List<BoundBoxStruct>> continuation;
    public final Bitmap bitmap;

    public BlazeFaceDetectCallback(CancellableContinuation3 cancellableContinuation, Bitmap bitmap) {
        // The continuation is cast, so an implementation that is not a CancellableContinuation2
        // throws ClassCastException at construction.
        continuation = (CancellableContinuation2)cancellableContinuation;
        this.bitmap = bitmap;
    }

    public final void onResult(ChainNode executionResult) {
        // An inactive continuation is never resumed, so a result that arrives after cancellation
        // is dropped.
        if (continuation.isActive()) {

            if (!executionResult.success) {
                Throwable throwable = executionResult.error;
                Continuation cont = continuation;
                // A failed run resumes with null, which differs from the empty list given for a
                // bitmap with no usable size or for a run with no detections.
                cont.resumeWith(Result2.constructor_impl(null));
            } else {
                Continuation cont = continuation;
                Object ret = executionResult.getOutputs().get("blazeface_full_range_ret");
                Bitmap bmp = this.bitmap;

                float bmpWidth = (float)bmp.getWidth();

                float bmpHeight = (float)bmp.getHeight();

                Object boundBoxes;
                // A zero or negative width or height yields an empty list, so no coordinate is
                // ever scaled against an empty dimension.
                if (!(bmpWidth <= 0.0F) && !(bmpHeight <= 0.0F)) {

                    // An output that is missing or is not a List is treated as having no
                    // detections.
                    List detections = ret instanceof List ? (List)ret : null;

                    List detectionList;
                    if (detections != null) {
                        // Keep only float arrays that hold at least four coordinates
                        List validDetections = new ArrayList();
                        for (Object item : detections) {
                            if (item instanceof float[]) {
                                validDetections.add(item);
                            }
                        }
                        List filtered = new ArrayList();
                        for (Object item : validDetections) {
                            // For example, a two-value array such as {0.1, 0.2} is dropped here,
                            // while {0.1, 0.2, 0.5, 0.6, 0.9} is kept and only its first four
                            // values are used.
                            if (((float[])item).length >= 4) {
                                filtered.add(item);
                            }
                        }
                        detectionList = filtered;
                    } else {
                        detectionList = EmptyList.INSTANCE;
                    }

                    List results = new ArrayList();

                    for (Object obj : detectionList) {
                        float[] detection = (float[])obj;

                        // Indices 0 and 2 scale against the width and indices 1 and 3 against the
                        // height; toPixel may return null for a value.
                        Float left = BlazeFaceDetector.toPixel(detection[0], bmpWidth);

                        Float top = BlazeFaceDetector.toPixel(detection[1], bmpHeight);

                        Float right = BlazeFaceDetector.toPixel(detection[2], bmpWidth);

                        Float bottom = BlazeFaceDetector.toPixel(detection[3], bmpHeight);

                        // A box is dropped if any edge is null or if it is empty or inverted, for
                        // example when right equals left.
                        if (left != null && top != null && right != null && bottom != null && !(right <= left) && !(bottom <= top)) {

                            results.add(new BoundBoxStruct(left, top, right, bottom));
                        }
                    }

                    List validBoxes = results;
                    boundBoxes = validBoxes;
                    // With 3 detections and 2 valid boxes, the message reads "face box dropped: 1
                    // of 3 invalid"; the builder is then handed back to StringBuilderUtils.
                    if (validBoxes.size() < detectionList.size()) {

                        StringBuilder logBuilder = StringBuilderUtils.acquire()
                                .append("face box dropped: ");
                        logBuilder.append((CharSequence)String.valueOf(detectionList.size() - results.size()));
                        logBuilder.append((CharSequence)" of ");
                        logBuilder.append((CharSequence)String.valueOf(detectionList.size()));
                        logBuilder.append((CharSequence)" invalid");

                        StringBuilderUtils.release(logBuilder);
                    }
                } else {
                    boundBoxes = EmptyList.INSTANCE;
                }

                // The list passed here may be empty, but it is never null on this path.
                cont.resumeWith(Result2.constructor_impl(boundBoxes));
            }
        }

    }
}
