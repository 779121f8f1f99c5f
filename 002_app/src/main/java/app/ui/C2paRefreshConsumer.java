/*
 * Shared singleton consumer that ignores what it is given and records only a matching begin and
 * end trace event.
 */
package app.ui;

public final class C2paRefreshConsumer<T> implements Consumer2 {
    public static final C2paRefreshConsumer INSTANCE = new C2paRefreshConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveC2PAManager@fc89.forceRefreshC2PAWhenResumeLive$2");
        TraceLogger.end("LiveC2PAManager@fc89.forceRefreshC2PAWhenResumeLive$2");
    }
}
