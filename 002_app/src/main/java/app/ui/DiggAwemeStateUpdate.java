/*
 * State reducer for the digg view model. When it is invoked with the current VideoDiggState, it
 * rebuilds the digg data from the view model's current item and returns a copy built by copyWith.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.jvm.functions.Function1;

public final class DiggAwemeStateUpdate extends Lambda implements Function1<VideoDiggState, VideoDiggState> {
    public final VideoDiggVM this$0;

    public DiggAwemeStateUpdate(VideoDiggVM videoDiggVM) {
        super(1);
        this.this$0 = videoDiggVM;
    }

    @Override // kotlin.jvm.functions.Function1
    public final VideoDiggState invoke(VideoDiggState videoDiggState) {
        VideoDiggVM videoDiggVM = this.this$0;
        VideoItemParams videoItemParams = (VideoItemParams) videoDiggVM.getItem();
        // When there is no item, or the item has no aweme, null goes into createDiggData and the
        // copy is still returned.
        return VideoDiggState.copyWith(videoDiggState, videoDiggVM.createDiggData(videoItemParams == null ? null : videoItemParams.getAweme()), null, null, null, null, 61);
    }
}
