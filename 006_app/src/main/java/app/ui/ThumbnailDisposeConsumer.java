/*
 * Consumer that clears the thumbnail view's disposable reference without disposing it, inside a
 * named trace section. As a result, onDetachedFromWindow later finds null and skips its own
 * dispose call.
 */
package app.ui;

public final class ThumbnailDisposeConsumer<T> implements Consumer2 {
    public final VideoThumbnailView thumbnailView;

    public ThumbnailDisposeConsumer(VideoThumbnailView thumbnailView) {
        this.thumbnailView = thumbnailView;
    }

    @Override
    public final void accept(Object obj) {
        MethodTrace.begin("UserMessageVideoThumbnailView@bd98.loadViaMetadataRetriever$3");
        this.thumbnailView.disposable = null;
        MethodTrace.end("UserMessageVideoThumbnailView@bd98.loadViaMetadataRetriever$3");
    }
}
