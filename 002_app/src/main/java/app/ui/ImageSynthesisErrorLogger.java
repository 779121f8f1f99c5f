/*
 * Consumer that prints "Error: " followed by the message of the received Throwable to standard
 * output, inside a trace section.
 */
package app.ui;

public final class ImageSynthesisErrorLogger<T> implements Consumer2 {
    public static final ImageSynthesisErrorLogger INSTANCE = new ImageSynthesisErrorLogger<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ImageSynthesisTask@c8d1.getNLEBitmap$3");
        // A non-Throwable argument throws ClassCastException here, after the trace section has
        // begun.
        Throwable th = (Throwable) obj;
        String text = StringBuilderUtils.release(StringBuilderUtils.acquire().append("Error: ").append(th.getMessage()));
        System.out.println((Object) text);
        TraceLogger.end("ImageSynthesisTask@c8d1.getNLEBitmap$3");
    }
}
