/*
 * Function1 lambda that takes a BaseStickerModel and returns a copy. The copy has new position,
 * size, padding and start/end values that were captured at construction. All remaining fields are
 * carried over from the input model, and the input itself is never modified.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StickerModelCopier extends Lambda implements Function1 {
    public final int posX;
    public final int posY;
    public final float width;
    public final float height;
    public final int padLeft;
    public final int padTop;
    /**
     * Only the wrapped view is used, and its offsets are read each time invoke runs, not when the
     * lambda is created.
     */
    public final AnchorHolder anchorView;
    public final int startTime;
    public final int endTime;

    /**
     * The arguments follow the positional order of copy, so inserting or reordering any of them
     * silently shifts values into the wrong fields.
     */
    @Override
    public Object invoke(Object arg) {
        BaseStickerModel model = (BaseStickerModel) arg;
        return model.copy(
                model.id,
                model.zIndex,
                model.type,
                this.posX,
                this.posY,
                this.width,
                this.height,
                this.padLeft,
                this.padTop,
                this.anchorView.view.getLeft(),
                this.anchorView.view.getTop(),
                this.startTime,
                this.endTime,
                this.startTime,
                this.endTime,
                model.isEmbed,
                model.compilePath,
                model.centerXInVideo,
                model.centerYInVideo,
                model.widthInVideo,
                model.heightInVideo,
                model.translateX,
                model.translateY,
                model.scale,
                model.rotation,
                model.startTime,
                model.endTime,
                model.isManuallyClipped,
                model.uiStartTime,
                model.uiEndTime,
                model.visible,
                model.alpha,
                model.highlightState,
                model.stickerSource,
                model.keyframes,
                model.enableNLEChange
        );
    }

    public StickerModelCopier(
            int posX,
            int posY,
            float width,
            float height,
            int padLeft,
            int padTop,
            AnchorHolder anchorView,
            int startTime,
            int endTime
    ) {
        // Declares an arity of 1 to match Function1.
        super(1);
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.padLeft = padLeft;
        this.padTop = padTop;
        this.anchorView = anchorView;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
