/*
 * Starts an asynchronous image-background load for an ImageView and decides how the image will be
 * shown. renderImageBackground cancels the previous load and clears the view when there is no
 * usable image. It then picks the scale type and target size, loads the bitmap off the main thread
 * and hands it to ImageBackgroundRenderer on the main thread. Callers keep the returned disposable
 * and pass it back on the next call.
 */
package app.ui;

import android.widget.ImageView;

import com.bytedance.android.livesdk.model.EdgeInsets;
import com.bytedance.android.livesdk.model.ImageBackground;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.RichTextStyle;

import kotlin.jvm.functions.Function0;

public final class ImageBackgroundRendererKt {
    public static final int NONE = 0;

    public static Disposable2 renderImageBackground(ImageView imageView, ImageBackground imageBackground, RichTextStyle richTextStyle, Disposable disposable2, String logTag, Function0 function0) {
        ImageView.ScaleType scaleType;
        boolean hasCapInsets;
        // Disposing first stops an earlier load from delivering its bitmap into this view after a
        // new one has been requested.
        if (disposable2 != null && !disposable2.isDisposed()) {
            disposable2.dispose();
        }
        ImageContent imageContentRes = imageBackground != null ? imageBackground.image : null;
        if (imageContentRes == null || !ImageUrlValidator.isValid(imageContentRes.image)) {
            imageView.setImageDrawable(null);
            // The log names which input was missing; the null return means no load is in flight.
            ParagraphLogger.log(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(logTag).append(' ').append(imageBackground == null ? "imageBackground=null" : imageContentRes == null ? "imageBackground.image=null" : "empty url_list").append(" -> cleared ImageView")));
            return null;
        }
        EdgeInsets edgeInsets = imageBackground.capInsets;
        // Only sides greater than zero count, so insets that are all zero or negative fall back to
        // fill-mode rendering.
        if (edgeInsets != null && (edgeInsets.top > 0.0f || edgeInsets.right > 0.0f || edgeInsets.bottom > 0.0f || edgeInsets.left > 0.0f)) {
            hasCapInsets = true;
        } else {
            hasCapInsets = false;
        }
        if (hasCapInsets) {
            // With cap insets, the nine-patch is stretched to fill the view and fillMode is
            // ignored.
            scaleType = ImageView.ScaleType.FIT_XY;
        } else {
            scaleType = ScaleTypeMapper.toScaleType(imageContentRes.fillMode);
        }
        imageView.setScaleType(scaleType);
        int targetWidth = SizeSpecResolver.resolveSize(imageContentRes.imageWidth, richTextStyle);
        int targetHeight = SizeSpecResolver.resolveSize(imageContentRes.imageHeight, richTextStyle);
        ParagraphLogger.log(new StringBuilder().append(logTag).append(" mode=").append(hasCapInsets ? "cap_insets" : "fill_mode").append(", fill_mode=").append(imageContentRes.fillMode).append(" (").append(hasCapInsets ? "IGNORED" : "honored").append(") -> scaleType=").append(scaleType).append("; image_width=(mode=").append(imageContentRes.imageWidth != null ? Integer.valueOf(imageContentRes.imageWidth.mode) : null).append(", value=").append(imageContentRes.imageWidth != null ? Float.valueOf(imageContentRes.imageWidth.value) : null).append(") -> targetW=").append(targetWidth).append("px; image_height=(mode=").append(imageContentRes.imageHeight != null ? Integer.valueOf(imageContentRes.imageHeight.mode) : null).append(", value=").append(imageContentRes.imageHeight != null ? Float.valueOf(imageContentRes.imageHeight.value) : null).append(") -> targetH=").append(targetHeight).append("px; capInsets=").append(edgeInsets == null ? "null" : StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("(t=").append(edgeInsets.top).append(", r=").append(edgeInsets.right).append(", b=").append(edgeInsets.bottom).append(", l=").append(edgeInsets.left).append(", mode=").append(edgeInsets.mode).append(')'))).toString());
        // Failures go to ErrorConsumer with only the log tag, so function0 runs only after a
        // successful load.
        return (Disposable2) NinePatchUtils.load(imageContentRes.image).subscribeOn(ComputationScheduler.computation()).observeOn(SchedulerProvider.mainThread()).subscribe(new ImageBackgroundRenderer<>(targetWidth, targetHeight, hasCapInsets, edgeInsets, richTextStyle, imageView, logTag, scaleType, function0), new ErrorConsumer<>(logTag));
    }

    /**
     * Clamps to at least 0 both before and after resolving: -4 becomes 0 and resolves to 0px, and
     * a negative result from the resolver is raised to 0.
     */
    public static final int resolveInsetPx(int i, RichTextStyle richTextStyle, float f) {
        int px = DecorationSizeResolverKt.resolveMeasuredPx(MeasureSpecFactory.createMeasureSpec(f < 0.0f ? 0.0f : f, i), richTextStyle);
        return px < 0 ? 0 : px;
    }
}
