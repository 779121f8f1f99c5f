/*
 * State reducer that puts loading digg data into a VideoDiggState. The data is built from an item
 * id and an aweme captured when the reducer is created.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class DiggUserStateUpdate extends Lambda implements Function1<VideoDiggState, VideoDiggState> {
    public final Aweme $aweme;
    public final long $loadingItemId;
    public final VideoDiggVM this$0;

    public DiggUserStateUpdate(VideoDiggVM videoDiggVM, long j, Aweme aweme) {
        super(1);
        this.this$0 = videoDiggVM;
        this.$loadingItemId = j;
        this.$aweme = aweme;
    }

    @Override // kotlin.jvm.functions.Function1
    public final VideoDiggState invoke(VideoDiggState videoDiggState) {
        VideoDiggVM videoDiggVM = this.this$0;
        // The flag passed on is true only when getUserDigg returns 1; 0 or any other value passes
        // false. The captured aweme must be non-null, since it is dereferenced here.
        return VideoDiggState.copyWith(videoDiggState, videoDiggVM.createLoadingDiggData(this.$loadingItemId, this.$aweme, this.$aweme.getUserDigg() == 1), null, null, null, null, 61);
    }
}
