/*
 * Carries everything needed to open a picture-view preview: the canvas identity, scene reference,
 * item, entry page, tracking context and safety flags. It also holds the message source, preview
 * registry, source bounds, host callbacks and a snapshot bitmap. All fields are set once in the
 * constructor and are final, except bitmap, which holders may later reassign or set to null.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class PictureViewRequest {

    public final AiCanvasContext identity;

    public final Object sceneRef;

    public final ItemEntry2 item;

    public final PreviewPage enterSource;

    public final CanvasResultPreviewPictureViewContext viewContext;

    public final PictureViewSafety safety;

    public final MessageSource3 sourceInfo;

    public final CanvasResultPreviewRegistry previewSource;

    public final Rect bounds;

    public final PreviewHost2 callbacks;

    public Bitmap bitmap;

    public PictureViewRequest(AiCanvasContext identity, Object sceneRef, ItemEntry2 item,
                              PreviewPage enterSource, CanvasResultPreviewPictureViewContext viewContext,
                              PictureViewSafety safety, MessageSource3 sourceInfo, CanvasResultPreviewRegistry previewSource,
                              Rect bounds, PreviewHost2 callbacks, Bitmap bitmap) {
        this.identity = identity;
        this.sceneRef = sceneRef;
        this.item = item;
        this.enterSource = enterSource;
        this.viewContext = viewContext;
        this.safety = safety;
        this.sourceInfo = sourceInfo;
        this.previewSource = previewSource;
        this.bounds = bounds;
        this.callbacks = callbacks;
        this.bitmap = bitmap;
    }
}
