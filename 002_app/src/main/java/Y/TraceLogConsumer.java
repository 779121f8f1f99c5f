/*
 * Opens and immediately closes a trace span under one of four fixed labels, chosen by the $type
 * index, and ignores the consumed value. The index is the only state, so one instance gives the
 * same result on every call. Indexes outside 0 to 3 make accept a no-op.
 */
package Y;

import X.TraceLogger;
import X.Consumer2;

public class TraceLogConsumer implements Consumer2 {
    // Selects which handler accept() runs.
    public final int $type;

    public static final void traceMusicCombinedResult(TraceLogConsumer self, Object input) {
        TraceLogger.begin("MusicAwemeModel@3103.fetchCombinedResult$4L");
        TraceLogger.end("MusicAwemeModel@3103.fetchCombinedResult$4L");
    }

    public static final void traceStickerPropList(TraceLogConsumer self, Object input) {
        TraceLogger.begin("StickerPropAwemeModel@a55.fetchList2$4L");
        TraceLogger.end("StickerPropAwemeModel@a55.fetchList2$4L");
    }

    public static final void traceViewTreeWalker(TraceLogConsumer self, Object input) {
        TraceLogger.begin("ViewTreeWalker@dfb.getViewTreeWalkerDisposable$2L");
        TraceLogger.end("ViewTreeWalker@dfb.getViewTreeWalkerDisposable$2L");
    }

    public static final void traceLivePreIo(TraceLogConsumer self, Object input) {
        TraceLogger.begin("LivePlayController@1c0e.lambda$startPreIo$15$2L");
        TraceLogger.end("LivePlayController@1c0e.lambda$startPreIo$15$2L");
    }

    @Override
    public final void accept(Object input) {
        // Each of the four handlers calls TraceLogger.begin and then end with the same label, so
        // every span it opens is closed within the same call.
        switch ($type) {
            case 0: traceMusicCombinedResult(this, input); break;
            case 1: traceStickerPropList(this, input); break;
            case 2: traceViewTreeWalker(this, input); break;
            case 3: traceLivePreIo(this, input); break;
        }
    }

    public TraceLogConsumer(int index) {
        super();
        this.$type = index;
    }
}
