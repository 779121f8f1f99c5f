/*
 * Loads an effect preview into a rounded image when an AdjustEffectHandle is present, and rounds
 * the image's corners by 6 dp in either case. The load uses centre-inside scaling, no border, auto
 * size and a square target whose side is the container's current height.
 */
package app.ui;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageRadiusInit extends ArityLambda implements Function1<LoadableImageView, Unit> {
    public final AdjustEffectHandle source;
    public final RowLayoutHolder container;

    public ImageRadiusInit(AdjustEffectHandle source, RowLayoutHolder container) {
        super(1);
        this.source = source;
        this.container = container;
    }

    @Override
    public Unit invoke(LoadableImageView loadableImageView) {
        // The parameter is cast to RoundedImageView2, so passing any other LoadableImageView
        // throws ClassCastException.
        RoundedImageView2 image = (RoundedImageView2) loadableImageView;
        {
            AdjustEffectHandle modelSource = source;
            if (modelSource != null) {
                ImageOptions2 builder = new ImageOptions2();
                builder.scaleType = ImageView.ScaleType.CENTER_INSIDE;
                builder.autoSize = true;
                builder.borderWidth = 0;
                // Width and height both take container.getHeight(), so a container 48 pixels high
                // asks for a 48 by 48 image.
                builder.setWidth(container.getHeight());
                builder.setHeight(container.getHeight());
                IconTarget imageTarget2 = new IconTarget(builder);
                FeatureUtils.loadImage(modelSource, image, imageTarget2);
            }
            // Set outside the null check, so a null source still leaves the view with this scale
            // type and radius.
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setRadius(SizeConverterKt.dpToPx(6));
        }
        return Unit.INSTANCE;
    }

}
