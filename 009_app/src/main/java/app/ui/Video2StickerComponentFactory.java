/*
 * Builds the crop action set for the preview component from sixteen bindings and getters, each
 * constructed with the same component. Crop screens then call back into that component through one
 * VideoCropActions object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Video2StickerComponentFactory extends LambdaBase implements Function0<VideoCropActions> {
    public final Video2StickerPreviewComponent owner;

    public Video2StickerComponentFactory(Video2StickerPreviewComponent component) {
        super(0);
        this.owner = component;
    }

    @Override
    public final Object invoke() {
        // The arguments are positional, so each binding fills the constructor slot at its place in
        // this list.
        return new VideoCropActions(new CropActionBinding(this.owner), new VideoScaleBinding(this.owner), new MoveWithFlagBinding(this.owner), new CancelBinding(this.owner), new InitSizeGetter(this.owner), new VideoRectGetter(this.owner), new PreviewScaleGetter(this.owner), new VideoScaleGetter(this.owner), new VideoTransformGetter(this.owner), new Video2StickerModelProvider2(this.owner), new PreviewRatioBinding(this.owner), new AnimationEndBinding(this.owner), new CropMaskAnimBinding(this.owner), new PreviewMaskViewBinding(this.owner), new PlayBinding(this.owner), new RatioModeBinding(this.owner));
    }
}
