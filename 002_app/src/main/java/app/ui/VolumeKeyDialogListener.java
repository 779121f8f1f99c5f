/*
 * Dialog key listener for VerticalMusicViewV2. A volume key press notifies the volume adjuster
 * when the auto adjustment config is enabled, and is reported either way. A back press closes the
 * music sheet, and the shared counter tracks back key downs so that only a matched key up closes
 * it.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.tools.music.music.vertical.VerticalMusicViewV2;
import com.ss.android.ugc.tiktok.tools.performance.api.settings.CreationAutoVolumeAdjustmentOpt;

import X._02y1;

import rmp.ServiceLocator;

public final class VolumeKeyDialogListener implements DialogInterface.OnKeyListener {
    public final _02y1 $counter;
    public final VerticalMusicViewV2 this$0;

    public VolumeKeyDialogListener(_02y1 intRef, VerticalMusicViewV2 verticalMusicViewV2) {
        this.$counter = intRef;
        this.this$0 = verticalMusicViewV2;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        Integer num;
        // Volume key downs return false, so the dialog still handles them normally.
        if (keyEvent.getAction() == 0 && (i == 24 || i == 25)) {
            if (((CreationAutoVolumeAdjustmentOpt.AutoVolumeAdjustmentConfig) CreationAutoVolumeAdjustmentOpt.config.getValue()).enable) {
                ServiceLocator.INSTANCE.getVolumeAdjuster().onVolumeKeyPressed();
            }
            KeyEventReporter.report(i, "", "vertical_music", "video_edit_page");
            return false;
        } else if (i != 4 || (num = keyEvent.getAction()) == null) {
            return false;
        } else {
            // Back key: the counter pairs key-up events with earlier key-down events
            if (num.intValue() == 1) {
                _02y1 intRef = this.$counter;
                intRef.element--;
                // Example: one down raises the counter to 1 and its up lowers it to 0, which
                // closes the sheet and consumes the key. An up with no down drops the counter to
                // −1, which is reset to 0, and the key is passed on.
                if (intRef.element < 0) {
                    this.$counter.element = 0;
                    return false;
                }
                TuxSheet tuxSheet = this.this$0.musicSheet;
                if (tuxSheet != null) {
                    tuxSheet.closeSheet();
                }
                return true;
            } else if (num.intValue() != 0) {
                return false;
            } else {
                this.$counter.element++;
                return false;
            }
        }
    }
}
