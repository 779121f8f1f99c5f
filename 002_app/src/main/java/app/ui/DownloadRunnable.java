/*
 * Runnable that starts the image download for its stored request, wrapping ImageLoader.download in
 * a named Tracer section.
 */
package app.ui;

public final class DownloadRunnable implements Runnable {
    public final ImageRequest3 request;

    public DownloadRunnable(ImageRequest3 imageRequest) {
        this.request = imageRequest;
    }

    @Override
    public final void run() {
        ImageRequest3 imageRequest = this.request;
        // The begin and end labels must match exactly for the trace section to close correctly.
        Tracer.beginSection("LightenImageRequestBuilder@3b0d.downloadWithCancellable$1L");
        ImageLoader.download(imageRequest);
        Tracer.endSection("LightenImageRequestBuilder@3b0d.downloadWithCancellable$1L");
    }
}
