/*
 * Stateless reducer that returns a copy of the given VideoDiggState from copyWith, passing null
 * for each field argument and capturing nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetDiggState extends Lambda implements Function1<VideoDiggState, VideoDiggState> {

    public ResetDiggState() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final VideoDiggState invoke(VideoDiggState videoDiggState) {
        return VideoDiggState.copyWith(videoDiggState, null, null, null, null, null, 59);
    }
}
