/*
 * Wraps another LoaderCallback. For each loader event it writes a debug line with the tag, page
 * number and payload, then forwards the same arguments unchanged to the delegate. Nothing is
 * filtered, so the delegate receives every call in the order it arrives.
 */
package app.ui;

import java.util.List;

public final class AlbumPickerLoaderLogger implements LoaderCallback {
    public final String tag;
    public final LoaderCallback delegate;

    public AlbumPickerLoaderLogger(String str, LoaderCallback loaderCallback) {
        this.tag = str;
        this.delegate = loaderCallback;
    }

    @Override
    public final void onLoadComplete(int i, List<AlbumItem> list, boolean z) {
        // The whole album list goes into the message through its toString, so a long page produces
        // a long log line.
        AppLogger.d("AlbumPickerFaceFusionLoader", this.tag + ", onLoadComplete, pageNum = " + i + ", albumList = " + list + ", hasMore = " + z + ',');
        this.delegate.onLoadComplete(i, list, z);
    }

    @Override
    public final void onLoadError(int i) {
        AppLogger.d("AlbumPickerFaceFusionLoader", this.tag + ", onLoadError, pageNum = " + i + ", ");
        this.delegate.onLoadError(i);
    }

    @Override
    public final void onLoadStart(int i) {
        // Unlike the other events, this message starts with the literal "algo" rather than the
        // tag.
        AppLogger.d("AlbumPickerFaceFusionLoader", "algo, onLoadStart, pageNum = " + i);
        this.delegate.onLoadStart(i);
    }

    @Override
    public final void onSingleDetectComplete(SingleDetectResult singleDetectResult) {
        AppLogger.d("AlbumPickerFaceFusionLoader", this.tag + ", onSingleDetectComplete, " + singleDetectResult);
        this.delegate.onSingleDetectComplete(singleDetectResult);
    }
}
