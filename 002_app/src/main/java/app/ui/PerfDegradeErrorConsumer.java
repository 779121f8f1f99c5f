/*
 * Error handler for the preview pull-stream sync: it prints a fixed prefix followed by the error's
 * string form to standard output, building the text with a pooled builder that is released into
 * the string.
 */
package app.ui;

public final class PerfDegradeErrorConsumer<T> implements RxConsumer {

    public static final PerfDegradeErrorConsumer INSTANCE = new PerfDegradeErrorConsumer();

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("LivePreviewPerfDegradeWidget@7d18.bindView$3");
        final String msg = StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("LivePreviewPerfDegradeWidget previewPullStreamSync error: ").append(error));
        System.out.println((Object) msg);
        TraceLogger.end("LivePreviewPerfDegradeWidget@7d18.bindView$3");
    }
}
