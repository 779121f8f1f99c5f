package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.components.richtext.RichTextPreviewView;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemTransform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs after the preview's resources are loaded.
 *
 * If the continuation is still active:
 *   1. Binds the style to the renderer.
 *   2. Scales the renderer by [scale] * [transform.scale].
 *   3. Adds the renderer to the preview's DSL previews container.
 *   4. Resumes the continuation with the renderer view.
 */
public final class PreviewAttachAction extends LambdaBase implements Function1<Boolean, Unit> {
    public final CancellableContinuation2<View> continuation;
    public final DslRenderer renderer;
    public final RichTextDsl style;
    public final float scale;
    public final BoardItem item;
    public final RichTextPreviewView previewView;

    public PreviewAttachAction(
            final CancellableContinuation2<? super View> continuation,
            final DslRenderer renderer,
            final RichTextDsl style,
            final float scale,
            final BoardItem item,
            final RichTextPreviewView previewView
    ) {
        super(1);
        this.continuation = (CancellableContinuation2<View>) continuation;
        this.renderer = renderer;
        this.style = style;
        this.scale = scale;
        this.item = item;
        this.previewView = previewView;
    }

    @Override
    public final Unit invoke(final Boolean success) {
        // Once the continuation is no longer active, nothing is bound, scaled, added or resumed.
        if (!continuation.isActive()) {
            return Unit.INSTANCE;
        }
        // Bind style to renderer
        renderer.bindStyle(style, false);
        // scale * transform.scale (transform.scale defaults to 1.0 when there is no transform)
        float itemScale = scale;
        BoardItemTransform transform = item.transform;
        float transformScale = transform != null ? transform.scale : 1.0f;
        // For example, a scale of 0.5 and a transform scale of 1.5 give 0.75.
        itemScale = itemScale * transformScale;
        View target = renderer;
        // scale pivot reset to (0,0); per-axis scale
        target.setPivotX(0.0f);
        target.setPivotY(0.0f);
        ViewUtils.setScaleX(target, itemScale);
        ViewUtils.setScaleY(target, itemScale);
        ViewUtils4.resetLayout(renderer);
        // Add the renderer view to the dslPreviews container
        ViewGroup container = previewView.getDslPreviewsContainer();
        // With no container, the continuation is still resumed with the renderer, which is left
        // unattached.
        if (container != null) {
            container.addView(renderer);
        }
        // Resume continuation with the renderer view
        DslRenderer rendered = renderer;
        Result2.constructor_impl(rendered);
        // Resumes last, so the awaiting code receives a view that is already bound, scaled and,
        // when possible, in the container.
        continuation.resumeWith(rendered);
        return Unit.INSTANCE;
    }
}
