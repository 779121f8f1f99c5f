/*
 * State mapper that ignores the incoming state's contents. It returns a new VideoRepostState whose
 * display state the view model computes from the captured timestamp, aweme and flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.upvote.detail.videorepost.VideoRepostVM;

import kotlin.jvm.functions.Function1;

/**
 * Maps a state to a {@link VideoRepostState} holding the display state computed by the view model.
 */
public final class VideoRepostStateMapper extends LambdaBase implements Function1 {
    public final VideoRepostVM vm;
    public final long timestamp;
    public final Aweme aweme;
    public final boolean flag;

    public VideoRepostStateMapper(VideoRepostVM vm, long timestamp, Aweme aweme, boolean flag) {
        super(1);
        this.vm = vm;
        this.timestamp = timestamp;
        this.aweme = aweme;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object data) {
        // The view model is called on every invocation, before the input is checked at all.
        DiggState displayState = vm.computeDisplayState(timestamp, aweme, flag);
        // getClass throws NullPointerException for a null input, so a null state fails before a
        // new state is built.
        data.getClass();
        return new VideoRepostState(displayState);
    }
}
