/*
 * Callback contract for a cutout job: start, the size once known, the output on success and the
 * result on failure.
 */
package app.ui;

import android.util.Size;

public interface CutoutCallback2 {
    void onStart();
    void onSizeReady(Size size);
    void onResult(CutoutOutput result);
    void onFailure(CutoutResult result);
}
