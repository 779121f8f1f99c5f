/*
 * Turns the downgrade resolution string from the view model's ShortVideoContext into a video size
 * through AVSettingsWrapper. It returns null whenever no usable size results.
 */
package app.ui;

import X._02pH;

import com.ss.android.ugc.aweme.property.AVSettingsWrapper;
import com.ss.android.ugc.aweme.record.def.controller.IMRecordCoreViewModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

public final class RecordVideoSizeProvider extends _02pH implements Function0<int[]> {
    public final IMRecordCoreViewModel model;

    public RecordVideoSizeProvider(IMRecordCoreViewModel iMRecordCoreViewModel) {
        super(0);
        this.model = iMRecordCoreViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final int[] invoke() {
        String resolution = ((ShortVideoContext) this.model.shortVideoContext.getValue()).creativeModel.recordDowngradeModel.resolution;
        // A null resolution, or one that fails the b0.LJJJJIZL check, skips the lookup and returns
        // null.
        if (resolution != null && !b0.LJJJJIZL(resolution)) {
            int[] videoSize = AVSettingsWrapper.getVideoSize(resolution);
            // Arrays with fewer than two entries are rejected, so callers can index [0] and [1] on
            // any non-null result.
            if (videoSize != null && videoSize.length >= 2) {
                return videoSize;
            }
        }
        return null;
    }
}
