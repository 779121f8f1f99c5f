/*
 * State reducer that puts digg data into a VideoDiggState, built from an aweme captured at
 * construction rather than from the view model's current item.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class DiggAwemeUpdate extends Lambda implements Function1<VideoDiggState, VideoDiggState> {
    /**
     * Fixed when the reducer is built, so later changes to the view model's item do not change
     * what invoke produces.
     */
    public final Aweme $deepCopiedAweme;
    public final VideoDiggVM this$0;

    public DiggAwemeUpdate(VideoDiggVM videoDiggVM, Aweme aweme) {
        super(1);
        this.this$0 = videoDiggVM;
        this.$deepCopiedAweme = aweme;
    }

    @Override // kotlin.jvm.functions.Function1
    public final VideoDiggState invoke(VideoDiggState videoDiggState) {
        return VideoDiggState.copyWith(videoDiggState, this.this$0.createDiggData(this.$deepCopiedAweme), null, null, null, null, 61);
    }
}
