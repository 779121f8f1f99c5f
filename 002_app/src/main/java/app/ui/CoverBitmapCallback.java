/*
 * Shows a loaded bitmap in the series detail list's debug score view by wrapping it in a
 * BitmapDrawable and applying it through the StatusModel given at construction. The callback keeps
 * both the assem and the model, so every successful load reuses the same model object. Load
 * failures are ignored.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailVideoListAssem;

public final class CoverBitmapCallback extends BitmapLoadCallback2 {
    public final SeriesDetailVideoListAssem assem;
    public final StatusModel statusModel;

    public CoverBitmapCallback(SeriesDetailVideoListAssem assem, StatusModel statusModel) {
        this.assem = assem;
        this.statusModel = statusModel;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is treated like a failure and leaves the view untouched.
        if (bitmap != null) {
            SeriesDetailVideoListAssem assem = this.assem;
            StatusModel statusModel = this.statusModel;
            StatusView statusView = assem.debugScoreView;
            // If the debug score view is absent, nothing is built and the model stays unchanged.
            if (statusView != null) {
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                // The model is changed in place, so any other holder of this same object sees
                // status type 0 and the new drawable.
                statusModel.statusType = 0;
                statusModel.drawable = drawable;
                statusView.setStatus(statusModel);
            }
        }
    }

    @Override
    public final void onFailed(Throwable failure) {
    }
}
