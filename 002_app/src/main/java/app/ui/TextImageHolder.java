/*
 * Loads an image file into a drawable displayed by a span inside a TextView. The constructor
 * registers an attach-state listener and a text watcher on the TextView. loadFile builds an image
 * hierarchy and controller sized to width×height, routes drawable invalidations through
 * drawableCallback, and attaches it. ImageLoadListener8 and SpanTextWatcher post their results
 * back via the TextView. The boolean flags are shared state read by those helpers, and release()
 * detaches the controller.
 */
package app.ui;

import android.graphics.Path;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.widget.TextView;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextImageHolder {
    public final TextView textView;
    public final Object span;
    public final String key;
    public final int width;
    public final int height;
    public final float offsetX;
    public final float offsetY;
    public final Function0<Unit> onLoaded;
    public final Path clipPath;
    public final DrawableCallback drawableCallback;
    public final SpanTextWatcher textWatcher;
    public final AttachStateDispatcher attachListener;
    public CacheEntry3<ImageHierarchy> controller;
    public Animatable animatable;
    /**
     * DrawableCallback reads destroyed, drawing and suspended; loadFile reads destroyed and sets
     * loadStarted; release clears drawing.
     */
    public boolean loading, visible, drawing, loadStarted, enabled, suspended, destroyed;
    public File imageFile;
    public Cancellable2 options;

    /**
     * The drawable callback is cleared first, so nothing can invalidate or schedule into the
     * TextView during detach. A null controller means nothing is loaded or it was already
     * released, so repeated calls do nothing.
     */
    public final void release() {
        CacheEntry3<ImageHierarchy> controller = this.controller;
        if (controller == null) return;
        controller.getTopLevelDrawable().setCallback(null);
        controller.onDetach();
        controller.setController(null);
        this.controller = null;
        animatable = null;
        drawing = false;
    }

    public final void loadFile(File file) {
        // Allows one load per holder: loadStarted is set first and release does not clear it. The
        // TextView must be attached to a window, so a call made before attach does nothing.
        if (!destroyed && !loadStarted && textView.isAttachedToWindow()) {
            loadStarted = true;
            HierarchyBuilder builder = new HierarchyBuilder(textView.getResources());
            builder.actualImageScaleType = ScaleTypes.CENTER_CROP;
            ImageHierarchy imageHierarchy = builder.build();
            textView.getContext();
            CacheEntry3 entry = new CacheEntry3(imageHierarchy);
            // The callback is set before attach so the first invalidations already reach the
            // span's redraw.
            entry.getTopLevelDrawable().setCallback(drawableCallback);
            UriImageRequestBuilder requestBuilder = UriImageRequestBuilder.newBuilderWithSource(Uri.fromFile(file));
            // The request is decoded at the span's own size.
            requestBuilder.resizeOptions = new ResizeSpec(width, height);
            ImageRequest4 request = requestBuilder.build();
            ImageControllerBuilder controllerBuilder = DraweeControllerFactory.newBuilder();
            controllerBuilder.imageRequest = request;
            // Animated images start playing on their own once set.
            controllerBuilder.autoPlay = true;
            controllerBuilder.controllerListener = new ImageLoadListener8(this, entry);
            ImageController controller = controllerBuilder.build();
            // The entry becomes the holder's controller before it is attached, so release() can
            // find and undo it.
            this.controller = entry;
            entry.setController(controller);
            entry.onAttach();
        }
    }

    /**
     * onLoaded is stored as a Function0, so the RedrawAction passed in is what DrawableCallback
     * invokes on each invalidation.
     */
    public TextImageHolder(final TextView textView, CanvasImageSpan span, String key, int width, int height, float offsetX, float offsetY, RedrawAction onLoaded) {
        this.textView = textView;
        this.span = span;
        this.key = key;
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.onLoaded = onLoaded;
        this.clipPath = new Path();
        this.drawableCallback = new DrawableCallback(this);
        this.attachListener = new AttachStateDispatcher(this, 23);
        this.textWatcher = new SpanTextWatcher(this);
        textView.addOnAttachStateChangeListener(this.attachListener);
        textView.addTextChangedListener(this.textWatcher);
    }
}
