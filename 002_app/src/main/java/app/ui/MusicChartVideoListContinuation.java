/*
 * Continuation that resumes a suspended getVideosByMusicId call on a MusicChartModel. It stores
 * the resumed result, marks the label and calls back into the model with itself.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.music.trendinghashtag.MusicChartVideoListModel", f = "MusicChartVideoListModel.kt", l = {105}, m = "getVideosByMusicId")
public final class MusicChartVideoListContinuation extends ContinuationImpl {
    public final MusicChartModel model;
    public int label;
    public Object result;

    public MusicChartVideoListContinuation(MusicChartModel musicChartModel, Continuation<? super MusicChartVideoListContinuation> continuation) {
        super((Continuation) continuation);
        this.model = musicChartModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MusicChartVideoListModel@a063.getVideosByMusicId$1");
        this.result = obj;
        // Setting the sign bit of label tells getVideosByMusicId that this continuation is being
        // resumed. The call then continues from its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // The trace begin and end calls around this line bracket the resumed call under one label.
        Object outcome = this.model.getVideosByMusicId(0, null, null, this);
        TraceLogger.end("MusicChartVideoListModel@a063.getVideosByMusicId$1");
        return outcome;
    }
}
