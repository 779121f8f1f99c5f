/*
 * Builds a request from the stored ImageRequest2 and passes it to ImageLoader.loadBitmap inside a
 * trace section.
 */
package app.ui;

public final class LoadBitmapTask implements Runnable {

    public final ImageRequest2 builder;

    public LoadBitmapTask(ImageRequest2 builder) {
        this.builder = builder;
    }

    @Override
    public final void run() {
        ImageRequest2 request = this.builder;
        // A null builder throws NullPointerException here, before TraceLogger.begin. Nothing below
        // is caught, so a failing build or load skips TraceLogger.end.
        request.getClass();
        TraceLogger.begin("LightenImageRequestBuilder@3b0d.loadBitmapAsync$1L");
        ImageLoader.loadBitmap(request.buildRequest());
        TraceLogger.end("LightenImageRequestBuilder@3b0d.loadBitmapAsync$1L");
    }
}
