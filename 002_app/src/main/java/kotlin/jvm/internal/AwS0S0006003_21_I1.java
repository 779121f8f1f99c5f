/*
 * Builds a one-argument function that returns a copy of a BaseStickerModel with its position,
 * centre, size-related slots and rotation replaced by values held here. Identity, timing,
 * video-space geometry, translate, scale, alpha and the remaining fields come from the input.
 * Variants 0, 1 and 2 run the same code, and any other variant falls out of the switch and returns
 * null. All inputs are public mutable fields read at call time, so the copy reflects their values
 * when invoke runs, not at construction.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

import kotlin.jvm.functions.Function1;

public class AwS0S0006003_21_I1 extends LambdaBase implements Function1 {
    public final int variant;
    public float x;
    public float y;
    public int width;
    public int height;
    public float rotation;
    public int containerWidth;
    public int containerHeight;
    public int mediaWidth;
    public int mediaHeight;

    /**
     * The parameter order differs from the field order: width and height come first, then x and y,
     * then the container and media sizes, and rotation last before variant. For example, (300,
     * 200, 12.7f, 40f, 1080, 1920, 720, 1280, 30f, 0) sets x to 12.7 and width to 300.
     */
    public AwS0S0006003_21_I1(int width, int height, float x, float y, int containerWidth, int containerHeight, int mediaWidth, int mediaHeight, float rotation, int variant) {
        super(1);
        this.variant = variant;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.mediaWidth = mediaWidth;
        this.mediaHeight = mediaHeight;
    }

    @Override
    public final Object invoke(Object stickerModel) {
        switch (this.variant) {
            case 0: {
                // Rotation is negated before the remainder, and Java's float remainder keeps the
                // sign of the dividend: a rotation of 30 gives -30, 450 gives -90, and -400 gives
                // 40.
                BaseStickerModel model = (BaseStickerModel) stickerModel;
                // The left and top slots get x and y cast to int, which truncates toward zero, so
                // 12.7 becomes 12 and -3.9 becomes -3. The centre slots get half of width and
                // height only, so a 300 by 200 sticker gets centre 150 by 100 whatever x and y
                // are. The eight slots after the centre take this object's container, media, width
                // and height values in the order shown; since copy is positional, reordering them
                // changes which model field receives each value.
                return model.copy(
                        model.id,
                        model.zIndex,
                        model.type,
                        (int) this.x,  // 更新x
                        (int) this.y,  // 更新y
                        this.width / 2.0F,  // 更新centerX
                        this.height / 2.0F,  // 更新centerY
                        this.containerWidth,
                        this.containerHeight,
                        this.mediaWidth,
                        this.mediaHeight,
                        this.width,
                        this.height,
                        this.width,
                        this.height,
                        model.isEmbed,
                        model.compilePath,
                        model.centerXInVideo,
                        model.centerYInVideo,
                        model.widthInVideo,
                        model.heightInVideo,
                        model.translateX,
                        model.translateY,
                        model.scale,
                        -this.rotation % 360,  // 更新rotation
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
            // Same code as variant 0. A change to one of the three branches needs the same change
            // in the others to keep them equal.
            case 1: {
                BaseStickerModel model = (BaseStickerModel) stickerModel;
                return model.copy(
                        model.id,
                        model.zIndex,
                        model.type,
                        (int) this.x,  // 更新x
                        (int) this.y,  // 更新y
                        this.width / 2.0F,  // 更新centerX
                        this.height / 2.0F,  // 更新centerY
                        this.containerWidth,
                        this.containerHeight,
                        this.mediaWidth,
                        this.mediaHeight,
                        this.width,
                        this.height,
                        this.width,
                        this.height,
                        model.isEmbed,
                        model.compilePath,
                        model.centerXInVideo,
                        model.centerYInVideo,
                        model.widthInVideo,
                        model.heightInVideo,
                        model.translateX,
                        model.translateY,
                        model.scale,
                        -this.rotation % 360,  // 更新rotation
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
            // Same code as variants 0 and 1.
            case 2: {
                BaseStickerModel model = (BaseStickerModel) stickerModel;
                return model.copy(
                        model.id,
                        model.zIndex,
                        model.type,
                        (int) this.x,  // 更新x
                        (int) this.y,  // 更新y
                        this.width / 2.0F,  // 更新centerX
                        this.height / 2.0F,  // 更新centerY
                        this.containerWidth,
                        this.containerHeight,
                        this.mediaWidth,
                        this.mediaHeight,
                        this.width,
                        this.height,
                        this.width,
                        this.height,
                        model.isEmbed,
                        model.compilePath,
                        model.centerXInVideo,
                        model.centerYInVideo,
                        model.widthInVideo,
                        model.heightInVideo,
                        model.translateX,
                        model.translateY,
                        model.scale,
                        -this.rotation % 360,  // 更新rotation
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
        }
        // Reached for every variant outside 0 to 2, since the switch has no default.
        return null;
    }
}
