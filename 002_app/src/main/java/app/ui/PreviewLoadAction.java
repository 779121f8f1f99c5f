/*
 * Deferred step that starts loading a preview's fonts and hands the result to the attach step.
 * invoke builds a PreviewAttachAction from the stored continuation, renderer, style, scale and
 * item. It then passes that action as the last argument to BoardResourceLoader.preload, along with
 * a NoOpCallback3 and a FivePrimitiveArgsLambda. Nothing is attached here; the renderer only joins
 * the preview when the loader calls that action with its Boolean result.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.components.richtext.RichTextPreviewView;
import com.bytedance.android.livesdk.model.BoardItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts preloading the given font resources for the preview; once loading
 * completes, a {@link PreviewAttachAction} attaches the renderer.
 */
public final class PreviewLoadAction extends LambdaBase implements Function0<Unit> {
    public final RichTextPreviewView previewView;
    public final List<String> fontNames;
    public final CancellableContinuation2<View> continuation;
    /**
     * This is the DslRenderer that the attach step scales and adds to the preview's container.
     */
    public final DslRenderer container;
    public final RichTextDsl style;
    public final float scale;
    public final BoardItem item;

    public PreviewLoadAction(
            final RichTextPreviewView previewView,
            final List<String> fontNames,
            final CancellableContinuation3 continuation,
            final DslRenderer container,
            final RichTextDsl style,
            final float scale,
            final BoardItem item
    ) {
        super(0);
        this.previewView = previewView;
        this.fontNames = fontNames;
        // A CancellableContinuation3 is stored as CancellableContinuation2<View>, so the attach
        // step can resume it with the renderer.
        this.continuation = continuation;
        this.container = container;
        this.style = style;
        this.scale = scale;
        this.item = item;
    }

    @Override
    public final Unit invoke() {
        Context ctx = previewView.getContext();
        List<String> fontList = fontNames;
        // Completion block: attaches the renderer once loading is done
        PreviewAttachAction attach = new PreviewAttachAction(continuation, container, style, scale, item, previewView);
        BoardResourceLoader.preload(ctx, fontList, new NoOpCallback3(), new FivePrimitiveArgsLambda(), attach);
        return Unit.INSTANCE;
    }
}
