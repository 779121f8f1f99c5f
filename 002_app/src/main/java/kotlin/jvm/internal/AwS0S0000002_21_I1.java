/*
 * Builds a one-argument function that takes a BaseStickerModel and returns a new model from its
 * copy method. The new model has exactly two values replaced by the two floats held here, and
 * every other field is passed through as read from the input. The variant, fixed at construction,
 * picks which pair of model fields receives the floats: scale and alpha for 0 and 1, translateX
 * and translateY for 2 and 4, and startTime and endTime for 3. The floats are read at each call,
 * not at construction, so writing the public fields between calls changes later results. Any other
 * variant makes invoke return null without touching the argument.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

import kotlin.jvm.functions.Function1;

/**
 * One class serves several kinds of sticker update. The int variant chooses the kind, and the two
 * float fields carry its inputs, so a given instance always performs the same kind of update.
 */
public class AwS0S0000002_21_I1 extends LambdaBase implements Function1 {
    /**
     * Final and checked on every invoke; a value outside 0 to 4 makes the function return null
     * instead of a model.
     */
    public final int variant;
    /**
     * Only variants 0 and 1 use this value as the new scale. Variants 2 and 4 use it as the new
     * translateX, and variant 3 uses it as the new startTime.
     */
    public float scale;
    /**
     * Always the second value of the pair: the new alpha in variants 0 and 1, the new translateY
     * in 2 and 4, and the new endTime in 3.
     */
    public float alpha;

    /**
     * Argument order is scale, alpha, variant. For a translate update the x value goes first and
     * the y value second, so (12f, -4f, 2) yields a copy with translateX 12 and translateY -4.
     */
    public AwS0S0000002_21_I1(float scale, float alpha, int variant) {
        super(1);
        this.variant = variant;
        this.scale = scale;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object stickerModel) {
        // A non-model argument fails with ClassCastException at the cast in each case. A null
        // argument passes the cast but throws NullPointerException on the first field read.
        switch (this.variant) {
            case 0: {
                BaseStickerModel model = (BaseStickerModel) stickerModel;
                float alpha = this.alpha;
                float scale = this.scale;
                // Every slot except scale and alpha takes the input's own value, so the result
                // differs only there. For example, with fields 0.5f and 0.3f, a model with scale 1
                // and alpha 1 becomes a copy with scale 0.5 and alpha 0.3, keeping the same id,
                // times and keyframes.
                return model.copy(
                        model.id,
                        model.zIndex,
                        model.type,
                        model.left,
                        model.top,
                        model.centerX,
                        model.centerY,
                        model.width,
                        model.height,
                        model.containerLeft,
                        model.containerTop,
                        model.containerWidth,
                        model.containerHeight,
                        model.mediaWidth,
                        model.mediaHeight,
                        model.isEmbed,
                        model.compilePath,
                        model.centerXInVideo,
                        model.centerYInVideo,
                        model.widthInVideo,
                        model.heightInVideo,
                        model.translateX,
                        model.translateY,
                        scale,
                        model.rotation,
                        model.startTime,
                        model.endTime,
                        model.isManuallyClipped,
                        model.uiStartTime,
                        model.uiEndTime,
                        model.visible,
                        alpha,
                        model.highlightState,
                        model.stickerSource,
                        model.keyframes,
                        model.enableNLEChange
                );
            }
            // Runs the same code as variant 0, so either value can be used for a scale-and-alpha
            // change. An edit to one of the two branches needs the same edit in the other to keep
            // them equal.
            case 1: {
                BaseStickerModel model = (BaseStickerModel) stickerModel;
                float alpha = this.alpha;
                float scale = this.scale;
                return model.copy(
                        model.id,
                        model.zIndex,
                        model.type,
                        model.left,
                        model.top,
                        model.centerX,
                        model.centerY,
                        model.width,
                        model.height,
                        model.containerLeft,
                        model.containerTop,
                        model.containerWidth,
                        model.containerHeight,
                        model.mediaWidth,
                        model.mediaHeight,
                        model.isEmbed,
                        model.compilePath,
                        model.centerXInVideo,
                        model.centerYInVideo,
                        model.widthInVideo,
                        model.heightInVideo,
                        model.translateX,
                        model.translateY,
                        scale,
                        model.rotation,
                        model.startTime,
                        model.endTime,
                        model.isManuallyClipped,
                        model.uiStartTime,
                        model.uiEndTime,
                        model.visible,
                        alpha,
                        model.highlightState,
                        model.stickerSource,
                        model.keyframes,
                        model.enableNLEChange
                );
            }
            case 2: {
                BaseStickerModel model = (BaseStickerModel) stickerModel;
                // The scale field is read as the new horizontal translation and the alpha field as
                // the vertical one. The model's own scale and alpha are copied through unchanged.
                float translateX = this.scale;
                float translateY = this.alpha;
                return model.copy(
                        model.id,
                        model.zIndex,
                        model.type,
                        model.left,
                        model.top,
                        model.centerX,
                        model.centerY,
                        model.width,
                        model.height,
                        model.containerLeft,
                        model.containerTop,
                        model.containerWidth,
                        model.containerHeight,
                        model.mediaWidth,
                        model.mediaHeight,
                        model.isEmbed,
                        model.compilePath,
                        model.centerXInVideo,
                        model.centerYInVideo,
                        model.widthInVideo,
                        model.heightInVideo,
                        translateX,
                        translateY,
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
            case 3: {
                BaseStickerModel model = (BaseStickerModel) stickerModel;
                // Here the pair becomes the new start and end times. They are stored as given,
                // with no ordering or range check in this code.
                float startTime = this.scale;
                float endTime = this.alpha;
                // Only startTime and endTime change. uiStartTime, uiEndTime and isManuallyClipped
                // come from the input unchanged, so afterwards they need not match the new times.
                return model.copy(
                        model.id,
                        model.zIndex,
                        model.type,
                        model.left,
                        model.top,
                        model.centerX,
                        model.centerY,
                        model.width,
                        model.height,
                        model.containerLeft,
                        model.containerTop,
                        model.containerWidth,
                        model.containerHeight,
                        model.mediaWidth,
                        model.mediaHeight,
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
                        startTime,
                        endTime,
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
            // Same as variant 2: translateX comes from the scale field and translateY from the
            // alpha field.
            case 4: {
                BaseStickerModel model = (BaseStickerModel) stickerModel;
                float translateX = this.scale;
                float translateY = this.alpha;
                return model.copy(
                        model.id,
                        model.zIndex,
                        model.type,
                        model.left,
                        model.top,
                        model.centerX,
                        model.centerY,
                        model.width,
                        model.height,
                        model.containerLeft,
                        model.containerTop,
                        model.containerWidth,
                        model.containerHeight,
                        model.mediaWidth,
                        model.mediaHeight,
                        model.isEmbed,
                        model.compilePath,
                        model.centerXInVideo,
                        model.centerYInVideo,
                        model.widthInVideo,
                        model.heightInVideo,
                        translateX,
                        translateY,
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
            // Unknown variants yield null rather than a model, so only 0 to 4 produce an updated
            // sticker.
            default:
                return null;
        }
    }
}
