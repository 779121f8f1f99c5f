/*
 * Maps a PlaybookMode to the integer value the PlaybookDetailView constructor expects as its third
 * argument. All the other arguments are passed through unchanged.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function1;

public final class PlaybookPresenterFactory {

    public static PlaybookDetailView createPresenter(LiveSheetFragment liveSheetFragment, DataChannel dataChannel, BasePlaybookViewModel basePlaybookViewModel, boolean isAudience, PlaybookMode mode, PlaybookRunParams runParams, long j, PlaybookCallbacks callbacks, Function1 function1, String str) {
        int i;
        // Each mode yields one fixed value. For example, EDIT builds the view with 273, and
        // ONLY_READ builds it with 0.
        switch (mode) {
            case NORMAL:
                i = 17;
                break;
            case ONLY_READ:
                i = 0;
                break;
            case ONLY_READ_OPT:
                i = 4096;
                break;
            case EDIT:
                i = 273;
                break;
            default:
                // Any enum constant not listed above fails here instead of producing a view.
                throw new UnknownStateException();
        }
        // The argument order differs from this method's own order: the view model moves to after
        // isAudience, and the computed value takes its place.
        return new PlaybookDetailView(liveSheetFragment, dataChannel, i, isAudience, basePlaybookViewModel, runParams, j, callbacks, function1, str);
    }
}
